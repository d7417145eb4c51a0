/*
 * Abstract sizer that passes its BillingView on to BaseImageSizer and gives subclasses a helper to
 * resize and recolour an ActionViewHolder's icon.
 */
package com.elvonix.bip_app.imaging;

import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.elvonix.bip_app.adapters.ActionViewHolder;
import com.elvonix.bip_app.util.DisplayUtils;

abstract class ImageSizer extends BaseImageSizer {

	public ImageSizer(BillingView billingView) {
		super(billingView);
	}

	// Resizes the holder's icon (width and height in dp) and tints it with the given color resource.
	protected void applyImageSize(ActionViewHolder actionViewHolder, int width, int height, int colorId) {
		ImageView imageView = actionViewHolder.iconView;
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		// Sizes arrive in dp and are converted to pixels with the icon's own context.
		layoutParams.width = DisplayUtils.dpToPx(width, imageView.getContext());
		layoutParams.height = DisplayUtils.dpToPx(height, imageView.getContext());
		// Assigning the params again makes the view request a new layout with the changed size.
		imageView.setLayoutParams(layoutParams);
		// SRC_IN keeps the icon's shape and alpha but replaces its colours with the resolved
		// colour.
		imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), colorId),
				PorterDuff.Mode.SRC_IN);
	}

}
