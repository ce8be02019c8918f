/*
 * A java.util.Comparator whose ordering comes entirely from a stored two-argument function, so it
 * can be handed to sort routines. compare returns the function's verdict, either directly as an
 * int or through SignUtils.compareWith.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.saveable.Saver;

import com.Norviren.MultiFunction;
import com.base.app.op.SignUtils;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * kind 0 expects compareFunction to return a Number and uses its int value. Any other kind passes
 * it to SignUtils.compareWith as a MultiFunction, so it must be that type.
 */
public final class SelectionComparator implements Comparator {
    // Selects how compareFunction is applied in compare()
    public final int kind;
    public final Function2 compareFunction;

    public SelectionComparator(Function2 function2, int i) {
        this.kind = i;
        this.compareFunction = function2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Function2 function2 = this.compareFunction;
        switch (this.kind) {
            case 0:
                {
                    Saver saver = SelectionRegistrarImpl.OPUP;
                    // Only the sign counts under the Comparator contract, so -5 orders obj before
                    // obj2 just as -1 would; a null result throws NullPointerException.
                    return ((Number) function2.invoke(obj, obj2)).intValue();
                }
            default:
                return SignUtils.compareWith((MultiFunction) function2, obj, obj2);
        }
    }
}
