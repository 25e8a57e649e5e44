/*
 * Handles the broadcast sent when the user taps the scheduled-sync notification. With no current
 * activity, it shows a restart warning toast from a new looper thread, waits, and stops the
 * service named by the intent. Otherwise, for the confirm action, it decides whether images are
 * synced, brings the main screen forward and opens the sync screen with auto start. Both branches
 * end by cancelling the sync notification.
 */
package com.dorrotec.sim3g.modulo.sync.android.api.receiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

/**
 * 
 * Receptor da acao do usuario efetuada no dialogo do notificador de sincronizacao
 *
 */
public class AutoSyncNotificationReceiver extends BroadcastReceiver
{
	
    /**
     * These action strings must match the ones put into the PendingIntents built by
     * AutoSyncReceiver.showNotification.
     */
    public static final String CONFIRM_NOTIFICATION = "com.dorrotec.sim3g.sync.CONFIRM_NOTIFICATION";
    public static final String CANCEL_NOTIFICATION = "com.dorrotec.sim3g.sync.CANCEL_NOTIFICATION";

    private final String TAG = AutoSyncNotificationReceiver.class.getSimpleName();
    
    
	//EXECUTA ACOES DO USUARIO ANTERIORMENTE PROGRAMADAS
    @SuppressWarnings("deprecation")
	@SuppressLint("InlinedApi")
	@Override
    public void onReceive(final Context context, final Intent intent)
	{

		final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        final Activity activityAtual = ActivityAtualHolder.getActivityAtual();

		if(activityAtual == null)
		{
			/*
			 * Sem activity atual: avisa o usuario que a aplicacao precisa ser reiniciada.
			 */
			new Thread(){
				public void run() {
					Looper.prepare();
					Toast.makeText(context, "O Sim3Gm parou! É necessário reinicia-lo.", Toast.LENGTH_LONG).show();
					Looper.loop();
				};
			}.start();
			
			try {
				// Waits 4000 ms on the receiving thread before stopService is called; an interrupt
				// only prints the stack trace and execution continues.
				Thread.sleep(4000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			context.stopService(intent);
		}
		else
		{
			if (intent.getAction().equals(CONFIRM_NOTIFICATION))
			{
				boolean synic = false;
				
				// Existe parametro solicitando que sincronize imagens?
				if(intent.getExtras() != null)
				{
					Bundle extra = intent.getExtras();
					// Only the key's presence counts, so an "IMAGENS" extra holding false still
					// turns image sync on.
					synic = extra.containsKey("IMAGENS");
				}
				else
				{
					// Senao, usa o parametro de sincronizacao de imagens e midias
					try {
						// A parameter value of 1 means images are synced; any other value,
						// including the default 0 when the parameter is missing, means they are
						// not.
						synic = ServiceManager.get(IGetParam.class).getLong("sim3gm.sincronizacao.idnsincimagensemidias", 0L) == 1 ? true : false;
					} catch (WSException e) {
						// On failure synic stays false, and the sync screen is still opened
						// without images.
						manager.cancel(AutoSyncReceiver.NOTIFICATION_ID);
						AndroidExceptionHandler.handle(e);
					}
				}
				
				abrirTelaSincronizacao(synic);
			}
		}
		manager.cancel(AutoSyncReceiver.NOTIFICATION_ID);
	}

    private void irParaPrincipalActivity()
    {
        final Activity activityAtual = ActivityAtualHolder.getActivityAtual();

        if(activityAtual != null)
        {
            // The current activity is finished and then used to start the main screen with the
            // CLEAR_TOP and REORDER_TO_FRONT flags.
            final Intent intent = new Intent(activityAtual, PrincipalActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            activityAtual.finish();
            activityAtual.startActivity(intent);
        }

    }
    
    

	private void abrirTelaSincronizacao(boolean sincImagens)
	{
	    	irParaPrincipalActivity();
	    
	    	// The current activity is fetched again here rather than reused from before the switch
	    	// to the main screen.
	    	Activity activityAtual = ActivityAtualHolder.getActivityAtual();
			Intent intent = new Intent(activityAtual, SincronizacaoActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra("AUTO_START",true);
			if(sincImagens)
				intent.putExtra("IMAGENS",sincImagens);
			
			Log.getLogger(TAG).warn("Iniciando Sincronização programada a partir da notificação externa!");
			activityAtual.startActivityForResult(intent, SincronizacaoActivity.DOINRETURN);
	}
}
