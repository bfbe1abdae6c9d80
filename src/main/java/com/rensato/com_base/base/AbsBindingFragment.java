/*
 * Base fragment whose view comes from a ViewBinding built by the subclass in createBinding.
 * initViews runs while the view is created, initData runs on the first resume after each view
 * creation, and later resumes report visibility from the host activity's lifecycle state. The host
 * activity and context are held as weak references that are set once the host reaches onCreate,
 * through a one-shot observer registered in onAttach, and are dropped in onDetach. getContext,
 * getHostActivity, getApp, finishActivity and the result-launching methods all read those
 * references. Most interface methods forward to static helpers, passing this fragment. Key events
 * go first to resumed child fragments of this type and only then to onKeyDown and onKeyUp.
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
import androidx.viewbinding.ViewBinding;


import com.rensato.arch.base.Java8Observer;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util.AppContext;



/**
 * 描述：无需 setContentView，绑定到某个binding的fragment
 * 使用泛型
 * @param <A> Activity 类型限制
 * @param <VB> ViewBinding 类型限制
 */
public abstract class AbsBindingFragment<A extends AbsBindingActivity, VB extends ViewBinding>
        extends Fragment implements Fragmented, HandlerSupport, ViewBinder, TaskSupport, ViewEvents, ArgSource, KeyHandler {


    /*
     * --------------------懒加载----------------------------
     */
    public Java8Observer observer;

    {
        // An instance initializer runs during construction, so this observer is on the fragment's
        // own lifecycle before any lifecycle callback fires. It is named after the concrete
        // subclass, not this base class.
        observer = new Java8Observer(getClass().getSimpleName());
        getLifecycle().addObserver(observer);
    }

    /**
     * Hook that onResume calls on each resume after the first, but only while the host activity is
     * at least STARTED. The default does nothing.
     */
    public void onVisible(){}

    /**
     * Receives true on the first resume after a view is created, and false on a later resume when
     * the host reference is gone or the host is below STARTED.
     */
    public void onVisibilityChanged(boolean visible){}


    /*
     * --------------------初始化----------------------------
     */
    public View view; //创建的视图
    /**
     * Assigned in onCreateView from createBinding and nulled in onDestroyView, so findViewById
     * only works between those two calls.
     */
    public VB binding;//视图绑定
    /**
     * onCreateView and onDestroy reset this to false, and onResume sets it to true. For example,
     * when the view is destroyed and rebuilt from the back stack, onCreateView clears the flag, so
     * the next onResume runs initData again.
     */
    public boolean initialized; //是否初始化

    /**
     * create Binding ViewBindings.inflate(inflater, container, false);
     */
    public abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * 初始化布局
     */
    public abstract void initViews();
    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 在托管 Activity 的 onCreate 回调中创建（回调于 onAttach 时注册）
     */
    public WeakReference<A> activityRef;
    /**
     * 在托管 Activity 的 onCreate 回调中创建（回调于 onAttach 时注册）
     */
    public WeakReference<Context> contextRef;

    /**
     * True from the first onResume after a view is created until the next onCreateView or
     * onDestroy.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 首次触发时初始化数据，之后每次 onResume 时按托管 Activity 的状态通知可见性
     */
    @Override
    public void onResume() {
        super.onResume();
        // Because onCreateView clears the flag, this branch runs once for each created view, not
        // once for the fragment's whole life.
        if (!initialized) {
            initialized = true;
            initData();
            onVisibilityChanged(true);
        } else {
            // Visible while the host is at least STARTED; any other state,
            // including a cleared or missing reference, reports not visible.
            if (null != activityRef &&
                    null != activityRef.get() &&
                    activityRef.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                onVisible();
            } else {
                onVisibilityChanged(false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Adds a one-shot observer to the host activity's lifecycle. LifecycleRegistry replays
        // events a new observer has missed, so if the host is already created, onCreate fires at
        // once.
        requireActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                contextRef = new WeakReference<>(context);
                // getContext is overridden to read contextRef, so this line depends on contextRef
                // being set on the line above.
                activityRef = new WeakReference<>((A) getContext());
                // The observer removes itself, so both references are set only once per attach.
                owner.getLifecycle().removeObserver(this);
            }
        });
    }


    @Override
    public boolean isUiThread() {
        // This method and the other HandlerSupport and TaskSupport methods forward to HandlerUtils
        // with this fragment, which keeps posting and cancelTasks in one place.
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
        // Falls back to AppContext when no host reference exists, that is, before the host's
        // onCreate or after onDetach.
        if (null != activityRef) {
            return activityRef.get().getApplication();
        } else {
            return AppContext.getApplication();
        }
    }

    @Override
    public void cancelTasks() {
        HandlerUtils.cancelTasks(this);
    }

    @Override
    public void runOnUi(Runnable tasks) {
        HandlerUtils.runOnUi(this, tasks);
    }

    /**
     * @return 托管 Activity
     */
    public A getHostActivity() {
        // Requires activityRef to be set, so call it only between the host's onCreate and
        // onDetach. The result-launching methods below have the same precondition.
        return activityRef.get();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Overrides Fragment.getContext with the weakly held context; before the host's onCreate
        // and after onDetach contextRef is null, so this returns null.
        return null == contextRef ? null : contextRef.get();
    }

    @Override
    public Drawable getDrawable(int id) {
        return ResourceUtils.getDrawable(this, id);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return ArgUtils.getString(this, key, defaultValue);
    }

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

    public VB getBinding() {
        return binding;
    }

    @Override
    @NonNull
    public View getView() {
        // Returns the root of the binding built in onCreateView, and null after onDestroyView despite
        // the NonNull annotation.
        return view;
    }

    /**
     * 先分发给处于 RESUMED 状态的子 Fragment，未被消费时按 action 交给 onKeyDown / onKeyUp
     *
     * @param event 按键事件
     * @return true 表示事件已被消费
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 优先分发给子 Fragment
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Only children that are AbsBindingFragment and RESUMED are tried, in the order the
        // FragmentManager lists them. The first child that consumes the event ends dispatch, and
        // this fragment's own handlers are then skipped.
        for (Fragment fragment : fragments) {
            if (fragment instanceof AbsBindingFragment
                    && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED
                    && ((AbsBindingFragment) fragment).dispatchKeyEvent(event)) {
                return true;
            }
        }
        // Any action other than DOWN or UP falls through to false, so the event is not consumed.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return onKeyDown(event.getKeyCode(), event);
            case KeyEvent.ACTION_UP:
                return onKeyUp(event.getKeyCode(), event);
        }
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // By default this logs at error level under the class-name tag and returns false, leaving
        // the event to the caller.
        Logger.t(AbsBindingFragment.class.getSimpleName()).e("默认不拦截 onKeyDown 事件");
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Logger.t(AbsBindingFragment.class.getSimpleName()).e("默认不拦截 onKeyUp 事件");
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

    /**
     * 默认绑定对象为 getBinding().getRoot() 内的 view
     */
    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // Searches inside the binding root, so it needs a binding, which exists only between
        // onCreateView and onDestroyView.
        return binding.getRoot().findViewById(id);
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
        // Without braces, only clear() depends on the null check, and the field is always set to
        // null. Afterwards getContext returns null and getApp uses its fallback.
        if (null != contextRef) contextRef.clear();contextRef = null;
        if (null != activityRef) activityRef.clear();activityRef = null;
        // The view field is dropped here as well as in onDestroyView.
        view = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding and the root view lets the view tree be collected while the
        // fragment instance survives, for example on the back stack. The next onCreateView
        // rebuilds both.
        binding = null;
        view = null;
        getLifecycle().addObserver(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag means a fresh instance cycle starts uninitialized. Pending handler
        // work is cancelled through the same HandlerUtils path used for posting.
        initialized = false;
        cancelTasks();
    }

    /**
     * 通过 createBinding 创建视图，根视图为 binding.getRoot()
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is reset before the new binding exists, so the next onResume treats this view
        // as new and calls initData.
        initialized = false;
        binding = createBinding(inflater, container);
        // initViews runs before view is assigned. Inside it, getView still returns the previous
        // value, which is null on first creation, so subclasses should reach views through binding
        // or findViewById.
        initViews();
        view = binding.getRoot();
        return view;
    }


    public void startActivityForResult(Class<? extends Activity> cls, AbsBindingActivity.ResultCallback callback) {
        // Forwards to the host's callback-based launcher, so the callback belongs to the host
        // activity.
        getHostActivity().startActivityForResult(cls, callback);
    }

    public void startActivityForResult(Intent intent, AbsBindingActivity.ResultCallback callback) {
        // Passes null options, the same as the three-argument form called without options.
        getHostActivity().startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, Bundle options, AbsBindingActivity.ResultCallback callback) {
        getHostActivity().startActivityForResult(intent, options, callback);
    }

    @Override
    public void startActivity(Class cls) {
        // Forwarded to ActivityNavigator with this fragment as the starting point.
        ActivityNavigator.startActivity(this, cls);
    }

    /**
     * 结束托管 Activity
     */
    public void finishActivity() {
        // Returns without acting when there is no host reference, or the host is already finishing
        // or destroyed. For example, a second call after finish() sees isFinishing() as true and
        // does nothing.
        if (null == activityRef || activityRef.get().isFinishing() || activityRef.get().isDestroyed()) {
            return;
        }
        activityRef.get().finish();
    }


}
