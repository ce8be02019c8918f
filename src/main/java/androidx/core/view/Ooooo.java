package androidx.core.view;

/**
 * Holds no state; all behavior comes from the two interfaces it implements.
 */
public final class Ooooo implements
        DifferentialMotionFlingController.FlingVelocityThresholdCalculator,
        DifferentialMotionFlingController.DifferentialVelocityProvider {
}
