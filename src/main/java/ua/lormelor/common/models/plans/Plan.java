/*
 * Models one purchasable plan as sent by the server, plus data the caller attaches later: its
 * subscription, videos, channel groupings and button flags. Prices live inside the payment
 * gateways. Three methods turn them into stored results: setMinValue and setMinSpecialValue keep
 * the cheapest full and special prices, and setSpecialOffer sets the sale flags. Until those are
 * called, getMinVal and getMinSpecialVal return 0, and getHasSale and getHasSpecialOffer return
 * false. Several text getters turn a missing value into an empty string so views can show it
 * directly.
 */
package ua.lormelor.common.models.plans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.vod.PlanVod;
import ua.lormelor.common.models.vod.Video;

import logging.Logger;

public class Plan {

    public final int id;
    public String name;
    public final String subtitle;
    public final String description;
    public final boolean canBuy;
    public final String button;
    public ArrayList<Integer> channels;
    public ArrayList<PaymentGateway> paymentGateways;
    public final String footer;
    private final String splash;
    /**
     * Lowest per-month special price found by setMinSpecialValue; 0 means none was found.
     */
    private int minSpecialValue = 0;
    /**
     * Lowest whole-number full price found by setMinValue. Here 0 stands for not yet set, so a
     * real price of 0 is never kept.
     */
    private int minValue = 0;

    private final String discount;
    private final PlanVod vod;
    private String bonusSplash;
    /**
     * All four flags start false. The button flags are set from outside, while hasSpecialOffer and
     * hasSale only become true inside setSpecialOffer.
     */
    private boolean hasAddButton = false;
    private boolean hasChangeButton = false;
    private boolean hasSpecialOffer = false;
    private boolean hasSale = false;
    private final String numberOfAllChannels;
    private final String numberOfHdChannels;
    private final String numberOfMovies;


    private final int type;
    private final String topSalesLabel;

    private final String benefits;
    /**
     * These four fields are filled later through setters, not the constructor, so they stay null
     * until the caller sets them.
     */
    private Subscription subscription;
    private List<Video> videos;
    private Map<String, ArrayList<Channel>> channelCats;
    private List<ChannelCategory> categories;

    public Plan(int id, String name, String subtitle, String description, boolean canBuy, String button,
                ArrayList<Integer> channels, ArrayList<PaymentGateway> paymentGateways, String footer,
                int type, String topSalesLabel, String discount, String numberOfAllChannels, String numberOfHdChannels,
                String numberOfMovies, String splash, PlanVod vod, String benefits, String bonusSplash) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.canBuy = canBuy;
        this.button = button;
        this.channels = channels;
        this.paymentGateways = paymentGateways;
        this.footer = footer;


        this.type = type;
        this.topSalesLabel = topSalesLabel;

        this.discount = discount;
        this.numberOfAllChannels = numberOfAllChannels;
        this.numberOfHdChannels = numberOfHdChannels;
        this.numberOfMovies = numberOfMovies;
        this.splash = splash;
        this.vod = vod;
        this.benefits = benefits;
        this.bonusSplash = bonusSplash;
    }

    public String getBenefits() {
        return benefits;
    }

    public String getBonusSplash() {
        return bonusSplash;
    }


    public String getButton() {
        return button;
    }

    public List<ChannelCategory> getCategories() {
        // Returns a fresh empty list when no categories were set, so callers need no null check.
        // Items added to that empty list are not stored in the plan.
        return categories == null ? new ArrayList<>() : categories;
    }

    public Map<String, ArrayList<Channel>> getChannelCats() {
        return channelCats;
    }

    public ArrayList<Integer> getChannels() {
        return this.channels;
    }

    public String getChannelsCount() {
        // A null count becomes an empty string for display; the HD, movie and splash getters
        // follow the same rule.
        return numberOfAllChannels == null ? "" : numberOfAllChannels;

    }

    public String getChannelsHdCount() {
        return numberOfHdChannels == null ? "" : numberOfHdChannels;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return this.discount;
    }

    public String getFooter() {
        return footer;
    }

    public boolean getHasSale() {
        return this.hasSale;
    }

    public boolean getHasSpecialOffer() {
        return this.hasSpecialOffer;
    }

    public int getId() {
        return id;
    }

    public int getMinSpecialVal() {
        return minSpecialValue;
    }


    public int getMinVal() {
        return minValue;
    }


    public String getName() {
        return name;
    }

    public ArrayList<PaymentGateway> getPaymentGateways() {
        return paymentGateways;
    }

    public String getSplash() {
        return splash == null ? "" : splash;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTopSalesLabel() {
        return topSalesLabel;
    }

    public int getType() {
        return type;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public String getVideosCount() {
        return numberOfMovies == null ? "" : numberOfMovies;
    }

    public String getVideosHint() {
        // Falls back to an empty string when there is no vod object or it has no description.
        if (vod == null || vod.getDescription() == null) {
            return "";
        }
        return vod.getDescription();
    }

    public String getVodSplash() {
        // Same empty-string fallback for the vod splash text.
        if (vod == null) return "";
        if (vod.getSplash() == null) return "";
        return vod.getSplash();
    }

    public boolean hasAddButton() {
        return hasAddButton;
    }

    public boolean hasChangeButton() {
        return hasChangeButton;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public boolean isFree() {
        // Id 0 is what marks a plan as free.
        return this.id == 0;
    }

    public boolean isMain() {
        // Type 1 marks the main plan; any other type value is not main.
        return type == 1;
    }

    public void setCategories(List<ChannelCategory> categories) {
        this.categories = categories;
    }

    public void setChannelCats(Map<String, ArrayList<Channel>> channelCats) {
        this.channelCats = channelCats;
    }


    public void setHasAddButton(boolean hasAddButton) {
        this.hasAddButton = hasAddButton;
    }

    public void setHasChangeButton(boolean hasChangeButton) {
        this.hasChangeButton = hasChangeButton;
    }

    /**
     * Finds the lowest per-month special price among web gateways, using only prices that last at
     * least 28 days. The result is reset to 0 first, so each call recomputes from scratch. It
     * stays 0 when no price qualifies, and the method returns early without touching it when there
     * is no gateway list.
     */
    public void setMinSpecialValue() {
        if (paymentGateways == null) return;
        minSpecialValue = 0;
        for (PaymentGateway paymentGateway : paymentGateways) {
            if (paymentGateway.type != PaymentGateway.Type.WEB) continue;

            ArrayList<Price> prices = paymentGateway.prices;
            if (prices == null) continue;

            for (Price price : prices) {
                if (price.getPeriodInDays() < 28) continue;

                if (price.getSpecialValue() == null || price.getSpecialValue().isEmpty()) continue;
                // Example: special "299.99" for 90 days gives (int) 299.99 = 299, then 299 / 3
                // months = 99. The cast binds before the integer division, so both steps truncate.
                // Periods of 28 or 29 days give 0 months, so the division throws and the catch
                // skips that price.
                try {
                    // whole-number price divided by the number of whole months
                    int specialPrice = (int) Float.parseFloat(price.getSpecialValue()) / price.getPeriodInMonth();
                    // Because 0 means nothing is stored yet, the first qualifying price is always
                    // taken.
                    if (minSpecialValue == 0 || minSpecialValue > specialPrice) {
                        minSpecialValue = specialPrice;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.log("setMinSpecialValue %s %s", name, minSpecialValue);
    }

    /**
     * Finds the lowest whole-number full price across web and Android gateways, taking one
     * candidate per gateway. It starts from whatever minValue already holds, so repeated calls can
     * only keep or lower it.
     */
    public void setMinValue() {
        if (paymentGateways == null) {
            return;
        }
        Logger.log("setMinValue");
        int currentMin;
        for (PaymentGateway pg : paymentGateways) {
            // Gateways of any other type are ignored here.
            if (pg.type == PaymentGateway.Type.WEB || pg.type == PaymentGateway.Type.ANDROID) {
                ArrayList<Price> prices = pg.prices;
                if (prices == null) continue;
                // only the first price of at least 28 days with a value counts
                for (Price price : prices) {
                    if (price.getPeriodInDays() < 28) continue;

                    if (price.getValue() == null || price.getValue().isEmpty()) continue;
                    try {
                        // The fraction is cut off, so "199.90" becomes 199. Example: a web gateway
                        // at 199 for 30 days and an Android one at 249 leave minValue at 199.
                        currentMin = (int) Float.parseFloat(price.getValue());
                        if (minValue == 0 || minValue > currentMin) {
                            minValue = currentMin;
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure ends this gateway's scan rather than trying its next
                        // price.
                        break;
                    }
                }
            }
        }
        Logger.log("setMinValue %s %s", name, minValue);
    }


    /**
     * Sets the sale flags from every price of every gateway, whatever its type or period. A
     * special value of exactly 1 marks both a special offer and a sale. Anything above 1 marks
     * only a sale, and values below 1 set nothing. The flags are only ever set to true here, never
     * cleared, and a special value that does not parse is skipped.
     */
    public void setSpecialOffer() {
        for (PaymentGateway paymentGateway : paymentGateways) {
            for (Price price : paymentGateway.prices) {
                if (price.specialValue == null || price.specialValue.isEmpty()) continue;
                try {
                    float specialFloat = Float.parseFloat(price.getSpecialValue());
                    if (specialFloat == 1.0f) {
                        hasSpecialOffer = true;
                        hasSale = true;
                    } else if (specialFloat > 1.0f) {
                        hasSale = true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only this side is linked: setting the plan's subscription does not set that subscription's
     * plan.
     */
    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }
}
