// Stand-in for the desugar library's j$.util.DesugarTimeZone (R8/L8 output, in no artifact): delegates to
// java.util.TimeZone.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {

    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
