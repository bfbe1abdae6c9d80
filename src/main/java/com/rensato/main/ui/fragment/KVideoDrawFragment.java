/*
 * Hosts the video feed fragment supplied by DrawVideoManager as a child fragment in
 * draw_container, attached once when the views are set up. The data and visibility hooks add
 * nothing beyond their superclass calls.
 */
package com.rensato.main.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.main.R;
import com.rensato.main.ui.activity.MainActivity;

import main.databinding.VideoDrawFragmentBinding;

import video.DrawVideoManager;

@Route(path = "/home/k_video_draw")
public class KVideoDrawFragment extends BaseBindingFragment<MainActivity, VideoDrawFragmentBinding> {

    @Override
    public VideoDrawFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return VideoDrawFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViews() {
        super.initViews();
        attachDrawFragment();
    }

    /**
     * commitNowAllowingStateLoss places the child fragment at once rather than later, and does not
     * throw if the host's state was already saved.
     */
    public final void attachDrawFragment() {
        Fragment drawFragment = DrawVideoManager.getInstance().getDrawWidget().getFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction()
                .replace(R.id.draw_container, drawFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
