/*
 * Shows a bottom sheet that lists one plan's payment gateways, the prices under each gateway and a
 * support and footer section, and lets the user pick a price. onCreate looks up the plan from the
 * "planid" argument through PlansProvider, and onCreateView then fills the bound root layout with
 * rows in order: each gateway's header, then its prices, then the footer. Tapping a price branches
 * on its gateway type. A web gateway creates an order through Api while a blocking spinner is
 * shown and reports the order id to the host SubscribeActivity. An Android gateway passes the
 * price to the host's purchase. The host is captured in onAttach and stays null for any other
 * activity, so those calls are then skipped.
 */
package ua.lormelor.lormelor.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.lormelor.common.Config;
import ua.lormelor.common.models.plans.OrderResponse;
import ua.lormelor.common.models.plans.PaymentGateway;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Price;
import ua.lormelor.common.network.Api;
import ua.lormelor.common.providers.PlansProvider;
import ua.lormelor.lormelor.App;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.activities.SubscribeActivity;
import ua.lormelor.lormelor.utils.DisplayUtils;

public class PriceSelectionBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.root)
    LinearLayout root;

    private SubscribeActivity subscribeActivity;
    private Plan plan;

    /**
     * Passes the new order id to the host, and does nothing when the host is not a
     * SubscribeActivity.
     */
    private void notifyOrderCreated(int orderId) {
        if (subscribeActivity != null) {
            subscribeActivity.onOrderCreated(orderId);
        }
    }

    /**
     * Hands the price to the host for an in-app purchase, and is skipped when the host is not a
     * SubscribeActivity.
     */
    private void startNativePurchase(Price price) {
        if (subscribeActivity != null)
            subscribeActivity.purchase(price);
    }

    /**
     * Asks the server for an order for this price. A response with a body reports the order id and
     * closes the sheet. A null body, which Retrofit gives for unsuccessful HTTP responses, or a
     * network failure shows the error dialog instead.
     */
    private void createWebOrder(Price price) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.AppAlertDialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so the user cannot leave while the request is in flight, and both
        // callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        Api.createOrder(price.getId(), new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                OrderResponse orderResponse = response.body();
                if (orderResponse != null) {
                    int orderId = orderResponse.getOrderId();
                    notifyOrderCreated(orderId);

                    dismiss();
                } else {
                    showErrorDialog();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                showErrorDialog();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Appends a divider row that opens support when tapped, then the plan's footer text if there
     * is any.
     */
    private void addFooter(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.divider_form, null, false);

        // The click listener is attached only while the fragment has an activity, because support
        // needs that activity.
        if (getActivity() != null)
            v.setOnClickListener(v1 -> App.openSupport(getActivity()));

        root.addView(v);

        String footer = plan.footer;

        if (footer != null && footer.length() > 0) {
            View footerView = inflater.inflate(R.layout.fragment_plan, null, false);
            // Strips one trailing newline so the text ends without a blank line: "Terms\n" becomes
            // "Terms", but "a\n\n" only becomes "a\n".
            if (footer.substring(footer.length() - 1).equals("\n")) {
                footer = footer.substring(0, footer.length() - 1);
            }
            TextView footerTextView = footerView.findViewById(R.id.footer_text);
            footerTextView.setText(footer);
            root.addView(footerView);
        }
    }

    /**
     * Builds one price row. With a special value of 99, a value of 149 and a currency display of
     * "UAH", the button reads "99 UAH" with the lighter tint and "149 UAH" appears struck through.
     * Without a special value, the button reads "149 UAH" and the old price is hidden.
     */
    private void addPriceView(final Price price, LayoutInflater inflater) {
        View priceView = inflater.inflate(R.layout.item_price_list, null, false);
        TextView periodTextView = priceView.findViewById(R.id.name);
        Button priceButton = priceView.findViewById(R.id.price_button);

        // If either view is missing, the row is not added to root, although it still gets its
        // click listener below.
        if ((periodTextView != null) && (priceButton != null)) {

            periodTextView.setText(price.getPeriodDisplay());
            TextView oldPriceTextView = priceView.findViewById(R.id.old_price);

            if (price.getSpecialValue() != null) {
                priceButton.setText(price.getSpecialValue() + " " + price.getCurrencyDisplay());
                oldPriceTextView.setText(price.getValue() + " " + price.getCurrencyDisplay());
                oldPriceTextView.setPaintFlags(oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTextView.setVisibility(View.VISIBLE);
                ViewCompat.setBackgroundTintList(priceButton, ContextCompat.getColorStateList(getActivity(), R.color.primaryLightColor));
            } else {
                priceButton.setText(price.getValue() + " " + price.getCurrencyDisplay());
                oldPriceTextView.setVisibility(View.GONE);

                ViewCompat.setBackgroundTintList(priceButton, ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
            }
            root.addView(priceView);
        }

        // The gateway is looked up again from the price at tap time. No gateway, or a type other
        // than WEB or ANDROID, makes the tap do nothing.
        priceView.setOnClickListener(view -> {
            l.a.a.a("Price clicked: %s", price.getPeriodDisplay());

            PaymentGateway gateway = PlansProvider.getPaymentGateway(price);
            if (gateway != null) {
                if (gateway.getType() == PaymentGateway.Type.WEB) {
                    createWebOrder(price);
                } else if (gateway.getType() == PaymentGateway.Type.ANDROID) {
                    startNativePurchase(price);
                }
            }
        });
    }

    /**
     * Adds a gateway header row, which is added only when the gateway has a name. Its info icon
     * opens a dialog with the descriptions of all its prices.
     */
    private void addGatewayView(PaymentGateway gateway, LayoutInflater inflater) {
        View gatewayView = inflater.inflate(R.layout.item_payment_gateway, null, false);
        TextView nameTextView = gatewayView.findViewById(R.id.name);
        View infoView = gatewayView.findViewById(R.id.info);

        // Descriptions are joined with newlines and null ones are skipped: "A", null, "B" gives
        // "A\nB".
        String description = "";
        for (Price price : gateway.getPrices()) {
            if (price.getDescription() != null) {
                if (!description.isEmpty()) {
                    description += "\n";
                }
                description += price.getDescription();
            }
        }

        if (gateway != null) {
            if (nameTextView != null && gateway.getName() != null) {
                nameTextView.setText(gateway.getName());
                root.addView(gatewayView);
            }

            if (infoView != null) {
                if (!description.isEmpty()) {
                    infoView.setVisibility(View.VISIBLE);
                    // An effectively final copy is needed because description is reassigned above
                    // and the lambda must capture it.
                    String finalDescription = description;
                    gatewayView.setOnClickListener(view -> {
                        new MaterialDialog.Builder(getActivity())
                                .title(gateway.getName())
                                .content(finalDescription)
                                .positiveColorRes(R.color.textColor)
                                .positiveText("OK")
                                .build()
                                .show();
                    });
                } else {
                    // INVISIBLE keeps the icon's layout space, unlike GONE.
                    infoView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Stores the plan id under "planid", the key onCreate reads back. Fragment arguments survive
     * recreation by the system.
     */
    public static PriceSelectionBottomSheetFragment newInstance(int planID) {
        PriceSelectionBottomSheetFragment fragment = new PriceSelectionBottomSheetFragment();

        Bundle args = new Bundle();
        args.putInt("planid", planID);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows a generic error dialog with a 24dp error icon; both failure paths of createWebOrder
     * use it.
     */
    public void showErrorDialog() {
        IconicsDrawable icon = new IconicsDrawable(getActivity());
        icon.icon(GoogleMaterial.Icon.gmd_error);
        icon.color(ContextCompat.getColor(getActivity(), R.color.primaryColor));
        icon.sizeDp(24);

        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.error))
                .icon(icon)
                .content(getString(R.string.error_occured))
                .positiveColorRes(R.color.textColor)
                .positiveText(getString(android.R.string.ok))
                .show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Keeps the host only when it is a SubscribeActivity; otherwise the field stays null and
        // purchase callbacks are skipped.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof SubscribeActivity) {
            this.subscribeActivity = (SubscribeActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        l.a.a.a("onCreate");
        // Missing arguments fall back to id 0. The plan is resolved once here, and onCreateView
        // and addFooter use it directly.
        int planID = getArguments() != null ? getArguments().getInt("planid") : 0;
        plan = PlansProvider.getPlanById(planID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_price_list_bottom_sheet, container, false);
        ButterKnife.bind(this, v);

        // When Config.webPaymentsOnly is set, only WEB gateways are listed. Each gateway's header
        // is added before its prices, so root shows them grouped.
        for (PaymentGateway gateway : plan.getPaymentGateways()) {
            if (!Config.webPaymentsOnly || gateway.getType() == PaymentGateway.Type.WEB) {
                addGatewayView(gateway, inflater);

                for (Price price : gateway.getPrices()) {
                    addPriceView(price, inflater);
                }
            }
        }

        // Added last so the divider and footer sit below every gateway.
        addFooter(inflater);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The width is the screen width capped at 1280px: a 1920px screen gives 1280 and a 1080px
        // screen gives 1080. The height fills the window.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        // the sheet is at most 1280px wide
        int width = screenWidth;
        if (screenWidth >= 1280) {
            width = 1280;
        }
        getDialog().getWindow().setLayout(width, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getTheme() {
        // Tablets get a different sheet theme, and the phone theme is used when no activity is
        // attached.
        int theme = getActivity() != null && DisplayUtils.isTablet(getActivity()) ? R.style.CustomBottomSheetDialogTheme : R.style.CustomBottomSheetDialogThemePhone;
        return theme;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Expands the sheet once it is shown so the whole list is visible without dragging.
        // design_bottom_sheet is the Material library's container inside BottomSheetDialog.
        dialog.setOnShowListener((dialogInterface) -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }
}
