/*
 * Callback through which a host learns which ChannelsCategoryFragment was selected.
 */
package ua.lormelor.lormelor.fragments;

public interface ChannelsCategoryListener {
    void onChannelsCategorySelected(ChannelsCategoryFragment channelsCategoryFragment);
}
