/*
 * Declares displayDone, one callback method that receives the Ad concerned.
 */
package ua.lormelor.common.ads;

public interface AdsDisplayListener {
    void displayDone(Ad ad);
}
