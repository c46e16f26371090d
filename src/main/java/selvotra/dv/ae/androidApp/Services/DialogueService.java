/*
 * Background service that shows incoming OneSignal notifications as an in-app dialog while the app
 * is in the foreground. A main-thread Handler loop ticks every 4 seconds. After onStartCommand
 * replaces the Runnable the loop runs, each tick re-registers the OneSignal foreground handler and
 * schedules the next tick. When a notification arrives, the handler builds a dialog on the current
 * screen's context (or MainActivity's), fills in the title and body and shows it, replacing any
 * dialog still open. onDestroy stops the loop, and onTaskRemoved schedules the service to start
 * again a few seconds after its task is removed.
 */
package selvotra.dv.ae.androidApp.Services;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.activities.ClockOutActivity;
import selvotra.dv.ae.androidApp.activities.MainActivity;
import selvotra.dv.ae.androidApp.utils.DataConstants;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.util.List;

public class DialogueService extends Service {
    Button close;
    TextView notibody, notiTitle;
    NotificationManager manager;
    NotificationCompat.Builder notificationBuilder;
    Notification notification;
    ImageView crossaddrequestsD;
    String lat;
    String lon;
    Dialog dialog;
    boolean startTracking = false;
    Runnable runnable;
    /**
     * Bound to the main looper, so every queued tick and all dialog work run on the UI thread;
     * onDestroy clears everything queued on it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    Context context;
    /**
     * True while a notification dialog is on screen. A new notification dismisses the old dialog
     * first, and the close buttons and the dismiss listener set this back to false.
     */
    boolean ishown = false;
    private static final String TAG = DialogueService.class.getSimpleName();

    @Override

    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }


    public DialogueService() {
        // Re-posts whatever runnable is current every 4 seconds; onStartCommand swaps in its own
        this.runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(runnable, 4000);
            }
        };
        // The loop is queued as soon as the service object is constructed, with no delay before
        // the first tick.
        handler.postDelayed(runnable, 0);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: tttt");
        Log.d(TAG, "onStartCommand: tttt");


        // Replacing the field is enough to change what the loop runs, because the pending tick
        // re-posts whatever this field holds when it runs. Within 4 seconds the new Runnable takes
        // over and keeps re-posting itself. Each later onStartCommand swaps in another identical
        // Runnable.
        this.runnable = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onStartCommand: vvv");
                // Setting the handler on each tick replaces the one set before, so only the latest
                // registration receives foreground notifications.
                OneSignal.setNotificationWillShowInForegroundHandler(new OneSignal.OSNotificationWillShowInForegroundHandler() {
                    @Override
                    public void notificationWillShowInForeground(OSNotificationReceivedEvent osNotificationReceivedEvent) {
                        OSNotification notification = osNotificationReceivedEvent.getNotification();

                        Log.d("TAG", "notificationWillShowInForeground: " + notification.getNotificationId());
                        Log.d("TAG", "notificationWillShowInForeground: " + notification.getBody());
                        Log.d("TAG", "notificationWillShowInForeground:payload " + notification.getRawPayload());
                        Log.d("TAG", "notificationWillShowInForeground: Additional Data " + notification.getAdditionalData());
                        Log.d("TAG", "notificationWillShowInForeground: " + notification.getTitle());

                        // Dialogs have to be created and shown on the main thread, so that work is
                        // posted to the main looper and this callback goes on without waiting for
                        // it.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Context context;
                                    // The screen stored in DataConstants.Currentcontext is
                                    // preferred, with MainActivity's context as the fallback when
                                    // it is null. In both branches an open dialog is dismissed
                                    // before the field is replaced, so only one notification
                                    // dialog is tracked.
                                    if (DataConstants.Currentcontext == null) {
                                        if (ishown) {
                                            dialog.dismiss();
                                            ishown = false;
                                        }
                                        dialog = new Dialog(MainActivity.getMainActivitycontext());
                                        context = MainActivity.getMainActivitycontext();
                                    } else {
                                        if (ishown) {
                                            dialog.dismiss();
                                            ishown = false;
                                        }
                                        dialog = new Dialog(DataConstants.Currentcontext);
                                        context = DataConstants.Currentcontext;
                                    }
                                    // When the dialog goes on MainActivity, that activity also
                                    // reloads employee data through GET_EMPLOYEE_BY_ID; the match
                                    // is by reference.
                                    if (context != null && context == MainActivity.getMainActivitycontext()) {
                                        Log.d("TAG", "notificationWillShowInForeground: ballayyyyyy");
                                        MainActivity.getInstance().GET_EMPLOYEE_BY_ID();
                                    }
                                    dialog.setContentView(R.layout.dialogue_notification);
                                    notibody = dialog.findViewById(R.id.notibody);
                                    notiTitle = dialog.findViewById(R.id.notiTitle);
                                    close = dialog.findViewById(R.id.close);
                                    crossaddrequestsD = dialog.findViewById(R.id.crossaddrequestsD);
                                    close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ishown = false;
                                            dialog.dismiss();

                                        }
                                    });
                                    crossaddrequestsD.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ishown = false;
                                            dialog.dismiss();
                                        }
                                    });
                                    // If setting the body text throws, "---" is shown instead; the
                                    // title below is handled the same way.
                                    try {
                                        notibody.setText("" + notification.getBody());
                                    } catch (Exception e) {
                                        notibody.setText("---");
                                    }
                                    try {
                                        notiTitle.setText("" + notification.getTitle());
                                    } catch (Exception e) {
                                        notiTitle.setText("---");
                                    }
                                    ishown = true;
                                    // On ClockOutActivity the dialog appears after a 2000 ms
                                    // delay; on any other screen it appears at once. ishown is
                                    // already true during that delay.
                                    if (DataConstants.Currentcontext instanceof ClockOutActivity) {
                                        Log.d("TAG123" + "if", " contextclockoutcontext");
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.show();
                                            }
                                        }, 2000);

                                    } else {
                                        Log.d("TAG123" + "else", " contextclockoutcontext");
                                        dialog.show();
                                    }
                                    // The listener runs on every kind of dismissal, including back
                                    // press and the next notification's dismiss call, so ishown is
                                    // cleared in those cases too.
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            ishown = false;
                                        }
                                    });
                                    Log.d("TAG123", " context" + DataConstants.Currentcontext);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.d("TAG", "exception: " + "exception");
                                }
                            }
                        });
                        // Completing the event with the notification, rather than null, lets
                        // OneSignal go on to display it as well; this runs without waiting for the
                        // posted dialog work.
                        osNotificationReceivedEvent.complete(notification);
                    }
                });
                handler.postDelayed(runnable, 4000);
            }
        };
        // START_STICKY asks the system to recreate the service after it is killed, which runs the
        // constructor and onStartCommand again and restarts the loop.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Toast.makeText(getApplicationContext(), "destroy", Toast.LENGTH_SHORT).show();
        // Passing null removes every pending tick and every posted dialog task, which ends the
        // 4-second loop.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the task schedules this service to start again 5 seconds (5 * 1000 ms of
        // elapsed realtime) later. ELAPSED_REALTIME does not wake a sleeping device, so the
        // restart can wait until the device is awake. FLAG_ONE_SHOT lets the PendingIntent fire
        // only once.
        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT);

        AlarmManager alarmService = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 5 * 1000, restartServicePI);
        super.onTaskRemoved(rootIntent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChanel() {

        String NOTIFICATION_CHANNEL_ID = "Location channel id";
        String channelName = "Background Service";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);

        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PRIVATE);
        manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(notificationChannel);
        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notification = notificationBuilder.setOngoing(true)
                .setContentTitle("Arak Location Updates:")
                .setContentText("Latitiue=" + lat + "Longitude=" + lon)

                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.location)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setAutoCancel(false).build();
        startForeground(1, notification);
        manager.notify(1, notification);
        notificationBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
    }

    private boolean isAppOnForeground(Context context) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Returns true only when there is an active network whose capabilities include both internet
     * access and validation, meaning the system has confirmed that the network actually reaches
     * the internet.
     */
    public boolean checkinternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        Network network = cm.getActiveNetwork();
        return network != null
                && cm.getNetworkCapabilities(network).hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && cm.getNetworkCapabilities(network).hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);


    }


}
