/*
 * Polls the reminders of one user and schedules a system notification for each reminder that falls
 * on today's weekday at a time not yet passed. The two-argument constructor starts a Timer that
 * runs RemindTaskUnique every few minutes; the three-argument one either runs a single poll or
 * creates a new periodic manager. Each poll loads reminders through the registro-ponto facade,
 * builds a notification for every match and schedules a one-shot Timer for that minute. The
 * agendados map keeps repeated polls from scheduling the same time twice, and the one-shot task
 * shows the notification only if it runs within that minute.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.notificacao;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dorrotec.R2;
import com.dorrotec.osgi.api.util.Framework;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.log.LogUtils;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TimeTO;
import com.dorrotec.vm.j2se.api.loader.StandardVMBundleLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class NotificacaoLembreteManager {

	private long idUsuario;

	private IRegistroPontoFacade facade;

	private Context mContext;

	/**
	 * Keyed by the derived notification id and holding the scheduled time in milliseconds; it
	 * belongs to one manager, so the duplicate check only covers polls run by the same instance.
	 */
	private final Map<Integer, Long> agendados = new HashMap<Integer, Long>();

	public NotificacaoLembreteManager(Context mContext, long idUsuario) {	
		this.mContext = mContext;
		try {
			this.idUsuario = idUsuario;
			IRegistroPontoFacadeFactory factory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
			facade = factory.novo();
			// The interval is in minutes with a default of 5, giving period = 5 * 60 * 1000 =
			// 300000 ms; the first poll runs only after one full period.
			int intervaloBuscaRegistros = ServiceManager.get(IGetParam.class).getInt("sim3gm.notificacao.intervalobuscaregistro",5);
			Timer timer = new Timer();
			int period = intervaloBuscaRegistros * 60 * 1000;

			timer.schedule(new RemindTaskUnique(), period, period);

		} catch (Exception e) {
			// Setup failures, including a missing service, are only logged; getStackTrace()[0]
			// names the current method, which for a constructor is "<init>".
			Log.getLogger(getClass()).info(new Throwable().getStackTrace()[0].getMethodName() + " : " + e);
		}
	}

	/**
	 * Usado para tratar notificação que não são periódicas;
	 * */
	public NotificacaoLembreteManager(Context mContext, long idUsuario, boolean toExcecute) {
		this.mContext = mContext;
		this.idUsuario = idUsuario;
		IRegistroPontoFacadeFactory factory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
      facade = factory.novo();

		// With toExcecute true, one poll runs synchronously on the caller's thread and can block
		// for a minute; otherwise a separate periodic manager is created and this instance's
		// facade goes unused. Unlike the other constructor, a failed factory lookup propagates to
		// the caller.
		if (toExcecute)
			new RemindTaskUnique().run();
		else
			new NotificacaoLembreteManager(mContext, idUsuario);
	}

	class RemindTaskUnique extends TimerTask {

		@Override
		public void run() {

			// Everything is caught as Throwable, so a failed poll is only printed and the periodic
			// Timer keeps running; an uncaught exception would end the Timer's thread.
			try {
				// When the updater app is not running, a Framework is created and the poll waits
				// one minute before querying the facade.
				boolean isUpdaterRunning = WsNotificationUtils.isAppRunning(mContext, "com.dorrotec.sim3g.android.updater");
				if(!isUpdaterRunning){
					new Framework(new StandardVMBundleLoader());
					try {
						TimeUnit.MINUTES.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// buscar lembrete e interar lista
				List<RegistroPontoLembrete> lembreteList = facade.getRegistrosLembrete(idUsuario);
				if (lembreteList != null) {
					int total = lembreteList.size();
					if (total != 0) {
						// ordernar para ficar na ordem solicitada.
						Collections.sort(lembreteList, new Comparator<RegistroPontoLembrete>() {
							@Override
							public int compare(RegistroPontoLembrete rpl1, RegistroPontoLembrete rpl2) {
								return rpl1.getHorarioLembrete().compareTo(rpl2.getHorarioLembrete());
							}
						});

						Calendar c = Calendar.getInstance();
						// DAY_OF_WEEK is 1 for Sunday up to 7 for Saturday, and a reminder matches
						// when its getDiaSemana string contains that digit.
						int dia = c.get(Calendar.DAY_OF_WEEK);

						// One Date is taken before the loop, so every reminder in this poll is
						// placed on the same day.
						Date hoje = new Date();
						for (RegistroPontoLembrete regPontoLemb : lembreteList) {
							//comparar dia
							if(regPontoLemb.getDiaSemana().contains(String.valueOf(dia))){
								// The id is the reminder id followed by the weekday digit; for
								// example, reminder 12 on Tuesday (3) gives "123" and notification
								// id 123.
								final String id = String.valueOf(regPontoLemb.getIdRegistroPontoLembrete()) + String.valueOf(c.get(Calendar.DAY_OF_WEEK)) ;
								final int idLembrete = Long.valueOf(id).intValue();
								final Intent confirm = new Intent("com.dorrotec.sim3g.registroponto.CONFIRM_NOTIFICATION");
								confirm.putExtra("idLembrete", idLembrete);
								confirm.setFlags(0);
								// With request code 0 and the same action, every reminder yields
								// the same PendingIntent, and FLAG_UPDATE_CURRENT replaces its
								// idLembrete extra with the one built last.
								PendingIntent confirmP = PendingIntent.getBroadcast(mContext,0, confirm,PendingIntent.FLAG_UPDATE_CURRENT);

								NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
								.setSmallIcon(R2.drawable.icon).setAutoCancel(true)//Remover notificação quando clicada.
										.setDefaults(Notification.DEFAULT_ALL)//Vibração, Som e luz.
										.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
									builder.setStyle(new NotificationCompat.BigTextStyle().bigText(AppMessages.get("registro.ponto.mensagem")))
											.setContentTitle(AppMessages.get("registro.ponto.lembrete.ponto"))
											.setContentText(AppMessages.get("registro.ponto.mensagem"))
											.setContentIntent(confirmP);
									// versão android 4.4 ou menor
								} else {
									builder.setContentTitle(AppMessages.get("registro.ponto.lembrete.ponto"))
											.setContentText(AppMessages.get("registro.ponto.mensagem"))
											.setContentIntent(confirmP);
								}
								final Notification notification = builder.build();

								final Date dataNotificacao = hoje;
								// levando em consideração apenas o horário que estiver cadastrado no registro do ponto
								final TimeTO timeNotificacao = new TimeTO.Builder().time(regPontoLemb.getHorarioLembrete()).build();

								final Calendar horaAtual = Calendar.getInstance();
								// Seconds and milliseconds are zeroed on both calendars, so they
								// compare by minute only.
								horaAtual.set(Calendar.SECOND, 0);
								horaAtual.set(Calendar.MILLISECOND, 0);

								final Calendar notificacaoCal = Calendar.getInstance();

								notificacaoCal.setTime( DateUtil.corrigeHorario(dataNotificacao));

								notificacaoCal.set(Calendar.HOUR_OF_DAY, timeNotificacao.getHora());
								notificacaoCal.set(Calendar.MINUTE, timeNotificacao.getMinuto());
								notificacaoCal.set(Calendar.SECOND, 0);
								notificacaoCal.set(Calendar.MILLISECOND, 0);

								SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm");
								Date time = notificacaoCal.getTime();

								//Se o horário atual do sistema for menor ou igual a hora agendada.
								if(horaAtual.compareTo(notificacaoCal)<=0 && !Long.valueOf(time.getTime()).equals(agendados.put(idLembrete, time.getTime()))){

									// Each reminder gets its own Timer, cancelled once it has fired.
									final Timer timer = new Timer();
									timer.schedule(new TimerTask() {

										@Override
										public void run() {
											// Cancelling from inside the task lets this run finish
											// and then ends the Timer's thread.
											timer.cancel();

											// pegar a data atual
											Calendar horaAtual = Calendar.getInstance();

											horaAtual.set(Calendar.SECOND, 0);
											horaAtual.set(Calendar.MILLISECOND, 0);

											// The notification is shown only if it fires within
											// the scheduled minute. Repeated polling schedules
											// each reminder time only once. Notifying with the
											// same id replaces the earlier notification.
											if (horaAtual.compareTo(notificacaoCal) == 0) {
												mostrarNotificacao(idLembrete,notification);
												SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm:ss");
												LogUtils.info("Notificação exibida => IdNotificacao ["+ regPontoLemb.getIdRegistroPontoLembrete()+ "] em ["+ sdf.format(horaAtual.getTime())+ "]");
											}
										}
									}, time);
									LogUtils.info("Notificação agendada para ser mostrada => IdNotificacao ["+regPontoLemb.getIdRegistroPontoLembrete()+ "] em ["+sdf.format(time)+"]");
								}
							}
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		/**
		 * Posts under idOrigem, the value also put in the intent as idLembrete, which
		 * NotificacaoLembreteReceiver later passes to cancel.
		 */
		private void mostrarNotificacao(int idOrigem, Notification notification){
			NotificationManager notificationManager = (NotificationManager) mContext
					.getSystemService(Context.NOTIFICATION_SERVICE);

			notificationManager.notify(idOrigem, notification);
		}
	}
}
