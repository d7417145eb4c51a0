package com.elvonix.bip_app.imaging;

/**
 * Screen that holds the billing helper and knows which valuation items were bought.
 */
public interface BillingView {
    BillingHelper getBillingHelper();

    boolean isValuation1Bought();

    boolean isValuation2Bought();

    boolean isValuation3Bought();

    boolean isValuation4Bought();

    boolean isPurchasePending();

    void setPurchasePending(boolean pending);
}
