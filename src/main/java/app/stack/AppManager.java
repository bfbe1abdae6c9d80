/*
 * Tracks the app's activities and fragments in two static stacks and follows foreground state from
 * activity start and stop events. Callers push entries with addActivity and addFragment and take
 * them out with removeActivity and removeFragment; each stack is created on its first add, and
 * several readers expect that add to have happened. onActivityStarted and onActivityStopped keep a
 * count of started activities, handling restarts from configuration changes separately, and set
 * inBackground when the count reaches zero, while setCurrentActivity clears it. exitApp finishes
 * every activity, ends the process and drops both stacks.
 */
package app.stack;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 该类的作用主要是用于应用程序Activity的管理
 */
public class AppManager {
    /**
     * Created by the first addActivity; null before that and again after exitApp.
     */
    public volatile static Stack<Activity> activityStack;
    public volatile static Stack<Fragment> fragmentStack;
    public volatile static AppManager instance;

    public int startedCount = 0;
    /**
     * Drops by one for each activity stopped for a configuration change; onActivityStarted adds it
     * back before it counts any new start.
     */
    public int configChangeCount = 0;
    public boolean inBackground = false;
    public Activity currentActivity;

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public static Stack<Fragment> getFragmentStack() {
        return fragmentStack;
    }

    /**
     * 单一实例
     */
    public static AppManager getInstance() {
        if (instance == null)
            synchronized (AppManager.class) {
                if (instance == null)
                    instance = new AppManager();
            }
        return instance;
    }

    /**
     * Needs the stack to exist, which it does only after the first addActivity.
     */
    public int getActivityCount() {
        return activityStack.size();
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 添加Fragment到堆栈
     */
    public void addFragment(Fragment fragment) {
        if (fragmentStack == null) {
            fragmentStack = new Stack<>();
        }
        fragmentStack.add(fragment);
    }

    /**
     * Any activity becoming current also marks the app as in the foreground.
     */
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
        if (inBackground) {
            inBackground = false;
        }
    }

    /**
     * Returns the fragment just below the top, or null when fewer than two are tracked; with three
     * fragments it returns the one at index 1.
     */
    public Fragment getSecondTopFragment() {
        if (fragmentStack == null || getFragmentCount() < 2)
            return null;
        else
            return fragmentStack.get(getFragmentCount() - 2);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        // Stack.lastElement throws when the stack is empty, so at least one activity must have
        // been added.
        return activityStack.lastElement();
    }

    /**
     * 获取当前Fragment（堆栈中最后一个压入的）
     */
    public Fragment getTopFragment() {
        // Returns null when the stack is null or empty.
        if (fragmentStack != null && !fragmentStack.isEmpty())
            return fragmentStack.lastElement();
        return null;
    }

    /**
     * 根据类名返回 指定的Activity
     *
     * @param clazz Activity.class
     */
    public Activity getActivity(Class<?> clazz) {
        // Matches the exact class, not subclasses, and returns the oldest match since iteration
        // starts at the bottom of the stack.
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(clazz))
                    return activity;
            }
        }
        return null;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishTopActivity() {
        // Finishing does not remove the activity from the stack; that is left to removeActivity.
        Activity activity = getTopActivity();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // Activities already finishing are skipped so finish is not called on them twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivityOfClass(Class<?> clazz) {
        // Only the oldest instance of the class is finished; later instances keep running.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(clazz)) {
                finishActivity(activity);
                return;
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // Every activity is finished first and the stack is cleared only afterwards, so removals
        // during the loop do not shift the indices.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                finishActivity(activityStack.get(i));
            }
        }
        // Tracking is cleared at once, whether or not the activities have finished yet.
        activityStack.clear();
    }

    /**
     * 返回堆栈中Fragment的数量
     */
    public int getFragmentCount() {
        return fragmentStack.size();
    }

    /**
     * 返回堆栈中Fragment 列表
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Returns a copy, so changing the list does not change the stack.
        if (!fragmentStack.isEmpty()) {
            fragmentList.addAll(fragmentStack);
        }
        return fragmentList;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 判断堆栈中是否还有Activity
     */
    public boolean hasActivities() {
        if (activityStack != null) {
            return !activityStack.isEmpty();
        }
        return false;
    }

    public boolean isForeground() {
        return !inBackground;
    }

    /**
     * 判断堆栈中是否还有Fragment
     */
    public boolean hasFragments() {
        if (fragmentStack != null) {
            return !fragmentStack.isEmpty();
        }
        return false;
    }

    /**
     * 移除指定任务栈中的Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops the first equal entry; an activity that is not in the stack
            // leaves it unchanged.
            activityStack.remove(activity);
        }
    }

    /**
     * 移除指定任务栈中的Fragment
     */
    public void removeFragment(Fragment fragment) {
        if (fragment != null) {
            fragmentStack.remove(fragment);
        }
    }

    /**
     * 结束所有Activity并退出应用程序
     */
    public void exitApp() {
        try {
            finishAllActivities();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both stacks are emptied and set to null, so the next add creates fresh ones.
            activityStack.clear();
            fragmentStack.clear();
            activityStack = null;
            fragmentStack = null;
        }
    }

    public void onActivityStopped(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
        // A stop caused by a configuration change is counted in configChangeCount, so the restart
        // that follows is not counted as a new start and the app is not marked as in the
        // background.
        if (activity.isChangingConfigurations()) {
            --configChangeCount;
        } else {
            --startedCount;
            // With one started activity, a normal stop takes startedCount from 1 to 0 and marks
            // the app as in the background.
            if (startedCount <= 0) {
                inBackground = true;
            }
        }
    }

    public void onActivityStarted(Activity activity) {
        // 因配置变更而重新启动的Activity不计入启动数量
        if (configChangeCount < 0) {
            // Example: a rotation's stop left configChangeCount at -1; this restart brings it back
            // to 0 and leaves startedCount unchanged.
            ++configChangeCount;
        } else {
            ++startedCount;
        }
    }

    /**
     * 返回到手机的桌面
     */
    public void goToHome(Activity context) {
        // Opens the home screen in a new task; the app's own activities are left as they are.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
    }
}
