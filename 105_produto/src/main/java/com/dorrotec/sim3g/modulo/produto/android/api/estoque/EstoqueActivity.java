/*
 * Shows the stock of one product, using ids passed in the launching intent. onCreate reads the
 * product, user and order ids, lets saved instance state override them, and then picks a stock
 * facade: from the order when an order id is set, otherwise from the user with product-level stock
 * control. It builds EstoqueFrame from the facade's initial data, registers the frame on the
 * facade's stock events and starts the first search. The search methods pass their text straight
 * to the same facade.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.DadosIniciaisEstoqueTO;
import com.dorrotec.util.api.AppMessages;

public class EstoqueActivity extends ClassLoaderActivity {
	
	/**
	 * Holds the fully qualified name of this class.
	 */
	public static final String ESTOQUE_CAMINHO = "com.dorrotec.sim3g.modulo.produto.android.api.estoque.EstoqueActivity";
	public static final String ESTOQUE_PARAMETROS_CODE_ID_PRODUTO = "idProduto";
	public static final String ESTOQUE_PARAMETROS_CODE_ID_USUARIO = "idUsuario";
	public static final String ESTOQUE_PARAMETROS_CODE_ID_PEDIDO = "idPedido";

	Long idPedido;
	Long idUsuario;
	Long idProduto;
	private IEstoqueProdutoFacade facade;
	private EstoqueFrame tela;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("produto.estoque.titulo"));
		
		Bundle bun = getIntent().getExtras();
		ServiceManager serviceManager = ServiceManager.getInstance();
		if(bun != null){
			// Bundle.getLong returns 0 for a missing key, so after these lines the ids are
			// non-null and 0 means the id was not given.
			this.idPedido = bun.getLong(ESTOQUE_PARAMETROS_CODE_ID_PEDIDO);
			this.idUsuario = bun.getLong(ESTOQUE_PARAMETROS_CODE_ID_USUARIO);
			this.idProduto = bun.getLong(ESTOQUE_PARAMETROS_CODE_ID_PRODUTO);
			
			// When the activity is recreated, values stored by onSaveInstanceState take precedence
			// over the intent extras.
			if (savedInstanceState != null) {
				try {
					if (savedInstanceState.containsKey(ESTOQUE_PARAMETROS_CODE_ID_PEDIDO)) {
						this.idPedido = savedInstanceState.getLong(ESTOQUE_PARAMETROS_CODE_ID_PEDIDO);
					}
					if (savedInstanceState.containsKey(ESTOQUE_PARAMETROS_CODE_ID_USUARIO)) {
						this.idUsuario = savedInstanceState.getLong(ESTOQUE_PARAMETROS_CODE_ID_USUARIO);
					}
					if (savedInstanceState.containsKey(ESTOQUE_PARAMETROS_CODE_ID_PRODUTO)) {
						this.idProduto = savedInstanceState.getLong(ESTOQUE_PARAMETROS_CODE_ID_PRODUTO);
					}					
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
			
			try {
				// An order id of 0 counts as absent; for example, idPedido 0 with idUsuario 7
				// takes the second branch and builds a PRODUTO stock facade for user 7.
				if(idPedido != null && idPedido != 0) {
					IPedidoFacadeFactory factoryPedido = serviceManager.get(IPedidoFacadeFactory.class);
					facade = (IEstoqueProdutoFacade) factoryPedido.create(idPedido).getFacadeEstoque();
				}else if(idUsuario != null){
					IEstoqueFacadeFactory factoryEstoque = serviceManager.get(IEstoqueFacadeFactory.class);
					facade = (IEstoqueProdutoFacade) factoryEstoque.create( Identity.createFrom(idUsuario), IEstoqueFacade.TipoControleEstoque.PRODUTO);
				}
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}			
			
		}
		try {
			// The product id is passed as text, so 42 becomes "42". Any exception from here on,
			// including one raised when no facade was chosen, goes to AndroidExceptionHandler, and
			// the content view stays unset if the failure comes before setContentView.
			DadosIniciaisEstoqueTO to = this.facade.getDadosIniciaisEstoqueTO(String.valueOf(idProduto));
			this.tela = new EstoqueFrame(EstoqueActivity.this, to);
			// The frame is registered for the facade's stock events before the view is shown and
			// the first search runs.
			this.facade.getEventDelegatorEstoque().addListener(this.tela);
			setContentView( this.tela.getView() );
			
			this.tela.buscaGeral();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public void onBackPressed() {
		voltar();
	}
	
	/**
	 * Closing the screen only finishes the activity, and the back key is routed here as well.
	 */
	public void voltar() {
		finish();
	}
	
	public void pesquisaEstoque( String txtPesquisa ) throws Exception {
		this.facade.pesquisaEstoque( txtPesquisa );
	}
	
	public void pesquisaLote( String txtPesquisa, String idTipoEstoque ) throws Exception { 
		this.facade.pesquisaLote( txtPesquisa, idTipoEstoque );
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the three ids under the same keys that onCreate reads back from the saved state.
		super.onSaveInstanceState(outState);
		outState.putLong(ESTOQUE_PARAMETROS_CODE_ID_PRODUTO, idProduto );
		outState.putLong(ESTOQUE_PARAMETROS_CODE_ID_USUARIO, idUsuario );
		outState.putLong(ESTOQUE_PARAMETROS_CODE_ID_PEDIDO, idPedido );
	}
}
