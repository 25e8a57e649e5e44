/*
 * Menu entry on the customer-service screen that opens the product catalogue. executar records the
 * attendance, customer and location as the catalogue's origin in the ECatalogoFrom singleton, then
 * starts CarregarActivityTask. That task runs the prospect, executarTarefa and active
 * partner/location checks. When they pass, the ids are merged into the activity's own intent
 * extras, and all of those extras go to CatalogoSelecaoActivity; otherwise a warning is shown with
 * a key chosen by the failed check.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.impl.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao.CatalogoSelecaoActivity;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.util.api.AppMessages;

public class ProdutoCatalogoService implements IMenuAtendimentoService {
	private AtendimentoActivity atendimentoActivity;

	@Override
	public void executar(final Activity atividade) {
				// The activity is stored before the task is built because the task reads it only
				// through getAtendimentoActivity; a non-AtendimentoActivity argument fails the
				// cast.
				AtendimentoActivity act = (AtendimentoActivity) atividade;
				setAtendimentoActivity(act);
				// The origin is registered before any check runs, so it stays set even when the
				// task later refuses to open the catalogue.
				ECatalogoFrom.getInstance().from(0L, act.getIdAtendimento(), act.getIdCliente(), act.getIdLocal());
				CarregarActivityTask carregarActivityTask = new CarregarActivityTask(act);
				carregarActivityTask.execute();
	}

	@Override
	public String getLabel() {
		return AppMessages.get("standard.pedido.pedido.catalogo.produtos.abreviado");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_mono_catalogo;
	}

	@Override
	public int getImageWhite() {
		return R2.drawable.ic_mono_catalogo_branco_24;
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
	 * Hands exceptions caught on the worker thread to AndroidExceptionHandler on the UI thread.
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
				if (getAtendimentoActivity().isPermitePedidoParaParceiroTipoProspect()) {
					WsDialog.showAvisoDialog("standard.pedido.msg.pedido.cliente.prospect.iniciar");
				} else {
					if (getAtendimentoActivity().executarTarefa()) {
						if (getAtendimentoActivity().isParceiroAtivo() && getAtendimentoActivity().isLocalAtivo()) {
							AtendimentoActivity atv = getAtendimentoActivity();

							// Intent.getExtras returns a copy, so the keys below reach the
							// activity's intent only through the putExtras call further down. If
							// that intent has no extras, bl is null, and the resulting
							// NullPointerException is caught and reported through erro.
							Bundle bl = atv.getIntent().getExtras();

							bl.putLong("IDUSUARIO", getAtendimentoActivity().getIdUsuario());
							bl.putLong("IDFILIAL", getAtendimentoActivity().getIdUnidade());
							bl.putLong("IDCLIENTE", getAtendimentoActivity().getIdCliente());
                        	// The customer id is also stored as a string, so 42 becomes "42". The
                        	// unit id is stored under IDFILIAL.
                        	bl.putString("IDPARCEIRO", getAtendimentoActivity().getIdCliente() + "");

							bl.putLong("IDLOCAL", getAtendimentoActivity().getIdLocal());
                        	bl.putLong("IDATENDIMENTO", getAtendimentoActivity().getIdAtendimento());

                        bl.putLong("IDATENDIMENTO", getAtendimentoActivity().getIdAtendimento());

							// The type id is parsed to long; a non-numeric value throws
							// NumberFormatException, which the catch reports through erro.
							bl.putLong("IDTIPOATENDIMENTO", Long.parseLong(getAtendimentoActivity().getController().getAtendimentoTO().getIdTipoAtendimento()));

							atv.getIntent().putExtras(bl);

							Intent in = new Intent(atv, CatalogoSelecaoActivity.class);
							// Forwards every extra of the activity's intent, including any it
							// carried before this task, to the catalogue screen, whose result
							// comes back under request code 1312.
							if (atv.getIntent() != null && atv.getIntent().getExtras() != null) {
								in.putExtras(atv.getIntent().getExtras());
							}

							atv.startActivityForResult(in, 1312);
						} else {
							// A location id of 0 yields the mandatory-location key. Otherwise, an
							// inactive partner with an active location gives
							// standard.pedido.msg.pedido.cliente.inativo.
							String mesagem = "standard.pedido.";
							if (getAtendimentoActivity().getIdLocal() == 0) {
								mesagem = "standard.atendimentov3.local.obrigatorio";

							}  else if (!getAtendimentoActivity().isLocalAtivo()) {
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
			// Exceptions are caught above, so onPostExecute dismisses the dialog whether the
			// catalogue opened, was refused or failed.
			return null;
		}
	}
}
