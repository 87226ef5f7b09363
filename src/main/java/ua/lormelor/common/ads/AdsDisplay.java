/*
 * Declares displayAd, which receives an Ad together with an AdsDisplayListener.
 */
package ua.lormelor.common.ads;

public interface AdsDisplay {
    void displayAd(Ad ad, AdsDisplayListener listener);
}
