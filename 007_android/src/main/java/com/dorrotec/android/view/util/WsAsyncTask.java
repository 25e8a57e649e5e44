package com.dorrotec.android.view.util;

import android.os.AsyncTask;

import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.util.api.AppMessages;

/**
 * Executa {@link WsTask#doInBackground()} fora da thread de tela e entrega o resultado em
 * {@link WsTask#processResult(Object)} na thread de tela. Uma falha no trabalho ou no
 * processamento do resultado vai para o AndroidExceptionHandler; nesse caso get() devolve null.
 */
public class WsAsyncTask<T> extends AsyncTask<Void, Void, T> {

	/**
	 * Trabalho executado pela tarefa.
	 */
	public static abstract class WsTask<T> {

		public abstract T doInBackground() throws Exception;

		/**
		 * Recebe o resultado na thread de tela. Por padrao nao faz nada.
		 */
		public void processResult(T result) throws Exception {
		}
	}

	private final WsTask<T> task;
	private final boolean mostrarProgresso;
	private Throwable erro;

	public WsAsyncTask(WsTask<T> task) {
		this(true, task);
	}

	public WsAsyncTask(boolean mostrarProgresso, WsTask<T> task) {
		this.mostrarProgresso = mostrarProgresso;
		this.task = task;
	}

	/**
	 * Inicia a tarefa e a devolve, para quem quiser esperar o resultado com get().
	 */
	public WsAsyncTask<T> iniciar() {
		execute();
		return this;
	}

	@Override
	protected void onPreExecute() {
		if (mostrarProgresso) {
			WsDialog.showProgressDialog(AppMessages.get("carregando.pontuado"));
		}
	}

	@Override
	protected T doInBackground(Void... params) {
		try {
			return task.doInBackground();
		} catch (Throwable e) {
			erro = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(T result) {
		WsDialog.dismissProgressDialog();
		if (erro != null) {
			AndroidExceptionHandler.handle(erro);
			return;
		}
		try {
			task.processResult(result);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
}
