/*
 * Robolectric tests that start AppActivity and check its banner, its interstitial and how
 * AdsHelper answers show and availability calls. A helper runs each call on a separate thread
 * while it drains the main looper, so work that AdsHelper posts to the UI thread can finish. The
 * tests set static fields directly to pick the state that each case starts from.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import by.alfasoft.MathTrainerGame.R;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest
{
    private static AppActivity start()
    {
        // setup() takes the activity through create, start and resume, so onCreate has run before
        // any check.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    // The game asks from its own thread while the UI thread runs what AdsHelper posts to it.
    private static boolean onGameThread(Callable<Boolean> call) throws Exception
    {
        FutureTask<Boolean> task = new FutureTask<>(call);
        new Thread(task).start();
        // Draining the main looper while waiting keeps the posted work from blocking the worker
        // forever.
        while (!task.isDone())
            shadowOf(Looper.getMainLooper()).idle();
        // One more drain runs anything posted after the answer, such as reloading a closed ad.
        shadowOf(Looper.getMainLooper()).idle();
        return task.get();
    }

    @Test
    public void startCreatesAndLoadsInterstitial()
    {
        AppActivity activity = start();

        assertEquals(activity.getString(R.string.admob_ID), AppActivity.fullAdView.getAdUnitId());
        assertTrue(AppActivity.fullAdView.isLoaded());
    }

    @Test
    public void startLoadsTopBannerThroughItsListener()
    {
        // The field starts at 0, so the 1 checked below shows that the banner's listener reacted
        // to the load.
        ReflectionHelpers.setStaticField(AdsHelper.class, "adViewParam", 0);
        AppActivity activity = start();

        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        AdView banner = (AdView) layout.getChildAt(0);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(activity.getString(R.string.admob_banner_ID), banner.getAdUnitId());
        assertEquals(1, (int) ReflectionHelpers.getStaticField(AdsHelper.class, "adViewParam"));
    }

    @Test
    public void loadedAdIsShownAndTheNextIsLoadedWhenItCloses() throws Exception
    {
        AppActivity activity = start();

        // A loaded ad yields true, and the stub logs its unit id and then closes the ad.
        assertTrue(onGameThread(() -> AdsHelper.showFullScreenAd(AdType.FullAdMob, null)));
        assertEquals("interstitial shown: " + activity.getString(R.string.admob_ID),
                ShadowLog.getLogsForTag("Ads").get(0).msg);
        // True after the close means that a new ad was loaded.
        assertTrue(onGameThread(() -> AdsHelper.isFullScreenAdAvaliable(AdType.FullAdMob, null)));
    }

    @Test
    public void adNotLoadedYetIsNotShownButLoaded() throws Exception
    {
        // This fresh ad has no unit id, no listener and no load.
        AppActivity.fullAdView = new InterstitialAd(start());

        assertFalse(onGameThread(() -> AdsHelper.showFullScreenAd(AdType.FullAdMob, null)));
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        // True here shows that the failed show call started a load.
        assertTrue(onGameThread(() -> AdsHelper.isFullScreenAdAvaliable(AdType.FullAdMob, null)));
    }

    @Test
    public void beforeStartOnlyAutoAnswersTrue()
    {
        // A null interstitial stands for the state before the activity starts, so calls run
        // without the helper thread.
        AppActivity.fullAdView = null;

        assertFalse(AdsHelper.isFullScreenAdAvaliable(AdType.FullAdMob, null));
        assertFalse(AdsHelper.showFullScreenAd(AdType.FullAdMob, null));
        // Auto answers true even with no interstitial.
        assertTrue(AdsHelper.isFullScreenAdAvaliable(AdType.Auto, null));
        assertTrue(AdsHelper.showFullScreenAd(AdType.Auto, null));
    }
}
