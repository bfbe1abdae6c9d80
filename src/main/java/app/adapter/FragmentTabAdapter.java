/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of titles, which are
 * appended together so that index i of each describes the same page. The ViewPager is not passed
 * in: startUpdate captures it each time the pager begins an update. From then on, adding a page or
 * changing limitOffscreen re-applies the offscreen page limit. setPrimaryItem keeps
 * currentFragment pointing at the page the pager reports as primary. The adapter is built with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the shown page is resumed.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTabAdapter<F extends Fragment> extends FragmentPagerAdapter {

    /** Fragment 列表 */
    public final List<F> fragments = new ArrayList<>();
    /** 标题列表 */
    public final List<CharSequence> titles = new ArrayList<>();
    /** ViewPager 对象 */
    public ViewPager viewPager;
    /** 当前选择的 Fragment */
    public F currentFragment;
    /** 是否限制 ViewPage 缓存的页面数 */
    public boolean limitOffscreen = true;

    public FragmentTabAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentTabAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * 添加 Fragment
     */
    public void addFragment(F fragment) {
        addFragmentWithTitle(fragment, null);
    }

    /**
     * 添加 Fragment 并且带标题
     */
    public void addFragmentWithTitle(F fragment, CharSequence title) {
        fragments.add(fragment);
        // The title may be null; keeping both lists the same length keeps getPageTitle in range
        // for every page.
        titles.add(title);
        // Until startUpdate has captured a pager, only the two lists change.
        if (viewPager == null) {
            return;
        }
        notifyDataSetChanged();
        if (limitOffscreen) {
            // Limiting keeps every page alive: with 3 fragments the limit becomes 3, so swiping
            // never recreates a page; otherwise only one page on each side is retained.
            viewPager.setOffscreenPageLimit(getCount());
        } else {
            viewPager.setOffscreenPageLimit(1);
        }
    }

    /**
     * 根据 Fragment 的 Class 名称查找下标
     */
    public int findFragmentIndex(Class<? extends Fragment> fragment) {
        if (fragment == null) {
            return -1;
        }
        for (int i = 0; i < fragments.size(); i++) {
            // Compares exact class names, so an instance of a subclass does not match; the first
            // matching index is returned.
            if (!fragment.getName().equals(fragments.get(i).getClass().getName())) {
                continue;
            }
            return i;
        }
        return -1;
    }

    public F getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NonNull
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The page id is the fragment's hashCode, so the id follows the fragment object rather
        // than its position in the list.
        return getItem(position).hashCode();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Null for pages added through addFragment.
        return titles.get(position);
    }

    public final void updateOffscreenLimit() {
        if (viewPager == null) {
            return;
        }
        if (limitOffscreen) {
            viewPager.setOffscreenPageLimit(getCount());
        } else {
            viewPager.setOffscreenPageLimit(1);
        }
    }

    /**
     * 设置是否限制缓存，如果设置为 true，则滑动页面不会重复创建 Fragment 对象
     */
    public void setLimitOffscreen(boolean limit) {
        limitOffscreen = limit;
        updateOffscreenLimit();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager can report the same page again; the reference check skips the redundant write.
        if (getCurrentFragment() == object) {
            return;
        }
        // Unchecked cast to F; the object is the page the pager instantiated from this adapter.
        currentFragment = (F) object;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        // Only a ViewPager container is remembered; any other container leaves viewPager as it
        // was.
        if ((container instanceof ViewPager)) {
            viewPager = (ViewPager) container;
            updateOffscreenLimit();
        }
    }
}
