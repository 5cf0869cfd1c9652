// Stand-in for the desugar library's j$.util.DesugarArrays (R8/L8 output, in no artifact): delegates to java.util.Arrays.
package j$.util;

import java.util.Arrays;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

public final class DesugarArrays {

    private DesugarArrays() {
    }

    public static IntStream stream(int[] array) {
        return Arrays.stream(array);
    }

    public static LongStream stream(long[] array) {
        return Arrays.stream(array);
    }

    public static DoubleStream stream(double[] array) {
        return Arrays.stream(array);
    }

    public static <T> Stream<T> stream(T[] array) {
        return Arrays.stream(array);
    }
}
