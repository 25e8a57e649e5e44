/*
 * Shows the approval entries of one order. onCreate builds a CdaAprovacaoFrame as the content view
 * and then calls pesquisar. pesquisar fetches the order's approval list on a WsAsyncTask and
 * passes the items of the first result to the frame. The refresh menu item and the history
 * dialog's dismiss callback both call pesquisar again, while buscarAprovacao reloads a single
 * entry and replaces that row in the frame. The filter object is created on the first search and
 * reused afterwards, with its order number set again on each run.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.pedido;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaHistoricoAprovacaoCallback;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.CdaAprovacaoBaseActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog.CdaAprovacaoHistoricoDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.List;

@Rule("mobile.regra.acesso.consulta.aprovacao")
public class CdaAprovacaoActivity extends CdaAprovacaoBaseActivity {

	private CdaAprovacaoFrame tela;
	/**
	 * Stays null until the first background search creates it; later searches reuse the same
	 * instance.
	 */
	private CdaAprovacaoOnlineFiltroTO filtrosTO;

	public int width;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		width = 10;
		try {

			// The frame must exist before pesquisar runs, because processResult writes its data
			// into it.
			tela = new CdaAprovacaoFrame(this);
			setContentView(tela.getContentView());
			ActionBar actionBar = getSupportActionBar();
			if(null != actionBar){
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
				actionBar.setDisplayShowTitleEnabled(true);
			}

			pesquisar();

		} catch (Exception e) {
			// Any exception while building the screen or starting the first search goes to
			// handleError instead of leaving onCreate.
			handleError(e);
		}

	}


	/**
	 * Sets the action bar title to the current numeroPedido and sets the frame's subtitle to the
	 * current date and a time with seconds.
	 */
	private void atualizarTitulo(final int quantidadeRegistros) {
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("N.\u00ba pedido: " + numeroPedido);
		tela.atualizarAtualizadoEm(AppMessages.get("standard.pedido.aprovacaoonline.listagem.subtitulo", DateUtil.dateToStringYY(DateUtil.newDate()), TimeUtils.newTimeComSegundos()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 20 is the value onOptionsItemSelected matches to rerun the search; the item is
		// shown only when utilizaAprovacaoOnline returns true.
		MenuItem btnAtualizar = menu.add(Menu.NONE, 20, 20, AppMessages.get("button.atualizar"));
		btnAtualizar.setIcon(R2.drawable.ic_refresh_grey_36dp);
		MenuItemCompat.setShowAsAction(btnAtualizar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		btnAtualizar.setVisible(utilizaAprovacaoOnline());
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case 20:
				pesquisar();
				break;
			case android.R.id.home:
				fecharTela();
				break;
		}
		return false;
	}

	private void fecharTela() {
		this.finish();
	}

	public void pesquisar() {
		new WsAsyncTask<List<CdaAprovacaoOnlineTO>>(new WsAsyncTask.WsTask<List<CdaAprovacaoOnlineTO>>() {
			@Override
			public List<CdaAprovacaoOnlineTO> doInBackground() throws Exception {
				hasInternetConnection();
				
				// Both branches leave filtrosTO holding the current numeroPedido before the facade
				// call, so a reused filter never searches an older order.
				if(filtrosTO!=null){
					filtrosTO.setNumero(numeroPedido);
				}else{
					filtrosTO = new CdaAprovacaoOnlineFiltroTO();
					filtrosTO.setNumero(numeroPedido);
				}
				return facade.getPedidoAprovacaoList(filtrosTO);
			}

			@Override
			public void processResult(List<CdaAprovacaoOnlineTO> result) throws Exception {
				// Only the items of the first returned TO are shown. A null or empty result clears
				// the list by passing an empty list.
				if (result != null && result.size() > 0){
					int quantidadeRegistros = result.size();
					atualizarTitulo(quantidadeRegistros);
					
					CdaAprovacaoOnlineTO toADapter = result.get(0);
					if(toADapter!=null){
						tela.setDadosIniciais(toADapter.getItens());
					}
				}
				else{
					tela.setDadosIniciais(new ArrayList<PedidoAprovacaoSlickGridKeyTO>());
				}
			}
		}).iniciar();
	}
	
	
	/**
	 * Loads one entry by the row's id and, on success, replaces that row with the first returned
	 * item. The method returns the value of iniciar().get(), or null after handleError when any
	 * exception is thrown.
	 */
	public CdaAprovacaoOnlineTO buscarAprovacao(final PedidoAprovacaoSlickGridKeyTO to) {
		try {
			return new WsAsyncTask<CdaAprovacaoOnlineTO>(new WsAsyncTask.WsTask<CdaAprovacaoOnlineTO>() {
				@Override
				public CdaAprovacaoOnlineTO doInBackground() throws Exception {
					hasInternetConnection();
					
					return facade.getPedidoAprovacao(to.getId());
				}

				@Override
				public void processResult(CdaAprovacaoOnlineTO result) throws Exception {
					//localizar e atualizar o item pesquisado
					if(result!=null){
						List<PedidoAprovacaoSlickGridKeyTO> itens = result.getItens();
						if(ModelUtil.listNotEmpty(itens)){
							tela.atualizarPedidoAprovacaoSlickGridKeyTO(itens.get(0));
							}
						}
					}
			}).iniciar().get();
		} catch (Exception e) {
			handleError(e);
			return null;
		}
	}
	
	public void abrirTelaAprovacaoHistoricoList(final String sglTipo, PedidoAprovacaoSlickGridKeyTO  to){
		
		// The history list is loaded by buscarHistoricoAprovacaoList before the dialog is built.
		// Closing the dialog reruns pesquisar so the list is refreshed.
		CdaAprovacaoHistoricoDialog aprovacaoOnlineHistoricoDialog = 
				new CdaAprovacaoHistoricoDialog(this, sglTipo, 
												to, buscarHistoricoAprovacaoList(to), 
												new ICdaHistoricoAprovacaoCallback() {				
					@Override
					public void dialogDismiss() {
						pesquisar();
					}
				});
		aprovacaoOnlineHistoricoDialog.show();
	}


}
