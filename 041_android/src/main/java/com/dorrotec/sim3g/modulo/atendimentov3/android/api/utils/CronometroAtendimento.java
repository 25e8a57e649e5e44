/*
 * Shows the time elapsed since a start instant as HH:MM:SS in a TextView and updates it about once
 * a second. An inner Runnable reposts itself on a Handler, so ticks run on the looper thread the
 * Handler was made on, even though the class extends Thread. tempoAtual holds the start instant in
 * milliseconds, and formatarTempo turns it into elapsed text. The runnable keeps reposting while
 * its stop flag is false; parar sets the flag. atualizar either restarts counting from a given
 * start time or shows a fixed duration and removes pending ticks.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils;

import android.os.Handler;
import android.widget.TextView;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.model.api.vo.DuracaoVO;

import java.text.MessageFormat;
import java.util.Date;

public class CronometroAtendimento extends Thread {

    private CronometroRunnable mUpdate = new CronometroRunnable();

    private TextView label;

    private long tempoAtual;

    private Handler mHandler;

    private Long tempoOnPause;

    public CronometroAtendimento() {
        mHandler = new Handler();
    }

    /**
     * Posts the runnable first; onStart then resets the start to the current time and clears the
     * stop flag.
     */
    public CronometroAtendimento(TextView label) {
        tempoAtual = new Date().getTime();
        this.label = label;
        this.mHandler = new Handler();
        this.mHandler.post(mUpdate);
        this.mUpdate.onStart();

    }

    /**
     * Only sets the start time and label and writes about 00:00:00; no tick is posted until
     * iniciar or reiniciar runs.
     */
    public long inicializar(WsLabel label) {
        this.tempoAtual = new Date().getTime();
        this.label = label;
        this.label.setText(formatarTempo(tempoAtual));
        return this.tempoAtual;
    }

    public long inicializar(TextView label) {
        this.tempoAtual = new Date().getTime();
        this.label = label;
        this.label.setText(formatarTempo(tempoAtual));
        return this.tempoAtual;
    }

    public long inicializar() {
        this.tempoAtual = new Date().getTime();
        return this.tempoAtual;
    }

    /**
     * Same as above, but writes the caller's text instead of the formatted time.
     */
    public long inicializar(WsLabel label, String text) {
        this.tempoAtual = new Date().getTime();
        this.label = label;
        this.label.setText(text);
        return this.tempoAtual;
    }

    /**
     * Example: a start 3,725,400 ms ago gives a duration of 3725 s, then 3725/3600 = 1 hour,
     * (3725/60)%60 = 2 minutes and 3725%60 = 5 seconds, so the text is "01:02:05". The divisions
     * are on longs, so the result is already whole before floor. A start in the future gives
     * negative parts.
     */
    public String formatarTempo(long inicio) {
        Number[] numbers = {0, 0, 0};
        long diff = new Date().getTime() - inicio;
        long duracao = Math.round((diff / 1000.0));
        numbers[0] = (int) Math.floor(duracao / 3600);
        numbers[1] = (int) Math.floor((duracao / 60) % 60);
        numbers[2] = (int) (duracao % 60);
        Object[] parametros = numbers;
        String tempo = MessageFormat.format("{0,number,00}:{1,number,00}:{2,number,00}", parametros);
        return tempo;
    }

   

    /**
     * Clears the stop flag but keeps tempoAtual, so counting goes on from the old start; the
     * runnable is both posted and run at once.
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
     * Unlike reiniciar, onStart resets the start to now before the first update.
     */
    public void iniciar() {
        mHandler.post(mUpdate);
        synchronized (mUpdate) {
            mUpdate.onStart();
            mUpdate.run();
        }
    }

    /**
     * A tick already queued still runs, sees the flag and stops reposting.
     */
    public void parar() {
        synchronized (mUpdate) {
            mUpdate.onStop();
        }
    }

    /**
     * hInicio must be "HH:mm" or "HH:mm:ss", or the split or Integer parse throws. dataInicio is
     * changed in place. For "08:30:15" it becomes 08:30:15; with novo and only two parts, the
     * current seconds are used. With no end date, counting starts from dataInicio on a new
     * Handler. Otherwise the label shows the fixed start-to-end duration when existeLabel is true,
     * and queued ticks are removed.
     */
    public void atualizar(Date dataInicio, String hInicio, Date dataFim, String hFim, boolean novo, boolean existeLabel) {
        String hora[] = hInicio.split(":");
        String horaInicio = hora[0];
        dataInicio.setHours(new Integer(horaInicio));
        String minutoInicio = hora[1];
        dataInicio.setMinutes(new Integer(minutoInicio));

        if (novo) {
            dataInicio.setSeconds(new Date().getSeconds());
        }

        if (hora.length == 3) {
            dataInicio.setSeconds(new Integer(hora[2]));
        }
        if (dataFim == null) {
            tempoAtual = dataInicio.getTime();
            mHandler = new Handler();
            mHandler.post(mUpdate);

        } else {
            tempoAtual = new Date().getTime();
            if (existeLabel) {
                DataHoraVO inicio = new DataHoraVO(dataInicio, hInicio);
                DataHoraVO fim = new DataHoraVO(dataFim, hFim);
                DuracaoVO duracaoVO = new DuracaoVO(inicio, fim);
                label.setText(duracaoVO.getTempo());
            }
            if (mHandler != null) {
                mHandler.removeCallbacks(mUpdate);
            }
        }
    }

    public TextView getLabel() {
        return label;
    }

    public void setLabel(TextView label) {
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

    /**
     * mStopLock guards writes to mStop; run reads the flag without taking the lock.
     */
    class CronometroRunnable implements Runnable {

        private Object mStopLock;

        private boolean mStop;

        public CronometroRunnable() {
            this.mStopLock = new Object();
            this.mStop = false;
        }

        /**
         * Each pass writes the elapsed time when a label is set and always schedules the next pass
         * one second later, until the flag is set.
         */
        public void run() {
            if (!this.mStop) {
                if (label != null) {
                    long inicio = CronometroAtendimento.this.tempoAtual;
                    String tempo = formatarTempo(inicio);
                    CronometroAtendimento.this.label.setText(tempo);
                    label.invalidate();
                }
                CronometroAtendimento.this.mHandler.postDelayed(this, 1000);
            }
        }

        public void onStop() {
            synchronized (mStopLock) {
                this.mStop = true;
                this.mStopLock.notifyAll();
            }
        }

        public void onStart() {
            synchronized (this.mStopLock) {
                CronometroAtendimento.this.tempoAtual = new Date().getTime();
                this.mStop = false;
                this.mStopLock.notifyAll();
            }
        }
    }
}
