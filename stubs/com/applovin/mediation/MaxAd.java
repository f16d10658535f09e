/*
 * Stand-in for AppLovin MAX's MaxAd: the paid impression the SDK hands a revenue listener.
 */
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getAdUnitId();

    String getNetworkName();

    MaxAdFormat getFormat();
}
