/*
 * Forwards attribution data from the Adjust SDK's callback to the shared EventLogger as one event.
 * Accewean produces the event name and parameter keys each time the callback runs.
 */
package com.Tordavan.Engraacity;

import com.Tordavan.Engraacity.Necary.EventLogger;
import com.Tordavan.Engraacity.shoype.Accewean;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Listener that forwards Adjust attribution data to the app's event tracker.
 */
public final class AttributionForwarder implements OnAttributionReadListener {
    /**
     * Called by the Adjust SDK with the attribution it has read; all of its effect is the single
     * log call below.
     */
    @Override
    public final void onAttributionRead(AdjustAttribution adjustAttribution) {
        ArrayList items = AttributionRecords.items;
        // Builds six pairs: the first pairs two Accewean-produced constants, and the other five
        // pair a key with an attribution field passed as-is.
        EventLogger.INSTANCE.logEvent(Accewean.decode("rftadfjarf"), new Pair[]{new Pair<>(Accewean.decodeParam("ielclrcuuoisc_rmctru"), Accewean.decodeParam("ctnsnusjudca")), new Pair<>(Accewean.decodeParam("ceecorduaomsy_scc_mmttbu"), adjustAttribution.network), new Pair<>(Accewean.decodeParam("kdris_jpuuloorggmdyar_smltpu"), adjustAttribution.adgroup), new Pair<>(Accewean.decodeParam("jdpip_ynjgzieappmmrarcy_jmnthu"), adjustAttribution.campaign), new Pair<>(Accewean.decodeParam("rabtpatda_tmmtju"), adjustAttribution.fbInstallReferrer), new Pair<>(Accewean.decodeParam("bevvvietqafeerhcn_umxtou"), adjustAttribution.creative)});
    }
}
