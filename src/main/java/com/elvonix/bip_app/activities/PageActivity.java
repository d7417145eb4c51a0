/*
 * Runs a paged flow whose pages and final button behaviour come from subclasses through
 * createPages and createFinalBehaviour. onCreate binds the views, fills the observable pages list,
 * wires the pager and buttons, and builds a progress indicator last. Pager events return through
 * onPageSelected and onPageScrolled, which refresh the buttons, the indicator position and a
 * background blended between neighbouring page colours. Changes to the pages list return through
 * the ObservableList callbacks, which recompute indicator positions, buttons and indicator. Lock
 * flags hide buttons, lock mode gates the back key, and skip mode makes the next step move two
 * pages.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.LayoutInflaterCompat;

import butterknife.ButterKnife;

import com.mikepenz.iconics.context.IconicsLayoutInflater2;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.WarningSignPagerAdapter;
import com.elvonix.bip_app.util.ColorBlender;
import com.elvonix.bip_app.util.ObservableList;
import com.elvonix.bip_app.util.WindowUtils;
import com.elvonix.bip_app.views.BaseFragment;
import com.elvonix.bip_app.views.LockableViewPager;
import com.elvonix.bip_app.views.PageButton;
import com.elvonix.bip_app.views.PageIndicator;
import com.elvonix.bip_app.views.PageProgressIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import state.ViewStateHelper;

/**
 * Base activity that shows a sequence of pages in a {@link LockableViewPager},
 * together with a progress indicator and a left, a right and a final button.
 */

public abstract class PageActivity extends AppCompatActivity
        implements ViewPager.OnPageChangeListener, ObservableList.Listener {

    private static final String TAG = PageActivity.class.getSimpleName();

    /**
     * The left and right buttons show icons only, the final button text only.
     */
    private static final PageButton.ButtonAppearance iconOnlyAppearance =
            PageButton.ButtonAppearance.ICON_ONLY;

    private static final PageButton.ButtonAppearance rightButtonAppearance = iconOnlyAppearance;

    private static final PageButton.ButtonAppearance textOnlyAppearance =
            PageButton.ButtonAppearance.TEXT_ONLY;

    /**
     * Initial label of the final button, set in setupButtons; setFinalButton can replace it.
     */
    private static final CharSequence doneText = "DONE";

    /**
     * Behaviours for the left and right buttons; the final button's comes from the subclass.
     */
    private final PageButton.ButtonBehaviour leftBehaviour = new PageButton.BackButtonBehaviour();

    private final PageButton.ButtonBehaviour rightBehaviour = new PageButton.NextButtonBehaviour();

    /**
     * Created at the end of onCreate; while it is null, setupProgressIndicator only empties the
     * holder and onPageSelected skips the indicator.
     */
    private PageIndicator progressIndicator;

    /**
     * Filled by ButterKnife.bind through PageActivity_ViewBinding; null before bind and after
     * unbind.
     */
    RelativeLayout mRootview;

    LockableViewPager mViewPager;

    FrameLayout mProgressIndicatorHelper;

    PageButton mLeftButton;

    PageButton mRightButton;

    PageButton mFinalButton;

    /**
     * One list of pages, shared with the pager adapter; its add, remove and clear callbacks come
     * back to this activity.
     */
    private final ObservableList<BaseFragment> pages = new ObservableList<>();

    private final WarningSignPagerAdapter pageAdapter =
            new WarningSignPagerAdapter(getSupportFragmentManager(), pages);

    /**
     * Whether onPageSelected animates the indicator; setupProgressIndicator never animates.
     */
    private boolean animateIndicator = true;

    // a "locked" button is hidden and disabled
    private boolean leftLocked = false;

    private boolean rightLocked = false;

    private boolean finalLocked = false;

    /**
     * Read only by updateButtons, and nothing in this class changes it, so the left button is
     * hidden on the last page.
     */
    private boolean hideLeftOnLastPage = true;

    /**
     * Read by goToNextPage through isSkipEnabled.
     */
    private boolean skipEnabled = false;

    /**
     * Maps each page index to the index used by the progress indicator.
     * Pages that are not counted by the indicator share the index of the page before them.
     */
    ArrayList<Integer> indicatorPositions = new ArrayList<>();

    /**
     * Subclasses must override this to generate the set of pages to display.
     * It is called from onCreate(Bundle).
     * @return Collection describing the pages to add
     */
    protected abstract Collection<BaseFragment> createPages(Bundle savedInstanceState);

    /**
     * Subclasses return the behaviour of the final (bottom right) button.
     */
    protected abstract PageButton.ButtonBehaviour createFinalBehaviour();

    /**
     * Needs the bound view pager, so onCreate calls it after ButterKnife.bind and before the pages
     * are added.
     */
    private void registerListeners() {
        mViewPager.addOnPageChangeListener(this);
        pages.addListener(this);
    }

    /**
     * Example: with three pages on index 2, left and right hide and final shows unless locked; on
     * index 1, left and right show and final hides. INVISIBLE keeps each button's layout space.
     * Since && binds tighter than ||, hideLeftOnLastPage matters only on the last page. With no
     * pages, left and final hide and right depends only on rightLocked.
     */
    private void updateButtons() {
        boolean lastPageShown = mViewPager.getCurrentItem() + 1 == pages.size();
        boolean firstPageShown = mViewPager.getCurrentItem() == 0;

        boolean hideLeft = firstPageShown || leftLocked || hideLeftOnLastPage && lastPageShown;
        boolean hideRight = lastPageShown || rightLocked;
        boolean hideFinal = !lastPageShown || finalLocked;

        if (hideLeft) {
            mLeftButton.setVisibility(View.INVISIBLE);
            mLeftButton.setEnabled(false);
        } else {
            mLeftButton.setVisibility(View.VISIBLE);
            mLeftButton.setEnabled(true);
        }

        if (hideRight) {
            mRightButton.setVisibility(View.INVISIBLE);
            mRightButton.setEnabled(false);
        } else {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setEnabled(true);

        }

        if (hideFinal) {
            mFinalButton.setVisibility(View.INVISIBLE);
            mFinalButton.setEnabled(false);
        } else {
            mFinalButton.setVisibility(View.VISIBLE);
            mFinalButton.setEnabled(true);
        }
    }

    /**
     * Blends page key's colour with the next page's, passing 1 - offset as the ratio: key 1 at
     * offset 0.25 blends pages 1 and 2 at 0.75. The last page is blended with itself, and an empty
     * list gives gray.
     */
    private void updateBackground(int key, float offset) {
        int current;
        int other;
        if(pages.size() > 0){
            current = pages.get(key).getBackgroundColor();
            boolean isLast = (key == pages.size()-1);
            if (isLast) other = pages.get(key).getBackgroundColor();
            else other = pages.get(key + 1).getBackgroundColor();
            mRootview.setBackgroundColor(ColorBlender.blend(current, other, 1 - offset));
        } else mRootview.setBackgroundColor(Color.GRAY);
    }

    /**
     * Restores the index saved by onSaveInstanceState, or 0; the first background is drawn for
     * page 0 at offset 1, a ratio of 0 between pages 0 and 1.
     */
    private void setupViewPager(Bundle savedInstanceState) {
        int pos = savedInstanceState == null ? 0 :
                savedInstanceState.getInt("current page index", 0);
        mViewPager.setAdapter(pageAdapter);
        mViewPager.setCurrentItem(pos);
        updateBackground(0, 1);
    }

    /**
     * Number of pages marked counted, which becomes the indicator's item count.
     */
    private int countCountablePages() {
        int i = 0;
        for (BaseFragment fragment : pages) {
            if (fragment.isCounted()) i++;
        }
        return i;
    }

    private void setupButtons() {
        mLeftButton.setBehaviour(leftBehaviour);
        mLeftButton.setAppearance(iconOnlyAppearance);
        mLeftButton.setActivity(this);

        mRightButton.setBehaviour(rightBehaviour);
        mRightButton.setAppearance(rightButtonAppearance);
        mRightButton.setActivity(this);

        mFinalButton.setBehaviour(createFinalBehaviour());
        mFinalButton.setAppearance(textOnlyAppearance);
        mFinalButton.setText(doneText, null);
        mFinalButton.setActivity(this);
    }

    /**
     * Puts the progress indicator into its holder view
     */
    private void setupProgressIndicator() {
        // Emptying the holder first lets repeat calls re-add the same indicator, since a view that
        // still has a parent cannot be added again.
        mProgressIndicatorHelper.removeAllViews();

        if (progressIndicator != null) {

            // Positions are refreshed before getCurrentIndicatorPosition indexes them by pager
            // item.
            updateIndicatorPositions();

            mProgressIndicatorHelper.addView((View) progressIndicator);

            // only counted pages get an item in the indicator
            progressIndicator.setNumberOfItems(countCountablePages());
            // Both lookups need at least one page; with none, the indicator is attached with zero
            // items and left as is.
            if (pages.size() > 0)
                progressIndicator.setCurrentPosition(getCurrentIndicatorPosition(), false);

            // hide if the current item is hidden
            if (pages.size() > 0)
                progressIndicator.setVisibility(pages.get(mViewPager.getCurrentItem()).showsIndicator());
        }
    }

    /**
     * Each lock setter takes effect at once by recomputing the buttons.
     */
    public final void setFinalLocked(boolean value) {
        this.finalLocked = value;
        updateButtons();
    }

    public final void setLeftLocked(boolean value) {
        this.leftLocked = value;
        updateButtons();
    }

    public final void setRightLocked(boolean value) {
        this.rightLocked = value;
        updateButtons();
    }

    public void setSkipEnabled(boolean value) {
        skipEnabled = value;
    }

    /**
     * Needs a page at the pager's current item.
     */
    public final BaseFragment getCurrentPage() {
        return pages.get(mViewPager.getCurrentItem());
    }

    /**
     * Valid only after updateIndicatorPositions has run for the current pages.
     */
    int getCurrentIndicatorPosition() {
        return indicatorPositions.get(mViewPager.getCurrentItem());
    }

    /**
     * Read-only view over the live list, so later page changes show through it.
     */
    public final Collection<BaseFragment> getPages() {
        return Collections.unmodifiableCollection(pages);
    }

    public final LockableViewPager.LockMode getLockMode() {
        return mViewPager.getLockMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the lock mode disallows commands, back leaves the activity from any page instead of
        // stepping back.
        if (mViewPager.getCurrentItem() == 0 || !getLockMode().allowsCommands()) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Factory2 is set before super.onCreate, where AppCompat would install its own; the
        // wrapper keeps AppCompat's inflation.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));
        super.onCreate(savedInstanceState);
        ViewStateHelper.restoreInstanceState(this, savedInstanceState);
        setContentView(R.layout.activity_page);
        // Fills the view fields through PageActivity_ViewBinding; every step after this uses them.
        ButterKnife.bind(this);
        registerListeners();
        // createPages also receives the saved state.
        pages.addAll(createPages(savedInstanceState));
        setupButtons();
        setupViewPager(savedInstanceState);
        updateIndicatorPositions();
        updateButtons();
        // Created last, so setupProgressIndicator calls made earlier only empty its holder.
        progressIndicator = new PageProgressIndicator(this);
        setupProgressIndicator();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ViewStateHelper.saveInstanceState(this, outState);
        // Key read back by setupViewPager.
        outState.putInt("current page index", mViewPager.getCurrentItem());
    }

    @Override
    public void onSaveInstanceState(Bundle state, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(state, outPersistentState);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        updateButtons();

        // The selected page is told before the indicator updates.
        pages.get(position).onPageSelected();

        if (progressIndicator != null) {

            if (pages.get(position).showsIndicator()) {
                // Pages that hide the indicator keep their indicatorPositions entry; only
                // visibility changes.
                progressIndicator.setCurrentPosition(indicatorPositions.get(position), animateIndicator);
                progressIndicator.setVisibility(true);
            } else {
                progressIndicator.setVisibility(false);
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is clamped to 0..1 with an error log, keeping the blend ratio 1 - offset in
        // that range.
        float offset = positionOffset;
        if (offset > 1) {
            Log.e(TAG, "offset > 1");
            offset = 1;
        }
        if (offset < 0) {
            Log.e(TAG, "offset < 0");
            offset = 0;
        }

        updateBackground(position, offset);
    }

    /**
     * Set the {@link LockableViewPager.LockMode}
     * @param lockMode  {@link LockableViewPager.LockMode}
     */
    public final void setLockMode(LockableViewPager.LockMode lockMode) {
        mViewPager.setLockMode(lockMode);
    }

    public final void setFinalButton(CharSequence text,
                                     Class<? extends PageButton.ButtonBehaviour> behaviourClass) {
        mFinalButton.setTextAndBehaviour(text, behaviourClass);
    }

    public final void setFinalClickListener(View.OnClickListener listener) {
        mFinalButton.setOnClickListener(listener);
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public final void goToFirstPage() {
        mViewPager.setCurrentItem(0);
    }

    public final void goToLastPage() {
        mViewPager.setCurrentItem(pages.size() - 1);
    }

    public final void goToNextPage() {
        int index = mViewPager.getCurrentItem();
        // Nothing happens on the last page.
        if (index == pages.size() - 1) return;

        // With skip enabled the pager moves two pages at once without animation; otherwise it
        // moves one page with animation.
        if (isSkipEnabled()) {
            mViewPager.setCurrentItem(index + 2, false);
        } else {
            mViewPager.setCurrentItem(index + 1, true);
        }
    }

    /**
     * Like goToNextPage, but always one page, unanimated and ignoring skip.
     */
    public final void jumpToNextPage() {
        int index = mViewPager.getCurrentItem();
        if (index == pages.size() - 1) return;
        mViewPager.setCurrentItem(index + 1, false);
    }

    public final void goToPreviousPage() {
        int index = mViewPager.getCurrentItem();
        // Nothing happens on the first page.
        if (index == 0) return;
        mViewPager.setCurrentItem(index - 1, true);
    }

    public final void hideSystemUi() {
        WindowUtils.setTransparentStatusBar(getWindow());
    }

    /**
     * Each pages change recomputes positions, buttons and indicator; events from other lists are
     * ignored.
     */
    @Override
    public void onRemoved(ObservableList list, Object item, int index) {
        if (list == pages) {
            updateIndicatorPositions();
            updateButtons();
            setupProgressIndicator();
        }
    }

    @Override
    public void onAdded(ObservableList list, Object item, int index) {
        if (list == pages) {
            updateIndicatorPositions();
            updateButtons();
            setupProgressIndicator();
        }
    }

    /**
     * Gives each page the index of the latest counted page at or before it; pages before the first
     * counted one get 0. Counted flags no, yes, yes, no, yes give 0, 0, 1, 1, 2.
     */
    public void updateIndicatorPositions() {
        indicatorPositions.clear();
        int p = -1;
        for (BaseFragment fragment : pages) {
            if (fragment.isCounted()) p++;
            if (p == -1) indicatorPositions.add(0);
            else indicatorPositions.add(p);
        }
    }

    @Override
    public void onCleared(ObservableList list) {
        // Positions are recomputed inside setupProgressIndicator when the indicator exists.
        if (list == pages) {
            updateButtons();
            setupProgressIndicator();
        }
    }

}
