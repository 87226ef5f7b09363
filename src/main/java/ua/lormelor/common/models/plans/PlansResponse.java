package ua.lormelor.common.models.plans;

import gf.c_2;

import java.util.ArrayList;

public class PlansResponse {

    @c_2("data")
    private ArrayList<Plan> plans;

    public PlansResponse(ArrayList<Plan> plans) {
        this.plans = plans;
    }

    public ArrayList<Plan> getPlans() {
        return plans;
    }
}
