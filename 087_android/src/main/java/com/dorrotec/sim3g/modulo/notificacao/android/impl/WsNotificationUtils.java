/*
 * Helpers that query ActivityManager about running services, processes and tasks, and that start
 * or stop a service by setting an action from ACTION on the given intent before passing it to
 * Context.startService. The running checks do not depend on each other: each one fetches a fresh
 * list from the system and scans it from the start. isAppOnBackground chooses between the two
 * foreground checks by API level. The one-argument isServiceRunning takes its context from
 * ActivityAtualHolder instead of from the caller.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.util.api.logging.Log;

import java.util.List;

public class WsNotificationUtils
{
	
	/**
	 * Action strings for the intents handled here; startService and stopService below set the last
	 * two on the intents they send.
	 */
	public static interface ACTION 
	{
	    public static String CONFIRM_NOTIFICATION 	= "com.dorrotec.sim3g.notificacao.CONFIRM_NOTIFICATION";
	    public static String CANCEL_NOTIFICATION 	= "com.dorrotec.sim3g.notificacao.CANCEL_NOTIFICATION";
		public static String STARTFOREGROUND_ACTION = "com.dorrotec.sim3g.notificacao.START_FOREGROUND";
		public static String STOPFOREGROUND_ACTION = "com.dorrotec.sim3g.notificacao.STOP_FOREGROUND";
	}
	
    /**
     * Uses the activity held by ActivityAtualHolder as the context, so the caller does not pass
     * one.
     */
    public static boolean isServiceRunning(Class<? extends Service> serviceClazz)
    {
    	return isServiceRunning(ActivityAtualHolder.getActivityAtual(), serviceClazz);
    }

    public static boolean isServiceRunning(Context mContext, Class<? extends Service> serviceClazz) {
	    ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
	    // Matches on the fully qualified class name, so a service with the same simple name in
	    // another package does not count; Integer.MAX_VALUE asks for the whole list.
	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (serviceClazz.getName().equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}
    
    public static boolean isAppRunning(Context mContext, final String serviceName) {
	    boolean isRunning = false;
	    ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
	    for(int i = 0; i < procInfos.size(); i++){
	    	// Logs the name of each process it checks, up to and including the first match.
	    	Log.getLogger(WsNotificationUtils.class).info("SERVICE => {0}", procInfos.get(i).processName);
	        // This is a substring match, so a serviceName of "chat" also matches a process named
	        // "app.chat:sync".
	        if(procInfos.get(i).processName.contains(serviceName)){
	            isRunning = true;
	            Log.getLogger(WsNotificationUtils.class).info("=====AgendaNotificacaoService::serviceIsRunning => "+serviceName+" is running");
	            break;
	        }
	    }
	    return isRunning;
    }
    
	public static void startService(Context mActivity, Intent serviceIntent)
	{
		try {
			// The action is set on the caller's own intent object, so that intent still carries
			// the START action afterwards. A failure to start is logged and swallowed, so the
			// caller gets no sign of it.
			serviceIntent.setAction(ACTION.STARTFOREGROUND_ACTION);
			mActivity.startService(serviceIntent);
			Log.getLogger(WsNotificationUtils.class).info("===== Iniciando o service!");
		} catch (final Exception e) {
			Log.getLogger(WsNotificationUtils.class).info("===== Ocorreu um erro ao inicializar o service!");
			e.printStackTrace();
		}
	}
	
	public static void stopService(Context mActivity, Intent serviceIntent)
	{
		// Stopping also goes through startService, so the running service receives a new start
		// command that carries the STOP action. Unlike startService, this method lets exceptions
		// reach the caller.
		serviceIntent.setAction(ACTION.STOPFOREGROUND_ACTION);
		mActivity.startService(serviceIntent);
	}
	
    public static Boolean isAppOnBackground(Context context)
    {
    	Boolean isBackground =  true;
		// API levels above 20 (21 and up) use process importance, and older levels use the task
		// list; in both cases the result is the opposite of the foreground check.
		if (Build.VERSION.SDK_INT > 20) 
		{
			isBackground = (isAppOnForeground(context)) ? false : true;
		} else {
			isBackground = (isTopApp(context)) ? false : true;
		}
		
    	return isBackground;
    }
    
	public static Boolean isTopApp(Context context)
	{
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> mRunningTask = mActivityManager.getRunningTasks(Integer.MAX_VALUE);

		if(!mRunningTask.isEmpty()) {
			final int nSize  = mRunningTask.size();
			for (int i = 0; i < nSize; i++) {
				ActivityManager.RunningTaskInfo lRunningTaskInfo = mRunningTask.get(i);
				// Checks the top activity of every task in the list, not only the front task, so
				// the app counts whenever any task has one of its activities on top.
				if (lRunningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean isAppOnForeground(Context context) 
	{
		boolean isOnForeground = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Requires the process name to equal the package name exactly, so a secondary process
            // such as "pkg:remote" does not count even when it is in the foreground.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND 
            		&& appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return isOnForeground;
	}


}
