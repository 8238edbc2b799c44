package app.music.theory.quiz.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that, unlike the platform's, can be paused and resumed. onTick
 * gets the time left every interval; onFinish runs once the time is up.
 */
public abstract class CountdownTimer {

    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long millisLeft;
    private long stopTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                millisLeft = 0;
                onFinish();
            } else {
                onTick(left);
                handler.postDelayed(this, Math.min(interval, left));
            }
        }
    };

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.interval = countDownInterval;
        this.millisLeft = millisInFuture;
    }

    public final void start() {
        cancel();
        millisLeft = millisInFuture;
        resume();
    }

    /**
     * Keeps the time left so resume goes on from there.
     */
    public final void pause() {
        if (running) {
            millisLeft = Math.max(0, stopTime - SystemClock.elapsedRealtime());
            cancel();
        }
    }

    public final void resume() {
        if (!running) {
            running = true;
            stopTime = SystemClock.elapsedRealtime() + millisLeft;
            handler.post(tick);
        }
    }

    public final void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
