// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): an ImageView that plays GIFs.
// The served class decodes through the library's native code (libpl_droidsonroids_gif.so), which can't load on
// the JVM; this plain ImageView shows the image it is given, without animation.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
