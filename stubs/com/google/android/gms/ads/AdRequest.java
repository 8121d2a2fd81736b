// Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served: no ad server is asked, so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment)
        {
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
