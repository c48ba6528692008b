package com.fenvarix.dieci.integration;

/**
 * One row of the client's account: gift-card balance, loyalty points and last receipt's tender.
 */
public class ReceiptObj {
    private final String gcbal, loyaltyPts, tender;

    public ReceiptObj(String gcbal, String loyaltyPts, String tender) {
        this.gcbal = gcbal;
        this.loyaltyPts = loyaltyPts;
        this.tender = tender;
    }

    public String getGcbal() {
        return gcbal;
    }

    public String getLoyaltyPts() {
        return loyaltyPts;
    }

    public String getTender() {
        return tender;
    }
}
