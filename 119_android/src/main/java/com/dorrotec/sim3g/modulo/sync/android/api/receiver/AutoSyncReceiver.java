/*
 * Reacts to the scheduled-sync broadcast. With no current activity it only clears the sync
 * notification. Otherwise, when AutSyncUtils says a sync is due, prepararSync checks that no sync
 * is running and that a usable network is connected. In the background it posts a notification
 * handled by AutoSyncNotificationReceiver. In the foreground it opens the sync screen directly
 * from the main screen, or asks through two dialogs on other screens first.
 */
package com.dorrotec.sim3g.modulo.sync.android.api.receiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dorrotec.R2;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.util.AutSyncUtils;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;

import java.util.List;

/**
 *
 * Receptor do sincronismo agendado!
 */
public class AutoSyncReceiver extends BroadcastReceiver
{
	/**
	 * Identificador oficial da notificacao da sincronizacao programada.
	 * */
	public final static int NOTIFICATION_ID = 5810;

	private final String TAG = AutoSyncReceiver.class.getSimpleName();
    /**
     * Set on each onReceive that has a current activity, and read later by prepararSync,
     * showNotification, abrirTelaSincronizacao and the dialog callbacks, so those methods rely on
     * onReceive having set it.
     */
    AutSyncUtils utils;


	//EXECUTA ACOES DO USUARIO ANTERIORMENTE PROGRAMADAS
	@SuppressLint("InlinedApi")
	@Override
	public void onReceive(final Context context, final Intent intent)
	{
		final Activity activityAtual = ActivityAtualHolder.getActivityAtual();

		if(activityAtual == null)
		{
			final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// With no activity to start from, the receiver only removes any posted sync
			// notification.
			manager.cancel(NOTIFICATION_ID);
		}
		else
		{
            utils = AutSyncUtils.getInstance();

			// A null instance or a false result from sincronizar() makes the receiver return
			// without doing anything.
			if (utils != null && utils.sincronizar())
            {
				prepararSync();
			}
		}
	}

	protected void prepararSync()
	{
		final Activity activityAtual = ActivityAtualHolder.getActivityAtual();

		ConnectivityManager connManager = (ConnectivityManager) activityAtual.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        Boolean inBackground = isAppOnBackground(activityAtual.getApplicationContext());

		boolean existeSync = false;

        // Only a SincronizacaoActivity can report a running sync; on any other screen existeSync
        // stays false.
        if (activityAtual instanceof SincronizacaoActivity)
        {
            existeSync = ((SincronizacaoActivity) activityAtual).existeSincronizacaoEmAndamento();
        }

        // Sync goes ahead only when none is running and either Wi-Fi is connected or connecting,
        // or mobile data is allowed and connected or connecting. For example, mobile-only with
        // isUtilizaRedeDados false logs the no-connection warning.
        if (!existeSync && ((wifi.isConnectedOrConnecting()) ||
                (
                        (utils.isUtilizaRedeDados())
                            && mobile != null
                            && mobile.isConnectedOrConnecting())
                ))
		{

            // In the background the user is reached through a notification instead of a dialog.
            if (inBackground)
            {
				showNotification();
            }
            else
            {
				// On the main screen the sync screen opens without asking. On the sync screen
				// itself, or on a screen whose toString contains "LoginActivity", nothing is
				// shown.
				if (activityAtual instanceof PrincipalActivity)
				{
					abrirTelaSincronizacao();
				} else if (!(activityAtual instanceof SincronizacaoActivity) && !activityAtual.toString().contains("LoginActivity"))
				{
						// Dismisses any dialog held in the shared static WsDialogNovo.dialog
						// before a new one is built.
						if (WsDialogNovo.dialog != null)
						{
							WsDialogNovo.dialog.dismiss();
						}
						new WsDialogNovo.Builder(activityAtual)
								.message("standard.sync.msg.atualizacao.sincronizar").title("sim3g")
								.textPositiveButton(AppMessages.get("sim")).textNegativeButton(AppMessages.get("nao")).cancelable(true)
								.handle(new DialogOnResultListener()
								{
									public void onResultHandler(EButtonResult result) throws Exception
									{
										if (result == EButtonResult.OK)
										{
											// Agreeing leads to a second confirmation dialog, with
											// message key standard.sync.msg.perder.infos, before
											// anything starts.
											iniciarSync(activityAtual);
										} else
										{
											Log.getLogger(TAG).info("A Sincronização programada não foi iniciada! Recusado pelo usuário.");
										}
									}
								}).show();
				}
			}
		}
        else if (existeSync)
        {
			Log.getLogger(TAG).warn("A Sincronização programada não foi iniciada! Ja existe uma Sincronização em execução. ");
		}
        else
        {
			Log.getLogger(TAG).warn("A Sincronização programada não foi iniciada! Não há conexão disponivel.");
		}
	}

	/**
	 * On OK, finishes the current screen, starts the main screen with AUTOSYNC_FORCE_UPDATE, and
	 * then opens the sync screen from the activity the holder returns at that point.
	 */
	protected void iniciarSync(final Activity activity)
	{
			WsDialogNovo.Builder businessKey = new WsDialogNovo.Builder(activity).message("standard.sync.msg.perder.infos")
					.title("sim3g").textPositiveButton(AppMessages.get("sim")).textNegativeButton(AppMessages.get("nao"))
					.cancelable(true).handle(new DialogOnResultListener()
					{
						@Override
						public void onResultHandler(EButtonResult result) throws Exception
						{
							if (result == EButtonResult.OK)
							{
								irParaPrincipalActivity();
								abrirTelaSincronizacao();
							}
							else
							{
								Log.getLogger(TAG).info("A Sincronização programada não foi iniciada! Recusado pelo usuário. ");
							}
						}
					});
			businessKey.show();
	}

	private void showNotification()
	{
		Activity activityAtual = ActivityAtualHolder.getActivityAtual();

		Intent confirm = new Intent(AutoSyncNotificationReceiver.CONFIRM_NOTIFICATION);
		confirm.setFlags(0);

        // The IMAGENS extra is added only when images are synced, because
        // AutoSyncNotificationReceiver tests only for the key's presence.
        if (utils.isSincronizarImagens())
		{
			confirm.putExtra("IMAGENS", true);
		}
		// With request code 0 and FLAG_UPDATE_CURRENT, an existing confirm PendingIntent is kept
		// and its extras are replaced, so the latest IMAGENS choice applies.
		PendingIntent confirmP = PendingIntent.getBroadcast(activityAtual, 0, confirm, PendingIntent.FLAG_UPDATE_CURRENT);

		Intent cancel = new Intent(AutoSyncNotificationReceiver.CANCEL_NOTIFICATION);
		// FLAG_CANCEL_CURRENT cancels any earlier dismissal PendingIntent before a new one is
		// created.
		PendingIntent cancelP = PendingIntent.getBroadcast(activityAtual, 0, cancel, PendingIntent.FLAG_CANCEL_CURRENT);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(activityAtual);

		builder.setAutoCancel(true);
		builder.setSmallIcon(com.dorrotec.R2.drawable.icon);
		builder.setContentTitle(AppMessages.get("sim3g"));
		builder.setContentText(AppMessages.get("standard.sync.msg.atualizacao.sincronizar"));
		builder.setColor(R2.color.abc_background_cache_hint_selector_material_dark);

		builder.setContentIntent(confirmP);
		builder.setDeleteIntent(cancelP);
		builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));

		Notification notification = builder.build();

		NotificationManager manager = (NotificationManager) activityAtual.getSystemService(Context.NOTIFICATION_SERVICE);

		// Posting under the fixed NOTIFICATION_ID replaces any earlier sync notification instead
		// of adding a second one.
		manager.notify(NOTIFICATION_ID, notification);
	}

    private Boolean isAppOnBackground(final Context context)
    {
        // Above KITKAT_WATCH it checks the importance of the running processes; on older versions
        // it checks the top activity of the most recent task.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH)
        {
            return !isAppOnForeground(context);
        } else
        {
            return !isTopApp(context);
        }
    }

    private Boolean isTopApp(Context context)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ComponentName cn = tasks.get(0).topActivity;

        return cn.getPackageName().equals(context.getPackageName());
    }

    private boolean isAppOnForeground(Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        // A null process list counts as not in the foreground, so the app is treated as in the
        // background and a notification is posted.
        if (appProcesses == null)
        {
            return false;
        }

        final String packageName = context.getPackageName();

        for (RunningAppProcessInfo appProcess : appProcesses)
        {
            // Only a foreground process whose name equals the package name counts.
            if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName))
            {
                return true;
            }
        }

        return false;
    }

    protected void irParaPrincipalActivity()
    {
        final Activity activityAtual = ActivityAtualHolder.getActivityAtual();

        final Intent intent = new Intent(activityAtual, PrincipalActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Unlike the version in AutoSyncNotificationReceiver, this start carries the
        // AUTOSYNC_FORCE_UPDATE extra.
        intent.putExtra("AUTOSYNC_FORCE_UPDATE", true);

        activityAtual.finish();
        activityAtual.startActivity(intent);
    }

    protected void abrirTelaSincronizacao()
    {

        Activity activityAtual = ActivityAtualHolder.getActivityAtual();

        final Intent intent = new Intent(activityAtual, SincronizacaoActivity.class);

        // The sync screen is started for result with DOINRETURN, so the current activity receives
        // the sync screen's outcome.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("AUTO_START", true);

        if (utils.isSincronizarImagens())
        {
            intent.putExtra("IMAGENS", true);
        }

        Log.getLogger(TAG).info("Iniciando Sincronização programada!");
        activityAtual.startActivityForResult(intent, SincronizacaoActivity.DOINRETURN);
    }
}
