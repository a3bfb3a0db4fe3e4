// Stand-in for the UMS pay plugin's AppStateManager: keeps the exit callback registered by a pay
// flow and the two session values of the plugin. No pay plugin runs here, so no session exists
// (both values are null) and no exit is ever reported.
package com.chinaums.pppay.app;

public final class AppStateManager {

    public interface Listener {
        void onExit();
    }

    private static final AppStateManager INSTANCE = new AppStateManager();

    private ExitCallback callback;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(ExitCallback callback) {
        this.callback = callback;
    }

    public synchronized void unregister() {
        this.callback = null;
    }

    /** Null: no pay session. */
    public static String getPrimaryValue() {
        return null;
    }

    /** Null: no pay session. */
    public static String getSecondaryValue() {
        return null;
    }
}
