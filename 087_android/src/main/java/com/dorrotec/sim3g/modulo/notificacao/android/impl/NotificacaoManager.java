/*
 * Polls the notification facade on a background timer and turns pending records into Android
 * notifications. The constructor creates a facade for the given user and schedules
 * RemindTaskUnique to repeat every N minutes. Each run fetches the pending records. Records still
 * due get a one-shot Timer that posts them at their date and minute. Records already past are
 * removed from NotificacaoRepository. The agendadas set persists across runs so the same record
 * and time is not scheduled twice. RemindTask follows a different path: it groups records by id
 * into one summary notification built by criarNotificacao.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl;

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
import com.dorrotec.sim3g.modulo.notificacao.api.facade.INotificacaoFacade;
import com.dorrotec.sim3g.modulo.notificacao.api.facade.INotificacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoTO;
import com.dorrotec.sim3g.modulo.notificacao.logic.impl.NotificacaoRepository;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.log.LogUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TimeTO;
import com.dorrotec.vm.j2se.api.loader.StandardVMBundleLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class NotificacaoManager {

	private INotificacaoFacade facade;
	private Context mContext;
	/**
	 * Keys have the form idNotificacao@epochMillis, so a record whose time changes gets a new key
	 * and is scheduled again.
	 */
	private final Set<String> agendadas = Collections.synchronizedSet(new HashSet<String>());

	public NotificacaoManager(Context mContext, long idUsuario) {
		this.mContext = mContext;
		try {
			INotificacaoFacadeFactory factory = ServiceManager.get(INotificacaoFacadeFactory.class);
			facade = factory.createNew(idUsuario);

			// Minutes between polls, read from the parameter service, with 5 as the default.
			int intervaloBuscaRegistros = ServiceManager.get(IGetParam.class).getInt("sim3gm.notificacao.intervalobuscaregistro", 5);
			Timer timer = new Timer();
			// Converts minutes to milliseconds; for example, 5 gives 5 * 60 * 1000 = 300000 ms.
			int period  = intervaloBuscaRegistros * 60 * 1000;
			// The first run comes one period after construction, not immediately. If anything here
			// throws, no polling is ever scheduled.
			timer.schedule(new RemindTaskUnique(), period, period);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	class RemindTask extends TimerTask {

		@Override
		public void run() {

			try {
				boolean isUpdaterRunning = WsNotificationUtils.isAppRunning(mContext, "com.dorrotec.sim3g.android.updater");
				if (!isUpdaterRunning) {
					// When the updater app is not running, a Framework is built and the task
					// sleeps one minute. java.util.Timer uses one thread, so this also delays
					// every later run.
					new Framework(new StandardVMBundleLoader());
					try {
						TimeUnit.MINUTES.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				List<NotificacaoTO> notificacaoList = facade.buscarNotificacaoList();
				if (notificacaoList != null) {
					int size = notificacaoList.size();
					if (size != 0) {
						Collections.sort(notificacaoList);
						
						// Keeps one entry per idNotificacao, the one whose TimeTO compares
						// greatest. For example, id 7 at 08:00 and at 09:30 leaves only 09:30.
						Map<Long, NotificacaoTO> notificacoes = new HashMap<Long, NotificacaoTO>();
						for (int i = 0; i < size; i++) {
							NotificacaoTO to1 = notificacaoList.get(i);
							if (notificacoes.containsKey(to1.getIdNotificacao())) {
								NotificacaoTO to2 = notificacoes.get(to1.getIdNotificacao());
								TimeTO t1 = to2.getTimeNotificacao();
								TimeTO t2 = to1.getTimeNotificacao();
								if (t1.compareTo(t2) < 0) {
									notificacoes.put(to1.getIdNotificacao(), to1);
								}

							} else {
								notificacoes.put(to1.getIdNotificacao(), to1);
							}
						}
						
						Collection<NotificacaoTO> values = notificacoes.values();
						StringBuilder sb = new StringBuilder();
						// Appends the titles that are due now to sb and returns how many were
						// added; no notification is built when the count is 0.
						int quantidadeDeEventos = getNotificacaoMessage(values, sb);
						
						if (quantidadeDeEventos != 0) {
							// The ids are converted to strings because criarNotificacao sends them
							// with putStringArrayListExtra.
							ArrayList<String> idsNotificacao = new ArrayList<String>();
							for (NotificacaoTO notificacao : values) {
								idsNotificacao.add(notificacao.getIdNotificacao() +"");
							}
							
							Notification notification = criarNotificacao(quantidadeDeEventos, sb.toString(), idsNotificacao);
							mostrarNotificacao(notification);
						}
					}
				}

			} catch (Throwable e) {
				e.printStackTrace();
			}

		}
		
		/**
		 * Only entries whose TimeTO compares equal to the current time are considered. Their
		 * titles are capitalized and separated by newlines. If anything throws, the loop stops and
		 * the count so far is returned.
		 */
		private int getNotificacaoMessage(Collection<NotificacaoTO> values, StringBuilder sb) {
			int nummeroDeEventos = 0;
			try {
				TimeTO horaAtual = new TimeTO.Builder().time(TimeUtils.newTime()).build();
				
				for (NotificacaoTO notificacaoTO : values) {
					TimeTO hrNotificacao = notificacaoTO.getTimeNotificacao();
					if (horaAtual.compareTo(hrNotificacao) == 0) {
						
						int horaNotificacao  = hrNotificacao.getHora();
						int minutoNotificacao= hrNotificacao.getMinuto();
						int horaParaEvento   = horaAtual.getHora() - horaNotificacao;
						int minParaEvento    = horaAtual.getMinuto() - minutoNotificacao;
						
						if (horaParaEvento > horaNotificacao || minParaEvento <= minutoNotificacao) {
							String tituloNotificacao = StringUtils.capitalize(notificacaoTO.getTitulo());
							sb.append(tituloNotificacao);
							sb.append("\n");
							nummeroDeEventos++;
						}

					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			return nummeroDeEventos;
		}

	}

	
	class RemindTaskUnique extends TimerTask {

		@Override
		public void run() {

			try {
				boolean isUpdaterRunning = WsNotificationUtils.isAppRunning(mContext, "com.dorrotec.sim3g.android.updater");
				if (!isUpdaterRunning) {
					new Framework(new StandardVMBundleLoader());
					try {
						TimeUnit.MINUTES.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				List<NotificacaoTO> notificacaoList = facade.buscarNotificacaoList();
				if (notificacaoList != null) {
					int size = notificacaoList.size();
					if (size != 0) {
						// Sorts by the minute field alone, so 10:05 comes before 09:40. The order
						// only affects which records are scheduled and logged first.
						Collections.sort(notificacaoList, new Comparator<NotificacaoTO>() {
							@Override
							public int compare(NotificacaoTO o1, NotificacaoTO o2) {
								TimeTO o1TimeNotificacao = o1.getTimeNotificacao();
								TimeTO o2TimeNotificacao = o2.getTimeNotificacao();
								
								return Integer.compare(o1TimeNotificacao.getMinuto(), o2TimeNotificacao.getMinuto());
							}
						});

						for (final NotificacaoTO notificacaoTO : notificacaoList) {
							// The origin id is truncated to int and later used as the Android
							// notification id. Records sharing an idOrigem therefore replace each
							// other's notification.
							final int idOrigem = Long.valueOf(notificacaoTO.getIdOrigem()).intValue();
							Intent confirm = new Intent("com.dorrotec.sim3g.notificacao.CONFIRM_NOTIFICATION");
							confirm.putExtra("idOrigem", idOrigem);
							confirm.putExtra("idNotificacao", notificacaoTO.getIdNotificacao());
							confirm.setFlags(0);

							// Android matches PendingIntents by action and request code and
							// ignores extras, so the idNotificacao is used as the request code to
							// give each record its own broadcast.
							PendingIntent confirmP = PendingIntent.getBroadcast(mContext, Long.valueOf(notificacaoTO.getIdNotificacao()).intValue(), confirm, PendingIntent.FLAG_UPDATE_CURRENT);

							Intent cancel = new Intent("com.dorrotec.sim3g.notificacao.CANCEL_NOTIFICATION");
							PendingIntent cancelP = PendingIntent.getBroadcast(mContext, 0, cancel, PendingIntent.FLAG_CANCEL_CURRENT);

							final NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
									.setSmallIcon(R2.drawable.icon)
									.setAutoCancel(true)
									.setDefaults(Notification.DEFAULT_ALL)
									.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

							// On Lollipop and later the notification shows "horario - titulo" as
							// big text and has an OK action plus a delete intent. Older versions
							// get only the title, with confirm as the content intent.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
								builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notificacaoTO.getTimeNotificacao().getHorario() + " - " + notificacaoTO.getTitulo()))
								.setContentTitle(AppMessages.get("sistema.titulo"))
								.addAction(0, AppMessages.get("ok"), confirmP)
								.setDeleteIntent(cancelP);
							} else {
								builder.setContentIntent(confirmP)
								.setContentText(notificacaoTO.getTitulo());
							}
							final Notification notification = builder.build();

							// One Timer, and so one thread, per record; it is cancelled right away
							// when the record is skipped as already scheduled.
							final Timer timer = new Timer();
							Date dataNotificacao = notificacaoTO.getDataNotificacao();
							TimeTO timeNotificacao= notificacaoTO.getTimeNotificacao();

							// The current time is truncated to the minute, so a record due in the
							// current minute still counts as not past. For example, at 14:30:45 a
							// record for 14:30 compares equal and is scheduled.
							final Calendar horaAtual = Calendar.getInstance();
							horaAtual.set(Calendar.SECOND, 0);
							horaAtual.set(Calendar.MILLISECOND, 0);

							final Calendar notificacaoCal = Calendar.getInstance();
							notificacaoCal.setTime(DateUtil.corrigeHorario(dataNotificacao));
							// The record's date is combined with its hour and minute, with seconds
							// and milliseconds set to zero so the minute comparisons line up.
							notificacaoCal.set(Calendar.HOUR_OF_DAY,  timeNotificacao.getHora());
							notificacaoCal.set(Calendar.MINUTE,       timeNotificacao.getMinuto());
							notificacaoCal.set(Calendar.SECOND,       0);
							notificacaoCal.set(Calendar.MILLISECOND,  0);
							
							SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm");
							Date time = notificacaoCal.getTime();
							
							// Se hora atual for menor ou igual a programada pra notificacao, agenda Notificacao
							if (horaAtual.compareTo(notificacaoCal) <= 0) {
								// Set.add returns false when the key is already present, which
								// happens when an earlier run already scheduled this record at
								// this time.
								if (!agendadas.add(notificacaoTO.getIdNotificacao() + "@" + time.getTime())) {
									timer.cancel();
									continue;
								}
								// Timer runs a task whose Date is already past right away, which
								// covers records due in the current minute.
								timer.schedule(new TimerTask() {
									@Override
									public void run() {

										Calendar horaAtual = Calendar.getInstance();
										horaAtual.set(Calendar.SECOND, 0);
										horaAtual.set(Calendar.MILLISECOND, 0);
										// Ira desparar quando o horario que o usuario configurou para ser disparado igualar ao horario do sistema.
										if (horaAtual.compareTo(notificacaoCal) == 0) {
											mostrarNotificacao(idOrigem, notification);
											LogUtils.info("Notificação exibida => IdNotificacao [" + notificacaoTO.getIdNotificacao() +"] em [" + new SimpleDateFormat("dd/MM HH:mm:ss").format(horaAtual.getTime()) +"]");
										}
									}
								}, time);
								
								LogUtils.info("Notificação agendada para ser mostrada => IdNotificacao [" + notificacaoTO.getIdNotificacao() +"] em [" + sdf.format(time) +"]");
							} else {
								// A record whose time has already passed is deleted instead of
								// scheduled.
								new NotificacaoRepository().removerNotificao(notificacaoTO.getIdNotificacao());
								LogUtils.warn("Notificação removida  => IdNotificacao [" + notificacaoTO.getIdNotificacao() +"] em [" + sdf.format(time) +"]");
							}

						}

					}
				}

			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		private void mostrarNotificacao(int idOrigem, Notification notification) {
			NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(idOrigem, notification);
		}

	}


	/**
	 * Builds the grouped notification whose OK action broadcasts the list of ids. Request code 0
	 * with FLAG_UPDATE_CURRENT means each call replaces the extras of the previous confirm
	 * PendingIntent. The ticker and action label use the singular message key when the count is 1
	 * and the plural key otherwise. Returns null if building throws.
	 */
	private Notification criarNotificacao(int quantidadeDeEventos, String message, ArrayList<String> idsNotificacao) {
		Notification notification = null;
		try {
			Intent confirm = new Intent("com.dorrotec.sim3g.notificacao.CONFIRM_NOTIFICATION");
			confirm.putStringArrayListExtra("idsNotificacao", idsNotificacao);
			confirm.setFlags(0);

			PendingIntent confirmP = PendingIntent.getBroadcast(mContext, 0, confirm, PendingIntent.FLAG_UPDATE_CURRENT);

			Intent cancel = new Intent("com.dorrotec.sim3g.notificacao.CANCEL_NOTIFICATION");
			PendingIntent cancelP = PendingIntent.getBroadcast(mContext, 0, cancel, PendingIntent.FLAG_CANCEL_CURRENT);

			NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle().bigText(message);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext)
					.setSmallIcon(R2.drawable.icon)
					.setAutoCancel(true)
					.setStyle(bigText)
					.setTicker(quantidadeDeEventos == 1 ? AppMessages.get("standard.notificacao.quantidade.evento", quantidadeDeEventos) : AppMessages.get("standard.notificacao.quantidade.eventos", quantidadeDeEventos))
					.addAction(0, quantidadeDeEventos == 1 ? AppMessages.get("standard.notificacao.quantidade.evento", quantidadeDeEventos) : AppMessages.get("standard.notificacao.quantidade.eventos", quantidadeDeEventos), confirmP)
					.setDeleteIntent(cancelP)
					.setDefaults(Notification.DEFAULT_ALL);

			notification = mBuilder.build();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return notification;
	}

	
	private void mostrarNotificacao(Notification notification) {
	}
	
	
}
