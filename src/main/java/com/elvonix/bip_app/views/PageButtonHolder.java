/*
 * Abstract holder of one PageButton, null until setButton runs; subclasses define refresh.
 */
package com.elvonix.bip_app.views;

abstract class PageButtonHolder {
    private PageButton button;

    public final void setButton(PageButton value) {
        button = value;
    }

    public abstract void refresh();

    public final PageButton getButton() {
        return button;
    }
}
