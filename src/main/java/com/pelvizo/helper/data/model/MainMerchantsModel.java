package com.pelvizo.helper.data.model;

/**
 * A merchant (school) that the assistant works for.
 */
public class MainMerchantsModel {
    private int id;
    private String merchantName;

    public int getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
