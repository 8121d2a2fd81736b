// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which is not served: no ad server is reached, so a load
// succeeds at once, and show() writes one log line in place of the ad, then closes it as if the player had.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void loadAd(AdRequest request)
    {
        loaded = true;
        if (adListener != null)
            adListener.onAdLoaded();
    }

    public void show()
    {
        if (!loaded)
            return;
        Log.i("Ads", "interstitial shown: " + adUnitId);
        loaded = false;
        if (adListener != null)
            adListener.onAdClosed();
    }
}
