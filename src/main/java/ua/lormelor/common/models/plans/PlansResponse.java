/*
 * Wraps the list of plans that Gson reads from the JSON member named data; the getter returns that
 * same list.
 */
package ua.lormelor.common.models.plans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlansResponse {

    @SerializedName("data")
    private ArrayList<Plan> plans;

    public PlansResponse(ArrayList<Plan> plans) {
        this.plans = plans;
    }

    public ArrayList<Plan> getPlans() {
        return plans;
    }
}
