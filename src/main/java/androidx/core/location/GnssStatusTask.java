/*
 * A Runnable posted for one GNSS status update. When it runs, it checks that the
 * PreRGnssStatusTransport still uses the executor the task captured; only then does it create a
 * GnssStatusWrapper around the platform status and read the transport's current callback.
 */
package androidx.core.location;

import android.location.GnssStatus;

import java.util.concurrent.Executor;

public final class GnssStatusTask implements Runnable {
    public final LocationManagerCompat.PreRGnssStatusTransport owner;
    public final Executor executor;
    public final GnssStatus status;

    public GnssStatusTask(LocationManagerCompat.PreRGnssStatusTransport owner, Executor executor, GnssStatus status) {
        this.owner = owner;
        this.executor = executor;
        this.status = status;
    }

    @Override
    public final void run() {
        LocationManagerCompat.PreRGnssStatusTransport owner = this.owner;
        Executor executor = this.executor;
        GnssStatus status = this.status;
        // Compared by identity: the task acts only while the transport still holds the executor it
        // was posted with, so a task queued before a change is ignored.
        if (owner.mExecutor == executor) {
            // The callback is read from the transport at run time, not captured when the task was
            // posted.
            GnssStatusCompat.Callback callback = owner.mCallback;
            new GnssStatusWrapper(status);
            callback.getClass();
        }
    }
}
