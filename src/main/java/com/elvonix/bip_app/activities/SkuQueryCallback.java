/*
 * Takes a response code and a list of u entries for one SKU type and appends each entry as a
 * PaymentProduct to the list shared with DoctorPairingActivity. It then makes that list's first
 * element the activity's paymentProduct. The optional callback runs after every response, whatever
 * the code.
 */
package com.elvonix.bip_app.activities;

import android.util.Log;

import com.android.billingclient.api.u;
import com.android.billingclient.api.x;
import com.elvonix.bip_app.imaging.PaymentProduct;

import java.util.Iterator;
import java.util.List;

class SkuQueryCallback implements x {
   final DoctorPairingActivity activity;
   final Runnable callback;
   final List skus;
   final String skuType;


   SkuQueryCallback(DoctorPairingActivity activity, String skuType, List skus, Runnable callback) {
      this.activity = activity;
      this.skuType = skuType;
      this.skus = skus;
      this.callback = callback;
   }

   @Override
   public void a(int responseCode, List<u> details) {
      // A non-zero code is only logged; neither the list nor the activity's loading state changes.
      if (responseCode != 0) {
         StringBuilder message = new StringBuilder();
         message.append("Unsuccessful query for type: ");
         message.append(this.skuType);
         message.append(". Error code: ");
         message.append(responseCode);
         Log.w(DoctorPairingActivity.TAG, message.toString());
      } else if (details != null && details.size() > 0) {
            Iterator<u> iterator = details.iterator();
            while (iterator.hasNext()) {
               u sku = iterator.next();
               StringBuilder message = new StringBuilder();
               message.append("Adding sku: ");
               message.append(sku);
               Log.i(DoctorPairingActivity.TAG, message.toString());
               this.skus.add(new PaymentProduct(sku, 1, this.skuType));
            }
         if (this.skus.size() == 0) {
            this.activity.dismissSafely();
         } else {
            // If the list already held products from earlier queries, index 0 is one of those
            // rather than one of this type.
            this.activity.paymentProduct = (PaymentProduct)this.skus.get(0);
            this.activity.setLoadingVisible(false);
         }
      }

      Runnable callback = this.callback;
      if (callback != null) {
         callback.run();
      }

   }
}
