package com.dorrotec.sim3g.modulo.sync.android.api.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.sync.android.api.receiver.AutoSyncReceiver;
import com.dorrotec.sim3g.modulo.sync.android.api.util.AutSyncUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 
 * Serviço responsável por iniciar o Broadcast receiver que será responsável por iniciar rotina de sincronização de acordo
 * com os parâmetros configurados.
 *
 */
public class AutoSyncService extends Service {
	
	private final String TAG = AutoSyncService.class.getSimpleName();
	
	/**
	 * Minutes of the day (0..1439), sorted ascending once setParams has run.
	 */
	private List<Integer> horarios;
	private boolean sincronizarImagens 		= false;
	private boolean utilizaRedeDados 		= false;
	/**
	 * Método para iniciar o servico e agendar a execução recorrente da sincronização automatica
	 * de acordo com os parametros cadastrados.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		
		try{
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Clears notification 5810 on start, as onDestroy does on stop.
			notificationManager.cancel(5810);
			Log.getLogger(TAG).info("Serviço de sincronização automatica iniciado.");
			
			// Must run before the values are copied into AutSyncUtils, because it fills horarios
			// and both flags.
			setParams();
			AutSyncUtils u = AutSyncUtils.getInstance();
			u.setHorarios(horarios);
			u.setSincronizarImagens(sincronizarImagens);
			u.setUtilizaRedeDados(utilizaRedeDados);
			
			Intent alarmIntent = new Intent(this, AutoSyncReceiver.class);
			// The receiver intent and request code 1 must match those in onDestroy. Otherwise
			// alarmMgr.cancel there cannot find this alarm.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, alarmIntent, 0);
			AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// Fires at once and then every 40000 ms (40 s). RTC_WAKEUP wakes the device for each
			// firing.
			alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 
					40000L, pendingIntent);
			
		}catch (Exception e) {
			// Any failure before setRepeating leaves no alarm scheduled, but the service itself is
			// still created.
			AndroidExceptionHandler.handle(e);
		}
	}
	
	private void setParams() {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		try {
			// A fresh list on each call, so times from an earlier load never accumulate.
			horarios = new ArrayList<Integer>();
			
			/*Standard devera limpar o cache, para que as alterações em base de dados sejam atualizadas*/
			getParam.clearCaches();
			/*busca os horários para sincronização, está sendo salva na tabela de Parâmetros com o valor em minutos sequenciais*/
			setHorarios(getParam.getString("sim3gm.sincronizacao.tempoparasincronizar", "480,720,1080,"));
			
			// Only the value 1 enables the flag; any other value, including the default 0,
			// disables it.
			sincronizarImagens = getParam.getLong("sim3gm.sincronizacao.idnsincimagensemidias", 0)==1?true:false;
			Log.getLogger(TAG).info("Sincronização automatica! Sincronizar imagens: "+ (sincronizarImagens? "Sim." : "Não."));
			utilizaRedeDados = getParam.getLong("sim3gm.sincronizacao.idnutilizarededados", 0)==1?true:false;
			Log.getLogger(TAG).info("Sincronização automatica!  "+ (utilizaRedeDados? "Utiliza Rede de Dados." : "Apenas no Wi-fi."));
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * A string de horarios estará nesse formato "480,515,530,"
	 * @param valor
	 */
	private void setHorarios(String valor) {
		
		// A null or empty value leaves horarios empty.
		if(valor!=null && !valor.isEmpty()){
			String[] hs = valor.split(",");
			
			// split drops trailing empty strings, so the trailing comma in "480,720,1080," yields
			// three entries (08:00, 12:00, 18:00). A non-numeric or interior empty entry throws
			// NumberFormatException, which is caught only in onCreate.
			for (String h : hs) {
				//minutos do dia
				int minutos = new Integer(h).intValue();
				
				//validação pois o maximo de minutos possiveis é 23:59, maior que isso deve ser considerado incorreto
				if (minutos>1439){
					// Entries above 1439 are logged and skipped; every other parsed value is kept.
					Log.getLogger(TAG).info("Horário inválido! Maior que o máximo permitido(23:59).");
				}
				else{
					horarios.add(minutos);
				}
			}
			
			// Ascending order, e.g. "1080,480," becomes [480, 1080].
			Collections.sort(horarios, new Comparator<Integer>() {
				public int compare(Integer o1, Integer o2) {
					return o1.compareTo(o2);
				}
			});
			
		}
		
		
	}
	
	@Override
	public void onDestroy() {
		Log.getLogger(TAG).info("Serviço de sincronização automatica parado.");
		
		NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE); 
		notificationManager.cancel(5810);		
		
		Intent alarmIntent = new Intent(this, AutoSyncReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, alarmIntent, 0);
		AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmMgr.cancel(pendingIntent);
		
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}
	
}
