/*
 * Runs a background service whose only work is a repeating timer on the main looper: every 2000 ms
 * it adds 2 to the shared AppStreet_Const.start_admob and start_fb counters, so each grows by
 * about one per elapsed second (0, then 2 after the first tick, 4 after the second). The timer
 * starts in onCreate, onStartCommand returns START_STICKY so the system restarts the service after
 * killing it, and onDestroy cancels the pending tick.
 */
package galdetec.livemobile.tracker.ads;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

public class MyService extends Service {
    private Runnable myRunnable;
    Handler mHandler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        mHandler = new Handler(Looper.getMainLooper()); // Handler on the main thread.
        myRunnable = new Runnable() {
            @Override
            public void run() {
                AppStreet_Const.start_admob = AppStreet_Const.start_admob + 2;
                AppStreet_Const.start_fb = AppStreet_Const.start_fb + 2;
                Log.d("mysearviceTime", "" + AppStreet_Const.start_admob);
                // Re-posting itself keeps the loop alive; without this line the counters would
                // advance once and stop.
                mHandler.postDelayed(myRunnable, 2000); // Reschedule the handler
            }
        };
        mHandler.postDelayed(myRunnable, 2000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(myRunnable); // Remove the Runnable from the handler so it is not called from memory.
    }
}
