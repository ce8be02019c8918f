// Plain stand-in for the Adjust SDK (an attribution service, not rebuilt).
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
