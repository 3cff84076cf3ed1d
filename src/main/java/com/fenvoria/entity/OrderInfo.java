/*
 * Order passed to IPayAdapter.pay and charge, defaulting to an empty id and 0; setAmount accepts
 * null because the field is a boxed Integer.
 */
package com.fenvoria.entity;

/**
 * 订单信息，金额单位为分
 */
public class OrderInfo {

    private String cpOrderId = "";
    private Integer amount = 0;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
