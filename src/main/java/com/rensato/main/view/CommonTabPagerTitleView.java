/*
 * A tab title view for a MagicIndicator navigator that inflates an icon-and-text layout into
 * itself and, on selection or deselection, swaps the text color and the tab icon by index. The
 * icon set depends on teen mode: two tabs map to video and mine, otherwise four tabs map to home,
 * theater, video and mine. Scroll progress callbacks do nothing, so the change happens only when a
 * tab is selected or deselected.
 */
package com.rensato.main.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensato.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.support.ThemeHelper;

public class CommonTabPagerTitleView extends CommonPagerTitleView {

    public ImageView iconView;
    public TextView titleView;

    public CommonTabPagerTitleView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's children become children of this view and
        // findViewById can be called on it directly.
        LayoutInflater.from(context).inflate(R.layout.main_navigation_layout, this, true);
        iconView = findViewById(R.id.title_img);
        titleView = findViewById(R.id.title_text);
    }

    /**
     * Left empty so that color and icon change only on selection, not during a swipe.
     */
    @Override
    public void onLeave(int index, int total, float percent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int total, float percent, boolean leftToRight) {
    }

    // 选中
    @Override
    public void onSelected(int index, int total) {
        // The selected text color is the same in both modes; only the icon depends on the mode.
        titleView.setTextColor(Color.parseColor("#BF8CFF"));
        // Teen mode is read on every call, so the icons follow the current mode each time a tab
        // changes state. An index outside the cases leaves the icon unchanged.
        if (ThemeHelper.getInstance().isTeenModeEnabled())
            switch (index) {
                case 0:
                    iconView.setImageResource(R.drawable.main_icon_video_selected);
                    break;
                case 1:
                    iconView.setImageResource(R.drawable.main_icon_mine_selected);
                    break;
            }
        else
            switch (index) {
                case 0:
                    iconView.setImageResource(R.drawable.main_icon_home_selected);
                    break;
                case 1:
                    iconView.setImageResource(R.drawable.main_icon_theater_selected);
                    break;
                case 2:
                    iconView.setImageResource(R.drawable.main_icon_video_selected);
                    break;
                case 3:
                    iconView.setImageResource(R.drawable.main_icon_mine_selected);
                    break;
            }

    }

    // 未选中
    @Override
    public void onDeselected(int index, int total) {
        titleView.setTextColor(Color.parseColor("#999092A5"));
        // Same index mapping as onSelected but with the default drawables; both switches must list
        // tabs in the same order.
        if (ThemeHelper.getInstance().isTeenModeEnabled())
            switch (index) {
                case 0:
                    iconView.setImageResource(R.drawable.main_icon_video_default);
                    break;
                case 1:
                    iconView.setImageResource(R.drawable.main_icon_mine_default);
                    break;
            }
        else
            switch (index) {
                case 0:
                    iconView.setImageResource(R.drawable.main_icon_home_default);
                    break;
                case 1:
                    iconView.setImageResource(R.drawable.main_icon_theater_default);
                    break;
                case 2:
                    iconView.setImageResource(R.drawable.main_icon_video_default);
                    break;
                case 3:
                    iconView.setImageResource(R.drawable.main_icon_mine_default);
                    break;
            }
    }
}
