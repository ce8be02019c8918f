// Plain stand-in for the Adjust SDK (an attribution service, not rebuilt).
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String adgroup;
    public String campaign;
    public String creative;
    public String fbInstallReferrer;
}
