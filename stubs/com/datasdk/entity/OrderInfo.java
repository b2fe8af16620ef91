// Stand-in for the channel SDK (a sign-in and billing service), which cannot be had here.
package com.datasdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps what it was handed, in order, for the stand-ins' log lines. */
public class OrderInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setCpOrderID(String value) {
        fields.put("CpOrderID", value);
    }

    public String getCpOrderID() {
        return (String) fields.get("CpOrderID");
    }

    public void setGoodsName(String value) {
        fields.put("GoodsName", value);
    }

    public void setCount(int value) {
        fields.put("Count", value);
    }

    public void setAmount(int value) {
        fields.put("Amount", value);
    }

    public void setGoodsID(String value) {
        fields.put("GoodsID", value);
    }

    public void setExtrasParams(String value) {
        fields.put("ExtrasParams", value);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
