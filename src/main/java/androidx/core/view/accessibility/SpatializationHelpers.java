/*
 * Static wrappers that set the spatialization behavior on an AudioAttributes.Builder, either to
 * the platform default or to a value the caller chooses.
 */
package androidx.core.view.accessibility;

import android.media.AudioAttributes;

public abstract class SpatializationHelpers {
    public static void applyDefaultSpatializationBehavior(AudioAttributes.Builder builder) {
        // 0 is AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO, the platform default.
        builder.setSpatializationBehavior(0);
    }

    public static void applySpatializationBehavior(AudioAttributes.Builder builder, int i) {
        builder.setSpatializationBehavior(i);
    }
}
