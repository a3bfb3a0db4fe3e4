/*
 * Guards a transaction with a countdown. start registers an exit listener with AppStateManager and
 * schedules a one-shot Timer for the given delay. Whichever comes first, app exit or timeout,
 * sends one message to the handler: 9010 or 9011 on exit, 9012 on timeout. The shared expired
 * flag, guarded by the controller's monitor, suppresses the second one.
 */
package com.chinaums.pppay.timeout;

import android.content.Context;
import android.os.Handler;

import com.chinaums.pppay.app.AppStateManager;
import com.chinaums.pppay.app.ExitCallback;
import com.chinaums.pppay.util.Common;

import java.util.Timer;
import java.util.TimerTask;

public final class TimeoutController {
    Handler handler;
    Timer timer;
    boolean expired = false;
    /**
     * On exit, sends 9011 if either stored value is empty, else 9010. It does not stop the timer,
     * so handleTimeout still fires later; it then sends nothing but unregisters and cancels.
     */
    private ExitCallback callback
		= new ExitCallback(
				new AppStateManager.Listener() {
				@Override
				public synchronized void onExit() {
					// Locks the controller rather than the listener, so this test-and-set and
					// handleTimeout cannot both see expired as false.
					synchronized (TimeoutController.this) {
						if (expired) { return; }
						expired = true;
					}
					if(handler != null) {
						if( Common.isNullOrEmpty( AppStateManager.getPrimaryValue() )
								|| Common.isNullOrEmpty( AppStateManager.getSecondaryValue() ) )
							{ handler.sendEmptyMessage(9011); }
						else { 
							handler.sendEmptyMessage(9010); }
					}
				}
			}
    );
	private Context context;
    private long delay;

    private TimeoutController(Context context) {
        this.context = context;
    }

    private TimeoutController(Context context, long delay) {
        this(context);
        this.delay = delay;
    }

    /**需要退出的延时时间*/
    public TimeoutController(Context context, Handler handler, long time) {
        this(context, time);
        this.handler = handler;
    }

    // 超时：未退出时通知超时，然后注销回调并停止计时
    private synchronized void handleTimeout() {
        if (!expired) {
            Handler target = handler;
            if (target != null) {
                target.sendEmptyMessage(9012);
            }
            expired = true;
        }
        // Cleanup runs once, because timer is nulled and a later call skips this block.
        if (timer != null) {
            AppStateManager.getInstance().unregister();
            timer.cancel();
            timer = null;
        }
    }

    public final void start() {
        // 注册业务逻辑回调
        AppStateManager.getInstance().register(callback);
        
        // 倒计时退出交易
        long millis = this.delay;
        // Re-arms the flag so a restarted controller can report again. If a timer is still
        // pending, no second one is scheduled and the old deadline stands.
        expired = false;
		if(timer==null){
	        TimerTask timeoutExecution = new TimerTask() {
	            @Override
	            public void run() {
	                handleTimeout();
	            }
	        };
	        timer = new Timer();
	        timer.schedule(timeoutExecution, millis);
		}
    }

}
