/*
 * Handles taps and confirmations on system notifications. For any intent with extras, it removes
 * the stored notification by its id and cancels the originating notification when idOrigem is
 * non-zero. A CONFIRM_NOTIFICATION action also brings the app forward: the login screen if no
 * activity is current, or else the app's existing tasks.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.api;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.sim3g.modulo.notificacao.logic.impl.NotificacaoRepository;

import java.util.List;

public class NotificacaoReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context mContext, Intent intent) {
		try {

			NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

			// An intent with no extras does nothing at all, not even removal or cancelling.
			if(intent.getExtras() != null){

				// getLong returns 0 when the key is absent, and that value is then boxed and
				// passed to the repository.
				Long idNotificacao = intent.getExtras().getLong("idNotificacao");
				int idOrigem = intent.getExtras().getInt("idOrigem");

				NotificacaoRepository repository = new NotificacaoRepository();
				// Removal happens before the action is checked, so it runs for every action,
				// including null.
				repository.removerNotificao(idNotificacao);

				String action = intent.getAction();

				if(action != null){
					if("com.dorrotec.sim3g.notificacao.CONFIRM_NOTIFICATION".equalsIgnoreCase(action)){

						Activity activityAtual = ActivityAtualHolder.getActivityAtual();

						// ActivityAtualHolder having no current activity is taken to mean the UI
						// is not up, so the login flow is launched instead.
						if(activityAtual == null){
							abrirTelaLogin(mContext);
						}else if(activityAtual != null){
							abrirTelaAtual(mContext);
						}
					}
				}

				// A value of 0 (also the default when the key is missing) means there is no origin
				// notification to cancel.
				if(idOrigem != 0){
					manager.cancel(idOrigem);
				}

			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * The login activity is loaded by name through the custom class loader rather than referenced
	 * directly. FLAG_ACTIVITY_NEW_TASK is needed because a receiver context has no task of its
	 * own.
	 */
	private void abrirTelaLogin(Context mContext) throws ClassNotFoundException { 
		try {

			Class<?> loginActivity = ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity");
			Intent launch_intent = new Intent(mContext, loginActivity);
			launch_intent.setAction(Intent.ACTION_MAIN);
			launch_intent.addCategory(Intent.CATEGORY_LAUNCHER);
			launch_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(launch_intent);


		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Walks every running task and brings to the front each one whose top activity belongs to this
	 * app's package. With several matching tasks, the last one moved ends up in front.
	 */
	private void abrirTelaAtual(Context mContext) {
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE); 
		List<ActivityManager.RunningTaskInfo> tasksList = am.getRunningTasks(Integer.MAX_VALUE); 
		if (!tasksList.isEmpty()) { 
			int nSize = tasksList.size();
			for (int nInd=0; nInd < nSize; ++nInd){ // Search your apps
				if (tasksList.get(nInd).topActivity.getPackageName().equals(mContext.getPackageName())) {
					am.moveTaskToFront(tasksList.get(nInd).id, 0);
				}
			}
		}
	}
}
