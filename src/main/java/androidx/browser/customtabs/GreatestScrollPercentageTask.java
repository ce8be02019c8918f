package androidx.browser.customtabs;

import android.os.Bundle;

/**
 * Defers one greatest-scroll-percentage notification. The percentage and extras are fixed when the
 * task is built, not when it runs.
 */
public final class GreatestScrollPercentageTask implements Runnable {
    public final EngagementSignalsCallback callback;
    public final Bundle extras;
    public final int percentage;

    public GreatestScrollPercentageTask(EngagementSignalsCallback engagementSignalsCallback, int i, Bundle bundle) {
        this.callback = engagementSignalsCallback;
        this.percentage = i;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = CustomTabsSession$1.UboOP;
        this.callback.onGreatestScrollPercentageIncreased(this.percentage, this.extras);
    }
}
