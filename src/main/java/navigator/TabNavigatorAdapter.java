/*
 * Feeds MagicIndicator's CommonNavigator with one CommonTabPagerTitleView per title and reports
 * clicks by index through OnToggleTabListener. The tab count follows the size of the held title
 * list.
 */
package navigator;

import android.content.Context;

import com.rensato.main.view.CommonTabPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * 底部导航：图标加文字的 tab，点击切换
 */
public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    private final List<String> mTitles;
    private OnToggleTabListener mListener;

    public TabNavigatorAdapter(List<String> titles) {
        // Keeps the caller's list itself, not a copy; count and titles are read from it on each
        // call.
        mTitles = titles;
    }

    public void setOnToggleTabListener(OnToggleTabListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonTabPagerTitleView titleView = new CommonTabPagerTitleView(context);
        titleView.titleView.setText(mTitles.get(index));
        // The listener is read at click time, so one set after the views are built still receives
        // clicks, and with none set clicks are ignored; index is captured per view, so the third
        // tab reports 2.
        titleView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onToggleTab(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null supplies no indicator under the tabs.
        return null;
    }

    /** tab 切换 */
    public interface OnToggleTabListener {

        void onToggleTab(int index);
    }
}
