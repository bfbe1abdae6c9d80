/*
 * Bridges the UM social library's share events to the app's ShareCallback. ShareListener resolves
 * the SHARE_MEDIA channel to a SharePlatform when it is constructed. It forwards onStart as a
 * start event and onResult as a success. After the first success, error or cancel it clears the
 * callback, so any later events for the same listener are ignored.
 */
package share;

import androidx.annotation.Nullable;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public final class ShareAuthListeners {

    public interface ShareCallback {

        /**
         * 分享成功完成回调
         *
         * @param platform 分享渠道
         */
        void onShareSuccess(final SharePlatform platform);

        /**
         * 分享出现异常
         *
         * @param platform 分享渠道
         * @param t        分享出现异常
         */
        void onShareError(final SharePlatform platform, final Throwable t);

        /**
         * 分享触发回调开始执行
         *
         * @param platform 当前选择的分享平台
         */
        void onShareStart(final SharePlatform platform);

        /**
         * 用户取消分享
         *
         * @param platform 当前选择的分享平台
         */
        void onShareCancel(final SharePlatform platform);

    }

    /**
     * 用于监听用于标准分享渠道:
     * {@link SHARE_MEDIA#WEIXIN}
     * {@link SHARE_MEDIA#WEIXIN_CIRCLE}
     * {@link SHARE_MEDIA#QQ}
     * {@link SHARE_MEDIA#QZONE}
     * {@link SHARE_MEDIA#BYTEDANCE}
     * {@link SHARE_MEDIA#BYTEDANCE_FRIENDS}
     * <p>
     * 需要额外支持的加入可支持处理的枚举常量即可
     */
    public static final class ShareListener implements UMShareListener {

        /**
         * 目前选择的需要进行分享的渠道
         */
        public final SharePlatform channel;
        /**
         * 分享回调
         */
        @Nullable
        public ShareCallback callback;

        public ShareListener(final SHARE_MEDIA channel, @Nullable final ShareCallback cb) {
            this.callback = cb;
            // Six channels are mapped. SINA and any other SHARE_MEDIA make the constructor throw
            // IllegalStateException.
            switch (channel) {
                case WEIXIN:
                    this.channel = SharePlatform.WECHAT;
                    break;
                case WEIXIN_CIRCLE:
                    this.channel = SharePlatform.WX_CIRCLE;
                    break;
                case QQ:
                    this.channel = SharePlatform.QQ;
                    break;
                case QZONE:
                    this.channel = SharePlatform.QZONE;
                    break;
                case BYTEDANCE:
                    this.channel = SharePlatform.DOUYIN;
                    break;
                case BYTEDANCE_FRIENDS:
                    this.channel = SharePlatform.DY_FRIENDS;
                    break;
                default:
                    throw new IllegalStateException("are you ok?");
            }
        }

        @Override
        public void onStart(final SHARE_MEDIA share_media) {
            ShareCallback callback = this.callback;
            if (callback == null) {
                return;
            }
            // onStart keeps the callback, so a start event may still be followed by one terminal
            // event.
            callback.onShareStart(this.channel);
        }

        @Override
        public void onResult(final SHARE_MEDIA share_media) {
            ShareCallback callback = this.callback;
            if (callback == null) {
                return;
            }
            callback.onShareSuccess(this.channel);
            // Nulling the field here drops any error or cancel reported after success.
            this.callback = null;
        }

        @Override
        public void onError(final SHARE_MEDIA share_media,
                            final Throwable t) {
            // The stack trace is printed whether or not a callback is still attached.
            t.printStackTrace();
            ShareCallback callback = this.callback;
            if (callback == null) {
                return;
            }
            callback.onShareError(this.channel, t);
            this.callback = null;
        }

        @Override
        public void onCancel(final SHARE_MEDIA share_media) {
            ShareCallback callback = this.callback;
            if (callback == null) {
                return;
            }
            callback.onShareCancel(this.channel);
            this.callback = null;
        }
    }

}
