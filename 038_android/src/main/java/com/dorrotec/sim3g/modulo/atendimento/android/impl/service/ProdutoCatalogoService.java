/*
 * Menu entry that opens the product catalog from an attendance. It runs the same sequence as
 * NovoPedidoService: it stores the activity, runs a task behind a blocking progress dialog, and
 * checks prospect permission, executarTarefa(), and partner and location status. Only the label,
 * the icon and the target activity differ. Warnings are chosen by the failing check, and
 * exceptions are handled on the UI thread.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.AtendimentoNovoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class ProdutoCatalogoService implements IMenuAtendimentoService {

	/**
	 * Written on each click and read by CarregarActivityTask; it must be set before the task runs.
	 */
	private AtendimentoNovoActivity atendimentoActivity;
	
	@Override
	public void executar(Activity activity) {
		
		// The cast fails for any activity that is not an AtendimentoNovoActivity, and it happens
		// outside any catch.
		setAtendimentoActivity((AtendimentoNovoActivity)activity);
		
		new CarregarActivityTask(getAtendimentoActivity()).execute();
	}

	@Override
	public String getLabel() {
		return AppMessages.get("standard.pedido.pedido.catalogo.produtos");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_catalogo;
	}

	@Override
	public int getOrdem() {
		// Same order value as NovoPedidoService.
		return 0;
	}

	@Override
	public boolean seta() {
		return true;
	}

	public AtendimentoNovoActivity getAtendimentoActivity() {
		return atendimentoActivity;
	}

	public void setAtendimentoActivity(
			AtendimentoNovoActivity atendimentoActivity) {
		this.atendimentoActivity = atendimentoActivity;
	}
	
	private void erro(final Exception e) {
		// doInBackground runs off the UI thread, so the exception is handed to the handler through
		// runOnUiThread.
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

	@Override
	public String getSglServico() {
		return IMenuAtendimentoService.SGL_SERVICO_PEDIDO;
	}

	@Override
	public int getImageWhite() {
		// No separate white icon exists; the normal catalog drawable is reused.
		return getImage();
	}
	
	/**
	 * Non-static inner task that reads the shared activity field through the outer getter.
	 */
	public class CarregarActivityTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog loading;
		
		public CarregarActivityTask(AtendimentoNovoActivity actAtendimento) {
			// The dialog is created and shown in the constructor, on the thread that calls
			// executar, so it is visible before background work begins.
			loading = new ProgressDialog(actAtendimento);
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
			// Closes the dialog once doInBackground returns, which it always does because
			// exceptions are caught inside it.
			loading.dismiss();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			
			try {
				
				// A true result only shows the prospect warning; the other checks are skipped.
				if(getAtendimentoActivity().isPermitePedidoParaParceiroTipoProspect()){
					WsDialog.showAvisoDialog("standard.pedido.msg.pedido.cliente.prospect.iniciar");
					
				} else {	
				
					// When executarTarefa() returns false, the task ends silently.
					boolean executarTarefa = getAtendimentoActivity().executarTarefa();
					
					if(executarTarefa){
						
						// The catalog opens only when both the partner and the location are
						// active.
						if(getAtendimentoActivity().isParceiroAtivo() && getAtendimentoActivity().isLocalAtivo()  ){
							
							parametros.put("IDUSUARIO"			, getAtendimentoActivity().getIdUsuario());
				 			parametros.put("IDUNIDADE"			, getAtendimentoActivity().getIdUnidade());
				 			parametros.put("IDCLIENTE"			, getAtendimentoActivity().getIdCliente());
				 			parametros.put("IDLOCAL"           , getAtendimentoActivity().getIdLocal());
							parametros.put("IDATENDIMENTO"		, getAtendimentoActivity().getIdAtendimento());
							// The attendance type comes from the controller's AtendimentoTO and is
							// converted to Long for the map.
							parametros.put("IDTIPOATENDIMENTO"	, Long.valueOf(getAtendimentoActivity().getController().getAtendimentoTO().getIdTipoAtendimento()));
								
							// The catalog's start activity receives the ids and uses request code
							// 100.
							getAtendimentoActivity().iniciarActivityForResult("com.dorrotec.sim3g.modulo.produto.android.api.catalogo.ProdutoCatalogoInicialActivity", parametros, 100); //Execucao
	 						
						}else{
							// Prefix for the warning key; the branches below either append to it
							// or replace it.
							String mesagem = "standard.pedido.";
							
							// Checked first: a location id of 0 swaps in the required-location key
							// even if the other flags are false.
							if(getAtendimentoActivity().getIdLocal() == 0){
								mesagem = "standard.atendimentov3.local.obrigatorio";
							}else if(!getAtendimentoActivity().isLocalAtivo()){
								
							 	if(!getAtendimentoActivity().isParceiroAtivo()){
									// Example: an inactive location with an inactive partner gives
									// standard.pedido.msg.pedido.cliente.local.inativo.
									mesagem +="msg.pedido.cliente.local.inativo";
								}else{
									mesagem += "msg.pedido.local.inativo";
								}
							}else if(!getAtendimentoActivity().isParceiroAtivo()){ 
								// Reached only when the location is active and the partner is not.
								mesagem += "msg.pedido.cliente.inativo";
							}
							WsDialog.showAvisoDialog(getAtendimentoActivity(), mesagem);
						}
						
					}
				}
				
			} catch (Exception e) {
				erro(e);
			}
			return null;
		}
	}
}
