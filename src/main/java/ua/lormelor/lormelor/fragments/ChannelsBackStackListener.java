/*
 * Calls MainFragment2.triggerNoOp on every back stack change of the FragmentManager this listener
 * is registered with.
 */
package ua.lormelor.lormelor.fragments;

import androidx.fragment.app.FragmentManager;

public final class ChannelsBackStackListener implements FragmentManager.OnBackStackChangedListener {
  @Override
  public final void onBackStackChanged() {
    MainFragment2.triggerNoOp();
  }
}
