package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.WarningSignBaseAdapter;
import com.elvonix.bip_app.adapters.WarningSignPagerAdapter2;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.BuddyStatus;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.util.KeyBuilder;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment for the selection of warning signs
 *
 * This fragment contains the ViewPager with its warning
 * sign pages placed inside
 */
public class WarningSignSelectionFragment extends Fragment {

    public final static String TAG = WarningSignSelectionFragment.class.getSimpleName();

    // intent arguments //
    public static final String ARG_MOOD = KeyBuilder.keyName(TAG, "mood");

    // UI variables // 
    ViewPager mViewPager;
    TextView mTvTitle;
    TabLayout mTabLayout;
    RelativeLayout mContainerTitle;
    ConstraintLayout mContainer;
    FrameLayout mContainerBtnSelect;
    Button mBtnSelect;

    // listener notified about the selected signs
    private SelectionListener listener;

    // releases the view bindings when the view is destroyed
    private Unbinder unbinder;

    // mood passed in the arguments
    private MMood mood;

    // reference to mood based color array
    private int[] colors;

    /**
     * Builds the explanation dialog whose text matches the mood, depressed or manic.
     */
    private AlertDialog buildInfoDialog(MMood mood){
        Context context = getContext();

        // create the dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.warning_signs_info_title);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_info);

        // now the customized dialog // 
        View customDialog = LayoutInflater.from(context).inflate(R.layout.warning_sign_info_dialog, null);
        builder.setView(customDialog);

        TextView description = (TextView) customDialog.findViewById(R.id.warning_sign_info_description);
        CheckBox checkBox = (CheckBox) customDialog.findViewById(R.id.warning_sign_info_checkBox);

        // fill with logic
        if (mood.getValue() <= -2){
            // depressed
            description.setText(R.string.explain_warning_signs_description_depressed);
        } else {
            description.setText(R.string.explain_warning_signs_description_maniac);
        }

        // This replaces the earlier setCancelable(false), so the dialog can be dismissed without
        // pressing OK.
        builder.setCancelable(true);
        // The OK listener receives the checkbox so it can read its state when the dialog is
        // confirmed.
        builder.setPositiveButton(R.string.ok, new CheckBoxDialogClickListener(this, checkBox, context));
        return builder.create();
    }

    private boolean isDepressed(MMood mood){
        return mood.getValue() <= -2;
    }

    /**
     * sets the mood specific color to the colored views
     *
     * @param moodVal is in the range -3 .. 0 .. +3
     */
    private void applyMoodColor(int moodVal){
        // Values -3..+3 map to indexes 0..6, for example -3 gives 0 and +3 gives 6. The color
        // array therefore needs at least seven entries.
        final int color = colors[3 + moodVal];

        mTabLayout.setBackgroundColor(color);
        mTvTitle.setBackgroundColor(color);
        mContainerTitle.setBackgroundColor(color);
        mContainerBtnSelect.setBackgroundColor(color);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // When the host does not implement SelectionListener, the select button does nothing.
        if (context instanceof SelectionListener) {
            this.listener = (SelectionListener) context;
        }
    }

    /**
     * button select is clicked and a warning sign was picked
     */
    void onBtnSelectClicked(){
        if (listener != null) {
            // Signs are gathered from every page, so selections on all tabs are returned together.
            ArrayList<WarningSignPage> pages = ((WarningSignPagerAdapter2)mViewPager.getAdapter()).getWarningSignPages();

            List<BuddyStatus> selectedSignsTemp = new ArrayList<>();
            for (ItemListFragment base : pages){
                WarningSignBaseAdapter adapter = base.getAdapter();
                // Adapters that cannot report selections are skipped; a null adapter also fails
                // this check.
                if (adapter instanceof SelectedSignsProvider){
                    selectedSignsTemp.addAll(((SelectedSignsProvider)adapter).getSelectedSigns());
                }
            }

            ArrayList<MDetectedWarningSign> selectedSigns = new ArrayList<>();
            for (BuddyStatus bs : selectedSignsTemp){
                // translate
                selectedSigns.add(MDetectedWarningSign.fromPojoWarningSign(bs));
            }

            // Each selected item has been converted to an MDetectedWarningSign before it is passed
            // on.
            listener.onSelected(selectedSigns);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_warning_sign_selection, container, false);

        unbinder = ButterKnife.bind(this, view);

        // mood color array
        TypedArray typedArray = getResources().obtainTypedArray(R.array.colors_mood_array);
        colors = new int[typedArray.length()];
        // Entries that are not colors default to 0.
        for (int i=0; i<typedArray.length(); ++i) colors[i] = typedArray.getColor(i, 0x0);
        // The TypedArray must be recycled once its colors have been copied.
        typedArray.recycle();

        Bundle args = getArguments();

        // The pages are created in selector mode, so they offer selection, not editing.
        WarningSignPagerAdapter2 warningSignPagerAdapter = new WarningSignPagerAdapter2(getChildFragmentManager(), getActivity(), WarningSignPage.AdapterType.ADAPTER_TYPE_SELECTOR);
        mViewPager.setAdapter(warningSignPagerAdapter);
        // The tabs must be set up from the pager before a tab can be looked up below.
        mTabLayout.setupWithViewPager(mViewPager);

        if (args != null){
            String moodString = args.getString(ARG_MOOD);
            if (moodString != null){
                final Gson gson = new Gson();
                // Colors, starting tab and the info dialog depend on a mood being passed. Without
                // one the defaults stay in place.
                mood = gson.fromJson(moodString, MMood.class);

                if (mood != null){
                    // set the mood color
                    applyMoodColor(mood.getValue());

                    // select the correct tab at start
                    if (isDepressed(mood)){
                        // Depressed moods start on the tab for type 1; all other moods start on
                        // type 2.
                        TabLayout.Tab depressedTab = mTabLayout.getTabAt(WarningSignPagerAdapter2.typeToPosition(1));
                        if (depressedTab != null){
                            depressedTab.select(); // select
                        }
                    } else{
                        TabLayout.Tab maniacTabLayout = mTabLayout.getTabAt(WarningSignPagerAdapter2.typeToPosition(2));
                        if (maniacTabLayout != null){
                            maniacTabLayout.select(); // select
                        }
                    }

                    // decide whether to show the explanation dialog
                    if (UserPreferences.shouldShowWarningSignExplanation(getContext(), true)){
                        // show informational dialog
                        AlertDialog dialog = buildInfoDialog(mood);
                        dialog.show();
                    }
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * an info text is presented to the user
     */
    void onIvInfoClicked(){
        Dialogs.showMessageDialog(
            getActivity(),
            getActivity().getString(R.string.select_warning_sign_info_title),
            getActivity().getString(R.string.select_warning_sign_info_message),
            Dialogs.NoticeLevel.INFO
        );
    }

    /**
     * communication between this fragment and the activity is via this listener
     */
    public interface SelectionListener{
        /**
         * called when the select button is clicked
         *
         * @param selectedSigns
         *              the selected warning signs
         */
        void onSelected(ArrayList<MDetectedWarningSign> selectedSigns);
    }

    /**
     * provides the warning signs selected in an adapter
     */
    public interface SelectedSignsProvider{
        List<BuddyStatus> getSelectedSigns();
    }
}
