/*
 * Product lookup screen: onCreate reads the user id and an optional quota flag from the intent,
 * builds the product facade and registers the ConsultaProdutoFrame on the facade's event delegator
 * before any search runs. The busca methods forward searches to that facade. abrirMenu builds a
 * context menu from the registered IConsultaProdutoDialogItem services. Its stock and price
 * actions use an optionally registered screen service and fall back to a local implementation
 * otherwise. redirecionaTela uses the quota flag to choose between a detail dialog and the quota
 * order screen.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.consulta;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.android.api.estoque.service.IEstoqueTelaService;
import com.dorrotec.sim3g.modulo.produto.android.api.preco.PrecoDialog;
import com.dorrotec.sim3g.modulo.produto.android.api.preco.service.IPrecoTelaService;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.service.IConsultaProdutoDialogItem;
import com.dorrotec.sim3g.modulo.produto.impl.service.estoque.EstoqueTelaService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashMap;
import java.util.List;

@Rule("mobile.regra.acesso.consulta.produtos")
public class ConsultaProdutoActivity extends ActionBarActivity {

	private IProdutoFacade facade;
	private long idUsuario;
	private ConsultaProdutoFrame tela;
	/**
	 * Zero means no quota flow, which redirecionaTela checks.
	 */
	private long cota=0L;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		// getExtras() is dereferenced directly, so the launching intent must carry extras; without
		// IDUSUARIO the id becomes 0.
		setIdUsuario(extras.getLong("IDUSUARIO"));
		// Without FLAGCOTA, cota keeps its default 0 and products open in the detail dialog.
		if( extras.containsKey("FLAGCOTA") )
			cota = extras.getLong("FLAGCOTA");
		
		IProdutoFacadeFactory factory = ServiceManager.get(IProdutoFacadeFactory.class);
		facade = factory.create();
		
		this.tela = new ConsultaProdutoFrame(this);
		setContentView(tela.getRootView());
       	// Registered after the frame is built and shown, so facade events raised by later searches
       	// reach the screen.
       	facade.getEventDelegator().addListener(tela);
       	
       	exibirTutorial(tela, EWSTutorialFuncionalidade.CON_PRODUTO.toString(), true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 10 must match case 10 in onOptionsItemSelected, which replays the tutorial.
		MenuItem btnAjuda = menu.add(Menu.NONE, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
			case 10:
				exibirTutorial(this.tela, EWSTutorialFuncionalidade.CON_PRODUTO.toString(), false);
				break;
			case (android.R.id.home):
				finish();
				break;
		}

		// Returns false for every item, including the two it handles.
		return false;
	}
	
	/**
	 * Unlike the other busca methods, exceptions here propagate to the caller instead of going to
	 * AndroidExceptionHandler.
	 */
	public void buscaProdutos(boolean inicia, String nomeBusca, long l, long CodigoProcura, long id) throws Exception {
		facade.buscaProdutos(inicia,nomeBusca,l,CodigoProcura,id);
	}
	
	public void buscaFabricante() {
		try {
			facade.buscaFabricante();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void buscaProduto(long idProduto) {
		try {
			facade.buscaProduto(idProduto);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void buscaGrupo() {
		try {
			facade.buscaGrupo();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void buscaLinha() {
		try {
			facade.buscaLinha();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	/**
	 * Returns false when no services are registered, otherwise whatever menu.show() reports. Items
	 * appear in the order of the service list; unknown menu types add nothing.
	 */
	public boolean abrirMenu(final ProdutoResumoTO to) {
		ServiceManager serviceManager = ServiceManager.getInstance();
		List<IConsultaProdutoDialogItem> iConsultaProdutoDialogItems = serviceManager.getServiceList(IConsultaProdutoDialogItem.class);
		boolean show = false;

		if (iConsultaProdutoDialogItems != null && iConsultaProdutoDialogItems.size() > 0) {
			WsContextMenu menu = new WsContextMenu(this);

			for (IConsultaProdutoDialogItem service : iConsultaProdutoDialogItems) {
				switch (service.getMenuType()) {
					case ESTOQUE:
						menu.addItem(R2.drawable.ic_produto_estoque, "pedido.pedidoproduto.menu.estoque", new WsContextMenu.OnItemClickListener() {
							public void onItemClick() throws Exception {
								abrirTelaEstoque(to.getId());
							}
						});
						break;
					case IMAGEM:
						menu.addItem(R2.drawable.ic_produto_imagem, "pedido.pedidoproduto.menu.imagem", new WsContextMenu.OnItemClickListener() {
							public void onItemClick() throws Exception {
								abrirTelaImagem(String.valueOf(to.getId()));
							}
						});
						break;
					case PRECO:
						adicionarItemPrecoAoMenu(to, menu);
						break;
					default:
						break;
				}
			}

			show = menu.show();
		}

		return show;
	}
	
	private void adicionarItemPrecoAoMenu(final ProdutoResumoTO to, WsContextMenu menu) {
		int R_drawable_ic_produto_preco_2 = R2.drawable.ic_produto_preco_2;
		String pedido_pedidoproduto_menu_preco = "pedido.pedidoproduto.menu.preco";

		// Looked up with false and checked for null, so the default icon and message key stay when
		// no price screen service is registered.
		IPrecoTelaService precoTelaService = ServiceManager.get(IPrecoTelaService.class, false);
		if (precoTelaService != null) {
			R_drawable_ic_produto_preco_2 = precoTelaService.getImagem();
			pedido_pedidoproduto_menu_preco = precoTelaService.getTexto();
		}

		menu.addItem(R_drawable_ic_produto_preco_2, pedido_pedidoproduto_menu_preco, new WsContextMenu.OnItemClickListener() {
			public void onItemClick() throws Exception {
				abrirDialogPreco(to.getId());
			}
		});
	}
	
	public void abrirTelaImagem(String idProduto) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("idProduto",idProduto);
		iniciarActivity("com.dorrotec.sim3g.modulo.produto.android.api.imagem.ProdutoImagemActivity", map);
	}
	
	public void abrirTelaEstoque(long idProduto) {
		try {
			// When no stock screen service is registered, a locally created EstoqueTelaService
			// opens the screen instead.
			IEstoqueTelaService estoqueTelaService = ServiceManager.get(IEstoqueTelaService.class, false);
			if (estoqueTelaService != null) {
				estoqueTelaService.abrirTela(this, getIdUsuario(), idProduto, 0L);
			} else {
				new EstoqueTelaService().abrirTela(this, getIdUsuario(), idProduto, 0L);
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void abrirDialogPreco(long idProduto) {
		try {
			IPrecoTelaService telaService = ServiceManager.get(IPrecoTelaService.class, false);
			if( telaService != null ) {
				telaService.abrirTela(this, this.idUsuario, idProduto);
			} else {
				// Fallback path: loads the product's price tables directly. A null or empty list
				// shows the "no price" warning instead of an empty dialog.
				ITabelaPrecoProdutoFacadeFactory factoryTabelaPreco = ServiceManager.get(ITabelaPrecoProdutoFacadeFactory.class);
				ITabelaPrecoProdutoFacade facadeTabelaPreco = factoryTabelaPreco.create();
				List<TabelaPrecoProdutoTO> lista = facadeTabelaPreco.getTabelaPreco(idProduto);
				if(lista != null && lista.size() > 0 ){
					new PrecoDialog(this, lista);
				} else {
					WsDialog.showAvisoDialog("standard.produto.sem.preco");
				}
			}
			
		} catch (Throwable t) {
			AndroidExceptionHandler.handle(t);
		}
	}
	
	public void redirecionaTela(ProdutoTO produtoSelecionado){
		//quando cota eh 0 nao eh para redirecionar a tela
		if(cota == 0l){
			new ProdutoDetalheDialog(ConsultaProdutoActivity.this).criaPedidoProdutoDialog(produtoSelecionado, false);
		} else {
			//caso contrario, é necessário redireciona para a tela de preencher pedido do controle de cotas
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put("IDUSUARIO", this.idUsuario);
			parametros.put("IDPRODUTO", new Long(produtoSelecionado.getChave()));
			iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cota.ControleCotaListagemActivity", parametros);
			// Finishing here removes the lookup screen, so going back from the quota screen does
			// not return to it.
			finish();
		}
	}
	
}
