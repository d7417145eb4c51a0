/*
 * Shows an info card whose content comes from the fragment arguments: a heading, a long text for a
 * "more" dialog and an optional follow-up target. onCreateView reads these into views and fields.
 * onClickMore shows the stored text in a message dialog. onClickBtnNext launches the stored
 * follow-up target and finishes the host activity. Without arguments, the layout defaults stay and
 * both fields remain null.
 */
package com.elvonix.bip_app.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MDashboardInfoCard;
import com.elvonix.bip_app.util.Dialogs;

/**
 *
 * Displays a generic info card with a title, a "more" link that opens an info dialog and an
 * optional button leading to a follow-up activity.
 *
 */

public class RoboGenericInfoCardFragment extends Fragment {

  TextView mTvTitle;
  Button mBtnNext;
  TextView mTvMore;

  /**
   * Null when no follow-up is given; the Next button is then hidden, so onClickBtnNext is not
   * reachable through it.
   */
  private String nextTarget;
  /**
   * May be null if the arguments lack the body key; it is passed to the dialog as is.
   */
  private String moreInfoText;

  /**
   * The host activity is finished right after the launch, so the card's screen does not stay
   * underneath.
   */
  public void onClickBtnNext() {
    MDashboardInfoCard.launchActivity(getContext(), nextTarget);
    getActivity().finish();
  }

  public void onClickMore() {
    Dialogs.showMessageDialog(
            getContext(),
            getString(R.string.robo_intro_more_info_dialog_title),
            moreInfoText,
            Dialogs.NoticeLevel.INFO);
  }


  @Override
  public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_robo_generic_info_card, container, false);
    ButterKnife.bind(this, view);

    // check if we have arguments
    Bundle extras = getArguments();
    if (extras != null) {
      String headingLong = extras.getString(MDashboardInfoCard.GenericInfoKeys.headingLongKey);
      moreInfoText = extras.getString(MDashboardInfoCard.GenericInfoKeys.bodyLongKey);

      if (headingLong != null) {
        mTvTitle.setText(headingLong);
      }

      // Defaulting to null makes a missing key hide the button below.
      nextTarget = extras.getString(MDashboardInfoCard.GenericInfoKeys.followUpActivityKey, null);

      if (nextTarget == null) {
        mBtnNext.setVisibility(View.GONE);
      }

      // The "more" label is built from an HTML string resource so its markup is rendered in the
      // text view.
      mTvMore.setText(Html.fromHtml(getString(R.string.robo_intro_more_info)));
    }

    return view;
  }

}
