/*
 * Registered with Choreographer, each doFrame call is routed by kind: to a
 * TextInputServiceAndroid_androidKt helper with the Runnable and frame time, straight to
 * Runnable.run, or to a HandlerDispatcherKt helper that receives the waiting continuation and the
 * frame time.
 */
package androidx.compose.ui.text.input;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * Frame callback that forwards doFrame() to a Runnable or to a waiting continuation.
 */
public final class FrameCallbackForwarder implements Choreographer.FrameCallback {
    /**
     * Kinds 0 and 1 expect a Runnable target and any other value a CancellableContinuation; a
     * mismatch throws ClassCastException when the frame arrives.
     */
    public final int kind;
    public final Object target;

    public FrameCallbackForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                TextInputServiceAndroid_androidKt.obUOU((Runnable) target, frameTimeNanos);
                return;
            // Runs the Runnable without the frame time.
            case 1:
                ((Runnable) target).run();
                return;
            default:
                // frameTimeNanos is in nanoseconds on the Choreographer's clock and is passed
                // through unchanged.
                HandlerDispatcherKt.obUOU((CancellableContinuation) target, frameTimeNanos);
                return;
        }
    }
}
