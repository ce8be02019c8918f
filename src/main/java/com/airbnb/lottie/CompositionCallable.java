/*
 * Wraps one of five ways of building a Lottie composition in a Callable, so the work can be
 * submitted to an executor and its result collected later. The first constructor accepts any kind
 * with an untyped payload, and call casts the payload by kind and forwards it with cacheKey to a
 * static method on LottieAnimationView or LottieCompositionFactory.
 */
package com.airbnb.lottie;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.InputStream;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Callable that produces a Lottie composition result; kind selects the source.
 */
public final class CompositionCallable implements Callable {
    /**
     * kind decides the payload cast: 0 LottieAnimationView, 1 InputStream, 2 JSONObject, 3 String,
     * any other value JsonReader.
     */
    public final int kind;
    public final Object payload;
    public final String cacheKey;

    /**
     * The payload is not checked here, so a payload that doesn't match kind fails with
     * ClassCastException only when call runs.
     */
    public CompositionCallable(int i, Object obj, String str) {
        this.kind = i;
        this.payload = obj;
        this.cacheKey = str;
    }

    /**
     * Always kind 3; the first string becomes cacheKey and the second becomes the payload.
     */
    public CompositionCallable(String str, String str2) {
        this.kind = 3;
        this.cacheKey = str;
        this.payload = str2;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Argument order varies between cases: kinds 2 and 3 pass cacheKey first, and the
                // others pass it second.
                return LottieAnimationView.OpPpP((LottieAnimationView) this.payload, this.cacheKey);
            case 1:
                return LottieCompositionFactory.PPopP((InputStream) this.payload, this.cacheKey);
            case 2:
                return LottieCompositionFactory.PPoob(this.cacheKey, (JSONObject) this.payload);
            case 3:
                return LottieCompositionFactory.OpPpU(this.cacheKey, (String) this.payload);
            // Any kind other than 0 to 3, for example 7, treats the payload as a JsonReader.
            default:
                return LottieCompositionFactory.OOPpb((JsonReader) this.payload, this.cacheKey);
        }
    }
}
