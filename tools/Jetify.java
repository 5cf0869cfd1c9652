// Rewrites, in place, the support-library references (android.support.*) of the given classes.jar files to AndroidX,
// with the served jetifier (deps.md: AndPermission 1.1.2, its alert dialog and ARouter are built on the support
// libraries, which this AndroidX app doesn't carry). A file is done once: a ".jetified" marker stands beside it.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        for (String path : args) {
            File in = new File(path);
            File marker = new File(path + ".jetified");
            if (!in.isFile() || marker.exists()) continue;
            File out = new File(in.getParentFile(), "jetified-" + in.getName());
            Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, false, true, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
            processor.transform2(Set.of(new FileMapping(in, out)), true, false);
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.createFile(marker.toPath());
        }
    }
}
