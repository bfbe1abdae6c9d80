/*
 * Base fragment that inflates its view from a layout id returned by getLayoutId, calls initViews
 * at creation and initData on the first resume after each creation, and reports visibility on
 * later resumes from the host activity's state. A layout id of zero or less produces no view at
 * all. The host activity and context are stored as weak references once the host reaches onCreate,
 * through a one-shot observer added in onAttach, and are cleared in onDetach. Argument, resource,
 * handler, view and binder methods forward to static helpers with this fragment. Key events are
 * offered to resumed child AbsFragment instances before this fragment's own onKeyDown and onKeyUp.
 */
package com.rensato.com_base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.rensato.arch.base.Java8Observer;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用泛型
 * @param <A> Activity 类型限制
 */
public abstract class AbsFragment<A extends AbsBindingActivity> extends Fragment implements Fragmented,
        HandlerSupport, ViewBinder, TaskSupport, ViewEvents, ArgSource, KeyHandler {

    /*
     * --------------------懒加载----------------------------
     */
    public Java8Observer observer;
    {
        // Runs during construction, before any lifecycle callback, so this observer sees every
        // event of the fragment's own lifecycle. It is named after the concrete subclass.
        observer = new Java8Observer(getClass().getSimpleName());
        getLifecycle().addObserver(observer);
    }
    /**
     * 每次由不可见变为可见的时候调用( onResume 调用，需要保证前项 Activity onStart 后调用 )
     */
    public void onVisible(){}
    /**
     * Receives true on the first resume and false on later resumes when the host is not at least
     * in the STARTED state.
     */
    public void onVisibilityChanged(boolean visible){}

    /*
     * --------------------初始化----------------------------
     */
    public View view; //创建的视图
    /**
     * onCreateView and onDestroy set this to false, and onResume sets it to true. That pairing
     * lets initData run once for each view created.
     */
    public boolean initialized; //是否初始化

    /**
     * 在托管 Activity 的 onCreate 回调中创建（回调于 onAttach 时注册）
     */
    public WeakReference<A> activityRef;
    /**
     * 在托管 Activity 的 onCreate 回调中创建（回调于 onAttach 时注册）
     */
    public WeakReference<Context> contextRef;

    public boolean isInitialized() {
        return initialized;
    }


    /**
     * 等托管Fragment的 Activity onCreate() 后再保存引用
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The observer is added to the host's lifecycle, and LifecycleRegistry replays a missed
        // onCreate, so the references are set at once if the host is already created.
        requireActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                contextRef = new WeakReference<>(context);
                // getContext reads contextRef, so this cast uses the reference assigned on the
                // line above.
                activityRef = new WeakReference<>((A) getContext());
                // Removing itself makes the observer one-shot for each attach.
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the inflated view is dropped. The next onCreateView inflates the layout again and
        // calls initViews.
        view = null;
        getLifecycle().addObserver(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Together with cancelTasks, this means a destroyed instance neither counts as initialized
        // nor keeps HandlerUtils work pending.
        initialized = false;
        cancelTasks();
    }

    /**
     * 首次触发时初始化数据，之后每次 onResume 时按托管 Activity 的状态通知可见性
     */
    @Override
    public void onResume() {
        super.onResume();
        // onCreateView clears the flag, so this branch runs on the first resume after each view
        // creation.
        if (!initialized) {
            initialized = true;
            initData();
            onVisibilityChanged(true);
        } else {
            // STARTED or RESUMED counts as visible; any other state, or a missing
            // reference reports not visible.
            if (null != activityRef &&
                    null != activityRef.get() &&
                    activityRef.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Reached on a later resume only when the host reference is live and the host is
                // STARTED or RESUMED.
                onVisible();
            } else {
                onVisibilityChanged(false);
            }
        }
    }

    /**
     * 布局 id 不大于 0 时不创建视图
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a layout id of zero or less, no view is made, and both initialized and initViews
        // are left alone. onResume still runs, so initData is still called on the first resume.
        if (getLayoutId() <= 0) { return null;}
        initialized = false;
        // getLayoutId is called a second time here. attachToRoot is false, so the container only
        // supplies layout params and the fragment framework attaches the view.
        view = inflater.inflate(getLayoutId(), container, false);
        // view is already assigned at this point, so findViewById and getView work inside
        // initViews.
        initViews();
        return view;
    }

    /**
     * 由子类提供布局
     * @return R.layout.xxx
     */
    public abstract int getLayoutId();
    public abstract void initViews();
    public abstract void initData();

    /*
     * --------------------任务----------------------------
     */

    @Override
    public boolean isUiThread() {
        // This method and the other HandlerSupport and TaskSupport methods forward to HandlerUtils
        // with this fragment.
        return HandlerUtils.isUiThread(this);
    }

    @Override
    public void post(Runnable task) {
        HandlerUtils.post(this, task);
    }

    @Override
    public void postDelayed(Runnable task, long delayed) {
        HandlerUtils.postDelayed(this, task, delayed);
    }

    @Override
    public void postDelayedSafe(Runnable task, long delayed) {
        HandlerUtils.postDelayedSafe(this, task, delayed);
    }

    @Override
    public Handler getHandler() {
        return HandlerUtils.getHandler(this);
    }

    public Application getApp() {
        // Returns null when there is no host reference; there is no application fallback.
        return null != activityRef ? activityRef.get().getApplication() : null;
    }

    @Override
    public void cancelTasks() {
        HandlerUtils.cancelTasks(this);
    }

    @Override
    public void runOnUi(Runnable tasks) {
        HandlerUtils.runOnUi(this, tasks);
    }

    /*
     * --------------------访问器----------------------------
     */

    /**
     * @return 托管 Activity
     */
    public A getHostActivity() { return activityRef.get(); }

    /**
     * Returns null while contextRef is null, that is before the host's onCreate and
     * after onDetach.
     */
    @Override
    @Nullable
    public Context getContext() { return null != contextRef ? contextRef.get() : null; }

    @Override
    public Drawable getDrawable(int id) { return ResourceUtils.getDrawable(this, id); }

    @Override
    public String getString(String key, String defaultValue) {
        return ArgUtils.getString(this, key, defaultValue);
    }

    @Override
    @NonNull
    public View getView() {
        // Can be null despite the NonNull annotation: after onDestroyView, or when getLayoutId
        // returned zero or less.
        return view;
    }

    /*
     * --------------------参数----------------------------
     */

    @Override
    public ArrayList getStringArrayList(String key) {
        return ArgUtils.getStringArrayList(this, key);
    }

    @Override
    public ArrayList getParcelableList(String key) {
        return ArgUtils.getParcelableList(this, key);
    }

    @Override
    public Bundle getArgs() {
        // Returns the framework arguments bundle. The typed getters below read arguments through
        // ArgUtils.
        return getArguments();
    }

    @Override
    public String getString(String key) {
        return ArgUtils.getString(this, key);
    }

    @Override
    public boolean getBooleanValue(String key) {
        return ArgUtils.getBooleanValue(this, key);
    }

    @Override
    public Object getSystemService(Class clazz) {
        return ResourceUtils.getSystemService(this, clazz);
    }

    @Override
    public double getDouble(String key) {
        return ArgUtils.getDouble(this, key);
    }

    @Override
    public int getIntValue(String key) {
        return ArgUtils.getIntValue(this, key);
    }

    @Override
    public float getFloat(String key) {
        return ArgUtils.getFloat(this, key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return ArgUtils.getBoolean(this, key, defaultValue);
    }

    @Override
    public long getLongValue(String key) {
        return ArgUtils.getLongValue(this, key);
    }

    @Override
    public Serializable getSerializable(String key) {
        return ArgUtils.getSerializable(this, key);
    }

    @Override
    public Parcelable getParcelable(String key) {
        return ArgUtils.getParcelable(this, key);
    }

    @Override
    public double getDoubleOr(String key, int or) {
        return ArgUtils.getDoubleOr(this, key, or);
    }

    @Override
    public int getInt(String key, int or) {
        return ArgUtils.getInt(this, key, or);
    }

    @Override
    public float getFloatOr(String key, int or) {
        return ArgUtils.getFloatOr(this, key, or);
    }

    @Override
    public long getLongOr(String key, int or) {
        return ArgUtils.getLongOr(this, key, or);
    }

    /*
     * --------------------Events----------------------------
     */

    public boolean dispatchKeyEvent(KeyEvent event) {
        // 优先分发给子 Fragment，由其依次消费
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Only RESUMED children of type AbsFragment are asked, in FragmentManager order, and the
        // first one that returns true stops dispatch.
        for (Fragment fragment : fragments) {
            if (fragment instanceof AbsFragment
                    && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED
                    && ((AbsFragment) fragment).dispatchKeyEvent(event)) { return true; }
        }
        // The default branch makes any action other than DOWN or UP unconsumed.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return onKeyDown(event.getKeyCode(), event);
            case KeyEvent.ACTION_UP:
                return onKeyUp(event.getKeyCode(), event);
            default:
                return false;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default only logs at error level and returns false, so the key stays unconsumed.
        Logger.t(AbsFragment.class.getSimpleName()).e("默认不拦截 onKeyDown 事件");
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Logger.t(AbsFragment.class.getSimpleName()).e("默认不拦截 onKeyUp 事件");
        return false;
    }

    @Override
    public void setIds(int... id) {
        ViewUtils.setIds(this, id);
    }

    @Override
    public void setViews(View... views) {
        ViewUtils.setViews(this, views);
    }

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // Searches the inflated view, which must exist, so it cannot be used after onDestroyView
        // or when no layout was inflated.
        return view.findViewById(id);
    }

    @Override
    public void setMargins(View view, int l, int t, int r, int b) {
        ViewUtils.setMargins(this, view, l, t, r, b);
    }

    @Override
    public void onClick(View view) {
        ViewUtils.onClick(this, view);
    }

    @Override
    public void onClickEvent(View view) {
        ViewUtils.onClickEvent(this, view);
    }

    @Override
    public void setClickListener(View view, int id) {
        ViewUtils.setClickListener(this, view, id);
    }

    @Override
    public int getColor(int id) {
    return  ResourceUtils.getColor(this, id);
}

    /*
     * --------------------绑定器----------------------------
     */

    @Override
    public void initView(View v) {
        ActivityBinder.initView(this, v);
    }

    @Override
    public void bindView(View view) {
        ActivityBinder.bindView(this, view);
    }

    @Override
    public void attachView(View view) {
        ActivityBinder.attachView(this, view);
    }

    @Override
    public void toast(CharSequence content) {
        ActivityBinder.toast(this, content);
    }

    @Override
    public void bindActivity(Activity activity) {
        ActivityBinder.bindActivity(this, activity);
    }

    @Override
    public void unbindActivity(Activity activity) {
        ActivityBinder.unbindActivity(this, activity);
    }

    @Override
    public void registerEvents() {
        LifecycleEvents.registerEvents(this);
    }

    @Override
    public void unregisterEvents() {
        LifecycleEvents.unregisterEvents(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With braces, both the clear and the null assignment happen only when a reference exists.
        // getContext then returns null and getApp returns null.
        if (null != contextRef) {contextRef.clear();contextRef = null;}
        if (null != activityRef) {activityRef.clear();activityRef = null;}
    }

    public void startActivityForResult(Class<? extends Activity> cls, AbsBindingActivity.ResultCallback callback) {
        getHostActivity().startActivityForResult(cls, callback);
    }

    public void startActivityForResult(Intent intent, AbsBindingActivity.ResultCallback callback) {
        getHostActivity().startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, Bundle options, AbsBindingActivity.ResultCallback callback) {
        getHostActivity().startActivityForResult(intent, options, callback);
    }

    @Override
    public void startActivity(Class cls) {
        ActivityNavigator.startActivity(this, cls);
    }

    /**
     * 结束托管 Activity
     */
    public void finishActivity() {
        // Skips finish when there is no host reference or the host is already finishing or
        // destroyed, so repeated calls after the first finish do nothing.
        if (null == activityRef || activityRef.get().isFinishing() || activityRef.get().isDestroyed()) {return;}
        activityRef.get().finish();
    }

}
