/*
 * Defines the two string keys used to pass a fragment and its bundle.
 */
package container;

/**
 * 容器页面传参使用的 key
 */
public interface FragmentKeys {

    String fragmentKey = "FRAGMENT";
    String bundleKey = "BUNDLE";
}
