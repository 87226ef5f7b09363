/*
 * A splash view that shows either a message or branding taken from a UserInterface: the ispLogo
 * image loaded by Glide or a default logo, a tiled background pattern, a powered-by logo chosen by
 * how light the background is, and a background color animated from its current value. setUi
 * stores the last UserInterface so that setMessage(null) can redraw it. With no UserInterface,
 * showDefaultSplash hides the logos and the message and fades to the default color.
 */
package ua.lormelor.lormelor.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import r6.g_2;

import s6.d_2;

import ua.lormelor.common.models.UserInterface;
import ua.lormelor.lormelor.R;

import app.state.ColorUtils;

public class SplashScreen extends RelativeLayout {
    private UserInterface userInterface;
    private String message;
    private Context context;

    @BindView(R.id.root) View mRootView;
    @BindView(R.id.splash_pattern) View splashPattern;
    @BindView(R.id.powered_by_dark_logo) View poweredByDarkLogo;
    @BindView(R.id.powered_by_white_logo) View poweredByWhiteLogo;
    @BindView(R.id.isp_logo) ImageView ispLogo;
    @BindView(R.id.default_logo) ImageView defaultLogo;
    @BindView(R.id.splash_msg_view) View splashMsgView;
    @BindView(R.id.splash_msg_text_view) TextView splashMsgTextView;

    public SplashScreen(Context context) {
        super(context);
        init(context);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SplashScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Hides the message and every logo, including the default one, and leaves splashPattern as it
     * is.
     */
    private void showDefaultSplash() {
        setSplashColor(ContextCompat.getColor(context, R.color.splashBg));

        splashMsgView.setVisibility(GONE);
        poweredByDarkLogo.setVisibility(GONE);
        poweredByWhiteLogo.setVisibility(GONE);
        ispLogo.setVisibility(GONE);
        defaultLogo.setVisibility(GONE);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Binding happens only when an inflater is available; every other method relies on the
        // bound fields.
        if (inflater != null) {
            ButterKnife.bind(this, inflater.inflate(R.layout.fragment_splash_screen, this, true));
        }
    }

    private void updateBackgroundColor(int startColor, int endColor, ValueAnimator animator) {
        // getAnimatedFraction runs from 0 at the start to 1 at the end of the 300 ms animation,
        // and the two colors plus that fraction are passed to ColorUtils.interpolateColor.
        int color = ColorUtils.interpolateColor(startColor, endColor, animator.getAnimatedFraction());
        mRootView.setBackgroundColor(color);
    }

    private void setSplashColor(int color) {
        // The root's background must be a ColorDrawable or this cast fails; the color it holds
        // becomes the start of the fade.
        int currentColor = ((ColorDrawable) mRootView.getBackground()).getColor();

        ValueAnimator backgroundColorAnimator = ValueAnimator.ofFloat(0f, 1f);
        // currentColor is read once per call, so each fade starts from whatever the root showed at
        // that moment, even partway through an earlier fade.
        backgroundColorAnimator.addUpdateListener(animator -> updateBackgroundColor(currentColor, color, animator));

        backgroundColorAnimator.setDuration(300)
                .start();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setMessage(String msg) {
        this.message = msg;

        splashMsgTextView.setText(msg);

        // A non-null message hides both logos and shows the text, but leaves the powered-by logos,
        // the pattern and the color alone. A null message redraws the stored UserInterface, or the
        // default splash if none has been set.
        if (message != null) {
            ispLogo.setVisibility(GONE);
            defaultLogo.setVisibility(GONE);
            splashMsgView.setVisibility(VISIBLE);

        } else {
            setUi(this.userInterface);
        }
    }

    public void setUi(UserInterface ui) {
        if (ui == null) {
            showDefaultSplash();
        } else {
            // The default color is replaced only by a non-empty primary color string, and
            // Color.parseColor throws if it cannot parse that string.
            int color = ContextCompat.getColor(context, R.color.splashBg);
            String defaultColor = ui.getPrimaryColor();
            if (defaultColor != null && !defaultColor.isEmpty()){
                color = Color.parseColor(defaultColor);
            }

            String logo = ui.getLogo();
            // The literal DEFAULT_LOGO, like null, selects the built-in logo instead of a Glide
            // load.
            if (logo != null && !logo.equals("DEFAULT_LOGO")) {
                Glide.with(context)
                        .load(logo)
                        .into(ispLogo);

                splashMsgView.setVisibility(GONE);
                ispLogo.setVisibility(VISIBLE);
                defaultLogo.setVisibility(GONE);
            } else {
                splashMsgView.setVisibility(GONE);
                ispLogo.setVisibility(GONE);
                defaultLogo.setVisibility(VISIBLE);
            }

            if (ui.isShowPoweredBy()) {
                // The lightness test uses the target color, not the color currently on screen.
                if (ColorUtils.isLightColor(color)) {
                    poweredByWhiteLogo.setVisibility(VISIBLE);
                    poweredByDarkLogo.setVisibility(GONE);
                } else {
                    poweredByWhiteLogo.setVisibility(GONE);
                    poweredByDarkLogo.setVisibility(VISIBLE);
                }
            } else {
                poweredByWhiteLogo.setVisibility(GONE);
                poweredByDarkLogo.setVisibility(GONE);
            }

            // The pattern goes into a Glide chain whose callback e receives a Bitmap, wraps it in
            // a drawable repeated along both axes and shows splashPattern. Without a pattern, the
            // view's background is cleared and the view is hidden.
            if (ui.getSplashPattern() != null) {
                Glide.with(this)
                        .k()
                        .G0(ui.getSplashPattern())
                        .z0(new g_2<Bitmap>() {
                            @Override
                            public void e(@NonNull Bitmap resource, @Nullable d_2<? super Bitmap> transition) {
                                BitmapDrawable draw = new BitmapDrawable(getResources(), resource);
                                draw.setTileModeX(Shader.TileMode.REPEAT);
                                draw.setTileModeY(Shader.TileMode.REPEAT);
                                splashPattern.setBackground(draw);
                                splashPattern.setVisibility(VISIBLE);
                            }
                        });
            } else {
                splashPattern.setBackground(null);
                splashPattern.setBackgroundColor(0);
                splashPattern.setVisibility(GONE);
            }

            setSplashColor(color);
        }
        // The value is stored after drawing, including null, so setMessage(null) can replay it.
        this.userInterface = ui;
    }
}
