/*
 * Stand-in for Boxing's picker fragment base (com.bilibili:boxing, not served): it holds the
 * picker's mode and presenter and hands the picked media to the listener in a result intent.
 */
package com.bilibili.boxing;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.presenter.PickerContract;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBoxingViewFragment extends Fragment implements PickerContract.View {
    private PickerContract.Presenter presenter;
    private Boxing.OnBoxingFinishListener onFinishListener;

    public final AbsBoxingViewFragment setPickerConfig(BoxingConfig config) {
        if (config != null) {
            BoxingManager.getInstance().setBoxingConfig(config);
        }
        return this;
    }

    public final BoxingConfig getPickerConfig() {
        return BoxingManager.getInstance().getBoxingConfig();
    }

    public final void setPresenter(PickerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public final PickerContract.Presenter getPresenter() {
        return presenter;
    }

    final void setOnFinishListener(Boxing.OnBoxingFinishListener listener) {
        onFinishListener = listener;
    }

    /** Hands the picked media to the listener. */
    public final void onFinish(List<BaseMedia> medias) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(Boxing.EXTRA_RESULT, new ArrayList<>(medias));
        if (onFinishListener != null) {
            onFinishListener.onBoxingFinish(intent, medias);
        }
    }
}
