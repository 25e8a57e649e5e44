/*
 * Deprecated screen that lists products suggested for a client's order, each with its price and
 * whether it is already in the order, and offers a search box that filters the list. onCreate
 * reads ids from the intent extras, then runs getProdutosSugeridos, adicionaPrecoProdutos and
 * verificaProdutosAdicionados in that order, because each step feeds the next. Only then does it
 * build the SugestaoVendaFrame from the produtos list. The frame calls back into the add, remove
 * and open-detail methods, which work through ISugestaoVendaPedidoProdutoService and redraw the
 * changed row. When a screen started with REQUEST_CODE_SUGESTAO_VENDA_ACTIVITY returns, the rows
 * are synced again with the order's items.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.sugestaovenda;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.android.api.sugestaovenda.service.ISugestaoVendaPedidoProdutoService;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.ProdutoSugeridoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.exception.SaldoCotaInsuficienteException;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
@Deprecated
public class SugestaoVendaActivity extends ActionBarActivity implements SearchView.OnQueryTextListener {

	/**
	 * Request code checked in onActivityResult to resync the rows after a screen started from here
	 * returns.
	 */
	public static final int REQUEST_CODE_SUGESTAO_VENDA_ACTIVITY = 1567;

	/**
	 * Keys of the parameter map passed to adicionaPrecoAosProdutosSugeridos.
	 */
	public static final String IDPEDIDO			= "IDPEDIDO";
	public static final String IDCONDPAGAMENTO	= "IDCONDPAGAMENTO";
	public static final String IDTABELAPRECO	= "IDTABELAPRECO";

	private long idLocal;
	private long idUsuarioProfissional;
	private Long idUsuario;
	private long idCliente;
	private long idTabelaPreco;
	private long idCondPagamento;
	private Long idPedido;
	private boolean isEditavel;

	private SugestaoVendaFrame tela;
	private ISugestaoVendaPedidoProdutoService service;

	/**
	 * Suggested products keyed by a Long id, as returned by the facade; null if loading failed.
	 */
	private Map<Long,ProdutoSugeridoTO> mapProduto;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(AppMessages.get("cadastro.modulo.venda.sugestaovenda"));

		service = ServiceManager.get(ISugestaoVendaPedidoProdutoService.class);

		Bundle bundle = getIntent().getExtras();
		// Bundle.getLong returns 0 for a missing key, so absent ids arrive as 0 rather than null;
		// if there are no extras at all, bundle is null and this line throws.
		idPedido			= bundle.getLong("idPedido");
		idUsuario			= bundle.getLong("idUsuario");
		idUsuarioProfissional  = bundle.getLong("idUsuarioProfissional");
		idLocal             = bundle.getLong("idLocal");
		idCliente           = bundle.getLong("idCliente");
		idTabelaPreco       = bundle.getLong("idTabelaPreco");
		idCondPagamento		= bundle.getLong("idCondPagamento");
		isEditavel          = bundle.getBoolean("isEditavel");

		// Order matters: pricing needs mapProduto, and verificaProdutosAdicionados walks the
		// produtos list that adicionaPrecoProdutos fills.
		mapProduto = getProdutosSugeridos();
		adicionaPrecoProdutos();
		verificaProdutosAdicionados();

		tela = new SugestaoVendaFrame(this,produtos,isEditavel);

		WsDialog.dismissProgressDialog();
		setContentView(tela.getRootView());
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Each typed change filters the list adapter by the current text; submit returns false
		// because filtering has already happened.
		SugestaoVendaFrame.ProdutosSugeridosListAdapter adapter = 
				(SugestaoVendaFrame.ProdutosSugeridosListAdapter) tela.getProdutosSugeridosListView().getAdapter();
		adapter.getFilter().filter(newText);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		android.support.v7.widget.SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
		searchView.setOnQueryTextListener(this);
		MenuItem addMenuItem = menu.add("Search").setIcon(R2.drawable.ic_mono_search);
		MenuItemCompat.setActionView(addMenuItem, searchView);
		MenuItemCompat.setShowAsAction(addMenuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		return true;
	}

	private Map<Long, ProdutoSugeridoTO> getProdutosSugeridos() {
		Map<Long, ProdutoSugeridoTO> map;
		try {
			ISugestaoVendaPedidoFacadeFactory factoty = ServiceManager.get(ISugestaoVendaPedidoFacadeFactory.class);
			// Builder chain: get a builder from the factory, set the professional user id, then
			// create the facade.
			ISugestaoVendaPedidoFacade facade = factoty.create().profissional(idUsuario).create();	
			// The three nulls and the false are passed to the facade unchanged; any failure leaves
			// map null after the handler runs.
			map = facade.getProdutosPositivacaoTO(idCliente,idUsuarioProfissional,idLocal,null,null,null,false);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			map = null;
		}
		return map;
	}
	
	/**
	 * Opens the per-product order screen on a background thread after showing a progress dialog;
	 * it does nothing when the service could not be obtained.
	 */
	public void iniciaActivityPedidoProdutoCliente(final Long idProduto,final Long qtdItems){
		if(service!=null){
			WsDialog.showProgressDialog(this, AppMessages.get("carregando.pontuado"));
			new Thread(){
				public void run() {
					service.abrirTelaPedidoProdutoCliente(SugestaoVendaActivity.this,idPedido,idProduto,idUsuario,qtdItems);
				};
			}.start();
		}
	}

	public void adicionaProdutoAoPedido(final Long idProduto,final Long qtdItems,int position) {
		if(service!=null) {
			// The row item is read on the calling thread before the worker starts, so the thread
			// updates that same object.
			final ProdutoSugeridoTO to = 
					(ProdutoSugeridoTO)tela.getProdutosSugeridosListView().getAdapter().getItem(position);
			WsDialog.showProgressDialog(this, AppMessages.get("carregando.pontuado"));
			new Thread()
			{
				public void run() 
				{
				try {
						// On success the row is marked as in the order with the requested
						// quantity; on any exception, including insufficient quota, the error is
						// stored on the row instead. Either way the finally block redraws the row.
						service.adicionaProdutoAoPedido(SugestaoVendaActivity.this,idPedido,idProduto,qtdItems);
						to.setAdicionadoPedido(true);
						to.setQuantidadePedido(new BigDecimal(qtdItems));
					} catch (SaldoCotaInsuficienteException ex) {
						to.setMensagemValidacao(ex);
					} catch (Exception e) {
						to.setMensagemValidacao(e);
					}
					finally
					{
					 tela.atualizarProduto(to);
					}
				};
			}.start();
		}
	}

	/**
	 * Synchronous counterpart of adicionaProdutoAoPedido: it removes the item and resets the row's
	 * quantity to zero, or stores the error, then redraws the row.
	 */
	public void removeProdutoDoPedido(Long idProduto,int position){
		if(service!=null){
			ProdutoSugeridoTO to = 
					(ProdutoSugeridoTO)tela.getProdutosSugeridosListView().getAdapter().getItem(position);
			try {
				service.removeProdutoDoPedido(this,idPedido,idProduto);
				to.setAdicionadoPedido(false);
				to.setQuantidadePedido(BigDecimal.ZERO);
			} catch (Exception e) {
				to.setMensagemValidacao(e);
			}finally{
				tela.atualizarProduto(to);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(requestCode==REQUEST_CODE_SUGESTAO_VENDA_ACTIVITY){
			// For each item already in the order, every list row with the same product code gets
			// its flag, quantity and sale price copied and is redrawn; e.g. 3 order items against
			// 50 rows makes 150 comparisons.
			List<ProdutoSugeridoTO> produtosAdicionados = service.buscaProdutosAdicionados(idPedido);
			for(ProdutoSugeridoTO produtosAdicionado:produtosAdicionados){
				for(int i=0;i<tela.getProdutosSugeridosListView().getAdapter().getCount();i++){
					ProdutoSugeridoTO to = (ProdutoSugeridoTO)tela.getProdutosSugeridosListView().getAdapter().getItem(i);
					if(produtosAdicionado.getCodigoProduto().equals(to.getCodigoProduto())){
						ProdutoSugeridoTO listTO = (ProdutoSugeridoTO)tela.getProdutosSugeridosListView().getAdapter().getItem(i);
						listTO.setAdicionadoPedido(true);
						listTO.setQuantidadePedido(produtosAdicionado.getQuantidadePedido());
						listTO.setPrecoVendaProduto(produtosAdicionado.getPrecoVendaProduto());
						tela.atualizarProduto(listTO);
					}
				}
			}
		}
	}

	/**
	 * Priced and sorted suggestions backing the frame. Once adicionaPrecoProdutos returns normally
	 * this is non-null, because a null result makes the sort throw and the catch substitutes an
	 * empty list.
	 */
	private List<ProdutoSugeridoTO> produtos;

	/**
	 * Marks rows that are already in the order before the frame exists, matching by product code
	 * and copying quantity and sale price.
	 */
	private void verificaProdutosAdicionados() {
		List<ProdutoSugeridoTO> produtosAdicionados = service.buscaProdutosAdicionados(idPedido);
		for(ProdutoSugeridoTO prodAdicionado:produtosAdicionados){
			for(int i=0; i<produtos.size(); i++){
				if(produtos.get(i).getCodigoProduto().equals(prodAdicionado.getCodigoProduto())){
					produtos.get(i).setAdicionadoPedido(true);
					produtos.get(i).setQuantidadePedido(prodAdicionado.getQuantidadePedido());
					produtos.get(i).setPrecoVendaProduto(prodAdicionado.getPrecoVendaProduto());
				}
			}
		}
	}

	private void adicionaPrecoProdutos() {
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put(IDTABELAPRECO, idTabelaPreco);
			params.put(IDCONDPAGAMENTO, idCondPagamento);
			params.put(IDPEDIDO,idPedido);
			// On failure the error is handled and produtos keeps its previous value, or is left empty.
			produtos = service.adicionaPrecoAosProdutosSugeridos(mapProduto, params);
			// Sorted by the natural order of ProdutoSugeridoTO; a null result throws here and is
			// handled by the catch.
			Collections.sort(produtos);	
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			if (produtos == null) {
				produtos = new ArrayList<ProdutoSugeridoTO>();
			}
		}
	}
}
