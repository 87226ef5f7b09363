/*
 * Represents a subscription the user holds: its id and name, its plan by id and name, whether it
 * renews, when it ends, and how many days are left for a free change. The plan and price objects
 * are not part of the constructor and stay null until setPlan and setPrice link them. The change
 * and extend button flags start false and are set through their setters.
 */
package ua.lormelor.common.models.plans;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Subscription {

    private final int id;
    private final String name;
    private final int planId;
    private final String planName;
    private final boolean recurrent;
    private final Date expiresAt;
    private final String expiresAtTitle;
    private int priceId;
    private boolean hasChangeButton = false;
    private boolean hasExtendButton = false;
    private final int numberOfDaysToFreeChange;

    private Plan plan;
    private Price price;

    public Subscription(int id, String name, int planId, String planName, boolean recurrent, Date expiresAt,
                        String expiresAtTitle, int numberOfDaysToFreeChange, int priceId) {
        this.id = id;
        this.name = name;
        this.planId = planId;
        this.planName = planName;
        this.recurrent = recurrent;
        this.expiresAt = expiresAt;
        this.expiresAtTitle = expiresAtTitle;
        this.numberOfDaysToFreeChange = numberOfDaysToFreeChange;
        this.priceId = priceId;
    }

    /**
     * Counts whole days left, rounding down and never going below 0. Example: 36 hours before
     * expiry gives 1, and an expiry in the past gives 0.
     */
    public long getDaysToEnd() {
        long diff = expiresAt.getTime() - new Date().getTime();
        if (diff < 0) {
            diff = 0; //return 0 if subscription has expired
        }
        return TimeUnit.MILLISECONDS.toDays(diff);
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public String getExpiresAtTitle() {
        return expiresAtTitle;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfDaysToFreeChange() {
        return numberOfDaysToFreeChange;
    }

    public Plan getPlan() {
        return plan;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public Price getPrice() {
        return price;
    }

    public int getPriceId() {
        return priceId;
    }

    public boolean hasChangeButton() {
        return hasChangeButton;
    }

    /**
     * Check if subscription has extend button
     *
     * @return true if the extend button is set
     */
    public boolean hasExtendButton() {
        return hasExtendButton;
    }

    public boolean isRecurrent() {
        return recurrent;
    }

    public void setHasChangeButton(boolean hasChangeButton) {
        this.hasChangeButton = hasChangeButton;
    }

    public void setHasExtendButton(boolean hasExtendButton) {
        this.hasExtendButton = hasExtendButton;
    }

    /**
     * Only this side is linked: the plan's own subscription is not set here.
     */
    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public void setPrice(Price price) {
        this.price = price;
    }
}
