/*
 * Serves as one click listener type for two different q handlers, with the int fixed at
 * construction choosing which static q method receives each click along with the owning q.
 */
package com.applovin.impl;

import android.view.View;

/**
 * Forwards view clicks to the owning q instance.
 */
public final class ClickForwarder implements View.OnClickListener {
    /**
     * kind is final, so one listener always forwards to the same handler.
     */
    public final int kind;
    public final q owner;

    public ClickForwarder(q qVar, int i) {
        this.kind = i;
        this.owner = qVar;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 sends clicks to q.Ooooo and any other value to q.obUOU, both with the clicked
        // view.
        int i = this.kind;
        switch (i) {
            case 0:
                q.Ooooo(this.owner, view);
                break;
            default:
                q.obUOU(this.owner, view);
                break;
        }
    }
}
