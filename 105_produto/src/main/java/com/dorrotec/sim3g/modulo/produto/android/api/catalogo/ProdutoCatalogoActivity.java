/*
 * Shows a product catalogue as a swipeable pager of category pages, lets the user put products
 * into a cart and passes that cart on to an order screen. onCreate reads the catalogue id and
 * optional cart quantities from the intent extras, then builds and searches the facade on a
 * background task. criarCatalogo then installs the action-bar filter list and the ViewPager and
 * registers this activity as a facade listener. Filter choices, text searches and cart actions go
 * to the facade, and atualizarItensDoCatalogo and atualizarItemCatalogo rebuild or refresh the
 * pager. The facade sits in a static field that onRestoreInstanceState also reuses, and the extras
 * bundle is changed in place and forwarded to the detail and order screens.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IRetornaActivityPedidoClienteService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter.ItemFiltroCatalogoProdutoAdapter;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter.ProdutoCatalogoGradePagerAdapter;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.dialog.AdicionarProdutoDialog;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.util.ItemPedidoCatalogoParcelable;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.EOpcoesExibicao;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacade;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoDadosIniciaisCarrinhoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoPaginaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.facade.ProdutoCatalogoFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProdutoCatalogoActivity extends ActionBarActivity implements ICatalogoActivity, IProdutoCatalogoFacadeListener, ActionBar.OnNavigationListener, SearchView.OnQueryTextListener {

	/**
	 * Key for the selected navigation position, used in saved state, in the extras sent to the
	 * detail screen and in the result it sends back.
	 */
	public static final String CATEGORIA_SELECIONADA = "CATEGORIA_SELECIONADA";
	private ProdutoCatalogoGradePagerAdapter pageAdapter;
	/**
	 * Static, so it outlives a recreated activity; in this class it is set to null only by
	 * limparReferencias.
	 */
	public static IProdutoCatalogoFacade facade;	
	/**
	 * When true, a cart tap adds one unit with the current packaging instead of opening the add
	 * dialog; it stays false if the parameter service is absent.
	 */
	private boolean quickAdd;
	/**
	 * Holds every page when the pager is built, then a one-element list with only the page swiped
	 * to.
	 */
	private List<ProdutoCatalogoPaginaTO> itensSelecionados;
	private ViewPager frame;
	private Long idCatalogo;
	/**
	 * Navigation position last applied; onNavigationItemSelected restores it when an item with id
	 * 0 is picked, and it is saved and sent to the detail screen.
	 */
	private int lastPosition;

	/**
	 * Starts false, so the first navigation callback only records the position and arms the flag
	 * without running a search.
	 */
	private boolean fireEvent;
	private Bundle extras;
	/**
	 * Maps a product id to the quantity already in the order; entries are dropped when the user
	 * removes that product.
	 */
	private Map<Long, BigDecimal> mapProdutoQuantidade;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 extras = getIntent().getExtras();
		// getLong yields 0 when the extra is missing.
		idCatalogo = extras.getLong("IDCATALOGO");
		if (extras.containsKey("PRODUTOSCARRINHO")) {
			// The extra must hold a Map keyed by product id; without it an empty map is used, so
			// the lookups below never work on null.
			mapProdutoQuantidade = (Map<Long,BigDecimal>) extras.get("PRODUTOSCARRINHO");
		} else {
			mapProdutoQuantidade = new HashMap<Long, BigDecimal>(0);
		}
		
		// A flat light-grey window background shows behind the pager.
		ShapeDrawable drawable = new ShapeDrawable(new RectShape());
		drawable.getPaint().setColor(0xffEDEDED);
		getWindow().setBackgroundDrawable(drawable);
		setTitle(null);
		
		// The facade is built and searched off the UI thread. quickAdd is also written there and
		// read later by clickCarrinho. If the background work throws, no facade is published and
		// criarCatalogo is not called.
		final boolean restaurado = savedInstanceState != null;
		new AsyncTask<Void, Void, Void>() {
			
			// These fields carry the worker's results to onPostExecute on the UI thread.
			private List<ProdutoCatalogoPaginaTO> itens;
			private List<ComboTO> itensMenu;
			private IProdutoCatalogoFacade novoFacade;

			@Override
			public void onPreExecute() {
				WsDialog.showProgressDialog(ProdutoCatalogoActivity.this, AppMessages.get("carregando.pontuado"));
			};

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// The facade is kept in a local variable and stored in novoFacade only after
					// the search and both reads succeed.
					IProdutoCatalogoFacade criado = new ProdutoCatalogoFacadeFactory().create();
					criado.setIdCatalogo(idCatalogo);
					if (extras.containsKey("IDPEDIDO")) {
						criado.setIdPedido(extras.getLong("IDPEDIDO"));
					}
					criado.realizaBusca();	
					itens = criado.getProdutosPorCategoria();
					itensMenu = criado.getItensMenuDeExibicao();
					novoFacade = criado;
					IGetParam service = ServiceManager.get(IGetParam.class); 
					if (service != null) {
						quickAdd = service.getBoolean("sim3g.catalogo.idnpermiteadicaorapida",false);
					}
				} catch (Throwable throwable) {
					AndroidExceptionHandler.handle(throwable);
				}
				return null;
			}

			@Override
			public void onPostExecute(Void result) {
				// Example: on a fresh start restaurado is false, so the new facade replaces any
				// static one. When restored with a facade already set by onRestoreInstanceState,
				// the new one is dropped, and that method draws the screen instead.
				if (novoFacade != null && (!restaurado || facade == null)) {
					facade = novoFacade;
					criarCatalogo(itens, itensMenu);
				}
				// Runs even when the background work failed, so the progress dialog is always
				// closed.
				WsDialog.dismissProgressDialog();
			}

		}.execute();
	}
	
	private void criarCatalogo(List<ProdutoCatalogoPaginaTO> itens, List<ComboTO> itensMenu){
		// A non-null frame means the catalogue was built before, so the earlier listener
		// registration is removed before a new one is added.
		if(frame != null){
			facade.getEventDelegator().removeListener(this);
		}
		criarActionBar(itensMenu);
		// Replaces the whole content view with a freshly built pager.
		setContentView(criarCatalogoAndroid(itens));
		facade.getEventDelegator().addListener(this);
	}
	

	/**
	 * Builds a new adapter and ViewPager on every call. readOnly comes from READ_ONLY unless
	 * ISEDITAVEL is present, which wins and is written back into READ_ONLY so forwarded extras
	 * agree: ISEDITAVEL=false gives readOnly=true.
	 */
	public View criarCatalogoAndroid(final List<ProdutoCatalogoPaginaTO> itens) {

		boolean readOnly = extras.getBoolean("READ_ONLY");
		
		if(extras.containsKey("ISEDITAVEL")) {
			readOnly = !extras.getBoolean("ISEDITAVEL");
			extras.putBoolean("READ_ONLY", readOnly);
		}
		
		itensSelecionados = itens;
		pageAdapter = new ProdutoCatalogoGradePagerAdapter(this, readOnly, itens);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeAsUpIndicator(R2.drawable.icon);
		frame = new ViewPager(this);
		frame.setAdapter(pageAdapter);
		// Keeps one page on each side of the current page in memory.
		frame.setOffscreenPageLimit(1);
		frame.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int position) {
				// Indexes the list captured when this pager was built, not the field, so it stays
				// in step with the adapter.
				ProdutoCatalogoPaginaTO itensSel = itens.get(position);
				List<ProdutoCatalogoPaginaTO> newList = new ArrayList<ProdutoCatalogoPaginaTO>(0);
				newList.add(itensSel);
				itensSelecionados = newList;
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			public void onPageScrollStateChanged(int state) {
				
			}

		});
		
		return frame;
	}

	public void criarActionBar(List<ComboTO> itensMenu) {
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setIcon(R2.drawable.icon);
		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		// With a null menu list no navigation adapter or callback is installed.
		if (itensMenu != null) {
			ItemFiltroCatalogoProdutoAdapter menuFiltrosExibicaoAdapter = new ItemFiltroCatalogoProdutoAdapter(this, itensMenu);
			getSupportActionBar().setListNavigationCallbacks(menuFiltrosExibicaoAdapter, this);
		}
		// Position 1 is the default selection; the empty-result and empty-cart dialogs and
		// onActivityResult also fall back to it.
		getSupportActionBar().setSelectedNavigationItem(1);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The cart and removed lists are saved as parcelables; onRestoreInstanceState replays
		// ITENS_CATALOGO only when it has to build a facade from scratch.
		outState.putParcelableArrayList("ITENS_CATALOGO", getItensPedido());
		outState.putParcelableArrayList("ITENS_CATALOGO_REMOVIDOS", getItensRemovidos());
		outState.putInt("CATEGORIA_SELECIONADA", lastPosition);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		try {

			// Facade order of preference: the static one still alive, then the detail activity's,
			// else a new one searched here on the UI thread with the saved cart put back into it.
			if(facade == null){
				if(ProdutoCatalogoDetalheActivity.facade != null){
					facade = ProdutoCatalogoDetalheActivity.facade;					
				}else{
					facade = new ProdutoCatalogoFacadeFactory().create();
					facade.setIdCatalogo(idCatalogo);
					facade.realizaBusca();
					
					if (savedInstanceState.containsKey("ITENS_CATALOGO")) {
						ArrayList<Parcelable> parcelableArrayList = savedInstanceState.getParcelableArrayList("ITENS_CATALOGO");
						ArrayList<ItemPedidoCatalogoTO> itens = getItensPedidoFromParcelable(parcelableArrayList);
						facade.alterarItensDoCatalogo(itens);
					}	
				}
			}
			// Always redraws here, because onCreate's task skips its own build when restored with
			// a facade present.
			criarCatalogo(facade.getProdutosPorCategoria(), facade.getItensMenuDeExibicao());
			// Falls back to position 1 when no position was saved.
			getSupportActionBar().setSelectedNavigationItem(savedInstanceState.getInt(CATEGORIA_SELECIONADA, 1));

		} catch (Throwable throwable) {
			AndroidExceptionHandler.handle(throwable);
		}
	}

	@Override
	public void onBackPressed() {
		// Removes temporary product images under external storage before leaving.
		File dir = Environment.getExternalStorageDirectory();
		this.apagaImagem(dir);
		// Asks for confirmation only when the cart has items. On OK the facade is finalized and
		// cleared before going back; with an empty cart the screen closes at once.
		if (facade.isCarrinhoComItens()) {
			WsDialog.showConfirmation(AppMessages.get("standard.produto.catalogo.sair.catalogo"), new DialogOnResultListener() {
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						limparReferencias();
						ProdutoCatalogoActivity.super.onBackPressed();
					}
				}
			});
		} else {
			super.onBackPressed();
		}
	}
	 
	
	/**
	 * Walks the direct children of path, goes down into folders whose name contains sim3gImgTemp
	 * and deletes plain files whose name contains _produto.jpg; other entries are left alone.
	 * Finally it tries to delete path itself and returns that result. Example:
	 * root/sim3gImgTemp/a_produto.jpg is deleted, then the emptied folder.
	 */
	public boolean apagaImagem(File path) {
		if (path.exists()) {
	    	File[] files = path.listFiles();
	    	// listFiles devolve null quando o diretorio nao pode ser lido
	    	for (int i=0; files != null && i<files.length; i++) {
		       if (files[i].isDirectory() && files[i].getName().contains("sim3gImgTemp")) {
		         apagaImagem(files[i]);
		       }
		       else if (!files[i].isDirectory() && files[i].getName().contains("_produto.jpg")){
		         files[i].delete();
		       }
		    }
		  }
		 return (path.delete());
	}
	
	/**
	 * Clearing the static field makes the next catalogue start build a fresh facade.
	 */
	protected void limparReferencias() {
		getFacade().finalizar();
		facade = null;
	}

	@Override
	public IProdutoCatalogoFacade getFacade() {
		return facade;
	}

	/**
	 * Sends the extras plus the cart and removed lists on. With IDPEDIDO the order screen named by
	 * the service is reopened with CLEAR_TOP, and the same data is also set as this activity's
	 * result. Without it, the block-check screen is started with request code 100. The catalogue
	 * closes in both cases.
	 */
	public void gerarPedido() {

		ArrayList<ItemPedidoCatalogoParcelable> itensDoCatalogo = getItensPedido();
		ArrayList<ItemPedidoCatalogoParcelable> itensRemovidosNoCatalogo = getItensRemovidos();
			
		Intent intent = new Intent();
		intent.putExtras(extras);
		intent.putParcelableArrayListExtra("ITENS_CATALOGO", itensDoCatalogo);
		intent.putParcelableArrayListExtra("ITENS_CATALOGO_REMOVIDOS", itensRemovidosNoCatalogo);
		if (extras.containsKey("IDPEDIDO")) {
			IRetornaActivityPedidoClienteService service = ServiceManager.get(IRetornaActivityPedidoClienteService.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Failures while looking up or starting the order screen are ignored, and the result
			// below is still set.
			try {
				intent.setClassName(this, service.getActivityPedidoCliente());
				iniciarActivity(intent);
			} catch (Exception e) {
			}
			// Copies the order extras into this activity's own intent so the caller receives the
			// cart through onActivityResult as well.
			getIntent().putExtras(intent);
			getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setResult(RESULT_OK, getIntent());
		} else {
			intent.setClassName(this, "com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity");
			iniciarActivityForResult(intent, 100);
		}
		super.finish();
	}
	
	
	/**
	 * Wraps each cart item in a parcelable; with no facade, for example after limparReferencias,
	 * an empty list is returned.
	 */
	private ArrayList<ItemPedidoCatalogoParcelable> getItensPedido() {
		ArrayList<ItemPedidoCatalogoParcelable> result;
		if (facade == null) {
			result = new ArrayList<ItemPedidoCatalogoParcelable>(0);
		} else {
			Collection<ItemPedidoCatalogoTO> itensPedido = facade.getItensPedido();
			result = new ArrayList<ItemPedidoCatalogoParcelable>(itensPedido.size());
			for (ItemPedidoCatalogoTO itemPedidoCatalogoTO : itensPedido) {
				result.add(new ItemPedidoCatalogoParcelable(itemPedidoCatalogoTO));
			}			
		}
		return result;
	}
	
	
	/**
	 * Same conversion as getItensPedido, for the items removed from the cart.
	 */
	private ArrayList<ItemPedidoCatalogoParcelable> getItensRemovidos() {
		ArrayList<ItemPedidoCatalogoParcelable> result;
		if (facade == null) {
			result = new ArrayList<ItemPedidoCatalogoParcelable>(0);
		} else {
			Collection<ItemPedidoCatalogoTO> itensRemovidos = facade.getItensRemovidos();
			result = new ArrayList<ItemPedidoCatalogoParcelable>(itensRemovidos.size());
			for (ItemPedidoCatalogoTO itemPedidoCatalogoTO : itensRemovidos) {
				result.add(new ItemPedidoCatalogoParcelable(itemPedidoCatalogoTO));
			}			
		}
		return result;
	}	
	
	/**
	 * Reverses the parcelable wrapping, keeping product id, quantity and packaging.
	 */
	private ArrayList<ItemPedidoCatalogoTO> getItensPedidoFromParcelable(ArrayList<Parcelable> parcelableArrayList) {
		ArrayList<ItemPedidoCatalogoTO> itens = new ArrayList<ItemPedidoCatalogoTO>(parcelableArrayList != null ? parcelableArrayList.size() : 0);
		for (Parcelable parcelable : parcelableArrayList) {
			ItemPedidoCatalogoParcelable item = (ItemPedidoCatalogoParcelable) parcelable;
			itens.add(new ItemPedidoCatalogoTO(item.getIdProduto(), item.getQuantidade(), item.getProdutoEmbalagemComboTO()));
		}
		return itens;
	}
	
	public void clickCarrinho(String idProduto) throws Exception {

		//Bloqueio para criticar clientes/demais bloqueios
		long idCliente = extras.getLong("IDCLIENTE");
		// Missing client, location or unit extras read as 0.
		long idLocal = extras.getLong("IDLOCAL");
		long idFilial = extras.getLong("IDUNIDADE");
		
		BloqueioResumoTO bloqueio = facade.getBloqueiosPedido(idCliente, idLocal, idFilial);
		// A total block shows a warning and leaves the cart and the selected product unchanged.
		if (bloqueio.naoPermiteRequererAprovacaoOuAutorizacao){
			String message = AppMessages.get("standard.cliente.clientebloqueadototalmente", TipoPermissaoVO.INICIAR.toLowerCase());
			WsDialog.showAvisoDialog(this,  message );
		}else{	

			facade.setProdutoSelecionado(idProduto);
			if(quickAdd) {
				//Cria uma ProdutoCatalogoDadosIniciaisCarrinhoTO para recuperar a embalagem padrao
				ProdutoCatalogoDadosIniciaisCarrinhoTO dadosIniciais = facade.getDadosIniciaisCarrinho(idProduto);
				// Quantity 1 with the packaging the facade reports as current.
				ItemPedidoCatalogoTO item = new ItemPedidoCatalogoTO(idProduto, BigDecimal.ONE, dadosIniciais.getEmbalagemAtual());
				facade.alterarProduto(item);
			}else {
				abrirTeleCarrinho(facade.getDadosIniciaisCarrinho(idProduto));
			}
		}
	}
	

	@Override
	public void alterarProduto(ItemPedidoCatalogoTO itemPedidoCatalogoTO) throws Exception {
		facade.alterarProduto(itemPedidoCatalogoTO);
	}
	
	public ItemPedidoCatalogoTO getPedidoDoProduto(long idProduto) throws Exception {
		// The facade takes product ids as strings.
		return facade.getDadosCarrinhoGrade(String.valueOf(idProduto));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Uses the action bar's themed context so the search field matches the bar's styling.
		SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
		searchView.setQueryHint("<" + AppMessages.get("standard.produto.catalogo.busca.produto") + ">");
		searchView.setOnQueryTextListener(this);
		MenuItem buscar = menu.add(AppMessages.get("standard.produto.catalogo.buscar")).setIcon(R2.drawable.ic_mono_search);
		MenuItemCompat.setActionView(buscar, searchView);
		MenuItemCompat.setShowAsAction(buscar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);

		boolean isAdicionarItemMenu;
		// Same rule as readOnly in criarCatalogoAndroid: ISEDITAVEL wins, else the item shows
		// unless READ_ONLY is set.
		if(extras.containsKey("ISEDITAVEL")) {
			isAdicionarItemMenu = extras.getBoolean("ISEDITAVEL");
		} else {
			isAdicionarItemMenu = !extras.getBoolean("READ_ONLY");
		}
		
		
		if (isAdicionarItemMenu) {
			MenuItem gerarPedido = menu.add(AppMessages.get("standard.produto.catalogo.gerar.pedido")).setIcon(R2.drawable.ic_mono_monetario);
			gerarPedido.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {
					gerarPedido();
					return true;
				}
			});
			MenuItemCompat.setShowAsAction(gerarPedido, MenuItemCompat.SHOW_AS_ACTION_NEVER);
		}
		
		MenuItem sair = menu.add(AppMessages.get("standard.produto.catalogo.sair")).setIcon(R2.drawable.ic_mono_voltar);
		sair.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				onBackPressed();
				return true;
			}
		});
		MenuItemCompat.setShowAsAction(sair, MenuItemCompat.SHOW_AS_ACTION_NEVER);

		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Example with lastPosition 1: picking position 3 with id 42 searches group "42". Picking an
	 * item with id 0 disarms fireEvent and reselects lastPosition, and that reselection's callback
	 * only re-arms without searching. Picking the current position again does nothing, and
	 * non-positive ids are matched against the EOpcoesExibicao values.
	 */
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {

		if (fireEvent) {
			if (itemId == 0L) {
				fireEvent = false;
				getSupportActionBar().setSelectedNavigationItem(lastPosition);
			} else if (itemPosition != lastPosition) {
				lastPosition = itemPosition;
				if (itemId > 0) {
					try {
						buscarPorGrupo(String.valueOf(itemId));
					} catch (Exception e) {
					    AndroidExceptionHandler.handle(e);
					}
				} else if (itemId == EOpcoesExibicao.MOSTRAR_TODOS.getValor()) {
					buscarTodos();
				} else if (itemId == EOpcoesExibicao.MOSTRAR_LANCAMENTOS.getValor()) {
					buscarItensLancamento();
				} else if (itemId == EOpcoesExibicao.MOSTRAR_CARRINHO.getValor()) {
					buscarItensDoCarrinho();
				}
			}
		} else {
			fireEvent = true;
			lastPosition = itemPosition;
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the item with id 1 is handled: it focuses its action view and forces the soft
		// keyboard. Returning false lets normal menu handling go on.
		switch (item.getItemId()) {
			case 1:
				EditText search = (EditText) MenuItemCompat.getActionView(item);
				search.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

				break;
			default:
				break;
		}
		return false;
	}

	public boolean onQueryTextSubmit(String query) {
		// Returning true marks the submit as handled.
		buscarPorDescricao(query);
		return true;
	}

	public boolean onQueryTextChange(String newText) {
		// Nao deve fazer nada
		return false;
	}

	/**
	 * Searches by description: the query goes in the fourth argument and the last flag is false.
	 */
	void buscarPorDescricao(final String query) {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					getFacade().pesquisaProdutoCatalogo(null, null, true, query, false, false);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}

	/**
	 * Searches by group: the group id goes in the second argument, the description is empty and
	 * the last flag is true.
	 */
	void buscarPorGrupo(final String query) {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					getFacade().pesquisaProdutoCatalogo(null, query, true, "", false, true);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}
	
	public void buscarTodos() {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// No group and an empty description.
					facade.pesquisaProdutoCatalogo(null, null, true, "", false, false);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}
	
	void buscarItensDoCarrinho() {
		// With an empty cart a notice is shown, and confirming it moves navigation back to
		// position 1.
		if (facade.isCarrinhoComItens()) {
			new WsViewTask(this) {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						facade.getProdutosDoCarrinho();
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
					return null;
				}
			};
		} else {
			WsDialog.showAvisoDialog(AppMessages.get("standard.produto.catalogo.carrinho.vazio"), new DialogOnClickListener() {
				public void onClickHandler(DialogInterface dialog, int which) throws Exception {
					getSupportActionBar().setSelectedNavigationItem(1);
				}
			});
		}
	}
	
	void buscarItensLancamento() {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					getFacade().getProdutosLancamento();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}

	@Override
	public void removerItemAction(final String idProduto) throws Exception {
		WsDialog.showConfirmation(AppMessages.get("standard.produto.catalogo.remover.item"), new DialogOnResultListener() {
			public void onResultHandler(EButtonResult result) throws Exception {
				if (EButtonResult.OK == result) {
					facade.removerProduto(idProduto);
					removeQuantidadeProdutoDoPedido(Long.parseLong(idProduto));
				}
			}
		});
	}

	/**
	 * These listener callbacks do nothing; this screen is refreshed only through
	 * atualizarItensDoCatalogo and atualizarItemCatalogo.
	 */
	public void atualizaItemsError(Map<Long, SlickGridItemError> itemsErro) { }

	public void atualizaItem(ProdutoCatalogoTO item) { }
	
	@Override
	public void atualizaItem(CatalogoTO item) { }

	public void atualizaCount(int count) { }

	public void atualizaComboTO(List<ComboTO> valoresBloqueados) { }

	public void atualizaComboTO(List<ComboTO> valoresBlocked, String key) { }

	public void atualizaItems(List<CatalogoTO> items) {	}

	public void atualizaItemsRemovidos(List<CatalogoTO> itemsRemovidos) { }

	public void atualizaItemsToRemove(List<CatalogoTO> itemsRemoved) { }

	public void atualizaItems(List<CatalogoTO> items, String key) {	}

	public void atualizaCount(int count, String key) { }

	public void abrirDetalheActivity(long idProduto) {
		abrirDetalheActivity(idProduto, false);
	}

	/**
	 * Stops listening while the detail screen is open; onActivityResult registers again on
	 * RESULT_OK. Product id, current position and the fullscreen flag go into the shared extras
	 * bundle.
	 */
	public void abrirDetalheActivity(long idProduto,boolean fullscreen) {
		facade.getEventDelegator().removeListener(this);
		extras.putLong("IDPRODUTO", idProduto);
		extras.putInt("CATEGORIA_SELECIONADA", lastPosition);
		extras.putBoolean("FullScreen", fullscreen);
		Intent intent = new Intent(ProdutoCatalogoActivity.this, ProdutoCatalogoDetalheActivity.class);
		intent.putExtras(extras);
		startActivityForResult(intent, 0);
	}

	public void atualizarItensDoCatalogo(final int numeroDeItens) {
		// Posted to the UI thread so it can be called from background searches.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Zero results show a notice and move navigation back to position 1; otherwise
					// the pager is rebuilt from the facade's current pages.
					if (numeroDeItens == 0) {
						WsDialog.showAvisoDialog(AppMessages.get("standard.produto.catalogo.busca.vazia"), new DialogOnClickListener() {
							public void onClickHandler(DialogInterface dialog, int which) throws Exception {
								getSupportActionBar().setSelectedNavigationItem(1);
							}
						});
					} else {
						setContentView(criarCatalogoAndroid(facade.getProdutosPorCategoria()));
					}
				} catch (Throwable throwable) {
					AndroidExceptionHandler.handle(throwable);
				}
			}
		});
	}
	
	public void abrirTeleCarrinho(ProdutoCatalogoDadosIniciaisCarrinhoTO dadosIniciaisCarrinho) {
		// Creates the add-to-cart dialog with this activity as host and the facade's initial cart
		// data.
		new AdicionarProdutoDialog(this, dadosIniciaisCarrinho);
	}
	
	public void atualizarItemCatalogo(ItemPedidoCatalogoTO itemPedidoCatalogoTO) {
		// The argument is not used; the adapter refreshes every page and the pager is redrawn.
		pageAdapter.update();
		frame.invalidate();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK listens again, rebuilds the pager and reselects the returned category (default
		// 1). RESULT_CANCELED also closes the catalogue, and other codes are ignored.
		if (resultCode == RESULT_OK) {
			facade.getEventDelegator().addListener(this);
			setContentView(criarCatalogoAndroid(facade.getProdutosPorCategoria()));
			int categoria = 1;
			if (data != null) {
				categoria = data.getIntExtra(CATEGORIA_SELECIONADA, 1);
			}
			getSupportActionBar().setSelectedNavigationItem(categoria);
		} else if (resultCode == RESULT_CANCELED) {
			finish();
		}
	}

	/**
	 * Quantities come from the PRODUTOSCARRINHO extra; getQuantidadeProdutoDoPedido returns null
	 * for ids not in it.
	 */
	public boolean isQuantidadeProdutoDoPedido(Long idProduto) {
		return mapProdutoQuantidade.containsKey(idProduto);
	}
	
	public BigDecimal getQuantidadeProdutoDoPedido(Long idProduto) {
		return mapProdutoQuantidade.get(idProduto);
	}
	
	public void removeQuantidadeProdutoDoPedido(Long idProduto) {
		mapProdutoQuantidade.remove(idProduto);
	}
}
