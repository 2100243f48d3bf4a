/*
 * All work goes through update(). It reads this button's end time from a static map keyed by view
 * id. While time is left, it disables the button, shows the seconds and re-posts itself every
 * second. Once the time is up, it removes the entry, restores the text captured in onCreate and
 * enables the button if the bound field has text.
 */
package com.welmelia.b2b.youlunhai.framework.customview;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * "Send code" button: after initTimer() and init() it stays disabled for 60 s showing the seconds
 * left; the end time outlives the screen, so a reopened screen resumes the countdown.
 */
public class TimeButton extends TextView {
    /**
     * 60 000 ms, the length of one countdown.
     */
    private static final long LENGTH = 60 * 1000;
    /**
     * Static and keyed by getId(), so the end time outlives the view; two buttons with the same id
     * share one countdown.
     */
    private static final Map<Integer, Long> endTimes = new HashMap<>();
    /**
     * Captured in onCreate; until then it is null and the text is not restored when the countdown
     * ends.
     */
    private CharSequence normalText;
    private EditText et;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Must run before a countdown replaces the text, or the seconds would be captured as the
        // normal text.
        normalText = getText();
        update();
    }

    /** The button is enabled only while the phone field holds a number. */
    public void setEt(EditText et) {
        this.et = et;
        et.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                update();
            }
        });
        update();
    }

    public void initTimer() {
        // elapsedRealtime is unaffected by changes to the wall clock, so editing the device time
        // neither shortens nor stretches the wait.
        endTimes.put(getId(), SystemClock.elapsedRealtime() + LENGTH);
    }

    public void init() {
        // Call after initTimer to start showing the countdown.
        update();
    }

    public void onDestroy() {
        // Stops the pending tick so it does not run after the screen is gone.
        removeCallbacks(tick);
    }

    private void update() {
        // Clears any pending tick first, so at most one stays queued however often update runs.
        removeCallbacks(tick);
        Long end = endTimes.get(getId());
        long left = end == null ? 0 : end - SystemClock.elapsedRealtime();
        if (left > 0) {
            setEnabled(false);
            // Rounds up: 59 001 ms left gives (59 001 + 999) / 1000 = 60, and 1 ms gives 1, so 0
            // is never shown.
            setText((left + 999) / 1000 + "秒后重新获取");
            postDelayed(tick, 1000);
        } else {
            endTimes.remove(getId());
            if (normalText != null) setText(normalText);
            // With no field bound the button is enabled; otherwise it needs at least one
            // character.
            setEnabled(et == null || et.length() > 0);
        }
    }
}
