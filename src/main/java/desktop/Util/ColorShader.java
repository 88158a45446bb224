/*
 * Shapes icons by an icon mask (the theme's or the launcher's local one): the icon keeps only the
 * pixels where the mask is opaque.
 */
package desktop.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class ColorShader {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ColorShader(Context context) {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Returns a new bitmap the size of icon, with the mask stretched over it applied to its alpha.
     * Neither input is recycled.
     */
    public Bitmap mask(Bitmap icon, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(icon, 0, 0, null);
        canvas.drawBitmap(mask, null, new Rect(0, 0, icon.getWidth(), icon.getHeight()), maskPaint);
        return result;
    }
}
