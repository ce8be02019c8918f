/*
 * Implements Y8 by forwarding b() straight to fe.b() and returning its result.
 */
package io.appmetrica.analytics.impl;

public final class FeDelegate implements Y8 {
    @Override // io.appmetrica.analytics.impl.Y8
    public final boolean b() {
        // Nothing is cached; each call asks fe again.
        return fe.b();
    }
}
