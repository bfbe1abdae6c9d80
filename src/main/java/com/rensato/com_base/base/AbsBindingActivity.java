/*
 * Base activity that inflates a ViewBinding in onCreate and runs subclass hooks in a fixed order:
 * createBinding, setContentView, initView, initData. It also offers startActivityForResult with a
 * callback. A random request code keys the callback in a SparseArray, and onActivityResult looks
 * the code up, removes it and calls the callback; unknown codes go to the default handling.
 */
package com.rensato.com_base.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Random;

/**
 * 描述：以 ViewBinding 作为内容视图的 Activity 基类
 * onCreate 中依次 createBinding → setContentView → initView → initData
 *
 * @param <VB> ViewBinding 类型限制
 */
public abstract class AbsBindingActivity<VB extends ViewBinding> extends AppCompatActivity {

    /** Activity 回调集合 */
    private final SparseArray<ResultCallback> mCallbacks = new SparseArray<>(1);

    private VB mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    /**
     * 创建视图并初始化
     */
    public void initActivity() {
        // getBinding returns null until this line runs, so subclasses must not use it before
        // initView.
        mBinding = createBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        initData();
    }

    public abstract VB createBinding(@NonNull LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    public VB getBinding() {
        return mBinding;
    }

    public void startActivityForResult(Class<? extends Activity> cls, ResultCallback callback) {
        startActivityForResult(new Intent(this, cls), null, callback);
    }

    public void startActivityForResult(Intent intent, @Nullable Bundle options, ResultCallback callback) {
        // 请求码必须在 2 的 16 次方以内
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ResultCallback callback = mCallbacks.get(requestCode);
        if (callback != null) {
            // Removed before the call, so each callback fires at most once per request.
            mCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        // Codes not issued here, such as those from direct startActivityForResult calls, fall
        // through to the framework.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Activity 结果回调
     */
    public interface ResultCallback {

        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
