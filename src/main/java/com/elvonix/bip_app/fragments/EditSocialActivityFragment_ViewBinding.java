/*
 * Connects EditSocialActivityFragment's fields to its layout and clears them again. Nine text
 * views are looked up and cast in one step. Only the family-and-friends field also gets a
 * debounced click listener, which calls onFamilyFriendsTimeClicked. unbind nulls all ten fields
 * and removes that listener, and it throws IllegalStateException if called a second time.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class EditSocialActivityFragment_ViewBinding implements Unbinder {
  private EditSocialActivityFragment target;

  /**
   * Kept so unbind can remove the click listener from the family-and-friends view.
   */
  private View familyFriendsView;

  public EditSocialActivityFragment_ViewBinding(final EditSocialActivityFragment target,
      View source) {
    this.target = target;

    View view;
    // The phone, messaging and social media times are bound as plain TextViews with no listener,
    // so they can't be edited here. A missing id makes findRequiredViewAsType throw, with the
    // field named in the message.
    target.mPhoneTime = Utils.findRequiredViewAsType(source, R.id.edit_social_activity_phone, "field 'mPhoneTime'", TextView.class);
    target.mMessagingTime = Utils.findRequiredViewAsType(source, R.id.edit_social_activity_messaging, "field 'mMessagingTime'", TextView.class);
    target.mSocialmediaTime = Utils.findRequiredViewAsType(source, R.id.edit_social_activity_socialmedia, "field 'mSocialmediaTime'", TextView.class);
    target.mActivityTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_social_activity_txt_phone, "field 'mActivityTextPhone'", TextView.class);
    target.mActivityTextMessaging = Utils.findRequiredViewAsType(source, R.id.edit_social_activity_txt_messaging, "field 'mActivityTextMessaging'", TextView.class);
    target.mActivityTextSocialmedia = Utils.findRequiredViewAsType(source, R.id.edit_social_activity_txt_socialmedia, "field 'mActivityTextSocialmedia'", TextView.class);
    target.mSocialActivityTextDate = Utils.findRequiredViewAsType(source, R.id.edit_social_activity_txt_date, "field 'mSocialActivityTextDate'", TextView.class);
    target.mSocialActivityDetails = Utils.findRequiredViewAsType(source, R.id.edit_social_activity_details, "field 'mSocialActivityDetails'", TextView.class);
    target.mTvFamilyFriends = Utils.findRequiredViewAsType(source, R.id.edit_social_activity_txt_family_friends, "field 'mTvFamilyFriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_social_activity_family_friends, "field 'mEdFamilyFriends' and method 'onFamilyFriendsTimeClicked'");
    // castView checks that the view is an EditText, as the fragment field is declared, and throws
    // naming the field if it is not.
    target.mEdFamilyFriends = Utils.castView(view, R.id.edit_social_activity_family_friends, "field 'mEdFamilyFriends'", EditText.class);
    familyFriendsView = view;
    // The debouncing listener ignores a click that follows right after a handled one, so one tap
    // opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFamilyFriendsTimeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditSocialActivityFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTime = null;
    target.mMessagingTime = null;
    target.mSocialmediaTime = null;
    target.mActivityTextPhone = null;
    target.mActivityTextMessaging = null;
    target.mActivityTextSocialmedia = null;
    target.mSocialActivityTextDate = null;
    target.mSocialActivityDetails = null;
    target.mTvFamilyFriends = null;
    target.mEdFamilyFriends = null;

    familyFriendsView.setOnClickListener(null);
    familyFriendsView = null;
  }
}
