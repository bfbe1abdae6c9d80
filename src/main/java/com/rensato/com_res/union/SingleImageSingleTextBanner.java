/*
 * Renders one native ad from the ad SDK as a banner with a title above a large image, held in this
 * FrameLayout. renderAd registers this view for the entry's callbacks, inflates a new layout, sets
 * the title text and loads the image. For some material types it places the SDK media view into
 * its own container. It then lets the SDK bind the layout and attaches the resulting view as the
 * only child here. Tapping close hides the container and empties it until the next renderAd call.
 * Callbacks only log or are empty.
 */
package com.rensato.com_res.union;

import util.DensityUtil2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensato.com_res.R;
import com.rensato.image.ImageHelper;
import com.lx.sdk.ads.LXError;
import com.lx.sdk.ads.LXViewBinder;
import com.lx.sdk.ads.nativ.LXNativeEventListener;
import com.lx.sdk.ads.nativ.LXNativeMediaListener;
import com.lx.sdk.ads.nativ.LXNativeRenderData;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SingleImageSingleTextBanner extends FrameLayout implements LXNativeEventListener, LXNativeMediaListener {
    public SingleImageSingleTextBanner(@NonNull Context context) {
        this(context, null);
    }

    public SingleImageSingleTextBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleImageSingleTextBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 隐藏banner
     */
    private void hideBanner(View view) {
        // After this the container is GONE with no children; the ad view is not kept for reuse.
        setVisibility(GONE);
        removeAllViews();
    }

    /**
     * 渲染广告
     */
    public void renderAd(final LXNativeRenderData entity) {
        // Listeners are set on the entry passed in, so an earlier entry keeps pointing at this
        // view as well.
        entity.setNativeEventListener(this);
        entity.setNativeMediaListener(this);
        // Inflated without a parent; the layout only reaches the screen through the view
        // bindAdToView returns.
        ViewGroup mAdView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.banner_native_single_image_single_text, null);//获取广告视图
        TextView mTitle = mAdView.findViewById(R.id.banner_title_single);//标题视图
        ImageView mBannerImageView = mAdView.findViewById(R.id.banner_image_single);//图片视图
        ViewGroup mBannerMediaViewContainer = mAdView.findViewById(R.id.video_container);//视频视图容器
        ImageView mBannerCloseView = mAdView.findViewById(R.id.close);//关闭视图
        // Title, image and the whole layout all count as click areas for the SDK.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(mTitle);
        clickViewList.add(mBannerImageView);
        clickViewList.add(mAdView);
        mTitle.setText(entity.getTitle());
        // Passes screen width, 180dp and 15dp, the last two converted to pixels, to the image
        // helper together with the URL.
        ImageHelper.displayRoundSizeImage(entity.getImgUrl(), mBannerImageView, DensityUtil2.getScreenWidth(), DensityUtil2.dp2px(180f), DensityUtil2.dp2px(15f));
        // The params for bindAdToView are 36x18dp scaled by density and anchored bottom-right; at
        // density 2.0 this is 72x36 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (36 * density), (int) (18 * density));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        View mediaView = entity.getMediaView(getContext());//获取视频视图

        LXViewBinder binder = new LXViewBinder
                .Builder()
                .layout(mAdView)
                .mainImage(mBannerImageView)
                .mediaView(mediaView)
                .build();

        //视频广告视图处理
        if (entity.getMaterialType() == 8 || entity.getMaterialType() == 7) {
            // Material types 7 and 8 move the media view into this container unless it is already
            // there. Its old parent is emptied first because a View with a parent cannot be added
            // elsewhere, and addView would throw IllegalStateException.
            if (mediaView.getParent() != mBannerMediaViewContainer) {
                mBannerMediaViewContainer.removeAllViews();
                if (mediaView.getParent() != null) {
                    ((ViewGroup) (mediaView.getParent())).removeAllViews();
                }
                mBannerMediaViewContainer.addView(mediaView);
            }
            if (mBannerMediaViewContainer.getVisibility() == GONE) {
                mBannerMediaViewContainer.setVisibility(VISIBLE);
            }
        } else {
            // Any other material type collapses the container.
            mBannerMediaViewContainer.setVisibility(GONE);
        }
        // 绑定自渲染元素到mAdView
        View view = entity.bindAdToView(mAdView, clickViewList, layoutParams, binder);
        // The bound view is attached only if it is not already a child here; old children and any
        // former parent are cleared first for the same one-parent reason.
        if (view.getParent() != this) {
            removeAllViews();
            if (view.getParent() != null) {
                ((ViewGroup) (view.getParent())).removeAllViews();
            }
            addView(view);//广告视图添加到父容器
        }
        //控制广告视图
        setVisibility(VISIBLE);
        // The close handler ignores which view was clicked and always hides the whole banner.
        mBannerCloseView.setOnClickListener(v -> hideBanner(v));
    }

    @Override
    public void onError(LXError error) {
        // Failures are logged only; no retry and no hiding happen here.
        Logger.d("Native onError: " + error.getErrorCode() + " " + error.getErrorMsg());
    }

    @Override
    public void onADExposed() {
        Logger.d("Native onADExposed: ");
    }

    @Override
    public void onStatusChanged() {

    }

    @Override
    public void onADClicked() {
        Logger.d("Native onADClicked: ");
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError(LXError error) {
        Logger.d("Native onVideoError: " + error.getErrorCode() + " " + error.getErrorMsg());
    }


}
