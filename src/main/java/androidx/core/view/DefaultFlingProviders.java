package androidx.core.view;

/**
 * Holds no state; all behavior comes from the two interfaces it implements.
 */
public final class DefaultFlingProviders implements
        DifferentialMotionFlingController.FlingVelocityThresholdCalculator,
        DifferentialMotionFlingController.DifferentialVelocityProvider {
}
