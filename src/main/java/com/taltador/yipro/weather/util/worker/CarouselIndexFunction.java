/*
 * Produces an integer from items by wrapping the value of state.OpPob() into the list's index
 * range, calling CollectionsKt.UboOo with that value plus one and the list, and returning 0 when
 * the call yields null.
 */
package com.taltador.yipro.weather.util.worker;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CarouselIndexFunction implements Function0 {
    public final LazyListState state;
    public final List items;

    public CarouselIndexFunction(LazyListState state, List items) {
        this.state = state;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int index = state.OpPob();
        List list = items;
        // items must be non-empty or this modulo throws ArithmeticException; with size 3, an input
        // of -1 gives -1 here and 2 after the correction below.
        int size = index % list.size();
        if (size < 0) {
            size += list.size();
        }
        Integer next = (Integer) CollectionsKt.UboOo(size + 1, list);
        if (next != null) {
            return Integer.valueOf(next.intValue());
        }
        return 0;
    }
}
