/*
 * Registers a Logger adapter that prints pretty-formatted output with the tag HY.DRAMA; each call
 * to initLogger adds another adapter.
 */
package app.util;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LoggerInitializer {
    public static void initLogger() {
        final PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder().tag("HY.DRAMA");
        Logger.addLogAdapter(new AndroidLogAdapter(builder.build()) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Ignores priority and tag: messages are logged only while the app is debuggable,
                // and this is checked again on every log call.
                return AppContext.isAppDebuggable();
            }
        });
    }
}
