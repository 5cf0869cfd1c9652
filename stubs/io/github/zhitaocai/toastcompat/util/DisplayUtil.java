// Stand-in for ToastCompat (io.github.zhitaocai.toastcompat.util.DisplayUtil): dp to px.
package io.github.zhitaocai.toastcompat.util;

import android.content.Context;

public class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
