/*
 * Static helpers that drive the reminder service through intent actions and query ActivityManager
 * for running services, processes and tasks. startService and stopService both call
 * Context.startService with the caller's intent and differ only in the action they set, so
 * stopping also passes through the service's onStartCommand. isAppOnBackground uses
 * isAppOnForeground on SDK levels above 20 and isTopApp below that, and inverts the result.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.notificacao;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.util.api.logging.Log;

import java.util.List;

public class WsNotificationUtils {

    /**
     * The two FOREGROUND strings are the actions the reminder service compares against in
     * onStartCommand.
     */
    public final class Action {
        public static final String STARTFOREGROUND_ACTION = "com.dorrotec.sim3g.registroponto.START_FOREGROUND";
        public static final String STOPFOREGROUND_ACTION = "com.dorrotec.sim3g.registroponto.STOP_FOREGROUND";
        public static final String CONFIRM_NOTIFICATION = "com.dorrotec.sim3g.registroponto.CONFIRM_NOTIFICATION";
        public static final String CANCEL_NOTIFICATION = "com.dorrotec.sim3g.registroponto.CANCEL_NOTIFICATION";

        private Action() {
            // Throwing here blocks instantiation even through reflection.
            throw new IllegalStateException("Utility class");
        }
    }

    public static boolean isServiceRunning(Class<? extends Service> serviceClass) {
        // Takes the Context from ActivityAtualHolder's current activity rather than a parameter,
        // so a current activity must be set. Compares fully qualified class names across all
        // running services.
        ActivityManager manager = (ActivityManager) ActivityAtualHolder.getActivityAtual().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ((serviceClass.getName().equals(service.service.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppRunning(final Context mContext, final String packageName) {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        boolean isRunning = false;
        // Logs every process name up to the first exact match with packageName and stops there.
        // Returns false when no process matches.
        for (int i = 0; i < procInfos.size(); i++) {
            Log.getLogger(WsNotificationUtils.class).info("SERVICE => {0}" + procInfos.get(i).processName);
            if (procInfos.get(i).processName.equals(packageName)) {
                Log.getLogger(WsNotificationUtils.class).info("=====AgendaNotificacaoService::serviceIsRunning => " + packageName + " is running");
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static void startService(Context mActivity, Intent mBeanFactory) {
        try {
            // setAction changes the caller's intent, so reusing the same Intent later keeps this
            // action. Failures are logged, not thrown.
            mBeanFactory.setAction(Action.STARTFOREGROUND_ACTION);
            mActivity.startService(mBeanFactory);
            Log.getLogger(WsNotificationUtils.class).info("===== Iniciando o service!" + mBeanFactory);
        } catch (Exception e) {
            Log.getLogger(WsNotificationUtils.class).error("===== Ocorreu um erro ao inicializar o service!", e);
        }
    }

    public static void stopService(Context mActivity, Intent mBeanFactory) {
        // There is no try/catch here, so a failure to start propagates to the caller.
        mBeanFactory.setAction(Action.STOPFOREGROUND_ACTION);
        mActivity.startService(mBeanFactory);
    }

    // Verifica se o App está em comdição de background
    public static Boolean isAppOnBackground(final Context context) {

        Boolean isInBackground = true;
        // A value above 20 means API 21 onward, where the process-importance check is used. Older
        // versions use the running-task list.
        if (Build.VERSION.SDK_INT > 20) {
            if (isAppOnForeground(context)) {
                // Se a app esta em foter ele está no top
                isInBackground = false;
            }
        } else {
            if (isTopApp(context)) {
                // Se a app esta em foter ele está no top
                isInBackground = false;
            }
        }

        // The value starts as true, so the result is false only when the chosen check finds the
        // app in front.
        return isInBackground;
    }

    // Verifica se a App está no top e em primeiro plano
    public static Boolean isTopApp(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Every task's top activity is checked, not just the first, so any task topped by this
        // package counts.
        List<ActivityManager.RunningTaskInfo> tasksList = am.getRunningTasks(Integer.MAX_VALUE);

        if (!tasksList.isEmpty()) {
            int nSize = tasksList.size();
            for (int i = 0; i < nSize; i++) {
                ActivityManager.RunningTaskInfo runningTaskInfo = tasksList.get(i);
                if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    // App está no top
                    return true;
                }
            }
        }

        // App não está no top
        return false;
    }

    // Verifica se algum processo está em primeiro plano
    // e se esse processo é essa mesma app
    public static boolean isAppOnForeground(final Context context) {

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Both IMPORTANCE_FOREGROUND and a process name equal to the package name are needed.
            // A process of the same app under another name does not match.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
