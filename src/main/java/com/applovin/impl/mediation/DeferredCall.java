/*
 * Captures up to six arguments for one of six calls into mediation, banner and web-client code,
 * and performs that call later when run executes. The two typed constructors fix kinds 1 and 3 and
 * place each argument where that case reads it. The seven-argument constructor takes any kind and
 * leaves the caller to match the casts. All fields are final and set once, so running the same
 * object twice repeats the same call with the same arguments.
 */
package com.applovin.impl.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.g4;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.r4;
import com.applovin.impl.sdk.k;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.ironsource.d8;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.l;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.ui.view.WebViewAPI;

import kotlinx.serialization.json.JsonObject;

/**
 * Runs one of six deferred calls chosen by kind; the six fields mean something different for each
 * kind, so a constructor must fill them in the way its case casts them.
 */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object container;
    public final Object context;
    public final Object argA;
    public final Object argB;
    public final Object target;
    public final Object extra;

    /**
     * Always kind 1; each argument goes into the field that case 1 reads it from.
     */
    public DeferredCall(MaxFullscreenAdImpl maxFullscreenAdImpl, String str, String str2, Activity activity, ViewGroup viewGroup, Lifecycle lifecycle) {
        this.kind = 1;
        this.target = maxFullscreenAdImpl;
        this.argA = str;
        this.argB = str2;
        this.context = activity;
        this.container = viewGroup;
        this.extra = lifecycle;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 has no dedicated constructor; it relies on the general one putting a
                // MediationServiceImpl in target and an Activity in context.
                g4 argAValue = (g4) argA;
                h argBValue = (h) argB;
                MaxAdapterParametersImpl adapterParameters = (MaxAdapterParametersImpl) this.container;
                // The call takes target, argA, argB, container, extra and context, which is
                // exactly the general constructor's parameter order, so kind 0 can be built by
                // passing the values in call order.
                MediationServiceImpl.PPopO((MediationServiceImpl) target, argAValue, argBValue,
                        adapterParameters, (r4) extra,
                        (Activity) context);
                break;
            case 1:
                // Unlike the other cases, this call takes context before container, so passing its
                // arguments to the general constructor in call order would swap the Activity and
                // the ViewGroup and fail the casts.
                MaxFullscreenAdImpl.PPopP((MaxFullscreenAdImpl) this.target, (String) this.argA, (String) this.argB, (Activity) this.context, (ViewGroup) this.container, (Lifecycle) this.extra);
                break;
            case 2:
                // Here target, container and context hold Strings, whatever their names suggest.
                com.applovin.impl.mediation.ads.a_2.obUOU((String) this.target, (String) this.argA, (MaxAdFormat) this.argB, (String) this.container, (k) this.extra, (String) this.context);
                break;
            case 3:
                // The h value is read from argB and the g4 from argA, as the kind 3 constructor
                // stores them.
                h.OPUP((h) argB, (MaxSignalProvider) this.target, (MaxAdapterSignalCollectionParameters) this.container, (Activity) this.context, (r4) this.extra, (g4) this.argA);
                break;
            case 4:
                // Built through the general constructor in call order, the Context lands in
                // container and the d8 in context.
                l.obUOU((IronSourceBannerLayout) this.target, (View) this.argA, (ISBannerSize) this.argB, (Context) this.container, (FrameLayout.LayoutParams) this.extra, (d8) this.context);
                break;
            default:
                // Any kind outside 0 to 4, for example 5 or -1, lands here, and the arguments
                // again map in call order, which puts the Handler in container and the WebView in
                // context.
                VungleWebClient.Ooooo((WebViewAPI.MraidDelegate) this.target, (String) this.argA, (JsonObject) this.argB, (Handler) this.container, (VungleWebClient) this.extra, (WebView) this.context);
                break;
        }
    }

    /**
     * Always kind 3; the parameter order differs from the field order, so keep it in step with
     * case 3.
     */
    public DeferredCall(h hVar, MaxSignalProvider maxSignalProvider, MaxAdapterSignalCollectionParameters maxAdapterSignalCollectionParameters, Activity activity, r4 r4Var, g4 g4Var) {
        this.kind = 3;
        // h goes into argB and g4 into argA, the same slots that case 0 reads them from.
        this.argB = hVar;
        this.target = maxSignalProvider;
        this.container = maxAdapterSignalCollectionParameters;
        this.context = activity;
        this.extra = r4Var;
        this.argA = g4Var;
    }

    /**
     * Works for any kind; the values must match the casts of the chosen case, or run throws
     * ClassCastException.
     */
    public DeferredCall(Object target, Object argA, Object argB, Object container, Object extra, Object context, int kind) {
        // A null value passes every cast, so a missing argument reaches the called method as null
        // instead of failing.
        this.kind = kind;
        this.target = target;
        this.argA = argA;
        this.argB = argB;
        this.container = container;
        this.extra = extra;
        this.context = context;
    }
}
