// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): a drawable that plays a GIF resource.
// The served class decodes through the library's native code, which can't load on the JVM; this one decodes the
// resource's first frame with BitmapFactory and draws it still.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap frame = BitmapFactory.decodeResource(res, id);
        if (frame == null) throw new IOException("not an image resource");
        return frame;
    }
}
