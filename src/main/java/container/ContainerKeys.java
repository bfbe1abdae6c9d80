/*
 * Defines string keys for passing a fragment index and fragment class to a container activity,
 * along with that activity's full class name.
 */
package container;

/**
 * 容器页面使用的 key
 */
public interface ContainerKeys {
    String fragmentIndexKey = "fragmentIndex";
    String fragmentClassKey = "fragmentClass";

    /**
     * 容器 Activity 的完整类名
     */
    String containerActivityClass = "com.yyxnb.common_base.core.ContainerActivity";
}
