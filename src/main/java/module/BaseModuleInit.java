package module;

/**
 * 组件模块的初始化入口，由 {@link runtime.AppRuntime} 在应用创建时调用
 */
public abstract class BaseModuleInit {

    /**
     * Subclasses need an accessible no-arg constructor, because AppRuntime creates them by
     * reflection and calls this once per instance.
     */
    public abstract void onCreate();
}
