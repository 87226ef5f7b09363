/*
 * Describes one way to pay for a plan: an id, a platform type, a name, whether billing recurs, and
 * the prices it offers. Unlike the other fields, the prices list is public and not final, so it
 * can be swapped after construction.
 */
package ua.lormelor.common.models.plans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentGateway {

    public final int id;
    public final Type type;
    public final String name;
    public final boolean recurrent;
    public ArrayList<Price> prices;

    public PaymentGateway(int id, Type type, String name, boolean recurrent, ArrayList<Price> prices) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.recurrent = recurrent;
        this.prices = prices;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Price> getPrices() {
        return prices;
    }

    public Type getType() {
        return type;
    }

    public boolean isRecurrent() {
        return recurrent;
    }

    public enum Type {

        @SerializedName("1")
        WEB(1),
        @SerializedName("2")
        APPLE(2),
        @SerializedName("3")
        ANDROID(3),
        @SerializedName("7")
        IPAY(7);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
