package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.ProgressIconView;
import ua.lormelor.lormelor.views.SeekBar;
import ua.lormelor.lormelor.views.WidgetLoading;

/**
 * Holds direct references to the views of the fragment_video_detail layout. Instances come only
 * from bind, which builds one only after every listed view has been found. So every field stays
 * non-null for the life of the binding.
 */
public final class FragmentVideoDetailBinding {
  /**
   * bind casts the given view to FrameLayout. The layout's top element must stay a FrameLayout, or
   * bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final Barrier bottomTopBarrier;

  @NonNull
  public final Barrier bottomY;

  @NonNull
  public final ImageView buttonFullscreen;

  @NonNull
  public final TextView buttonRewind;

  @NonNull
  public final TextView buttonRewindInfo;

  @NonNull
  public final TextView buttonSettings;

  @NonNull
  public final TextView buttonSettingsInfo;

  @NonNull
  public final LinearLayout controlsLayout1;

  @NonNull
  public final TextView controlsLayout1Title;

  @NonNull
  public final View controlsLayout1Top;

  /**
   * Typed as plain View, so this lookup accepts any widget class under this id. The narrower typed
   * fields instead fail with ClassCastException when the layout's widget class stops matching.
   */
  @NonNull
  public final View controlsLayout2;

  @NonNull
  public final View controlsLayout2Top;

  @NonNull
  public final View controlsLayout3;

  @NonNull
  public final View controlsLayout3Top;

  @NonNull
  public final View controlsLayout4;

  @NonNull
  public final View controlsLayoutTop;

  @NonNull
  public final LinearLayout controlsTopLayout;

  @NonNull
  public final ProgressIconView currentTimeViewTriangle;

  @NonNull
  public final TextView currentTimeViewText;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final LinearLayout endErrorLayout;

  @NonNull
  public final LinearLayout endInfoLayout;

  @NonNull
  public final TextView endMessageTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView loadErrorTextView;

  @NonNull
  public final View overlay;

  @NonNull
  public final WidgetLoading progressBar;

  @NonNull
  public final RecyclerView qualityRecyclerView;

  @NonNull
  public final ImageView reloadBtn;

  @NonNull
  public final TextView reloadBtn2;

  @NonNull
  public final TextView reloadBtn3;

  @NonNull
  public final TextView reloadBtn4;

  @NonNull
  public final RecyclerView rewindRecyclerView;

  @NonNull
  public final TextView rewindTextView;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  @NonNull
  public final TextView settingsTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutMenu;

  @NonNull
  public final ViewPager2 tabsViewPager;

  @NonNull
  public final SeekBar timeTextMid;

  @NonNull
  public final LinearLayout timeViewContainer;

  @NonNull
  public final TextView timeViewTextDiff;

  @NonNull
  public final TextView timeViewTextLeft;

  @NonNull
  public final TextView timeViewTextMid;

  @NonNull
  public final TextView timeViewTextRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topHelper;

  @NonNull
  public final TextView titleBottomErrorTextView;

  @NonNull
  public final LinearLayout titleDownloadBtn;

  @NonNull
  public final TextView titleTextView2;

  /**
   * Private, so bind is the only way to create a binding. The arguments are stored unchecked
   * because bind has already rejected any null.
   */
  private FragmentVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomDesc,
      @NonNull TextView bottomTitle, @NonNull Barrier bottomTopBarrier, @NonNull Barrier bottomY,
      @NonNull ImageView buttonFullscreen, @NonNull TextView buttonRewind,
      @NonNull TextView buttonRewindInfo, @NonNull TextView buttonSettings,
      @NonNull TextView buttonSettingsInfo, @NonNull LinearLayout controlsLayout1,
      @NonNull TextView controlsLayout1Title, @NonNull View controlsLayout1Top,
      @NonNull View controlsLayout2, @NonNull View controlsLayout2Top,
      @NonNull View controlsLayout3, @NonNull View controlsLayout3Top,
      @NonNull View controlsLayout4, @NonNull View controlsLayoutTop,
      @NonNull LinearLayout controlsTopLayout, @NonNull ProgressIconView currentTimeViewTriangle,
      @NonNull TextView currentTimeViewText, @NonNull TextView durationTextView,
      @NonNull LinearLayout endErrorLayout, @NonNull LinearLayout endInfoLayout,
      @NonNull TextView endMessageTextView, @NonNull Guideline guideline,
      @NonNull Guideline guidelineBottom, @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView loadErrorTextView,
      @NonNull View overlay, @NonNull WidgetLoading progressBar,
      @NonNull RecyclerView qualityRecyclerView, @NonNull ImageView reloadBtn,
      @NonNull TextView reloadBtn2, @NonNull TextView reloadBtn3, @NonNull TextView reloadBtn4,
      @NonNull RecyclerView rewindRecyclerView, @NonNull TextView rewindTextView,
      @NonNull RecyclerView settingsRecyclerView, @NonNull TextView settingsTextView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout tabLayout,
      @NonNull TabLayout tabLayoutMenu, @NonNull ViewPager2 tabsViewPager,
      @NonNull SeekBar timeTextMid, @NonNull LinearLayout timeViewContainer,
      @NonNull TextView timeViewTextDiff, @NonNull TextView timeViewTextLeft,
      @NonNull TextView timeViewTextMid, @NonNull TextView timeViewTextRight,
      @NonNull Toolbar toolbar, @NonNull View topHelper, @NonNull TextView titleBottomErrorTextView,
      @NonNull LinearLayout titleDownloadBtn, @NonNull TextView titleTextView2) {
    this.rootView = rootView;
    this.bottomDesc = bottomDesc;
    this.bottomTitle = bottomTitle;
    this.bottomTopBarrier = bottomTopBarrier;
    this.bottomY = bottomY;
    this.buttonFullscreen = buttonFullscreen;
    this.buttonRewind = buttonRewind;
    this.buttonRewindInfo = buttonRewindInfo;
    this.buttonSettings = buttonSettings;
    this.buttonSettingsInfo = buttonSettingsInfo;
    this.controlsLayout1 = controlsLayout1;
    this.controlsLayout1Title = controlsLayout1Title;
    this.controlsLayout1Top = controlsLayout1Top;
    this.controlsLayout2 = controlsLayout2;
    this.controlsLayout2Top = controlsLayout2Top;
    this.controlsLayout3 = controlsLayout3;
    this.controlsLayout3Top = controlsLayout3Top;
    this.controlsLayout4 = controlsLayout4;
    this.controlsLayoutTop = controlsLayoutTop;
    this.controlsTopLayout = controlsTopLayout;
    this.currentTimeViewTriangle = currentTimeViewTriangle;
    this.currentTimeViewText = currentTimeViewText;
    this.durationTextView = durationTextView;
    this.endErrorLayout = endErrorLayout;
    this.endInfoLayout = endInfoLayout;
    this.endMessageTextView = endMessageTextView;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.loadErrorTextView = loadErrorTextView;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.qualityRecyclerView = qualityRecyclerView;
    this.reloadBtn = reloadBtn;
    this.reloadBtn2 = reloadBtn2;
    this.reloadBtn3 = reloadBtn3;
    this.reloadBtn4 = reloadBtn4;
    this.rewindRecyclerView = rewindRecyclerView;
    this.rewindTextView = rewindTextView;
    this.settingsRecyclerView = settingsRecyclerView;
    this.settingsTextView = settingsTextView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tabLayoutMenu = tabLayoutMenu;
    this.tabsViewPager = tabsViewPager;
    this.timeTextMid = timeTextMid;
    this.timeViewContainer = timeViewContainer;
    this.timeViewTextDiff = timeViewTextDiff;
    this.timeViewTextLeft = timeViewTextLeft;
    this.timeViewTextMid = timeViewTextMid;
    this.timeViewTextRight = timeViewTextRight;
    this.toolbar = toolbar;
    this.topHelper = topHelper;
    this.titleBottomErrorTextView = titleBottomErrorTextView;
    this.titleDownloadBtn = titleDownloadBtn;
    this.titleTextView2 = titleTextView2;
  }

  /**
   * Returns the view given to bind or created by inflate, the same instance on every call.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. Without a parent, the root's layout_ attributes
   * yield no LayoutParams, so whoever attaches the view later supplies them.
   */
  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies LayoutParams during inflation. attachToParent true with a
   * null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards. LayoutInflater returns the parent,
    // not the layout root, when asked to attach, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a view is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and throws on the first one not
   * found. rootView must be a FrameLayout holding all these ids.
   */
  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A break leaves this block, skips construction and falls through to the throw below. The only
    // normal exit from the block is the return at its end.
    missingId: {
      // The lookup order decides which id is reported when several are missing. Only the first is
      // named, and the ids after it are never looked up.
      id = R.id.bottomDesc;
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      // Barrier and Guideline helpers are required like any other view. Removing one from the
      // layout makes bind throw.
      id = R.id.bottomTopBarrier;
      Barrier bottomTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomTopBarrier == null) {
        break missingId;
      }

      id = R.id.bottomY;
      Barrier bottomY = ViewBindings.findChildViewById(rootView, id);
      if (bottomY == null) {
        break missingId;
      }

      id = R.id.buttonFullscreen;
      ImageView buttonFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullscreen == null) {
        break missingId;
      }

      id = R.id.buttonRewind;
      TextView buttonRewind = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewind == null) {
        break missingId;
      }

      id = R.id.buttonRewindInfo;
      TextView buttonRewindInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewindInfo == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      TextView buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.buttonSettingsInfo;
      TextView buttonSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingsInfo == null) {
        break missingId;
      }

      id = R.id.controlsLayout1;
      LinearLayout controlsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout1 == null) {
        break missingId;
      }

      id = R.id.controlsLayout1Title;
      TextView controlsLayout1Title = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout1Title == null) {
        break missingId;
      }

      id = R.id.controlsLayout1Top;
      View controlsLayout1Top = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout1Top == null) {
        break missingId;
      }

      id = R.id.controlsLayout2;
      View controlsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout2 == null) {
        break missingId;
      }

      id = R.id.controlsLayout2Top;
      View controlsLayout2Top = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout2Top == null) {
        break missingId;
      }

      id = R.id.controlsLayout3;
      View controlsLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout3 == null) {
        break missingId;
      }

      id = R.id.controlsLayout3Top;
      View controlsLayout3Top = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout3Top == null) {
        break missingId;
      }

      id = R.id.controlsLayout4;
      View controlsLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout4 == null) {
        break missingId;
      }

      id = R.id.controlsLayoutTop;
      View controlsLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayoutTop == null) {
        break missingId;
      }

      id = R.id.controlsTopLayout;
      LinearLayout controlsTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsTopLayout == null) {
        break missingId;
      }

      id = R.id.currentTimeViewTriangle;
      // ProgressIconView, WidgetLoading and SeekBar are the app's own view classes. The layout
      // must declare these classes or subclasses of them, or the assignment throws
      // ClassCastException.
      ProgressIconView currentTimeViewTriangle = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeViewTriangle == null) {
        break missingId;
      }

      id = R.id.currentTimeViewText;
      TextView currentTimeViewText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeViewText == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.endErrorLayout;
      LinearLayout endErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (endErrorLayout == null) {
        break missingId;
      }

      id = R.id.endInfoLayout;
      LinearLayout endInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (endInfoLayout == null) {
        break missingId;
      }

      id = R.id.endMessageTextView;
      TextView endMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (endMessageTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The field imageView4 is bound to the id "image", not "imageView4". A layout rename must
      // keep this id, or bind reports image as missing.
      id = R.id.image;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loadErrorTextView;
      TextView loadErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorTextView == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      WidgetLoading progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qualityRecyclerView;
      RecyclerView qualityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qualityRecyclerView == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      ImageView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.reloadBtn2;
      TextView reloadBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn2 == null) {
        break missingId;
      }

      id = R.id.reloadBtn3;
      TextView reloadBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn3 == null) {
        break missingId;
      }

      id = R.id.reloadBtn4;
      TextView reloadBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn4 == null) {
        break missingId;
      }

      id = R.id.rewindRecyclerView;
      RecyclerView rewindRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewindRecyclerView == null) {
        break missingId;
      }

      id = R.id.rewindTextView;
      TextView rewindTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewindTextView == null) {
        break missingId;
      }

      id = R.id.settingsRecyclerView;
      RecyclerView settingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingsTextView;
      TextView settingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutMenu;
      // TabLayout is the Material Components class, and tabLayout above is a plain LinearLayout.
      // The two fields are different views under different ids.
      TabLayout tabLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMenu == null) {
        break missingId;
      }

      id = R.id.tabsViewPager;
      ViewPager2 tabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewPager == null) {
        break missingId;
      }

      // SeekBar here is ua.lormelor.lormelor.views.SeekBar, not android.widget.SeekBar. The layout
      // element under timeTextMid must be that class.
      id = R.id.timeTextMid;
      SeekBar timeTextMid = ViewBindings.findChildViewById(rootView, id);
      if (timeTextMid == null) {
        break missingId;
      }

      id = R.id.timeViewContainer;
      LinearLayout timeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeViewContainer == null) {
        break missingId;
      }

      id = R.id.timeViewTextDiff;
      TextView timeViewTextDiff = ViewBindings.findChildViewById(rootView, id);
      if (timeViewTextDiff == null) {
        break missingId;
      }

      id = R.id.timeViewTextLeft;
      TextView timeViewTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeViewTextLeft == null) {
        break missingId;
      }

      // The field timeViewTextMid is bound to the id "title", not "timeViewTextMid".
      id = R.id.title;
      TextView timeViewTextMid = ViewBindings.findChildViewById(rootView, id);
      if (timeViewTextMid == null) {
        break missingId;
      }

      id = R.id.timeViewTextRight;
      TextView timeViewTextRight = ViewBindings.findChildViewById(rootView, id);
      if (timeViewTextRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The type is android.widget.Toolbar. A layout element of the androidx Toolbar class does
      // not extend it and would fail this assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topHelper;
      View topHelper = ViewBindings.findChildViewById(rootView, id);
      if (topHelper == null) {
        break missingId;
      }

      id = R.id.titleBottomErrorTextView;
      TextView titleBottomErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomErrorTextView == null) {
        break missingId;
      }

      id = R.id.titleDownloadBtn;
      LinearLayout titleDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleDownloadBtn == null) {
        break missingId;
      }

      // The field titleTextView2 is bound to the id "title_text_view".
      id = R.id.title_text_view;
      TextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      // Every local is non-null at this point. The only remaining failure is the FrameLayout cast
      // of rootView.
      return new FragmentVideoDetailBinding((FrameLayout) rootView, bottomDesc, bottomTitle,
          bottomTopBarrier, bottomY, buttonFullscreen, buttonRewind, buttonRewindInfo,
          buttonSettings, buttonSettingsInfo, controlsLayout1, controlsLayout1Title,
          controlsLayout1Top, controlsLayout2, controlsLayout2Top, controlsLayout3,
          controlsLayout3Top, controlsLayout4, controlsLayoutTop, controlsTopLayout,
          currentTimeViewTriangle, currentTimeViewText, durationTextView, endErrorLayout,
          endInfoLayout, endMessageTextView, guideline, guidelineBottom, imageView, imageView1,
          imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout,
          linearLayout2, linearLayout3, loadErrorTextView, overlay, progressBar, qualityRecyclerView,
          reloadBtn, reloadBtn2, reloadBtn3, reloadBtn4, rewindRecyclerView, rewindTextView,
          settingsRecyclerView, settingsTextView, scrollView, tabLayout, tabLayoutMenu, tabsViewPager,
          timeTextMid, timeViewContainer, timeViewTextDiff, timeViewTextLeft, timeViewTextMid,
          timeViewTextRight, toolbar, topHelper, titleBottomErrorTextView, titleDownloadBtn,
          titleTextView2);
    }
    // getResourceName throws Resources.NotFoundException for an id the app's resources do not
    // define. For such an id, that exception replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in the form package:id/name, for example "Missing
    // required view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
