/*
 * Thin static wrappers over RenderNode, View and BlendModeColorFilter calls. Each passes its
 * arguments on unchanged, so callers reach these platform methods through one helper class.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.View;

/**
 * RenderNode, setForceDarkAllowed and BlendModeColorFilter exist only from API 29, so callers must
 * check the SDK level first.
 */
public abstract class Api29Helpers {
    public static void enableCompositingLayer(RenderNode renderNode) {
        // A null paint means the layer is composited with default paint settings.
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void disallowForceDark(View view) {
        // Passing false opts this view out of force-dark recoloring.
        view.setForceDarkAllowed(false);
    }

    public static void setAmbientShadow(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void emptyAction() {
    }

    public static void setCameraDistance(RenderNode renderNode, float cameraDistance) {
        renderNode.setCameraDistance(cameraDistance);
    }

    public static android.graphics.BlendModeColorFilter createBlendColorFilter(int i, android.graphics.BlendMode blendMode) {
        // Each call creates a new filter; the int is a packed ARGB color applied with the given
        // blend mode.
        return new android.graphics.BlendModeColorFilter(i, blendMode);
    }
}
