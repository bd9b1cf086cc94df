package com.valdazo.worldclock.t.AnalogClock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valdazo.worldclock.t.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * An analog clock face. It shows the current time in the zone of the calendar it was given, on the
 * background chosen under "analogTheme" in the "mypref" preferences (an index into
 * R.array.analog_themes, default 1), and redraws itself once a second while it is on screen.
 */
public class MyAnalogClock extends View {
    private static final int DELAY = 1000;
    private TimeZone timeZone = TimeZone.getDefault();
    private Paint hourPaint, minutePaint, secondPaint;
    private int theme = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            applyTheme();
            invalidate();
            // While the view is detached this lands in its run queue and waits for the next attach.
            postDelayed(this, DELAY);
        }
    };

    public MyAnalogClock(Context context) {
        this(context, null);
    }

    public MyAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeSimple();
    }

    /**
     * Sets up the hands, takes the saved background again and restarts the once-a-second redraw.
     */
    public void initializeSimple() {
        hourPaint = hand(10f, Color.BLACK);
        minutePaint = hand(6f, Color.DKGRAY);
        secondPaint = hand(2f, Color.RED);
        theme = -1;
        applyTheme();
        removeCallbacks(tick);
        postDelayed(tick, DELAY);
    }

    /**
     * The clock shows the current time in this calendar's time zone.
     */
    public void setCalendar(Calendar calendar) {
        timeZone = calendar.getTimeZone();
        invalidate();
    }

    private static Paint hand(float width, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        return paint;
    }

    private void applyTheme() {
        int chosen = getContext().getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("analogTheme", 1);
        if (chosen != theme) {
            TypedArray themes = getResources().obtainTypedArray(R.array.analog_themes);
            setBackgroundResource(themes.getResourceId(chosen, 0));
            themes.recycle();
            theme = chosen;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar now = Calendar.getInstance(timeZone);
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        drawHand(canvas, hours * 30f, radius * 0.5f, hourPaint);
        drawHand(canvas, minutes * 6f, radius * 0.75f, minutePaint);
        drawHand(canvas, seconds * 6f, radius * 0.9f, secondPaint);
    }

    /**
     * Draws one hand from the centre; degrees run clockwise from twelve o'clock.
     */
    private void drawHand(Canvas canvas, float degrees, float length, Paint paint) {
        double angle = Math.toRadians(degrees);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawLine(cx, cy, cx + (float) (length * Math.sin(angle)), cy - (float) (length * Math.cos(angle)), paint);
    }
}
