package com.elvonix.bip_app.views;

/**
 * Shows which of a number of pages is the current one.
 */
public interface PageIndicator {

    void setNumberOfItems(int numberOfItems);

    void setCurrentPosition(int position, boolean animate);

    void setVisibility(boolean visible);
}
