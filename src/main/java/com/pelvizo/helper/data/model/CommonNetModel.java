package com.pelvizo.helper.data.model;

/**
 * Envelope of every answer: a result code (200 = success), a message, the payload and the paging
 * cursor for the next page.
 */
public class CommonNetModel<T> {
    private int resultCode;
    private String resultMsg;
    private T resultMap;
    private int minId;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getResultMap() {
        return resultMap;
    }

    public int getMinId() {
        return minId;
    }
}
