/*
 * Consumer used as a callback from the fragment host: accepting any value forwards one call to the
 * host activity's mFragments, and the kind chosen at construction never changes which call that
 * is.
 */
package androidx.fragment.app;

import androidx.core.util.Consumer;

public final class FragmentsConsumer implements Consumer {
    public final int kind;
    public final FragmentActivity host;

    public FragmentsConsumer(FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.host = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches make the same call; the consumed value is ignored.
        switch (this.kind) {
            case 0:
                host.mFragments.obUOU();
                return;
            default:
                host.mFragments.obUOU();
                return;
        }
    }
}
