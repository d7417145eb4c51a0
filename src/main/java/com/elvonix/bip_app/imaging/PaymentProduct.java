/*
 * Holds one list row's data, filled from billing SKU details, from plain title and subtitle text
 * for non-SKU rows, or from a Parcel. Every constructor funnels into the eight-argument one, and
 * the Parcel constructor reads fields in the order writeToParcel writes them, so adding a field
 * means changing both together. No setters exist, so a row's values are fixed once built.
 */
package com.elvonix.bip_app.imaging;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.billingclient.api.u;

/**
 * One row of a product list: a header (view type 0), a SKU (1), a footer (2) or the zero row (3).
 * Plain fields, so it can be stored as JSON and in a Parcel.
 */
public class PaymentProduct implements Parcelable {

    private int viewType;
    private String skuType;
    private String sku;
    private String title;
    private String price;
    private String description;
    private String priceCurrencyCode;
    /**
     * Price in millionths of the currency unit, e.g. 1990000 for 1.99; 0 for rows built from text.
     */
    private long priceAmountMicros;

    public PaymentProduct(int viewType, String skuType, String sku, String title, String price,
                          String description, String priceCurrencyCode, long priceAmountMicros) {
        this.viewType = viewType;
        this.skuType = skuType;
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.description = description;
        this.priceCurrencyCode = priceCurrencyCode;
        this.priceAmountMicros = priceAmountMicros;
    }

    /**
     * Copies the values out of the details object; the object itself is not kept.
     */
    public PaymentProduct(u details, int viewType, String skuType) {
        this(viewType, skuType, details.getSku(), details.getTitle(), details.getPrice(),
                details.getDescription(), details.getPriceCurrencyCode(), details.getPriceAmountMicros());
    }

    /**
     * Non-SKU row: skuType, sku, price and currency are null and the amount is 0; the subtitle is
     * stored as description, which bindViewHolder shows in the subtitle view.
     */
    public PaymentProduct(String title, String subtitle, int viewType) {
        this(viewType, null, null, title, null, subtitle, null, 0L);
    }

    /**
     * Defaults to view type 0, the header.
     */
    public PaymentProduct(String title, String subtitle) {
        this(title, subtitle, 0);
    }

    /**
     * Java evaluates the arguments left to right, so the reads follow writeToParcel's order: one
     * int, six strings, one long.
     */
    protected PaymentProduct(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readLong());
    }

    public int getViewType() {
        return viewType;
    }

    public String getSkuType() {
        return skuType;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
        dest.writeString(skuType);
        dest.writeString(sku);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(description);
        dest.writeString(priceCurrencyCode);
        dest.writeLong(priceAmountMicros);
    }

    /**
     * Required by Parcelable to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PaymentProduct> CREATOR = new Creator<PaymentProduct>() {
        @Override
        public PaymentProduct createFromParcel(Parcel in) {
            return new PaymentProduct(in);
        }

        @Override
        public PaymentProduct[] newArray(int size) {
            return new PaymentProduct[size];
        }
    };
}
