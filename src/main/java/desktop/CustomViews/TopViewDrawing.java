/*
 * Draws one bitmap at a set position and can break it into coloured dots that drift each frame.
 * setParams supplies the bitmap and offset, and onDraw paints that bitmap while removeAnimation is
 * false. startDisintegration samples the bitmap into IconParticle objects and switches onDraw to
 * particle mode. It then starts a Handler loop that invalidates the view about every 16 ms; each
 * draw both paints and moves every particle. clearDrawing drops the bitmap and redraws.
 */
package desktop.CustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welrovan.win11Pro.model.IconParticle;

import java.util.ArrayList;
import java.util.List;

public class TopViewDrawing extends FrameLayout {
    Bitmap icon;
    int x,y;

    /**
     * Once true, onDraw paints particles instead of the bitmap, and the frame loop keeps
     * rescheduling itself.
     */
    boolean removeAnimation = false;
    boolean useGrayScale = false;

    boolean clear;

    /**
     * Delay in milliseconds between redraws, roughly 60 frames per second.
     */
    private static final int FRAME_RATE = 16;
    private final List<IconParticle> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Handler handler = new Handler();

    public TopViewDrawing(Context context) {
        super(context);
        init();
    }

    public TopViewDrawing(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopViewDrawing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void generateParticles() {
        particles.clear();
        int width = icon.getWidth();
        int height = icon.getHeight();
        int[] pixels = new int[width * height];
        icon.getPixels(pixels, 0, width, 0, 0, width, height);


        // A 100x100 bitmap yields 20x20 = 400 samples, at x and y of 0, 5, ..., 95. Particle
        // positions are offset by this.x and this.y so they start where the bitmap was drawn.
        for (int x = 0; x < width; x += 5) { // Sample every 5 pixels
            for (int y = 0; y < height; y += 5) {
                int pixel = icon.getPixel(x, y);

                // Samples with alpha 70 or less are skipped, so transparent margins produce no
                // particles.
                if (Color.alpha(pixel) >= 0 && Color.alpha(pixel) <= 70) {
                    continue;
                }

                if (useGrayScale) {
                    // Weighted luminance: pure red (255,0,0) gives 0.3*255 = 76.5, truncated to
                    // 76.
                    int gray = (int) (0.3 * Color.red(pixel) + 0.59 * Color.green(pixel) + 0.11 * Color.blue(pixel));
                    pixel = Color.rgb(gray, gray, gray);
                }

                // Velocities fall in [-2, 2) on each axis, and opacity falls in [0.1, 2.1).
                float dx = (float) (Math.random() * 4 - 2);
                float dy = (float) (Math.random() * 4 - 2);
                float opacity = (float) (Math.random() * 2 + 0.1);
                IconParticle ic = new IconParticle(this.x + x, this.y + y, dx, dy, pixel , opacity);
                particles.add(ic);
            }
        }
    }

    private void init() {
        handler = new Handler();
    }

    private void startAnimationLoop() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                invalidate();
                // The loop reschedules only while removeAnimation holds, so once it is false the
                // loop stops after the next frame.
                if (removeAnimation) {
                    handler.postDelayed(this, FRAME_RATE);
                }
            }
        }, FRAME_RATE);
    }

    public void clearDrawing() {
        clear = true;
        icon = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!removeAnimation){
            if (icon != null && !icon.isRecycled()){
                canvas.drawBitmap(icon,this.x,this.y,null);
            }

            if (clear){
                canvas.drawColor(Color.TRANSPARENT);
                clear = false;
            }
        } else {
            for (IconParticle particle : particles) {
                paint.setColor(particle.color);
                canvas.drawCircle(particle.x, particle.y, 5, paint); // Draw each particle
                // Each particle is drawn before it moves, so a frame shows the positions from the
                // previous update.
                particle.update(); // Move particles
            }
        }
    }


    public void setParams(Bitmap icon, int x, int y){
        this.icon = icon;
        this.x  = x;
        this.y = y;
    }

    /**
     * The flags must be set before generateParticles reads useGrayScale, and the particles must
     * exist before the loop starts invalidating.
     */
    public void startDisintegration(boolean isGreyScale) {
        this.useGrayScale = isGreyScale;
        removeAnimation = true;
        clear = false;
        generateParticles();
        startAnimationLoop();
    }
}
