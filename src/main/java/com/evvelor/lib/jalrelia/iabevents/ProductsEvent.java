package com.evvelor.lib.jalrelia.iabevents;

import android.os.Bundle;

/**
 * Carries the product details the billing service returned for one product type.
 */
public class ProductsEvent {
    private String type;
    private Bundle skus;

    public ProductsEvent(String type, Bundle skus) {
        this.type = type;
        this.skus = skus;
    }

    public String getType() {
        return type;
    }

    public Bundle getSkus() {
        return skus;
    }
}
