/*
 * Binds MainListFragment's list: the constructor finds R.id.list in the inflated layout and stores
 * it as a RecyclerView in the fragment's listView field, and unbind releases nothing.
 */
package ua.lormelor.lormelor.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.lormelor.R;

public class MainListFragment_ViewBinding implements Unbinder {
  public MainListFragment_ViewBinding(MainListFragment target, View source) {
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
