/*
 * Turns the mutable working bitmap a desktop cell was composed on into the immutable ARGB_8888
 * copy the desktop keeps and draws; the working bitmap is recycled.
 */
package desktop.Util;

import android.content.Context;
import android.graphics.Bitmap;

public class IconRecreator {
    private static IconRecreator instance;

    private IconRecreator() {
    }

    public static synchronized IconRecreator getInstance(Context context) {
        if (instance == null) instance = new IconRecreator();
        return instance;
    }

    public Bitmap recreateIcon(Bitmap source) {
        Bitmap icon = source.copy(Bitmap.Config.ARGB_8888, false);
        source.recycle();
        return icon;
    }
}
