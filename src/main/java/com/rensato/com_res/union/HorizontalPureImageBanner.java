/*
 * Renders one native ad from the ad SDK as a full-width image banner inside this FrameLayout.
 * renderAd registers this view as the entry's event and media listener, inflates a fresh layout
 * and loads the image into it. For some material types it moves the SDK media view into a
 * container. It then lets the SDK bind the layout and makes the returned view this container's
 * only child. The close button hides the container and drops its children, so only a later
 * renderAd call shows an ad again. The callbacks either log through Logger or do nothing.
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

public class HorizontalPureImageBanner extends FrameLayout implements LXNativeEventListener, LXNativeMediaListener {
    public HorizontalPureImageBanner(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalPureImageBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPureImageBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 隐藏banner
     */
    private void hideBanner(View view) {
        // Removing all children detaches the bound ad view; nothing here restores visibility
        // except the next renderAd call.
        setVisibility(GONE);
        removeAllViews();
    }

    /**
     * 渲染广告
     */
    public void renderAd(final LXNativeRenderData entity) {
        // Each renderAd call registers this view on the new entry, so callbacks always come from
        // the ad most recently rendered here.
        entity.setNativeEventListener(this);
        entity.setNativeMediaListener(this);
        // Inflated with a null parent, so the layout is not attached yet; the view returned by
        // bindAdToView is what finally gets added to this container.
        ViewGroup mAdView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.banner_native_horizontal_pure_image, null);//获取广告视图
        ImageView mBannerImageView = mAdView.findViewById(R.id.img);//图片视图
        ViewGroup mBannerMediaViewContainer = mAdView.findViewById(R.id.video_container);//视频视图容器
        ImageView mBannerCloseView = mAdView.findViewById(R.id.close);//关闭视图
        // Both the image and the whole layout are handed to the SDK as clickable areas.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(mBannerImageView);
        clickViewList.add(mAdView);
        // The image is requested at screen width by 75dp converted to pixels.
        ImageHelper.displaySizeImage(entity.getImgUrl(), mBannerImageView, DensityUtil2.getScreenWidth(), DensityUtil2.dp2px(75.0f));
        // The params passed to bindAdToView are 36x18dp in pixels, pinned bottom-right; for
        // example, density 3.0 gives 108x54 px.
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
            // For material type 7 or 8 the media view is moved into this container, and the parent
            // check skips the move when it already sits here. A View can have only one parent and
            // addView throws IllegalStateException otherwise, so any previous parent is emptied
            // first.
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
            // Other material types hide the container so it takes no space in the layout.
            mBannerMediaViewContainer.setVisibility(GONE);
        }
        // 绑定自渲染元素到mAdView
        View view = entity.bindAdToView(mAdView, clickViewList, layoutParams, binder);
        // Same one-parent rule for the bound view: unless it is already a child here, old children
        // are cleared and its previous parent emptied before it is added.
        if (view.getParent() != this) {
            removeAllViews();
            if (view.getParent() != null) {
                ((ViewGroup) (view.getParent())).removeAllViews();
            }
            addView(view);//广告视图添加到父容器
        }
        //控制广告视图
        setVisibility(VISIBLE);
        // The clicked view passed to hideBanner is not used; closing always hides this whole
        // container.
        mBannerCloseView.setOnClickListener(v -> hideBanner(v));
    }

    @Override
    public void onError(LXError error) {
        // Errors are only logged with code and message; the banner is left as it is.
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
