/*
 * Stand-in for Boxing's PickerContract (com.bilibili:boxing, not served): picker view and presenter.
 */
package com.bilibili.boxing.presenter;

public interface PickerContract {
    interface View {
    }

    interface Presenter {
        void destroy();
    }
}
