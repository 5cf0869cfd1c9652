package com.evvelor.lib.jalrelia.iabevents;

import com.evvelor.lib.jalrelia.iabitems.Product;

/**
 * Posted when the user taps a product to buy it.
 */
public class BuyClickedEvent {
    private Product product;

    public BuyClickedEvent(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
