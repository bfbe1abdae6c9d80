/*
 * Preview page for the picture selector, a subclass with no overrides of its own; newInstance
 * returns a new instance with no arguments.
 */
package preview;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/**
 * 自定义预览页（布局由 PictureSelectorHelper.getPreviewLayout 注入）
 */
public class CustomPreviewFragment extends PictureSelectorPreviewFragment {

    public static CustomPreviewFragment newInstance() {
        return new CustomPreviewFragment();
    }
}
