/*
 * Packages a pre-get-mobile request as a task: the constructor captures the manager, both configs,
 * app id, key and callback, and execute validates them through the manager before starting the
 * request.
 */
package auth;

import android.content.Context;

public class PreGetMobileTask extends BaseTask {
    public final AuthManager manager;
    public final AuthConfig config;
    public final String appId;
    public final String appKey;
    public final PreCallback callback;

    public PreGetMobileTask(AuthManager manager, Context context, AuthConfig supportConfig, AuthConfig config, String appId, String appKey, PreCallback callback) {
        super(context, supportConfig);
        this.manager = manager;
        this.config = config;
        this.appId = appId;
        this.appKey = appKey;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // A false result from the check skips starting the request entirely.
        if (manager.checkParams(config, appId, appKey, "preGetMobile", 3, callback)) {
            AuthManager.startPreGetMobile(manager, config);
        }
    }
}
