package com.evvelor.lib.jalrelia.iabitems;

/**
 * One product of the billing service's product details (parsed by Gson).
 */
public class Product {
    private String productId;
    private String type;
    private String price;
    private String title;

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
