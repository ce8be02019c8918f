/*
 * Adapts the static Rgb transfer computations to the DoubleFunction interface. One
 * TransferParameters instance and one formula choice are bound at construction, so invoke needs
 * only the input value.
 */
package androidx.compose.ui.graphics.colorspace;

/**
 * variant selects one of four transfer formulas over the same parameters. Any value other than 0,
 * 1 or 2 uses the last one.
 */
public final class TransferFunction implements DoubleFunction {
    public final int variant;
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters transferParameters, int i) {
        this.variant = i;
        this.parameters = transferParameters;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // The switch runs on every call, but variant is final, so a given instance always uses the
        // same formula.
        switch (this.variant) {
            case 0:
                return Rgb.PPoob(this.parameters, d);
            case 1:
                return Rgb.PPopO(this.parameters, d);
            case 2:
                return Rgb.PPopP(this.parameters, d);
            default:
                return Rgb.bbbOP(this.parameters, d);
        }
    }
}
