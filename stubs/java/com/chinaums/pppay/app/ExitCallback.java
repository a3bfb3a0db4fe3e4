// Stand-in for the UMS pay plugin's ExitCallback: the listener to call when the pay screens exit.
package com.chinaums.pppay.app;

public class ExitCallback {

    final AppStateManager.Listener listener;

    public ExitCallback(AppStateManager.Listener listener) {
        this.listener = listener;
    }
}
