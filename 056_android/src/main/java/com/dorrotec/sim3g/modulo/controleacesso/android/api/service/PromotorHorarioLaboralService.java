/*
 * Reminds a user shortly before each of their work schedules ends. onStartCommand reads the
 * parameters, takes the user id from the start intent, and loads that user's schedule end times,
 * sorted ascending. It then starts a repeating timer; each tick first drops times already passed
 * and then checks whether one equals the current time plus MINUTOS_PARA_A_NOTIFICACAO. A match is
 * removed from the list and a notification is posted through a Handler on the main looper. The
 * list and the static minute lead are shared between the start path and the timer thread, and
 * inicializarParametros must run before showNotification because it creates the handler.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android.api.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dorrotec.R2;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuariohorariolaboral.query.UsuarioHorarioLaboralQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

public class PromotorHorarioLaboralService extends Service {

	/**
	 * Verifica HorarioLaboral a cada 20 segundos
	 */
	static final int INTERVALO_PARA_VERIFICACAO = 20000;
	/**
	 * Wait of 10 seconds before the first check; after that, checks follow every
	 * INTERVALO_PARA_VERIFICACAO milliseconds.
	 */
	static final int ATRASO_PARA_VERIFICACAO = 10000;
	private final String TAG = PromotorHorarioLaboralService.class.getSimpleName();
	/**
	 * End-time strings from getHoraFim, kept in ascending order; each tick rebuilds it smaller,
	 * never larger.
	 */
	private LinkedList<String> horariosMilisecList;
	/**
	 * Static, so it is shared by every instance; it defaults to 15 and is overwritten by the
	 * parameter on each start.
	 */
	static int MINUTOS_PARA_A_NOTIFICACAO = 15;
	private WsAndroidTimerTaskUtil wsAndroidTimerTaskUtil;
	private long idusuario;
	private Handler handler;

	/**
	 * A start without the IDUSUARIO extra schedules nothing, and a user with no schedules leaves
	 * any earlier timer running.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		inicializarParametros();
		if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("IDUSUARIO")) {
			idusuario = intent.getExtras().getLong("IDUSUARIO");

			if (inicializarHorarios()) {
				// Cancelling the previous timer keeps repeated starts from running two checkers on
				// the same list.
				if (wsAndroidTimerTaskUtil != null) {
					wsAndroidTimerTaskUtil.cancel();
				}
				wsAndroidTimerTaskUtil = new WsAndroidTimerTaskUtil();
				WsAndroidTimerTaskUtil.WsTask t = wsAndroidTimerTaskUtil.new WsTask() {

					@Override
					public void tarefa() {
						iniciarVerificacaoHorarioLaboral();
						return;
					}
				};
				// The task runs on the Timer's own thread, not on the main thread.
				wsAndroidTimerTaskUtil.iniciarTask(t, ATRASO_PARA_VERIFICACAO, INTERVALO_PARA_VERIFICACAO);
			}
		} else {
			Log.d(TAG, "Chave IDUSUARIO não possui valor. Abortando execução de PromotorHorarioLaboralService()");
		}

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * The handler is bound to the main looper, so notifications posted from the timer thread run
	 * on the UI thread. On WSException the previous minute value is kept.
	 */
	private void inicializarParametros() {
		handler = new Handler(Looper.getMainLooper());
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		try {
			MINUTOS_PARA_A_NOTIFICACAO = getParam.getInt("sim3gm.promotor.horario.laboral.notificacao", MINUTOS_PARA_A_NOTIFICACAO);
		} catch (WSException e) {
		}
	}

	protected void iniciarVerificacaoHorarioLaboral() {

		/* Atualiza horarios */
		atualizarHorarios();

		for (int i = 0; i < horariosMilisecList.size(); i++) {
			Calendar cAtual = GregorianCalendar.getInstance();
			/* Acrescenta os minutos que serão o intervalo para a notificação */
			cAtual.set(Calendar.MINUTE, cAtual.get(Calendar.MINUTE) + MINUTOS_PARA_A_NOTIFICACAO);
			String horarioAtualAcrescidoDosMinutosDeNotificacao = TimeUtils.timeToString(cAtual.getTime());
			// The match is exact string equality with the stored end time, not a range check.
			if (horarioAtualAcrescidoDosMinutosDeNotificacao.compareTo(horariosMilisecList.get(i)) == 0) {
				/* Remove um horario da lista */
				horariosMilisecList.remove(i);
				/* Refresh da lista */
				horariosMilisecList = new LinkedList<String>(horariosMilisecList);
				/* Exibe notificacao */
				showNotification(horarioAtualAcrescidoDosMinutosDeNotificacao);
				// Stopping after one match means at most one notification per tick; the removal
				// also shifts the indices, so the loop could not continue safely.
				break;
			}
		}
	}

	/**
	 * Returns false when the query fails with DAOException or finds no rows; in both cases the
	 * list is left empty and no timer is started.
	 */
	private boolean inicializarHorarios() {
		List<UsuarioHorarioLaboral> uList = new LinkedList<UsuarioHorarioLaboral>();
		UsuarioHorarioLaboralQueryBuilder query = new UsuarioHorarioLaboralQueryBuilder();
		query.usuario(idusuario);
		try {
			uList = query.getLista();
		} catch (DAOException e) {
		}
		horariosMilisecList = new LinkedList<String>();
		if (uList.size() == 0)
			return false;
		else {
			Collections.sort(uList, new Comparator<UsuarioHorarioLaboral>() {
				@Override
				public int compare(UsuarioHorarioLaboral o1, UsuarioHorarioLaboral o2) {
					// Sorting uses String.compareTo, so the order is lexical on the end-time text.
					return o1.getHorarioLaboral().getHoraFim().compareTo(o2.getHorarioLaboral().getHoraFim());
				}
			});
		}

		for (UsuarioHorarioLaboral usuarioHorarioLaboral : uList) {
			horariosMilisecList.add(usuarioHorarioLaboral.getHorarioLaboral().getHoraFim());
		}
		return true;
	}

	private void atualizarHorarios() {
		LinkedList<String> horarioList = new LinkedList<String>();
		for (String hora : horariosMilisecList) {
			// Times that compare lexically below the current time string are dropped; a time equal
			// to now is kept.
			if (hora.compareTo(TimeUtils.timeToString(new Date())) >= 0) {
				horarioList.add(hora);
			}
		}
		/* Refresh da lista */
		horariosMilisecList = new LinkedList<String>(horarioList);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		// Stops the timer task so no check runs after the service is destroyed.
		if (wsAndroidTimerTaskUtil != null) {
			wsAndroidTimerTaskUtil.cancel();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	class IncomingHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}

	/**
	 * The timer thread has no looper, so one is prepared on it; the work itself is posted to the
	 * main-looper handler.
	 */
	private void showNotification(final String horarioLaboral) {
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		handler.post(new Runnable() {

			@Override
			public void run() {

				WsAndroidNotificationUtil.notificarLargeIcon(AppMessages.get("sim3g").concat(" - ").concat(AppMessages.get("atendimento.promotor.titulo")),
						AppMessages.get("atendimento.promotor.mensagem.horario.laboral" , MINUTOS_PARA_A_NOTIFICACAO),
						R2.drawable.ic_cubos_54, PromotorHorarioLaboralService.this);
			}
		});

	}

	/**
	 * @param dateMilisec
	 * @return hora
	 */
	private int getHoras(Long dateMilisec) {
		// Counts whole hours and keeps the remainder modulo 24: 3,723,000 ms gives 3,723,000 /
		// 3,600,000 = 1, and 1 % 24 = 1.
		return (int) ((dateMilisec / (1000 * 60 * 60)) % 24);
	}

	/**
	 * @param dateMilisec
	 * @return minuto
	 */
	private int getMinutos(Long dateMilisec) {
		// For 3,723,000 ms, 3,723,000 / 60,000 = 62, and 62 % 60 = 2.
		return (int) ((dateMilisec / (1000 * 60)) % 60);
	}

	private int getSegundos(Long dateMilisec) {
		// The value is cast to int before the modulo; 3,723,000 ms gives 3,723 seconds, and 3,723
		// % 60 = 3.
		return ((int) ((dateMilisec / (1000))) % 60);
	}

}
