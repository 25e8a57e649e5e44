/*
 * Decides whether an order can start for the current attendance and either opens
 * PedidoBloqueioActivity or shows a message saying why not. executar must run first: it stores the
 * AtendimentoActivity, which CarregarActivityTask reads through getAtendimentoActivity on each
 * use. The task shows a non-cancelable progress dialog while doInBackground checks the partner
 * types and active flags, then dismisses it in onPostExecute. Any exception goes to erro, which
 * posts it to the UI thread for AndroidExceptionHandler.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;

import java.util.List;

public class NovoPedidoService {
	
	/**
	 * Shared by executar and the running task; calling executar again replaces it even for a task
	 * still in progress.
	 */
	private AtendimentoActivity atendimentoActivity;
	
	public void executar(Activity activity) {
		setAtendimentoActivity((AtendimentoActivity) activity);
		new CarregarActivityTask(getAtendimentoActivity()).execute();
	}
	
	public AtendimentoActivity getAtendimentoActivity() {
		return atendimentoActivity;
	}
	
	public void setAtendimentoActivity(AtendimentoActivity atendimentoActivity) {
		this.atendimentoActivity = atendimentoActivity;
	}
	
	/**
	 * Hands the exception to the UI thread, because errors come from doInBackground's worker
	 * thread.
	 */
	private void erro(final Exception e) {
		getAtendimentoActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AndroidExceptionHandler.handle(e);
			}
		});
		
	}
	
	public class CarregarActivityTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog loading;

		public CarregarActivityTask(AtendimentoActivity pedidoResumoClienteActivity) {
			// The dialog is already shown here, when the task is built on the caller's thread, not
			// only in onPreExecute.
			this.loading = new ProgressDialog(pedidoResumoClienteActivity);
			this.loading.setMessage(AppMessages.get("carregando.pontuado"));
			this.loading.setCancelable(false);
			this.loading.setIndeterminate(true);
			this.loading.show();
		}
		
		@Override
		public void onPreExecute() {
			this.loading.show();
		}
		 
		@Override
		public void onPostExecute(final Void unused) {
			// Runs even after an exception, since erro handles it and doInBackground still returns
			// null.
			this.loading.dismiss();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			try {
				IGetParam getParam = ServiceManager.get(IGetParam.class);
				List<ParceiroTipoParceiro> parceiroTipoParceiroList = getAtendimentoActivity().getDadosIniciaisAtendimento().getCliente().getParceiroTipoParceiroList();
				boolean isCliente = false;
				
				// Any partner type whose abbreviation is "CLI", compared ignoring case, marks the
				// partner as a client; an empty list leaves isCliente false.
				for (ParceiroTipoParceiro parceiroTipoParceiro : parceiroTipoParceiroList) {
					if ("CLI".equalsIgnoreCase(parceiroTipoParceiro.getTipoParceiro().getSglTipoParceiro())) {
						isCliente = true;
					}
				}

				// A non-client may start an order only when this parameter is true; an unset
				// parameter counts as false.
				if (!isCliente && !getParam.getBoolean(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPEDIDO, false)) {
					new WsDialogNovo.Builder(getAtendimentoActivity())
					.message("standard.pedido.msg.pedido.cliente.prospect.iniciar")
					.textPositiveButton("button.ok")
					.show();
				}
				else {
					// Both the client and the local must have idnAtivo equal to 1; any other value
					// counts as inactive.
					if(getAtendimentoActivity().getDadosIniciaisAtendimento().getCliente().getIdnAtivo() == 1
							&& getAtendimentoActivity().getLocal().getIdnAtivo() == 1) {
						Intent i = new Intent(getAtendimentoActivity(), PedidoBloqueioActivity.class);
						i.putExtra("IDUSUARIO", getAtendimentoActivity().getIdUsuario());
						i.putExtra("IDUNIDADE", getAtendimentoActivity().getIdUnidade());
						i.putExtra("IDCLIENTE", getAtendimentoActivity().getIdCliente());
						i.putExtra("IDLOCAL", getAtendimentoActivity().getIdLocal());
						i.putExtra("IDATENDIMENTO", getAtendimentoActivity().getIdAtendimento());
						i.putExtra("IDTIPOATENDIMENTO", getAtendimentoActivity().getIdTipoAtendimento());
						i.putExtra("IDSCONTATOS", getAtendimentoActivity().getIdsContatos());
						// Request code 100 identifies this result when it returns to the
						// attendance activity.
						getAtendimentoActivity().iniciarActivityForResult(i,100);				
					}
					else {
						// The key is built from whichever parts are inactive. For example, an
						// inactive local with an active client gives
						// "standard.pedido.msg.pedido.local.inativo", and both inactive gives
						// "standard.pedido.msg.pedido.cliente.local.inativo". This branch runs
						// only when at least one is inactive, so a suffix is always appended.
						String mesagem = "standard.pedido.";
						if(getAtendimentoActivity().getLocal().getIdnAtivo() != 1) {
							if(getAtendimentoActivity().getDadosIniciaisAtendimento().getCliente().getIdnAtivo() != 1) {
								mesagem += "msg.pedido.cliente.local";
								mesagem += ".inativo";
							}else {
								mesagem += "msg.pedido.local.inativo";
							}
						}else if(getAtendimentoActivity().getDadosIniciaisAtendimento().getCliente().getIdnAtivo() != 1) {
							mesagem += "msg.pedido.cliente.inativo";
						}
						
						new WsDialogNovo.Builder(getAtendimentoActivity())
						    .message(mesagem)
						    .textPositiveButton("button.ok")
						    .show();
					}
				}
				
			}
			catch (Exception e) {
				erro(e);
			}
			return null;
		}
	}
}
