/*
 * Opens the product catalogue for the current attendance, or says why it cannot, using the same
 * client, prospect and active checks as the order flow. executar casts the activity, stores it for
 * CarregarActivityTask and passes the attendance, client and local ids to ECatalogoFrom before the
 * task starts. The task shows a progress dialog, runs the checks in doInBackground, forwards any
 * exception through erro to the UI thread and dismisses the dialog in onPostExecute. When the
 * checks pass, the attendance intent's extras are extended and copied into the intent for
 * CatalogoSelecaoActivity.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao.CatalogoSelecaoActivity;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;

public class ProdutoCatalogoService {
	
	/**
	 * The task reads this through getAtendimentoActivity on each use, so a later executar call
	 * redirects a task that is still running.
	 */
	private AtendimentoActivity atendimentoActivity;
	
	public void executar(Activity activity) {
		AtendimentoActivity act = (AtendimentoActivity) activity;
		setAtendimentoActivity(act);
		// Runs on the caller's thread before the task starts, so these ids are in place before
		// CatalogoSelecaoActivity can open.
		ECatalogoFrom.getInstance().from(0l, act.getIdAtendimento(), act.getIdCliente(), act.getIdLocal());
		new CarregarActivityTask(act).execute();
	}
	
	public AtendimentoActivity getAtendimentoActivity() {
		return atendimentoActivity;
	}
	
	public void setAtendimentoActivity(AtendimentoActivity atendimentoActivity) {
		this.atendimentoActivity = atendimentoActivity;
	}
	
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

		public CarregarActivityTask(AtendimentoActivity activity) {
			// Shown at construction, on the caller's thread, before execute is called.
			this.loading = new ProgressDialog(activity);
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
			// Dismissed even when the checks failed, because erro handles the exception and null
			// is still returned.
			this.loading.dismiss();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				IGetParam getParam = ServiceManager.get(IGetParam.class);
				
				// Every partner type is checked here, as in the order check.
				boolean cliente = false;
				for (Object tipo : getAtendimentoActivity().getDadosIniciaisAtendimento().getCliente().getParceiroTipoParceiroList()) {
					if ("CLI".equalsIgnoreCase(((ParceiroTipoParceiro) tipo).getTipoParceiro().getSglTipoParceiro())) {
						cliente = true;
					}
				}
				// A prospect passes only when this parameter is true; an unset parameter counts as
				// false.
				if (!cliente && !getParam.getBoolean(ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPEDIDO, false)) {
					new WsDialogNovo.Builder(getAtendimentoActivity())
					.message("standard.pedido.msg.pedido.cliente.prospect.iniciar")
					.textPositiveButton("button.ok")
					.show();
				}else {
					// idnAtivo must be exactly 1 for both the client and the local.
					if(getAtendimentoActivity().getDadosIniciaisAtendimento().getCliente().getIdnAtivo() == 1
							&& getAtendimentoActivity().getLocal().getIdnAtivo() == 1) {
						
						//Extras: são enviados por bundle para a activity do módulo Catálogo
						AtendimentoActivity activity = getAtendimentoActivity();
						//Activity de atendimento já possui bundle populado: reutilizar extras
						Bundle bundle = activity.getIntent().getExtras(); 
						// Keys go into the attendance's existing extras and overwrite any value
						// already stored under the same key.
						bundle.putLong("IDUSUARIO", getAtendimentoActivity().getIdUsuario());
						// The unit id is sent under the key IDFILIAL, converted to a Long.
						bundle.putLong("IDFILIAL", Long.valueOf(getAtendimentoActivity().getIdUnidade()));
						bundle.putLong("IDCLIENTE", getAtendimentoActivity().getIdCliente());
						// IDPARCEIRO carries the client id as text, so client 42 becomes "42",
						// while IDCLIENTE holds it as a long.
						bundle.putString("IDPARCEIRO", ""+getAtendimentoActivity().getIdCliente());
						bundle.putLong("IDLOCAL", getAtendimentoActivity().getIdLocal());
						bundle.putLong("IDATENDIMENTO", getAtendimentoActivity().getIdAtendimento());
						bundle.putLong("IDATENDIMENTO", getAtendimentoActivity().getIdAtendimento());
						bundle.putLong("IDTIPOATENDIMENTO", getAtendimentoActivity().getIdTipoAtendimento());
						// Writes the extended bundle back into the attendance intent, so the
						// extras copied into the new intent include the added keys.
						activity.getIntent().putExtras(bundle);
						
						Intent i = new Intent(activity, CatalogoSelecaoActivity.class);
						if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
							i.putExtras(activity.getIntent().getExtras());
						}
						
						// Request code 1312 marks the catalogue result when it returns.
						activity.iniciarActivityForResult(i,1312);				
					}
					else {
						// Uses the same key rule as the order check; for example, an active local
						// with an inactive client gives
						// "standard.pedido.msg.pedido.cliente.inativo".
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
