/*
 * Drag feedback for desktop icons: a soft drop shadow of the dragged icon's shape, drawn by
 * DesktopView on the slot under the finger, with a blurred light outline around it.
 */
package desktop.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ShadowHelper {
    private static ShadowHelper instance;
    private final float blurRadius;

    private ShadowHelper(Context context) {
        blurRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public static synchronized ShadowHelper getInstance(Context context) {
        if (instance == null) instance = new ShadowHelper(context.getApplicationContext());
        return instance;
    }

    /** A new mutable bitmap the size of icon holding its blurred shadow; null without an icon. */
    public Bitmap createMediumDropShadow(Bitmap icon) {
        if (icon == null || icon.isRecycled()) return null;
        Bitmap shape = icon.extractAlpha();
        Bitmap shadow = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x80000000);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        new Canvas(shadow).drawBitmap(shape, 0, 0, paint);
        shape.recycle();
        return shadow;
    }

    /** Draws a blurred white outline around the opaque shape of bitmap onto canvas. */
    public void applyExpensiveOutlineWithBlur(Bitmap bitmap, Canvas canvas) {
        Bitmap shape = bitmap.extractAlpha();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER));
        canvas.drawBitmap(shape, 0, 0, paint);
        shape.recycle();
    }

    public void recycleShadowBitmap(Bitmap shadow) {
        if (shadow != null && !shadow.isRecycled()) shadow.recycle();
    }
}
