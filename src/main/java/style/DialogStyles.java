package style;

import com.rensato.com_base.R;

/**
 * Dialog 动画样式
 */
public final class DialogStyles {

    /** 居中弹出（iOS 风格） */
    public static final int ANIM_CENTER = R.style.IOSAnimStyle;

    /** 底部弹出 */
    public static final int ANIM_BOTTOM = R.style.BottomAnimStyle;
}
