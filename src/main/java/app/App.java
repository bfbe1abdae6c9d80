/*
 * Application entry class whose onCreate override is empty and runs nothing.
 */
package app;

import com.rensato.com_base.BaseApplication;

public class App extends BaseApplication {
    @Override
    public void onCreate() {
    }
}
