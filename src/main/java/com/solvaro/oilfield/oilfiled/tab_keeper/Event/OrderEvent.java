package com.solvaro.oilfield.oilfiled.tab_keeper.Event;

/**
 * EventBus event posted after a mall order is paid: the mall page reloads its order list.
 */
public class OrderEvent {
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
