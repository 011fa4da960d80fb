/*
 * Stand-in for Boxing's PickerPresenter (com.bilibili:boxing, not served): the presenter of a
 * picker view.
 */
package com.bilibili.boxing.presenter;

public class PickerPresenter implements PickerContract.Presenter {
    private PickerContract.View view;

    public PickerPresenter(PickerContract.View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
    }
}
