/*
 * Calls onBtnRegisterClick on the register page for each debounced click. A quick double tap on
 * the button therefore does not trigger the handler twice.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageRegisterClickListener extends DebouncingOnClickListener {
    final PageRoboRegister_ViewBinding binding;
    final PageRoboRegister register;

    PageRegisterClickListener(PageRoboRegister_ViewBinding binding, PageRoboRegister register) {
        this.binding = binding;
        this.register = register;
    }

    @Override
    public void doClick(View view) {
        this.register.onBtnRegisterClick();
    }
}
