/*
 * Stand-in for Boxing (com.bilibili:boxing, not served), the media picker: it wires a picker
 * fragment to the listener that takes the picked media.
 */
package com.bilibili.boxing;

import android.content.Intent;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.presenter.PickerPresenter;

import java.util.ArrayList;
import java.util.List;

public class Boxing {
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

    public interface OnBoxingFinishListener {
        void onBoxingFinish(Intent intent, List<BaseMedia> medias);
    }

    private Boxing(BoxingConfig config) {
        if (config != null) {
            BoxingManager.getInstance().setBoxingConfig(config);
        }
    }

    public static Boxing of() {
        return new Boxing(null);
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    /** The media a picker's result intent holds, or null. */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        return data == null ? null : data.<BaseMedia>getParcelableArrayListExtra(EXTRA_RESULT);
    }

    public Boxing setupFragment(AbsBoxingViewFragment fragment, OnBoxingFinishListener listener) {
        fragment.setPresenter(new PickerPresenter(fragment));
        fragment.setOnFinishListener(listener);
        return this;
    }
}
