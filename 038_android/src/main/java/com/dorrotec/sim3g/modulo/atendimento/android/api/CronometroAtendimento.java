/*
 * Shows the time elapsed since a start instant as HH:MM:SS in a label, refreshed once per second.
 * A single runnable redraws the label and reposts itself through the Handler until a stop flag is
 * set. iniciar restarts the count from now, parar ends the loop at the next tick, and reiniciar
 * resumes it without resetting the start. atualizar takes the start from an attendance duration:
 * an open one keeps ticking from that start, and a closed one shows a fixed duration and cancels
 * the ticks.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api;

import android.os.Handler;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.model.api.vo.DuracaoVO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;

import java.text.MessageFormat;
import java.util.Date;

public class CronometroAtendimento extends Thread {

	/**
	 * Start instant in epoch milliseconds; the displayed value is the current time minus this.
	 */
	private long tempoAtual;
	private Handler mHandler;
	
	private WsLabel label;
	private Long tempoOnPause;
	
	
	/**
	 * The only runnable scheduled on mHandler; reposting it every second forms the tick loop.
	 */
	private CronometroRunnable mUpdate = new CronometroRunnable();
	
	 /**
	  * A Handler built with no arguments binds to the calling thread's Looper, so the timer must
	  * be created on the UI thread for label updates to work.
	  */
	 public CronometroAtendimento() {
		 mHandler = new Handler();
	 }
	 
	 /**
	  * Starts counting from now and shows the first tick immediately.
	  */
	 public CronometroAtendimento(WsLabel label) {
			this.tempoAtual = (new Date()).getTime();
			this.label = label;
			
			mHandler = new Handler();
			mHandler.post(mUpdate);
		    mUpdate.onStart();
	 }

	/**
	 * Resets the start to now and shows about 00:00:00 at once; further updates come only when
	 * mUpdate is posted.
	 */
	public long inicializar(WsLabel label) {
		 this.tempoAtual = (new Date()).getTime();
		 this.label = label;
		 this.label.setText(formatarTempo(this.tempoAtual));
		 return this.tempoAtual;
		
	}
	public long inicializar() {
		 this.tempoAtual = (new Date()).getTime();
		 return this.tempoAtual;	
	}
	/**
	 * Shows the caller's text instead of a computed time; the next tick overwrites it.
	 */
	public long inicializar(WsLabel label, String tempo) {
		 this.tempoAtual = (new Date()).getTime();
		 this.label = label;
		 this.label.setText(tempo);
		 return this.tempoAtual;
	}
	
    /**
     * Rounds the elapsed milliseconds to whole seconds and splits them into hours, minutes and
     * seconds. For example, 3,725,000 ms gives 3725 s, which splits into 1 hour, 62 % 60 = 2
     * minutes and 5 seconds, shown as 01:02:05. Hours are not capped at 99.
     */
    public String formatarTempo(long tempo) {
		Number[] n = { 0, 0, 0 };

		Long endTime = Math.round((new Date().getTime() - tempo) / (1000.0));
		n[0] = (int) Math.floor(endTime / 3600);
		n[1] = (int) Math.floor((endTime / 60) % 60);
		n[2] = (int) (endTime % 60);
		Object[] obj = n;

		return MessageFormat.format("{0,number,00}:{1,number,00}:{2,number,00}", obj);
	}
	
	/**
	 * Clears the stop flag but keeps tempoAtual, so the count continues from the original start.
	 */
	public void reiniciar() {
		mHandler.post(mUpdate);
		synchronized (mUpdate) {
			synchronized (mUpdate.mStopLock) {
				mUpdate.mStop = false;
			}
			mUpdate.run();
		}
	}
	
	/**
	 * onStart sets tempoAtual to now, so the display starts again at zero.
	 */
	public void iniciar() {
		mHandler.post(mUpdate);
		synchronized (mUpdate) {
			mUpdate.onStart();
			mUpdate.run();
		}

						
	}
	
	/**
	 * The loop stops at the next run, which sees mStop set and does not repost itself.
	 */
	public void parar() {
		synchronized (mUpdate) {
			mUpdate.onStop();
		}
		
		
	}

	public void atualizar(DuracaoAtendimentoTO duracao, boolean novo){
		atualizar(duracao, novo, true);
	}
	
	@SuppressWarnings("deprecation")
	public void atualizar(DuracaoAtendimentoTO duracao, boolean novo, boolean existeLabel){
		Date dataInicio = duracao.getInicio();
    	String[] split = duracao.getHoraInicio().split(":");
    	String horaInicio = split[0];
    	dataInicio.setHours(new Integer(horaInicio));
    	String minutoInicio = split[1];
    	dataInicio.setMinutes(new Integer(minutoInicio));
    	
    	// A new attendance with no seconds in the string takes its seconds from the current clock.
    	if(novo) {
    		dataInicio.setSeconds(new Date().getSeconds());
    	}
    	
    	// When the string has a seconds part, it overrides the seconds taken from the clock.
    	if(split.length == 3){
    		dataInicio.setSeconds(new Integer(split[2]));
    	}	    	
    	
    	// With no end time the attendance is still open, so ticking runs from its start; otherwise
    	// the elapsed time is fixed.
    	if (duracao.getFim() == null) {
    		tempoAtual = dataInicio.getTime();
    		
    		mHandler = new Handler();
			mHandler.post(mUpdate);
    	} else {
    		tempoAtual = new Date().getTime();
    		
    		if (existeLabel) {
		    	DataHoraVO inicio = new DataHoraVO(duracao.getInicio(), duracao.getHoraInicio());
				DataHoraVO fim = new DataHoraVO(duracao.getFim(), duracao.getHoraFim());
				DuracaoVO duracaoVO = new DuracaoVO(inicio, fim);
				
				label.setText(duracaoVO.getTempo());
    		}
			
			// Cancels pending ticks so they do not overwrite the fixed duration.
			if (mHandler != null)
				mHandler.removeCallbacks(mUpdate);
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
	public void setTime(long time){
		this.tempoAtual = time;
	}
	public Handler getmHandler() {
		return mHandler;
	}
	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}
	
	class CronometroRunnable implements Runnable {

	    private Object mStopLock = new Object();
	    
	    private boolean mStop = false;

		public CronometroRunnable() {
			mStop = false;
		}

		@Override
		public void run() {
			
			
	        // Once mStop is set, nothing is reposted and the chain ends.
	        if (!mStop) {
	            
	            
	            if (label != null) {
	            	long t = tempoAtual;
					String tempo = formatarTempo(t);
					
					
					label.setText(tempo);
					label.invalidate();
	            }
	            
	            mHandler.postDelayed(this, 1000);
	        }

	    }

	    public void onStop() {
	        synchronized(mStopLock) {
	            mStop = true;
	            mStopLock.notifyAll();
	        }
	    }
	    
	    public void onStart() {
	        synchronized(mStopLock) {
	        	tempoAtual = (new Date()).getTime();
	            mStop = false;
	            mStopLock.notifyAll();
	        }
	    }
	    
	}
	
}
