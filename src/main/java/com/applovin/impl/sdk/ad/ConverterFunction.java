/*
 * Adapts static converters on b into androidx Function objects by binding a b owner at
 * construction, so apply only needs the value to convert. The stored int chooses which static
 * method receives the owner and the argument, and apply returns whatever that method returns.
 */
package com.applovin.impl.sdk.ad;

import androidx.arch.core.util.Function;

import com.applovin.impl.v4;

import org.json.JSONArray;

/**
 * Kind picks one of thirteen static converters on b. Only kind 10 casts the argument to JSONArray;
 * every other kind casts it to v4, and a mismatch throws ClassCastException. Kinds 12 and up all
 * take the default path.
 */
public final class ConverterFunction implements Function {
    public final int kind;
    public final b owner;

    /**
     * Neither value is checked, so an unexpected kind still picks a converter rather than failing.
     */
    public ConverterFunction(b owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument passes any cast and reaches the chosen converter unchanged.
                return b.OpPpp(this.owner, (v4) obj);
            case 1:
                return b.OpPpP(this.owner, (v4) obj);
            case 2:
                return b.PPopP(this.owner, (v4) obj);
            case 3:
                return b.PPopU(this.owner, (v4) obj);
            case 4:
                return b.PPopO(this.owner, (v4) obj);
            case 5:
                return b.bbbOP(this.owner, (v4) obj);
            case 6:
                return b.OpPpU(this.owner, (v4) obj);
            case 7:
                return b.obUOU(this.owner, (v4) obj);
            case 8:
                return b.obUOO(this.owner, (v4) obj);
            case 9:
                return b.PPopp(this.owner, (v4) obj);
            case 10:
                return b.OOPpb(this.owner, (JSONArray) obj);
            case 11:
                return b.OOPpo(this.owner, (v4) obj);
            // Negative kinds also end here, not only 12 and above; for example, -1 calls PPoob.
            default:
                return b.PPoob(this.owner, (v4) obj);
        }
    }
}
