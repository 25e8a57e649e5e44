/*
 * Shows the time elapsed since a start instant as HH:MM:SS on a WsLabel, refreshed about once per
 * second. A Runnable reposts itself on a Handler for each refresh. tempoAtual is the state shared
 * by every method: inicializar, iniciar and atualizar set it, and formatarTempo measures from it.
 * parar raises a stop flag so the refresh loop ends at its next run. atualizar can instead load a
 * stored interval: an open one keeps counting from its start, and a closed one shows a fixed
 * duration and cancels the pending refresh.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api;

import android.os.Handler;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.model.api.vo.DuracaoVO;
import com.dorrotec.sim3g.modulo.registroponto.api.to.DuracaoPontoTO;

import java.text.MessageFormat;
import java.util.Date;

public class CronometroRegistroPonto extends Thread {

	/**
	 * Start instant in epoch milliseconds, not the current time; the label shows now minus this
	 * value.
	 */
	private long tempoAtual;

	private WsLabel label;

	private CronometroRunnable mUpdate = new CronometroRunnable();

	/**
	 * Refresh loop body: each run redraws the label and, unless stopped, schedules itself again
	 * one second later on mHandler.
	 */
	class CronometroRunnable implements Runnable {

		private Object mStopLock = new Object();
		private boolean mStop = false;

		public CronometroRunnable() {
			mStop = false;
		}

		public void run() {

			// Once mStop is set, run neither redraws nor reposts, so no further refresh is queued
			// and the loop ends.
			if (!mStop) {
				if (label != null) {
					long agora = tempoAtual;
					final String tempo = formatarTempo(agora);
					label.setText(tempo);
					label.invalidate();
				}

				mHandler.postDelayed(this, 1000);
			}
		}

		public void onStop() {
			synchronized (mStopLock) {
				mStop = true;
				mStopLock.notifyAll();
			}
		}

		public void onStart() {
			synchronized (mStopLock) {
				// Restarting resets the start instant to now, so the display counts again from
				// 00:00:00.
				tempoAtual = new Date().getTime();
				mStop = false;
				mStopLock.notifyAll();
			}
		}
	}

	private Handler mHandler;

	private Long tempoOnPause;

	public CronometroRegistroPonto() {
		mHandler = new Handler();
	}

	public CronometroRegistroPonto(WsLabel tempo) {

		tempoAtual = new Date().getTime();
		label = tempo;

		mHandler = new Handler();
		// The loop is queued before onStart runs, but it first executes later on the Handler's
		// looper, by which time mStop is already false.
		mHandler.post(mUpdate);
		mUpdate.onStart();

	}

	public long inicializar(WsLabel tempo) {
		tempoAtual = new Date().getTime();
		label = tempo;
		// Formatting the instant just taken yields roughly "00:00:00", so the label starts at
		// zero.
		label.setText(formatarTempo(tempoAtual));
		return tempoAtual;
	}
	
	public long inicializar() {
		tempoAtual = new Date().getTime();
		return tempoAtual;
	}
	
	/**
	 * Shows the given text verbatim instead of a formatted elapsed time; the label stays on that
	 * text until the refresh loop runs.
	 */
	public long inicializar(WsLabel tempo, String textTempo) {
		tempoAtual = new Date().getTime();
		label = tempo;
		label.setText(textTempo);
		return tempoAtual;
	}

	public String formatarTempo(long timeMillis) {
		Number[] parametros = new Number[] { 0, 0, 0 };

		long agora = new Date().getTime();
		// Whole seconds between timeMillis and now, rounded. Example: 3725400 ms ago gives 3725 s,
		// then 3725/3600=1 hour, (3725/60)%60=2 minutes and 3725%60=5 seconds, formatted as
		// "01:02:05".
		long tempoAtual = Math.round((agora - timeMillis) / 1000.0);

		parametros[0] = (int) Math.floor(tempoAtual / 3600);
		parametros[1] = (int) ((double) ((tempoAtual / 60) % 60));
		parametros[2] = (int) ((double) (tempoAtual % 60));

		String tempo = MessageFormat.format("{0,number,00}:{1,number,00}:{2,number,00}", parametros);

		return tempo;

	}

	public void reiniciar() {
		// Besides queueing the loop, calls run directly so the label refreshes immediately,
		// without waiting for the Handler.
		mHandler.post(mUpdate);
		synchronized (mUpdate) {
			mUpdate.run();
		}
	}

	public void iniciar() {
		mHandler.post(mUpdate);
		synchronized (mUpdate) {
			// onStart comes before run, so the immediate refresh already measures from the new
			// start instant.
			mUpdate.onStart();
			mUpdate.run();
		}
	}

	public void parar() {
		synchronized (mUpdate) {
			mUpdate.onStop();
		}
	}

	public void atualizar(DuracaoPontoTO duracaoPontoTO, boolean selecionado) {
		atualizar(duracaoPontoTO, selecionado, true);
	}
	
	public void atualizar(DuracaoPontoTO duracaoPontoTO, boolean selecionado, boolean existeLabel) {

		//Define a data inicial
		Date dataInicial = duracaoPontoTO.getInicio();
		// getHoraInicio is expected as "HH:mm" or "HH:mm:ss". Example: "08:30" sets 08:30 on the
		// start date, while "08:30:15" also sets 15 seconds.
		String[] hora = duracaoPontoTO.getHoraInicio().split(":");
		dataInicial.setHours(new Integer(hora[0]));
		dataInicial.setMinutes(new Integer(hora[1]));

		// With only hour and minute known, a selected entry borrows the current clock second. A
		// seconds part in the string, applied next, takes precedence.
		if (selecionado) {
			dataInicial.setSeconds(new Date().getSeconds());
		}

		// Caso a hora tenha segundos associados usa eles
		if (hora.length == 3) {
			dataInicial.setSeconds(new Integer(hora[2]));
		}

		// Sem data final, o cronometro conta a partir da data inicial
		if (duracaoPontoTO.getFim() == null) {
			// Open interval: the display counts up from the stored start. A fresh Handler is
			// created and the loop is queued on it.
			tempoAtual = dataInicial.getTime();

			mHandler = new Handler();
			mHandler.post(mUpdate);

		} else { // Caso não possua mais pendencia para finalizar
			// Closed interval: the label shows the fixed duration from DuracaoVO, and the pending
			// refresh is removed so it won't overwrite that text. With existeLabel false, the
			// label is left untouched.
			tempoAtual = new Date().getTime();
			if (existeLabel) {
				DataHoraVO inicioVO = new DataHoraVO(duracaoPontoTO.getInicio(), duracaoPontoTO.getHoraInicio());
				DataHoraVO fimVO = new DataHoraVO(duracaoPontoTO.getFim(), duracaoPontoTO.getHoraFim());
				DuracaoVO duracaoVO = new DuracaoVO(inicioVO, fimVO);
				label.setText(duracaoVO.getTempo());
			}
			if (mHandler != null) {
				mHandler.removeCallbacks(mUpdate);
			}
		}

	}

	public WsLabel getLabel() {
		return label;
	}

	public void setLabel(WsLabel label) {
		this.label = label;
	}

	public long getTime() {
		return tempoAtual;
	}

	public void setTime(long time) {
		this.tempoAtual = time;
	}

	public Handler getmHandler() {
		return mHandler;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

}
