// Stands in for ButterKnife's runtime (7.x and 8.x), written from the app's callers: a click
// listener that drops further taps until the main thread has handled the first one.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Per listener, unlike ButterKnife, where this flag is static and shared by all listeners.
     */
    private boolean enabled = true;
    private final Runnable enableAgain = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (!enabled) return;
        enabled = false;
        new Handler(Looper.getMainLooper()).post(enableAgain);
        doClick(v);
    }

    public abstract void doClick(View v);
}
