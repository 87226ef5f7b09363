/*
 * Fills TopProgramsSliderPageFragment's seven view fields from a root view through
 * binding.ViewFinder and nulls them again on unbind. The ids come from the imported R class,
 * butterknife.R or numeric literals, and each equals the id in that field's BindView annotation,
 * so a change to one must be matched in the other.
 */
package ua.lormelor.lormelor.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appsflyer.R;

public class TopProgramsSliderPageFragment_ViewBinding implements Unbinder {
  private TopProgramsSliderPageFragment target;

  public TopProgramsSliderPageFragment_ViewBinding(TopProgramsSliderPageFragment target,
      View source) {
    this.target = target;

    target.image = binding.ViewFinder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = binding.ViewFinder.findRequiredViewAsType(source, 2131362574, "field 'title'", TextView.class);
    target.time = binding.ViewFinder.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.channelIcon = binding.ViewFinder.findRequiredViewAsType(source, 2131362020, "field 'channelIcon'", ImageView.class);
    target.watch = binding.ViewFinder.findRequiredViewAsType(source, 2131363026, "field 'watch'", LinearLayout.class);
    target.timeContainer = binding.ViewFinder.findRequiredViewAsType(source, 2131362940, "field 'timeContainer'", LinearLayout.class);
    target.redDot = binding.ViewFinder.findRequiredViewAsType(source, 2131362379, "field 'redDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopProgramsSliderPageFragment target = this.target;
    // A second unbind throws because the first one clears target; no listeners are set here, so
    // unbind only resets fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.time = null;
    target.channelIcon = null;
    target.watch = null;
    target.timeContainer = null;
    target.redDot = null;
  }
}
