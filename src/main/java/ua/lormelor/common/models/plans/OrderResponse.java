package ua.lormelor.common.models.plans;

import gf.c_2;

public class OrderResponse {

    /**
     * The order id comes straight from the "data" key of the response, as an integer.
     */
    @c_2("data")
    private int orderId;

    public OrderResponse(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
