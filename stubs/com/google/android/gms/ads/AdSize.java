// Stand-in for the AdMob SDK's ad size, which no registry here serves; no ad is shown.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
