// Stand-in for the Google Mobile Ads SDK's AdListener, which is not served: the ad calls these on its events.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdClosed()
    {
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }

    public void onAdLoaded()
    {
    }
}
