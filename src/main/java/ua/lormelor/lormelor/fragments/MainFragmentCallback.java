/*
 * The component returned by generatedComponent must implement this. BaseMainFragment passes the
 * MainFragment to it on first attach.
 */
package ua.lormelor.lormelor.fragments;

public interface MainFragmentCallback {
  void attachMainFragment(MainFragment fragment);
}
