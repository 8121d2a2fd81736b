/*
 * Wraps a single interstitial ad, kept in AppActivity.fullAdView, behind an API that takes an ad
 * type and location. onCreate must run first to create the interstitial and start its first load.
 * The show and availability calls send every listed type to that same interstitial. Its load state
 * is checked on the UI thread while the calling thread waits, and a new load is requested when it
 * is not ready. The static adsType carries the check result from the UI-thread task back to the
 * waiting caller.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import by.alfasoft.MathTrainerGame.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsHelper
{

    /**
     * Set by the UI-thread check task and read by the caller once the wait returns: FullAdMob
     * means loaded and Auto means not loaded.
     */
    private static AdType adsType;


    /**
     * Goes from 0 to 1 on the first load reported to a listener from getListenerTop, and stays 1
     * after that.
     */
    private static int adViewParam = 0;

    /**
     * Until this runs, fullAdView is null, so the listed types get false from the show and
     * availability calls.
     */
    public static void onCreate(final Activity context)
    {
        initFullAdMob(context);
    }

    /**
     * The location argument is not read, and every type ends up at the one interstitial.
     */
    public static boolean showFullScreenAd(AdType type, AdLocation location)
    {
        boolean result = false;
        switch (type)
        {
            case ChartboostInterstitial:
            case ChartboostVideo:
            case ChartboostMoreGames:
            case AdColony:
            case FullAdMob:
            {
                result = showFullAdMob();
            }
            break;
            // For Auto or any unlisted type, a show is attempted but true is returned even when
            // fullAdView is null or not loaded.
            case Auto:
            default:
            {
                showFullAdMob();
                result = true;
            }
            break;
        }

        return result;
    }

    /**
     * The location argument is not read.
     */
    public static boolean isFullScreenAdAvaliable(AdType type, AdLocation location)
    {
        boolean result = false;
        switch (type)
        {
            case ChartboostInterstitial:
            case ChartboostVideo:
            case ChartboostMoreGames:
            case AdColony:
            case FullAdMob:
            {
                result = isFullAdAvaliable();
            }
            break;
            // The check still runs here and may schedule a load, but its result is replaced by
            // true.
            case Auto:
            default:
            {
                isFullAdAvaliable();
                result = true;
            }
            break;
        }

        return result;
    }

    /**
     * Does nothing here; after the user closes the ad, the listener's onAdClosed requests the next
     * ad.
     */
    public static void hideFullScreenAd()
    {
    }

    public static  boolean isFullScreenAdVisible()
    {
        return false;
    }

    /**
     * Kept in a static field of AppActivity so the UI-thread tasks below can reach it.
     */
    private static void initFullAdMob(final Activity context)
    {
        AppActivity.fullAdView = getAdFullBanner(context);
    }

    private static boolean isFullAdAvaliable()
    {
        Log.d("FullAd", "test1");
        if(AppActivity.fullAdView != null)
        {
            // Notifies on itself, the same object the caller locks and waits on, so the caller
            // wakes even when the check threw.
            Runnable adMobCheckTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        if(AppActivity.fullAdView.isLoaded()) {
                            adsType = AdType.FullAdMob;
                        } else {
                            Log.d("ads", "test3");
                            adsType = AdType.Auto;
                        }
                    } catch (Exception e) {
                        Log.d("FullAd", e.getMessage());
                    }

                    synchronized (this) {
                        notify();
                    }

                }
            };
            // Requests a load only when none is loaded; the caller does not wait for it.
            Runnable adMobLoadTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!AppActivity.fullAdView.isLoaded()) {
                            AppActivity.fullAdView.loadAd(AdsHelper.requestNewInterstitial());
                        }
                    }
                    catch (Exception e) {
                        Log.d("FullAd", e.getMessage());
                    }
                    synchronized (this) {
                        notify();
                    }
                }
            };
            // The load state is checked on the UI thread; block until the check has run.
            synchronized(adMobCheckTask) {
                AppActivity.self.runOnUiThread(adMobCheckTask);
                try {
                    adMobCheckTask.wait();
                } catch (InterruptedException e) {
                        Log.d("FullAd", e.getMessage());
                }
            }

            // If the check threw, adsType keeps whatever value it had before.
            if(adsType == AdType.FullAdMob) {
                return true;
            } else {
                // When the ad is not ready, a load is scheduled and false returned, so a later
                // call may find it loaded.
                AppActivity.self.runOnUiThread(adMobLoadTask);
                return false;
            }

        }
        else
            return false;
    }

    private static boolean showFullAdMob()
    {
        boolean result = false;
        // The task checks again because the load state may change before it runs on the UI thread;
        // if the ad is not loaded, it starts a load instead of showing.
        if(AppActivity.fullAdView != null && isFullAdAvaliable())
        {
           AppActivity.self.runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           try {

                               if (AppActivity.fullAdView.isLoaded()) {
                                   AppActivity.fullAdView.show();
                               } else {
                                   AppActivity.fullAdView.loadAd(AdsHelper.requestNewInterstitial());
                               }
                           } catch (Exception e) {
                               Log.d("FullAd", e.getMessage());
                           }
                       }
                   });
            // True means a show or reload was scheduled, not that an ad appeared.
            result = true;
        }

        return result;
    }

    /**
     * The ad unit id comes from resources, the first load starts at once, and every close triggers
     * a new load so the next show has an ad ready.
     */
    public static InterstitialAd getAdFullBanner(final Activity activity) {
        final InterstitialAd mInterstitialAd = new InterstitialAd(activity);

        mInterstitialAd.setAdUnitId(activity.getResources().getString(R.string.admob_ID));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(requestNewInterstitial());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
            }
        });
        mInterstitialAd.loadAd(requestNewInterstitial());
        return mInterstitialAd;
    }

    /**
     * Builds the same child-directed request as requestNewInterstitial.
     */
    public static AdRequest getAdRequest() {
        return new AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
                .build();
    }

    public static AdRequest requestNewInterstitial() {
        return new AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
                .build();
    }

    /**
     * Each call returns a new listener, but all of them share the static adViewParam.
     */
    public static AdListener getListenerTop()
    {
        return new AdListener()
        {
            /**
             * Called when an ad is loaded.
             */
            @Override
            public void onAdLoaded()
            {

                if(adViewParam == 0)
                {
                    adViewParam = 1;
                }
                super.onAdLoaded();
            }
        };
    }

}
