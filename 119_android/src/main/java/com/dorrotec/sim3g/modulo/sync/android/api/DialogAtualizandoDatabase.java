/*
 * Progress dialog driven through IProgressDialog. Each method wraps its widget call in a Runnable,
 * and naTelaPrincipal either runs it at once on the main thread or posts it to the main thread
 * from any other thread. Posted calls then run later, in the order they were posted.
 */
package com.dorrotec.sim3g.modulo.sync.android.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrotec.util.api.helper.IProgressDialog;

/**
 * Dialogo de progresso da atualizacao do banco de dados (descompactacao, desfragmentacao,
 * imagens). E alimentado por threads de segundo plano, por isso as chamadas que mexem na tela
 * sao repassadas a thread principal.
 */
public class DialogAtualizandoDatabase extends ProgressDialog implements IProgressDialog {

	/**
	 * Bound to the main looper, so posted calls always run on the UI thread, whichever thread
	 * created the dialog.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public DialogAtualizandoDatabase(Context context) {
		super(context);
	}

	private void naTelaPrincipal(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			handler.post(runnable);
		}
	}

	@Override
	public void setProgressTitle(final String title) {
		naTelaPrincipal(new Runnable() {
			public void run() {
				setTitle(title);
			}
		});
	}

	@Override
	public void setProgressMessage(final String message) {
		naTelaPrincipal(new Runnable() {
			public void run() {
				setMessage(message);
			}
		});
	}

	@Override
	public void setProgressMax(final int max) {
		naTelaPrincipal(new Runnable() {
			public void run() {
				// The progress is set back to zero before the new maximum, so each stage starts
				// from an empty bar.
				setProgress(0);
				setMax(max);
			}
		});
	}

	@Override
	public void progressIncrementBy(final int value) {
		naTelaPrincipal(new Runnable() {
			public void run() {
				incrementProgressBy(value);
			}
		});
	}

	@Override
	public void progressShow() {
		naTelaPrincipal(new Runnable() {
			public void run() {
				// show and dismiss are guarded by isShowing, so repeated show or close calls do
				// nothing extra.
				if (!isShowing()) {
					show();
				}
			}
		});
	}

	@Override
	public void progressClose() {
		naTelaPrincipal(new Runnable() {
			public void run() {
				if (isShowing()) {
					dismiss();
				}
			}
		});
	}
}
