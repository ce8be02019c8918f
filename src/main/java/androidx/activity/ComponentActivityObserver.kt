/*
 * A lifecycle observer that reacts to events of the activity it was built with. The kind fixed at
 * construction chooses between a local ON_STOP handler and delegation to ComponentActivity.OpPpP,
 * which receives the activity, owner and event unchanged.
 */
package androidx.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * kind picks the behaviour: 0 cancels pending input events when the activity stops, and any other
 * value hands the event to ComponentActivity.OpPpP.
 */
class ComponentActivityObserver(@JvmField val activity: ComponentActivity, @JvmField val kind: Int) :
    LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                var i = ComponentActivity.OOPpb
                // In kind 0, every event other than ON_STOP passes through with no effect.
                if (event == Lifecycle.Event.ON_STOP) {
                    var window = activity.window
                    // getWindow returns null until the activity has a window, so that case is
                    // skipped rather than dereferenced.
                    if (window != null) {
                        // peekDecorView never creates a decor view, so nothing happens if none
                        // exists yet.
                        var peekDecorView: View? = window.peekDecorView()
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents()
                        }
                    }
                }
            }

            else -> ComponentActivity.OpPpP(activity, owner, event)
        }
    }
}
