// Stand-in for the desugar library's j$.util.DesugarDate (R8/L8 output, in no artifact): delegates to
// java.util.Date.
package j$.util;

import java.time.Instant;
import java.util.Date;

public final class DesugarDate {

    private DesugarDate() {
    }

    public static Date from(Instant instant) {
        return Date.from(instant);
    }
}
