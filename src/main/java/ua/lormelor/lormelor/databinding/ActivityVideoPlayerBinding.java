/*
 * Binds the video player layout to typed fields. inflate builds layout 2131558444 and passes its
 * root to bind, which looks up thirty-four child views in a fixed order and casts each one to its
 * declared type. The first missing id stops binding with a NullPointerException that names that
 * id, so a returned binding always has every field non-null. getRoot returns the layout's own
 * FrameLayout root, which is the view to show or add to a container.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.InterceptConstraitLayout;
import ua.lormelor.lormelor.views.SeekView;
import ua.lormelor.lormelor.views.WidgetLoading;

/**
 * Every public field is final and set once by the private constructor, so a binding never changes
 * which views it points to; the views themselves stay mutable.
 */
public final class ActivityVideoPlayerBinding {
   /**
    * Private and reached only through getRoot; it is the very view passed to bind, cast to
    * FrameLayout, not a looked-up child.
    */
   private final FrameLayout rootView;
   public final ImageView backIcon;
   public final ImageView castIcon;
   public final ImageView closeIcon;
   /**
    * Declared with the custom InterceptConstraitLayout type, so the view at this id in the layout
    * must be that class or a subclass, or bind fails with ClassCastException.
    */
   public final InterceptConstraitLayout controlsLayout;
   /**
    * Typed as plain View, so bind applies no cast and accepts any view class at this id; shade
    * works the same way.
    */
   public final View controlsShade;
   public final TextView errorText;
   public final ImageView forwardIcon;
   /**
    * forwardSeek and rewindSeek share the SeekView type but come from separate ids, looked up
    * eighth and twenty-first in bind.
    */
   public final SeekView forwardSeek;
   public final ConstraintLayout info;
   /**
    * Only bound here; nothing in this class sets an adapter or layout manager, so the caller must
    * supply both before the list can show items.
    */
   public final RecyclerView list;
   public final LinearLayout listLayout;
   public final TextView listTitle;
   public final LinearLayout liveLayout;
   public final WidgetLoading loading;
   public final ImageView lockIcon;
   public final ImageView nextIcon;
   public final ImageView playIcon;
   public final ImageView playPauseIcon;
   public final ImageView previousIcon;
   public final ImageView qualityIcon;
   public final SeekView rewindSeek;
   public final ImageView settingsIcon;
   public final ImageView shareIcon;
   public final View shade;
   public final TextView subtitleText;
   /**
    * surface and videoView are bound from separate ids, so the layout must contain both a
    * SurfaceView and a VideoView for bind to succeed.
    */
   public final SurfaceView surface;
   public final CardView thumbCard;
   public final ImageView thumbImage;
   public final TextView time;
   /**
    * Typed as the ExoPlayer UI DefaultTimeBar and cast to it in bind, so swapping the widget in
    * the layout also requires changing this type.
    */
   public final DefaultTimeBar timeBar;
   public final ImageView trackIcon;
   public final LinearLayout trackLayout;
   public final TextView videoTitle;
   public final VideoView videoView;

   /**
    * Private so that instances come only from bind, which passes every argument non-null. The
    * argument order must match the new expression at the end of bind, because many parameters
    * share a type and a swap would still compile.
    */
   private ActivityVideoPlayerBinding(FrameLayout rootView, ImageView backIcon, ImageView castIcon, ImageView closeIcon, InterceptConstraitLayout controlsLayout, View controlsShade, TextView errorText, ImageView forwardIcon, SeekView forwardSeek, ConstraintLayout info, RecyclerView list, LinearLayout listLayout, TextView listTitle, LinearLayout liveLayout, WidgetLoading loading, ImageView lockIcon, ImageView nextIcon, ImageView playIcon, ImageView playPauseIcon, ImageView previousIcon, ImageView qualityIcon, SeekView rewindSeek, ImageView settingsIcon, ImageView shareIcon, View shade, TextView subtitleText, SurfaceView surface, CardView thumbCard, ImageView thumbImage, TextView time, DefaultTimeBar timeBar, ImageView trackIcon, LinearLayout trackLayout, TextView videoTitle, VideoView videoView) {
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.castIcon = castIcon;
      this.closeIcon = closeIcon;
      this.controlsLayout = controlsLayout;
      this.controlsShade = controlsShade;
      this.errorText = errorText;
      this.forwardIcon = forwardIcon;
      this.forwardSeek = forwardSeek;
      this.info = info;
      this.list = list;
      this.listLayout = listLayout;
      this.listTitle = listTitle;
      this.liveLayout = liveLayout;
      this.loading = loading;
      this.lockIcon = lockIcon;
      this.nextIcon = nextIcon;
      this.playIcon = playIcon;
      this.playPauseIcon = playPauseIcon;
      this.previousIcon = previousIcon;
      this.qualityIcon = qualityIcon;
      this.rewindSeek = rewindSeek;
      this.settingsIcon = settingsIcon;
      this.shareIcon = shareIcon;
      this.shade = shade;
      this.subtitleText = subtitleText;
      this.surface = surface;
      this.thumbCard = thumbCard;
      this.thumbImage = thumbImage;
      this.time = time;
      this.timeBar = timeBar;
      this.trackIcon = trackIcon;
      this.trackLayout = trackLayout;
      this.videoTitle = videoTitle;
      this.videoView = videoView;
   }

   /**
    * Each lookup is nested inside the previous null check, so lookups stop at the first absent
    * view and later ones never run. Adding a view means adding a field, a constructor parameter
    * and a nested step here.
    */
   public static ActivityVideoPlayerBinding bind(View view) {
      // id is updated before every lookup, so when the nest falls through it holds exactly the id
      // that returned null. For example, with backIcon and castIcon present but closeIcon absent,
      // id holds the closeIcon id when the exception is built.
      int id = 2131361935;
      // findChildViewById searches the views beneath view and returns null when none has the id. A
      // view found with the wrong class is not caught here; it throws ClassCastException at the
      // cast instead.
      ImageView backIcon = (ImageView)ViewBindings.findChildViewById(view, 2131361935);
      if (backIcon != null) {
         id = 2131362055;
         ImageView castIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362055);
         if (castIcon != null) {
            id = 2131362083;
            ImageView closeIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362083);
            if (closeIcon != null) {
               id = 2131362096;
               InterceptConstraitLayout controlsLayout = (InterceptConstraitLayout)ViewBindings.findChildViewById(view, 2131362096);
               if (controlsLayout != null) {
                  id = 2131362101;
                  View controlsShade = ViewBindings.findChildViewById(view, 2131362101);
                  if (controlsShade != null) {
                     id = 2131362212;
                     TextView errorText = (TextView)ViewBindings.findChildViewById(view, 2131362212);
                     if (errorText != null) {
                        id = 2131362272;
                        ImageView forwardIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362272);
                        if (forwardIcon != null) {
                           id = 2131362303;
                           SeekView forwardSeek = (SeekView)ViewBindings.findChildViewById(view, 2131362303);
                           if (forwardSeek != null) {
                              id = R.id.info;
                              ConstraintLayout info = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.info);
                              if (info != null) {
                                 id = 2131362442;
                                 RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(view, 2131362442);
                                 if (list != null) {
                                    id = 2131362446;
                                    LinearLayout listLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362446);
                                    if (listLayout != null) {
                                       id = 2131362449;
                                       TextView listTitle = (TextView)ViewBindings.findChildViewById(view, 2131362449);
                                       if (listTitle != null) {
                                          id = 2131362450;
                                          LinearLayout liveLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362450);
                                          if (liveLayout != null) {
                                             id = 2131362452;
                                             WidgetLoading loading = (WidgetLoading)ViewBindings.findChildViewById(view, 2131362452);
                                             if (loading != null) {
                                                id = 2131362454;
                                                ImageView lockIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362454);
                                                if (lockIcon != null) {
                                                   id = 2131362520;
                                                   ImageView nextIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362520);
                                                   if (nextIcon != null) {
                                                      id = 2131362631;
                                                      ImageView playIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362631);
                                                      if (playIcon != null) {
                                                         id = 2131362632;
                                                         ImageView playPauseIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362632);
                                                         if (playPauseIcon != null) {
                                                            id = 2131362674;
                                                            ImageView previousIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362674);
                                                            if (previousIcon != null) {
                                                               id = 2131362678;
                                                               ImageView qualityIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362678);
                                                               if (qualityIcon != null) {
                                                                  id = 2131362752;
                                                                  SeekView rewindSeek = (SeekView)ViewBindings.findChildViewById(view, 2131362752);
                                                                  if (rewindSeek != null) {
                                                                     id = 2131362812;
                                                                     ImageView settingsIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362812);
                                                                     if (settingsIcon != null) {
                                                                        id = 2131362816;
                                                                        ImageView shareIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362816);
                                                                        if (shareIcon != null) {
                                                                           id = 2131362827;
                                                                           View shade = ViewBindings.findChildViewById(view, 2131362827);
                                                                           if (shade != null) {
                                                                              id = 2131362880;
                                                                              TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131362880);
                                                                              if (subtitleText != null) {
                                                                                 id = 2131362885;
                                                                                 SurfaceView surface = (SurfaceView)ViewBindings.findChildViewById(view, 2131362885);
                                                                                 if (surface != null) {
                                                                                    id = 2131362936;
                                                                                    CardView thumbCard = (CardView)ViewBindings.findChildViewById(view, 2131362936);
                                                                                    if (thumbCard != null) {
                                                                                       id = 2131362937;
                                                                                       ImageView thumbImage = (ImageView)ViewBindings.findChildViewById(view, 2131362937);
                                                                                       if (thumbImage != null) {
                                                                                          id = R.id.time;
                                                                                          TextView time = (TextView)ViewBindings.findChildViewById(view, R.id.time);
                                                                                          if (time != null) {
                                                                                             id = 2131362939;
                                                                                             DefaultTimeBar timeBar = (DefaultTimeBar)ViewBindings.findChildViewById(view, 2131362939);
                                                                                             if (timeBar != null) {
                                                                                                id = 2131362984;
                                                                                                ImageView trackIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362984);
                                                                                                if (trackIcon != null) {
                                                                                                   id = 2131362985;
                                                                                                   LinearLayout trackLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131362985);
                                                                                                   if (trackLayout != null) {
                                                                                                      id = 2131363013;
                                                                                                      TextView videoTitle = (TextView)ViewBindings.findChildViewById(view, 2131363013);
                                                                                                      if (videoTitle != null) {
                                                                                                         id = 2131363014;
                                                                                                         // This is the last required view. Only when it too
                                                                                                         // is found does control reach the constructor;
                                                                                                         // otherwise control falls out to the shared failure
                                                                                                         // path with id set to the videoView id.
                                                                                                         VideoView videoView = (VideoView)ViewBindings.findChildViewById(view, 2131363014);
                                                                                                         if (videoView != null) {
                                                                                                            // The root is cast rather than looked up, so bind
                                                                                                            // requires view to be a FrameLayout. Any other root
                                                                                                            // type throws ClassCastException here even though
                                                                                                            // every child was found.
                                                                                                            return new ActivityVideoPlayerBinding((FrameLayout)view, backIcon, castIcon, closeIcon, controlsLayout, controlsShade, errorText, forwardIcon, forwardSeek, info, list, listLayout, listTitle, liveLayout, loading, lockIcon, nextIcon, playIcon, playPauseIcon, previousIcon, qualityIcon, rewindSeek, settingsIcon, shareIcon, shade, subtitleText, surface, thumbCard, thumbImage, time, timeBar, trackIcon, trackLayout, videoTitle, videoView);
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed lookup. getResourceName turns the numeric id into its
      // package:type/name form, so the message names the missing view rather than giving a bare
      // integer.
      String resourceName = view.getResources().getResourceName(id);
      // Throwing instead of returning null means callers never receive a partly bound object.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent and no attachment, so the root gets no parent-generated layout
    * params.
    */
   public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Returns the same FrameLayout that was passed to bind.
    */
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * parent must be non-null when attachToParent is true, because addView is called on it.
    */
   public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false lets the root take LayoutParams generated by
      // parent while staying unattached, so the later addView keeps those params and the root is
      // added only once.
      View view = inflater.inflate(2131558444, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // Binding runs after any attach, so a missing child still throws even though the root has
      // already been added to parent.
      return bind(view);
   }
}
