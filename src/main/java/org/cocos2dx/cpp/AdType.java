/*
 * Ad kinds that callers pass to AdsHelper's full-screen ad calls.
 */
package org.cocos2dx.cpp;

public enum AdType
{
    ChartboostInterstitial,
    ChartboostVideo,
    ChartboostMoreGames,
    AdColony,
    FullAdMob,
    Auto
}
