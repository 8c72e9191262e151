package com.pelvizo.helper.data.model;

import java.io.Serializable;

/**
 * A merchant (school) that the assistant works for.
 */
public class MainMerchantsModel implements Serializable {
    private int id;
    private String merchantName;

    public int getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
