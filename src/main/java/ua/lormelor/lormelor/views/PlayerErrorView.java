/*
 * A player overlay that shows a CasError as a title, a message and an action button, along with a
 * channel icon loaded by Glide. setError picks the button text and visibility from the error type,
 * and styles the message by whether a title exists. A click on the button reaches actionClick
 * through the binding class, which maps the error type to the ErrorListener's onAuthorize or
 * onSubscribe; the close view calls onRetry. Both the listener and the error are null-checked, so
 * clicks do nothing until both are set.
 */
package ua.lormelor.lormelor.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.Channel;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.activities.MainActivity;

import logging.Logger;

import app.state.AppSettings;
import app.state.LanguageManager;

public class PlayerErrorView extends RelativeLayout {
    Context context;
    @BindView(R.id.action) TextView action;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.channel_icon) ImageView channelIcon;

    CasError error;
    ErrorListener listener;

    public interface ErrorListener {
        void onRetry();
        void onAuthorize();
        void onSubscribe(String plan_id);
    }

    public PlayerErrorView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Reads the promo-price flag from the hosting activity, looking through one ContextWrapper
     * layer when the view's context wraps the activity; any other context yields false. The
     * activity is cast to MainActivity.
     */
    private boolean checkMainActivityFlag() {
        Context context = this.getContext();

        if (context instanceof Activity) {
            return ((MainActivity) context).getAppState().isPromoPriceEnabled();
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return ((MainActivity) baseContext).getAppState().isPromoPriceEnabled();
            }
        }
        return false;
    }

    public PlayerErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout into this view and returns this view,
        // so ButterKnife binds the fields and the action click against it; the bound fields stay
        // null until this runs.
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_player_error_view, this, true));

        // The close control is wired by hand and reports onRetry to the listener.
        findViewById(R.id.error_close).setOnClickListener(this::onActionViewClick);
    }

    private void onActionViewClick(View view) {
        if (listener != null) {
            listener.onRetry();
        }
    }

    @OnClick
    public void actionClick() {
        // Clicks that come before setError or setListener, or after setError(null), do nothing;
        // types not listed in the switch, such as FAILED or SIMPLE_TEXT, make no call.
        if (error == null || listener == null) {
            return;
        }
        switch (error.type) {
            case AUTH_FOR_TRIAL:
            case AUTH_TO_SUBSCRIBE:
                listener.onAuthorize();
                break;

            case SUBSCRIBE_TO_WATCH:
            case TRIAL_ENDED:
                // The listener receives the error's title as its plan_id argument.
                listener.onSubscribe(error.title);
                break;
        }
    }

    public CasError getError() {
        return error;
    }

    public void setChannel(Channel channel) {
        Glide.with(this)
                .load(channel.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(channelIcon);
    }

    public void setError(CasError e) {
        error = e;

        Logger.log("setError %s", error);

        // A null error clears both texts and hides the button and the whole view.
        if (error == null) {
            title.setText(null);
            message.setText(null);
            action.setVisibility(GONE);

            setVisibility(GONE);
        } else {

            // FAILED always hides the button; each other type either sets the button text or hides
            // the button in the switch below.
            if (e.type == CasError.ErrorType.FAILED) {
                action.setVisibility(GONE);
            } else {
                action.setVisibility(VISIBLE);

                switch (error.type) {
                    case AUTH_FOR_TRIAL:
                        action.setText(context.getString(R.string.authorize));
                        break;
                    case AUTH_TO_SUBSCRIBE:
                        action.setText(context.getString(R.string.authorize));
                        break;
                    case SUBSCRIBE_TO_WATCH:
                    case TRIAL_ENDED:
                        Spanned btnText = new SpannableString(context.getString(R.string.watch));

                        // When the promo flag is on, the languages en, ru and uk get a bold HTML
                        // label with the price; any other saved language keeps the plain watch
                        // string.
                        if (checkMainActivityFlag()){
                            switch (LanguageManager.getSavedLanguage(this.getContext())) {
                                case "en":
                                    btnText = Html.fromHtml("<b>Watch</b> for <b>1 UAH</b>");
                                    break;

                                case "ru":
                                    btnText = Html.fromHtml("<b>Смотреть</b> от <b>1 грн</b>");
                                    break;

                                case "uk":
                                    btnText = Html.fromHtml("<b>Дивитися</b> від <b>1 грн</b>");
                                    break;
                            }
                        }
                        action.setText(btnText);
                        break;
                    case SIMPLE_TEXT:
                        action.setVisibility(GONE);
                        break;
                    default:
                        action.setVisibility(GONE);
                }
            }


            // The view becomes visible only when the title is non-empty or the message is
            // non-null; an error with neither leaves the view's visibility as it was.
            if (error.title != null && error.title.length() > 0) {
                title.setText(error.title);
                title.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
            } else {
                title.setText("");
                title.setVisibility(GONE);
            }

            if (error.message != null) {
                message.setText(error.message);
                setVisibility(VISIBLE);
            } else {
                message.setText("");
            }

            // With no title and a non-empty message, the message is 16sp and white; with any title
            // it is 12sp and gray; with no title and an empty or null message, the current style
            // is kept.
            if ((error.title == null || error.title.length() == 0) && (error.message != null && error.message.length() > 0)) {
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                message.setTextColor(Color.WHITE);
            } else if (error.title != null && error.title.length() > 0) {
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                message.setTextColor(context.getResources().getColor(R.color.colorGray));
            }
        }

        // The tint is applied on every call, including the null-error branch.
        action.setBackgroundTintList(ColorStateList.valueOf(AppSettings.getPrimaryColor()));
    }

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    public void setPaddings(int paddings) {
        // Sets equal left and right margins on the message's existing layout params, which must be
        // MarginLayoutParams or the cast fails.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) message.getLayoutParams();
        params.leftMargin = paddings;
        params.rightMargin = paddings;
    }
}
