/*
 * Holds one price option of a payment gateway: full and special amounts kept as text, currency,
 * period labels and length in days, plus a store price set later from micro-units. The numeric
 * getters parse the text on every call and return 0 for null, empty or unparsable text. The int
 * variants round to the nearest unit, and getDiscount and getDiscountPercent build on them.
 */
package ua.lormelor.common.models.plans;

import logging.Logger;

public class Price {

    public final int id;
    public String value;
    public String specialValue;
    public String currencyCode;
    public String currencyDisplay;
    public final String periodDisplay;
    public final String periodDisplayShort;
    public final String description;
    public final String pgPriceId;
    private final int periodInDays;
    private final boolean isTopSales;
    private String priceGoogle;

    public Price(int id, String value, String specialValue, String currencyCode, String currencyDisplay,
                 String periodDisplay, String periodDisplayShort, String description,
                 String pgPriceId, int periodInDays, boolean isTopSales) {
        this.id = id;
        this.value = value;
        this.specialValue = specialValue;
        this.currencyCode = currencyCode;
        this.currencyDisplay = currencyDisplay;
        this.periodDisplay = periodDisplay;
        this.periodDisplayShort = periodDisplayShort;
        this.description = description;
        this.pgPriceId = pgPriceId;
        this.periodInDays = periodInDays;
        this.isTopSales = isTopSales;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyDisplay() {
        return currencyDisplay;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Rounded full price minus rounded special price. A missing special value parses as 0, so the
     * discount then equals the full price: value "99.6" with no special gives 100.
     */
    public int getDiscount() {
        int price = getSpecialInt();
        int max = getValueInt();
        int result = max - price;
        Logger.log("getDiscount: id %s, value %s", id, result);
        return result;
    }

    /**
     * Returns 0 unless both amounts are present. Example: value "200" and special "150" give a
     * discount of 50, divided by 200 / 100 = 2, so 25 percent, rounded to the nearest whole
     * number.
     */
    public int getDiscountPercent() {
        if (specialValue == null || value == null || specialValue.length() <= 0 || value.length() <= 0) {
            return 0;
        }
        float max = Float.parseFloat(value);
        int percent = Math.round(getDiscount() / (max / 100f));
        Logger.log("getDiscountPercent: id %s; value %s", id, percent);
        return percent;
    }

    public int getId() {
        return id;
    }

    /**
     * Always false, independent of isTopSales.
     */
    public boolean getIsTop() {
        return false;
    }

    public boolean getIsTopSales() {
        return this.isTopSales;
    }

    public String getPeriodDisplay() {
        return periodDisplay;
    }

    public String getPeriodDisplayShort() {
        return periodDisplayShort;
    }

    public int getPeriodInDays() {
        return periodInDays;
    }

    /**
     * Counts whole 30-day months and drops the remainder: 30 gives 1, 90 gives 3, 365 gives 12,
     * and anything under 30 gives 0.
     */
    public int getPeriodInMonth() {
        return periodInDays / 30;
    }

    public String getPgPriceId() {
        return pgPriceId;
    }

    public String getPriceGoogle() {
        return priceGoogle;
    }

    /**
     * Returns 0 when no store price has been set or it cannot be parsed.
     */
    public float getPriceGoogleFloat() {
        if (priceGoogle == null) return 0;
        try {
            return Float.parseFloat(priceGoogle);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public float getSpecialFloat() {
        if (specialValue != null && specialValue.length() > 0) {
            try {
                float specialFloat = Float.parseFloat(specialValue);
                Logger.log("getValueInt: id %s; value %s", id, specialFloat);
                return specialFloat;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    /**
     * Math.round rounds half up, so "149.5" becomes 150.
     */
    public int getSpecialInt() {
        return Math.round(getSpecialFloat());
    }

    public String getSpecialValue() {
        return specialValue;
    }

    public String getValue() {
        return value;
    }

    public float getValueFloat() {
        if (value != null && value.length() > 0) {
            try {
                float valueFloat = Float.parseFloat(value);
                Logger.log("getValueInt: id %s; value %s", id, valueFloat);
                return valueFloat;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    public int getValueInt() {
        return Math.round(getValueFloat());
    }

    /**
     * Divides the micro-units by 10000 to get hundredths, then by 100 to get units, and formats
     * with two decimals. Any comma the default locale inserts is turned into a dot. Example:
     * 1990000 micros gives 199 hundredths, then 1.99, stored as "1.99".
     */
    public void setPriceGoogle(Long priceMicro) {
        priceGoogle = String.format("%.02f", (((int) ((priceMicro / 10000L)) / 100f))).replace(",", ".");
        Logger.log("setPriceGoogle: id %s, priceAmountMicros %s, priceGoogle %s", id, priceMicro, priceGoogle);
    }
}
