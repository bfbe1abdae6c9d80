/*
 * Host part (Robolectric plays the device). Before each Application is created it does what a new
 * app process has on a device:
 * - androidx.startup's per-process record of initialized components starts empty (Robolectric keeps
 *   one JVM for many app instances);
 * - ARouter starts uninitialised, with empty tables, and its generated route tables are registered:
 *   ARouter finds them by scanning the APK's dex files, which the JVM host has none of (ARouter's
 *   build plugin registers them the same way);
 * - the app's activity stack and foreground count start empty.
 */
package host;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import androidx.startup.AppInitializer;

import app.stack.AppManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

public final class DeviceProcess implements TestEnvironmentLifecyclePlugin {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Override
    public void onSetupApplicationState() {
        try {
            // Only these statics are reset, so other static state stays from the previous app
            // instance, unlike a new process.
            Field initializer = AppInitializer.class.getDeclaredField("sInstance");
            initializer.setAccessible(true);
            initializer.set(null, null);
            AppManager.instance = null;
            AppManager.activityStack = null;
            AppManager.fragmentStack = null;

            for (Class<?> type : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field hasInit = type.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.set(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            Set<String> tables = new TreeSet<>();
            Enumeration<URL> dirs = getClass().getClassLoader().getResources(ROUTES);
            while (dirs.hasMoreElements()) {
                File[] files = new File(dirs.nextElement().toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    String name = file.getName();
                    if (name.endsWith(".class") && !name.contains("$$Group$$")) {
                        tables.add(ROUTES.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                    }
                }
            }
            for (String table : tables) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            throw new IllegalStateException("device process", e);
        }
    }
}
