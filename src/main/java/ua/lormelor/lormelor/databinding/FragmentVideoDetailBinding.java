/*
 * Wraps the inflated video detail layout, R.layout.fragment_video_detail, in an object whose final
 * fields give direct access to its named child views, so callers do not repeat lookups. Both
 * inflate overloads create the view tree and pass its root to bind. bind looks up every required
 * id in a fixed order and stops at the first one it cannot find; otherwise it passes all the
 * views, by position, to the private constructor. A missing view ends in a NullPointerException
 * that names the resource, and a view of the wrong class fails with a ClassCastException, so the
 * layout file and this class must change together.
 */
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
 * Instances come only from bind, because the constructor is private. Each field is set once there
 * and never reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentVideoDetailBinding {
  /**
   * The layout's top view, cast to FrameLayout in bind and returned by getRoot. Unlike the child
   * fields, it is private.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final TextView bottomTitle;

  /**
   * Barrier and Guideline fields hold ConstraintLayout helper views. They are required like every
   * other view, so removing them from the layout makes bind throw.
   */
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
   * Several fields are typed only as View, so callers must cast to reach subclass methods, and
   * bind accepts any view class under those ids.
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

  /**
   * Holds the ImageView with id R.id.image. In bind and in the constructor it travels as
   * imageView4, between imageView3 and imageView5.
   */
  @NonNull
  public final ImageView image;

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

  /**
   * Holds the view with id R.id.progressBar, typed as the project's WidgetLoading. The constructor
   * parameter carrying it is named progressBar.
   */
  @NonNull
  public final WidgetLoading loading;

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

  /**
   * Typed as the project's SeekBar, not as a TextView, even though the neighbouring time fields
   * are TextViews.
   */
  @NonNull
  public final SeekBar timeTextMid;

  @NonNull
  public final LinearLayout timeViewContainer;

  @NonNull
  public final TextView timeViewTextDiff;

  @NonNull
  public final TextView timeViewTextLeft;

  /**
   * Holds the TextView with id R.id.title. In bind and in the constructor it travels as
   * timeViewTextMid, between timeViewTextLeft and timeViewTextRight.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView timeViewTextRight;

  /**
   * This is the framework android.widget.Toolbar imported above, so the layout element under
   * R.id.toolbar must be that class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topHelper;

  @NonNull
  public final TextView titleBottomErrorTextView;

  @NonNull
  public final LinearLayout titleDownloadBtn;

  /**
   * Holds the view with id R.id.title_text_view.
   */
  @NonNull
  public final TextView titleTextView2;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView continueHint;

  /**
   * Bound from R.id.dislike_cnt; likeCount below is bound from R.id.like_cnt.
   */
  @NonNull
  public final TextView dislikeCount;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView duration;

  /**
   * Bound from R.id.text_expand_episodes. expandIcon comes from R.id.image_expand_episodes and
   * expandEpisodes from R.id.expand_episodes.
   */
  @NonNull
  public final TextView expandText;

  @NonNull
  public final TextView genre;

  /**
   * Bound from R.id.vd_imdb, which is a different id from R.id.imdb behind the View field imdb.
   */
  @NonNull
  public final TextView imdbText;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView likeCount;

  /**
   * Bound from R.id.title_original.
   */
  @NonNull
  public final TextView original;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView recommendedTitle;

  @NonNull
  public final TextView screenshotsTitle;

  @NonNull
  public final TextView story;

  @NonNull
  public final TextView subtitle;

  /**
   * Bound from R.id.vd_title, not from R.id.subtitle, which feeds the field subtitle.
   */
  @NonNull
  public final TextView subtitleTitle;

  /**
   * Bound from R.id.year_country.
   */
  @NonNull
  public final TextView year;

  @NonNull
  public final ImageView contentLogo;

  /**
   * The icon fields take ids with an ic_ prefix: R.id.ic_dislike here, R.id.ic_favorites for
   * favIcon, R.id.ic_download for icDownload and R.id.ic_like for likeIcon.
   */
  @NonNull
  public final ImageView dislikeIcon;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageSmall;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView play;

  @NonNull
  public final View dislike;

  /**
   * Bound from R.id.dislike_line; likeBg below is bound from R.id.like_line.
   */
  @NonNull
  public final View dislikeBg;

  @NonNull
  public final View like;

  @NonNull
  public final View likeBg;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider6;

  @NonNull
  public final View download;

  @NonNull
  public final View favorites;

  @NonNull
  public final View share;

  @NonNull
  public final View imdb;

  @NonNull
  public final View kinopoisk;

  @NonNull
  public final View expandEpisodes;

  @NonNull
  public final View seasons;

  @NonNull
  public final View trailer;

  /**
   * Bound from R.id.toolbar_bg, a view separate from the toolbar field.
   */
  @NonNull
  public final View toolbarBg;

  @NonNull
  public final RecyclerView persons;

  @NonNull
  public final RecyclerView recommended;

  @NonNull
  public final RecyclerView screenshots;

  /**
   * Bound from R.id.seasons_tab_layout; seasonsViewPager comes from R.id.seasons_view_pager.
   */
  @NonNull
  public final TabLayout seasonsTabs;

  @NonNull
  public final ViewPager2 seasonsViewPager;

  /**
   * Uses the same project SeekBar class as timeTextMid.
   */
  @NonNull
  public final SeekBar seekbar;

  /**
   * Bound from R.id.download_progress. It uses the same ProgressIconView type as
   * currentTimeViewTriangle.
   */
  @NonNull
  public final ProgressIconView downloadProgress;

  /**
   * Parameters are positional, and bind must pass them in exactly this order. Many neighbours
   * share a type, such as the long runs of TextView and View, so swapping two of them still
   * compiles but binds each field to the wrong view.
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
      @NonNull LinearLayout titleDownloadBtn, @NonNull TextView titleTextView2,
      @NonNull TextView age,
      @NonNull TextView audio,
      @NonNull TextView continueHint,
      @NonNull TextView dislikeCount,
      @NonNull TextView downloadText,
      @NonNull TextView duration,
      @NonNull TextView expandText,
      @NonNull TextView genre,
      @NonNull TextView imdbText,
      @NonNull TextView info,
      @NonNull TextView likeCount,
      @NonNull TextView original,
      @NonNull TextView quality,
      @NonNull TextView recommendedTitle,
      @NonNull TextView screenshotsTitle,
      @NonNull TextView story,
      @NonNull TextView subtitle,
      @NonNull TextView subtitleTitle,
      @NonNull TextView year,
      @NonNull ImageView contentLogo,
      @NonNull ImageView dislikeIcon,
      @NonNull ImageView expandIcon,
      @NonNull ImageView favIcon,
      @NonNull ImageView icDownload,
      @NonNull ImageView imageBg,
      @NonNull ImageView imageSmall,
      @NonNull ImageView likeIcon,
      @NonNull ImageView play,
      @NonNull View dislike,
      @NonNull View dislikeBg,
      @NonNull View like,
      @NonNull View likeBg,
      @NonNull View divider3,
      @NonNull View divider4,
      @NonNull View divider6,
      @NonNull View download,
      @NonNull View favorites,
      @NonNull View share,
      @NonNull View imdb,
      @NonNull View kinopoisk,
      @NonNull View expandEpisodes,
      @NonNull View seasons,
      @NonNull View trailer,
      @NonNull View toolbarBg,
      @NonNull RecyclerView persons,
      @NonNull RecyclerView recommended,
      @NonNull RecyclerView screenshots,
      @NonNull TabLayout seasonsTabs,
      @NonNull ViewPager2 seasonsViewPager,
      @NonNull SeekBar seekbar,
      @NonNull ProgressIconView downloadProgress) {
    // Stores references only. The views stay owned by the tree under rootView, and holding the
    // binding keeps that whole hierarchy reachable.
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
    // The parameter imageView4 is stored in the field image, so parameter and field names differ
    // here.
    this.image = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.loadErrorTextView = loadErrorTextView;
    this.overlay = overlay;
    // The parameter progressBar is stored in the field loading.
    this.loading = progressBar;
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
    // The parameter timeViewTextMid is stored in the field title.
    this.title = timeViewTextMid;
    this.timeViewTextRight = timeViewTextRight;
    this.toolbar = toolbar;
    this.topHelper = topHelper;
    this.titleBottomErrorTextView = titleBottomErrorTextView;
    this.titleDownloadBtn = titleDownloadBtn;
    this.titleTextView2 = titleTextView2;
    this.age = age;
    this.audio = audio;
    this.continueHint = continueHint;
    this.dislikeCount = dislikeCount;
    this.downloadText = downloadText;
    this.duration = duration;
    this.expandText = expandText;
    this.genre = genre;
    this.imdbText = imdbText;
    this.info = info;
    this.likeCount = likeCount;
    this.original = original;
    this.quality = quality;
    this.recommendedTitle = recommendedTitle;
    this.screenshotsTitle = screenshotsTitle;
    this.story = story;
    this.subtitle = subtitle;
    this.subtitleTitle = subtitleTitle;
    this.year = year;
    this.contentLogo = contentLogo;
    this.dislikeIcon = dislikeIcon;
    this.expandIcon = expandIcon;
    this.favIcon = favIcon;
    this.icDownload = icDownload;
    this.imageBg = imageBg;
    this.imageSmall = imageSmall;
    this.likeIcon = likeIcon;
    this.play = play;
    this.dislike = dislike;
    this.dislikeBg = dislikeBg;
    this.like = like;
    this.likeBg = likeBg;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider6 = divider6;
    this.download = download;
    this.favorites = favorites;
    this.share = share;
    this.imdb = imdb;
    this.kinopoisk = kinopoisk;
    this.expandEpisodes = expandEpisodes;
    this.seasons = seasons;
    this.trailer = trailer;
    this.toolbarBg = toolbarBg;
    this.persons = persons;
    this.recommended = recommended;
    this.screenshots = screenshots;
    this.seasonsTabs = seasonsTabs;
    this.seasonsViewPager = seasonsViewPager;
    this.seekbar = seekbar;
    this.downloadProgress = downloadProgress;
  }

  /**
   * Returns the same FrameLayout that bind received, typed as FrameLayout rather than as a plain
   * View.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container.
   * The caller must place getRoot() in a view tree itself.
   */
  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   * The one-argument overload always passes false.
   */
  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from the parent's type while leaving the root detached. Attaching is then done by addView
    // below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView has run, the root that was added stays inside parent.
    return bind(root);
  }

  /**
   * Also wraps a tree inflated elsewhere. rootView must be a FrameLayout and must contain every id
   * looked up below.
   */
  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id that failed, and
    // the code after the block turns that id into a resource name.
    int id;
    // Each lookup follows the same three steps: set id, fetch the view, and break on null. A break
    // leaves the block before the constructor call, so no binding is ever built with a null field.
    missingId: {
      // Lookups run in this fixed order, and the first missing id is the one reported. For
      // example, with both bottomDesc and bottomTitle absent, only R.id.bottomDesc appears in the
      // message.
      id = R.id.bottomDesc;
      // findChildViewById is generic, so its result is cast to TextView on assignment. A view of
      // another class under this id throws ClassCastException at this point rather than the
      // missing-view error.
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      // This id must belong to a Barrier element in the layout, because the assignment casts to
      // androidx.constraintlayout.widget.Barrier.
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
      // Looked up as a plain View, so only the presence of the id is checked, not its class.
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
      // Must be the project's ProgressIconView. The same class is required under
      // R.id.download_progress.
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

      // Both guideline ids must be Guideline elements, for the same casting reason as the
      // barriers.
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

      // Looks up R.id.image into the local imageView4; the constructor stores it in the field
      // image.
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

      // The view under R.id.progressBar must be a WidgetLoading; it ends up in the field loading.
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

      // Must be androidx's NestedScrollView. A framework ScrollView under this id fails the cast.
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

      // Both tab bars in this layout are Material TabLayout views, while tabLayout above is a
      // LinearLayout.
      id = R.id.tabLayoutMenu;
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

      // R.id.title is read into the local timeViewTextMid, which the constructor stores in the
      // field title.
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

      // The cast targets android.widget.Toolbar. An AppCompat Toolbar extends ViewGroup rather
      // than this class, so it would fail here.
      id = R.id.toolbar;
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

      // Reads R.id.title_text_view; the constructor stores it as titleTextView2.
      id = R.id.title_text_view;
      TextView titleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView2 == null) {
        break missingId;
      }

      // From here on the ids use snake_case names, and several of them differ from their field
      // names. Renaming a layout id therefore means editing the matching R.id reference in this
      // method.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.continue_hint;
      TextView continueHint = ViewBindings.findChildViewById(rootView, id);
      if (continueHint == null) {
        break missingId;
      }

      // R.id.dislike_cnt feeds the field dislikeCount.
      id = R.id.dislike_cnt;
      TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.text_expand_episodes;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.genre;
      TextView genre = ViewBindings.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.vd_imdb;
      TextView imdbText = ViewBindings.findChildViewById(rootView, id);
      if (imdbText == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.like_cnt;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.title_original;
      TextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.recommended_title;
      TextView recommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitle == null) {
        break missingId;
      }

      id = R.id.screenshots_title;
      TextView screenshotsTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsTitle == null) {
        break missingId;
      }

      id = R.id.story;
      TextView story = ViewBindings.findChildViewById(rootView, id);
      if (story == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // R.id.vd_title feeds the field subtitleTitle.
      id = R.id.vd_title;
      TextView subtitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTitle == null) {
        break missingId;
      }

      // R.id.year_country feeds the field year.
      id = R.id.year_country;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.content_logo;
      ImageView contentLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentLogo == null) {
        break missingId;
      }

      id = R.id.ic_dislike;
      ImageView dislikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dislikeIcon == null) {
        break missingId;
      }

      id = R.id.image_expand_episodes;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.ic_favorites;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.ic_download;
      ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_small;
      ImageView imageSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageSmall == null) {
        break missingId;
      }

      id = R.id.ic_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The like and dislike ids, together with their _line ids, are all looked up as plain View.
      id = R.id.dislike;
      View dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.dislike_line;
      View dislikeBg = ViewBindings.findChildViewById(rootView, id);
      if (dislikeBg == null) {
        break missingId;
      }

      id = R.id.like;
      View like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_line;
      View likeBg = ViewBindings.findChildViewById(rootView, id);
      if (likeBg == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.download;
      View download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.favorites;
      View favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.share;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.imdb;
      View imdb = ViewBindings.findChildViewById(rootView, id);
      if (imdb == null) {
        break missingId;
      }

      id = R.id.kinopoisk;
      View kinopoisk = ViewBindings.findChildViewById(rootView, id);
      if (kinopoisk == null) {
        break missingId;
      }

      id = R.id.expand_episodes;
      View expandEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (expandEpisodes == null) {
        break missingId;
      }

      id = R.id.seasons;
      View seasons = ViewBindings.findChildViewById(rootView, id);
      if (seasons == null) {
        break missingId;
      }

      id = R.id.trailer;
      View trailer = ViewBindings.findChildViewById(rootView, id);
      if (trailer == null) {
        break missingId;
      }

      id = R.id.toolbar_bg;
      View toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.persons;
      RecyclerView persons = ViewBindings.findChildViewById(rootView, id);
      if (persons == null) {
        break missingId;
      }

      id = R.id.recommended;
      RecyclerView recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.screenshots;
      RecyclerView screenshots = ViewBindings.findChildViewById(rootView, id);
      if (screenshots == null) {
        break missingId;
      }

      // R.id.seasons_tab_layout must be a Material TabLayout and R.id.seasons_view_pager must be a
      // ViewPager2.
      id = R.id.seasons_tab_layout;
      TabLayout seasonsTabs = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTabs == null) {
        break missingId;
      }

      id = R.id.seasons_view_pager;
      ViewPager2 seasonsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (seasonsViewPager == null) {
        break missingId;
      }

      // Cast to the project's SeekBar, the same class required for R.id.timeTextMid.
      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // This is the last required id; if it is found, every lookup has succeeded.
      id = R.id.download_progress;
      ProgressIconView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The FrameLayout cast runs only at
      // this point, so a missing child is reported before a wrong root type could raise
      // ClassCastException.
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
          titleTextView2,
          age,
          audio,
          continueHint,
          dislikeCount,
          downloadText,
          duration,
          expandText,
          genre,
          imdbText,
          info,
          likeCount,
          original,
          quality,
          recommendedTitle,
          screenshotsTitle,
          story,
          subtitle,
          subtitleTitle,
          year,
          contentLogo,
          dislikeIcon,
          expandIcon,
          favIcon,
          icDownload,
          imageBg,
          imageSmall,
          likeIcon,
          play,
          dislike,
          dislikeBg,
          like,
          likeBg,
          divider3,
          divider4,
          divider6,
          download,
          favorites,
          share,
          imdb,
          kinopoisk,
          expandEpisodes,
          seasons,
          trailer,
          toolbarBg,
          persons,
          recommended,
          screenshots,
          seasonsTabs,
          seasonsViewPager,
          seekbar,
          downloadProgress);
    }
    // getResourceName gives the full package:type/entry form of the failed id, so the message
    // names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so code that expects layout errors must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
