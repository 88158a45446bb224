/*
 * Shared pieces of the built-in desktop widgets: the rounded panel they sit on, white texts, a
 * progress bar and ring, and the device figures they show (battery from the BATTERY_CHANGED
 * intent, memory from ActivityManager, storage from StatFs on the data partition). The widget
 * views are not clickable, so taps and drags reach the DesktopView underneath.
 */
package desktop.widgets;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;

import desktop.Util.DesktopUtil;

final class WidgetViews {

    private WidgetViews() {
    }

    static int dp(Context context, float dp) {
        return DesktopUtil.convertDpToPixel(context, dp);
    }

    /** A translucent dark panel with rounded corners, filling its container. */
    static LinearLayout panel(Context context, int orientation) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(orientation);
        panel.setGravity(Gravity.CENTER);
        int padding = dp(context, 6);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(context, 12));
        panel.setBackground(background);
        panel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return panel;
    }

    /** A vertical column added to parent, used to stack texts beside an icon or ring. */
    static LinearLayout column(ViewGroup parent) {
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        int padding = dp(parent.getContext(), 4);
        column.setPadding(padding, 0, padding, 0);
        parent.addView(column);
        return column;
    }

    static TextView text(ViewGroup parent, float sizeSp) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(sizeSp);
        textView.setGravity(Gravity.CENTER);
        parent.addView(textView);
        return textView;
    }

    static ProgressBar bar(ViewGroup parent) {
        ProgressBar bar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        parent.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /** A ring with its label written under it, both added to parent. */
    static Ring ring(ViewGroup parent, String label) {
        LinearLayout column = column(parent);
        Ring ring = new Ring(parent.getContext());
        int size = dp(parent.getContext(), 64);
        column.addView(ring, new LinearLayout.LayoutParams(size, size));
        text(column, 12).setText(label);
        return ring;
    }

    static int percent(long part, long total) {
        return total > 0 ? (int) (part * 100 / total) : 0;
    }

    static String usage(Context context, long used, long total) {
        return Formatter.formatShortFileSize(context, used) + " / " + Formatter.formatShortFileSize(context, total);
    }

    static int batteryPercent(Intent intent) {
        return percent(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0), intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    static String batteryStatus(Intent intent) {
        switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not charging";
            default:
                return "On battery";
        }
    }

    /**
     * Makes sure the activity's battery receiver runs, since it is what feeds batteryInfo, and
     * returns the current battery state from the sticky broadcast (null if none was sent yet).
     */
    static Intent watchBattery(MainActivity activity) {
        activity.registerBatteryReceiver();
        return activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    static ActivityManager.MemoryInfo memory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /** Used and total bytes of the data partition, where apps and their files live. */
    static long[] storage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return new long[]{statFs.getTotalBytes() - statFs.getAvailableBytes(), statFs.getTotalBytes()};
    }

    /** A circular progress ring with the percentage in its centre. */
    static final class Ring extends View {
        private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        private int progress;

        Ring(Context context) {
            super(context);
            track.setStyle(Paint.Style.STROKE);
            track.setColor(0x40FFFFFF);
            arc.setStyle(Paint.Style.STROKE);
            arc.setStrokeCap(Paint.Cap.ROUND);
            arc.setColor(0xFF4FC3F7);
            label.setColor(Color.WHITE);
            label.setTextAlign(Paint.Align.CENTER);
        }

        void setProgress(int progress) {
            this.progress = progress;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = getWidth() / 10f;
            track.setStrokeWidth(stroke);
            arc.setStrokeWidth(stroke);
            label.setTextSize(getWidth() / 4.5f);
            bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            canvas.drawOval(bounds, track);
            canvas.drawArc(bounds, -90, progress * 3.6f, false, arc);
            canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (label.descent() + label.ascent()) / 2, label);
        }
    }
}
