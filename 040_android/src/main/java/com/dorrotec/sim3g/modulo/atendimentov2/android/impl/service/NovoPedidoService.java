/*
 * Menu entry on the customer-service screen that opens a new order. executar stores the calling
 * AtendimentoActivity and starts CarregarActivityTask. That task shows a blocking progress dialog,
 * then on a worker thread checks the prospect flag, executarTarefa, and whether the partner and
 * the location are active. If all checks pass it starts PedidoBloqueioActivity with the activity's
 * ids; otherwise it shows a warning whose message key depends on the failed check. The task reads
 * the activity only through getAtendimentoActivity, so the field must be set before the task is
 * built, which executar does.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.impl.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity;
import com.dorrotec.util.api.AppMessages;

public class NovoPedidoService implements IMenuAtendimentoService {
	private AtendimentoActivity atendimentoActivity;

	@Override
	public void executar(Activity atividade) {
		// The cast throws ClassCastException for any other Activity type; the field must be stored
		// here because the task constructor already reads it.
		setAtendimentoActivity((AtendimentoActivity)atividade);

		CarregarActivityTask carregarActivityTask = new CarregarActivityTask(getAtendimentoActivity());
		carregarActivityTask.execute();

	}

	@Override
	public String getLabel() {
		return AppMessages.get("standard.pedido.pedido.novo.abreviado");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_mono_monetario_plus;
	}

	@Override
	public int getImageWhite() {
		return R2.drawable.ic_mono_monetario_plus_branco_24;
	}

	@Override
	public boolean seta() {
		return true;
	}

	@Override
	public int getOrdem() {
		return 0;
	}

	public AtendimentoActivity getAtendimentoActivity() {
		return atendimentoActivity;
	}

	public void setAtendimentoActivity(AtendimentoActivity atendimentoActivity) {
		this.atendimentoActivity = atendimentoActivity;
	}

	/**
	 * doInBackground runs off the UI thread, so exceptions caught there are passed to
	 * AndroidExceptionHandler on the activity's UI thread.
	 */
	private void erro(final Exception e) {
		getAtendimentoActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AndroidExceptionHandler.handle(e);
			}
		});
	}

	@Override
	public boolean isNegrito() {
		return false;
	}
	public String getSglServico() {
		return "pedido";
	}


	public class CarregarActivityTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog loading;

		/**
		 * Shows the dialog right away on the thread that builds the task, before execute is
		 * called; setCancelable(false) keeps the user from dismissing it while the checks run.
		 */
		public CarregarActivityTask(AtendimentoActivity contexto) {
			loading = new ProgressDialog(contexto);
			loading.setMessage(AppMessages.get("carregando.pontuado"));
			loading.setCancelable(false);
			loading.setIndeterminate(true);
			loading.show();
		}

		@Override
		public void onPreExecute() {
			loading.show();
		}

		@Override
		public void onPostExecute(Void result) {
			loading.dismiss();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// A true prospect flag ends the flow with a warning and no order; a false result
				// from executarTarefa ends it with no message.
				if (getAtendimentoActivity().isPermitePedidoParaParceiroTipoProspect()) {
					WsDialog.showAvisoDialog("standard.pedido.msg.pedido.cliente.prospect.iniciar");
				} else {
					if (getAtendimentoActivity().executarTarefa()) {

						if (getAtendimentoActivity().isParceiroAtivo() && getAtendimentoActivity().isLocalAtivo()) {
							Intent i = new Intent(getAtendimentoActivity(), PedidoBloqueioActivity.class);

							i.putExtra("IDUSUARIO", getAtendimentoActivity().getIdUsuario());
							i.putExtra("IDUNIDADE", getAtendimentoActivity().getIdUnidade());
							i.putExtra("IDCLIENTE", getAtendimentoActivity().getIdCliente());

							i.putExtra("IDLOCAL", getAtendimentoActivity().getIdLocal());
							i.putExtra("IDATENDIMENTO", getAtendimentoActivity().getIdAtendimento());
							i.putExtra("IDTIPOATENDIMENTO", getAtendimentoActivity().getController().getAtendimentoTO().getIdTipoAtendimento());

							// The activity receives the order screen's result under request code
							// 100.
							getAtendimentoActivity().iniciarActivityForResult(i, 100);
						} else {
							// A location id of 0 replaces the whole key with the
							// mandatory-location message. Otherwise the failed check picks the
							// suffix: an inactive location with an active partner gives
							// standard.pedido.msg.pedido.local.inativo, and both inactive gives
							// standard.pedido.msg.pedido.cliente.local.inativo.
							String mesagem = "standard.pedido.";
							if (getAtendimentoActivity().getIdLocal() == 0) {
								mesagem = "standard.atendimentov3.local.obrigatorio";
							} else if (!getAtendimentoActivity().isLocalAtivo()) {
								if (!getAtendimentoActivity().isParceiroAtivo()) {
									mesagem += "msg.pedido.cliente.local.inativo";
								} else {
									mesagem += "msg.pedido.local.inativo";
								}
							} else if (!getAtendimentoActivity().isParceiroAtivo()) {
								mesagem += "msg.pedido.cliente.inativo";
							}
							WsDialog.showAvisoDialog(getAtendimentoActivity(), mesagem);
						}
					}
				}
			} catch (Exception e) {
				erro(e);
			}
			// Exceptions are caught above, so onPostExecute normally runs and dismisses the dialog
			// whether the order screen opened, was refused or failed.
			return null;
		}
	}
}
