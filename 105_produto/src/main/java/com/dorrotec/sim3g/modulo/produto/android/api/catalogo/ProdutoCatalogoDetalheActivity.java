/*
 * Shows catalog products one per page in a swipeable pager and lets the user search, filter by
 * group or display option, add or remove the current product from the cart, share it and generate
 * an order. onCreate reads the intent extras and starts LoadTask, which obtains the catalog facade
 * and the action-bar menu entries in the background. On the UI thread it then registers this
 * activity as a facade listener, builds the action bar and sets the pager as the content. Search
 * and filter actions ask the facade for new results. The facade reports back through
 * atualizarItensDoCatalogo, which rebuilds the pager, and through atualizarItemCatalogo, which
 * updates one item's sold quantity. The static facade field is the state that every handler
 * shares, and handlers that use it assume LoadTask has already assigned it.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter.ItemFiltroCatalogoProdutoAdapter;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter.ProdutoCatalogoDetalhePagerAdapter;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.dialog.AdicionarProdutoDialog;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.dialog.CompartilharProdutoDialog;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.dialog.InformacaoProdutoDialog;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.util.ItemPedidoCatalogoParcelable;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.EOpcoesExibicao;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacade;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoDadosIniciaisCarrinhoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.facade.ProdutoCatalogoFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProdutoCatalogoDetalheActivity extends ActionBarActivity implements
		ICatalogoActivity, IProdutoCatalogoFacadeListener,
		ActionBar.OnNavigationListener, SearchView.OnQueryTextListener {

	/**
	 * Extra key; when its boolean is true the window is made fullscreen and the action bar is
	 * hidden.
	 */
	public static final String									FULL_SCREEN	= "FullScreen";

	/**
	 * Set by LoadTask, either to the facade already held by ProdutoCatalogoActivity or to a newly
	 * created one. Being static, it outlives this activity instance.
	 */
	public static IProdutoCatalogoFacade						facade;

	/**
	 * False until the first list-navigation callback. That first callback, and the one caused by
	 * restoring a selection after itemId 0, only record the position and run no search.
	 */
	private boolean												fireEvent;
	/**
	 * Index of the last list-navigation entry acted on. onBackPressed returns it to the caller as
	 * CATEGORIA_SELECIONADA.
	 */
	private int													lastPosition;
	/**
	 * Assigned only when the screen is not read-only. atualizaActionBar touches these two items
	 * only under the same condition.
	 */
	private MenuItem											menuAdicionar;
	private MenuItem											menuRemover;
	private long												idProduto;
	/**
	 * Sorted product list backing the pager. itemAtual is the entry on the page currently shown,
	 * and the menu handlers act on it.
	 */
	private List<ProdutoCatalogoTO>								itens;
	private ProdutoCatalogoTO									itemAtual;
	private Bundle												extras;

	/**
	 * Read from the sim3g.catalogo.idnpermiteadicaorapida parameter. When true, "add" puts one
	 * unit in the cart directly instead of opening the add dialog.
	 */
	private boolean												quickAdd;
	private boolean												readOnly;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(null);
		
		extras = getIntent().getExtras();
		idProduto = extras.getLong("IDPRODUTO");
		readOnly = extras.getBoolean("READ_ONLY");
		boolean fullScreen = extras.getBoolean(FULL_SCREEN);
		if (fullScreen) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Hiding the action bar is posted to the main looper, so it runs after onCreate
			// returns rather than during it.
			Handler handler = new Handler();
			handler.post(new Runnable() {

				public void run() {
					getSupportActionBar().hide();
				}
			});
		}

		// Loading runs off the UI thread. The pager and the action-bar navigation are only built
		// in LoadTask.onPostExecute.
		new LoadTask().execute();
	}

	/**
	 * Called from background code, so the handler call is moved onto the UI thread.
	 */
	void handleException(final Throwable throwable) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				AndroidExceptionHandler.handle(throwable);
			}
		});
	}

	/**
	 * Fetches the items without images, sorts them by their natural order and opens the pager on
	 * the page whose id equals idProduto. For example, with sorted ids [7, 42, 90] and idProduto
	 * 42 the pager opens at position 1. If no id matches, it opens at 0.
	 */
	private WsViewPager criarCatalogo() throws Exception {

		itens = facade.getItensDoCatalogoSemImagem();
		Collections.sort(itens);

		int position = 0;
		for (int i = 0, len = itens.size(); i < len; ++i) {
			if (itens.get(i).getId() == idProduto) {
				position = i;
				break;
			}
		}
		this.itemAtual = itens.get(position);

		WsViewPager.Builder builder = new WsViewPager.Builder(this);
		builder .adapter(new ProdutoCatalogoDetalhePagerAdapter(this, itens))
				.mostrarCabecalho(false);

		WsViewPager frame = builder.build();
		frame.setCurrentItem(position);
		// Keeps itemAtual and the add/remove menu items in step with the visible page.
		frame.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int position) {
				itemAtual = itens.get(position);
				atualizaActionBar();
			}

			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			public void onPageScrollStateChanged(int state) {
			}
		});

		// Deferred to a later main-loop message. atualizaActionBar dereferences menuAdicionar and
		// menuRemover, which are only assigned in onCreateOptionsMenu.
		new Handler().post(new Runnable() {

			public void run() {
				atualizaActionBar();
			}
		});

		return frame;
	}

	/**
	 * Shows "remove" when the current item has a sold quantity above zero, otherwise "add". For
	 * example, a quantity of 2 shows remove, while null or 0 shows add.
	 */
	private void atualizaActionBar() {
		if (!this.readOnly) {
			if (itemAtual.getQuantidadeVendida() != null
					&& itemAtual.getQuantidadeVendida().compareTo(BigDecimal.ZERO) > 0) {
				menuAdicionar.setVisible(false);
				menuRemover.setVisible(true);
			} else {
				menuAdicionar.setVisible(true);
				menuRemover.setVisible(false);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		ActionBar actionBar = this.getSupportActionBar();
		// Uses the action bar's themed context. Submitted queries go to onQueryTextSubmit.
		SearchView searchView = new SearchView(actionBar.getThemedContext());
		searchView.setQueryHint("<"
				+ AppMessages.get("standard.produto.catalogo.busca.produto")
				+ ">");
		searchView.setOnQueryTextListener(this);

		MenuItem item = menu
				.add(AppMessages.get("standard.produto.catalogo.buscar"))
				.setIcon(R2.drawable.ic_mono_search);
		MenuItemCompat.setActionView(item, searchView);
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS
				| MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		item = menu.add(AppMessages.get("standard.produto.catalogo.menu.informacoes"))
				.setIcon(R2.drawable.ic_action_about)
				.setOnMenuItemClickListener(new OnMenuItemClickListener() {
					
					public boolean onMenuItemClick(MenuItem item) {
						new InformacaoProdutoDialog(ProdutoCatalogoDetalheActivity.this, itemAtual.getID());
						return true;
					}
				});
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);

		if(!readOnly){
			item = menu.add(AppMessages.get("standard.produto.catalogo.menu.adicionar"))
					.setIcon(R2.drawable.ic_mono_adicionar)
					.setOnMenuItemClickListener(new OnMenuItemClickListener() {

						public boolean onMenuItemClick(MenuItem item) {
							try {
								// Bundle.getLong yields 0 for a missing key, so absent ids reach
								// getBloqueiosPedido as 0.
								long idCliente = extras.getLong("IDCLIENTE");
								long idLocal = extras.getLong("IDLOCAL");
								long idFilial = extras.getLong("IDUNIDADE");
								BloqueioResumoTO bloqueioResumoTO = facade
										.getBloqueiosPedido(idCliente, idLocal, idFilial);
								// A customer with this block flag only gets a warning, and no
								// product is selected or added.
								if (bloqueioResumoTO.naoPermiteRequererAprovacaoOuAutorizacao) {
									String message = AppMessages.get("standard.cliente.clientebloqueadototalmente", TipoPermissaoVO.INICIAR.toLowerCase());
									WsDialog.showAvisoDialog(ProdutoCatalogoDetalheActivity.this,
											message);
								} else {
									// The facade is told which product is selected before either
									// the quick-add path or the dialog path runs.
									facade.setProdutoSelecionado(itemAtual.getID());
									
									// Quick add builds an order item with quantity ONE and the
									// current packaging from the initial cart data, and applies it
									// through the facade without any dialog.
									if(quickAdd){
										ProdutoCatalogoDadosIniciaisCarrinhoTO dadosIniciaisCarrinho = facade.getDadosIniciaisCarrinho(itemAtual.getID());
										ItemPedidoCatalogoTO itemAtualTO = new ItemPedidoCatalogoTO(itemAtual.getID(), BigDecimal.ONE, dadosIniciaisCarrinho.getEmbalagemAtual());
										facade.alterarProduto(itemAtualTO);
									} else {
										abrirTeleCarrinho(facade.getDadosIniciaisCarrinho(itemAtual.getID()));
									}
	
								}
								return true;
							} catch (Throwable e) {
								AndroidExceptionHandler.handle(e);
								return false;
							}
						}
					});
			menuAdicionar = item;
			MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);

			item = menu.add(AppMessages.get("standard.produto.catalogo.menu.remover"))
					.setIcon(R2.drawable.ic_mono_cancelar)
					.setOnMenuItemClickListener(new OnMenuItemClickListener() {
	
						public boolean onMenuItemClick(MenuItem item) {
							try {
								removerItemAction(itemAtual.getID());
								return true;
							} catch (Throwable e) {
								AndroidExceptionHandler.handle(e);
								return false;
							}
						}
					});
			menuRemover = item;
			// Starts hidden. atualizaActionBar later shows either remove or add, depending on the
			// current item's quantity.
			menuRemover.setVisible(false);
			MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		// Same READ_ONLY extra that set readOnly in onCreate.
		if(!extras.getBoolean("READ_ONLY")){
			item = menu.add(AppMessages.get("standard.produto.catalogo.gerar.pedido"))
					.setIcon(R2.drawable.ic_mono_monetario)
					.setOnMenuItemClickListener(new OnMenuItemClickListener() {
						public boolean onMenuItemClick(MenuItem item) {
							gerarPedido();
							return true;
						}
					});
			MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
		}
		
		item = menu.add(AppMessages.get("label.compartilhar")).setIcon(R2.drawable.ic_mono_share)
				.setOnMenuItemClickListener(new OnMenuItemClickListener() {

					public boolean onMenuItemClick(MenuItem item) {
						new CompartilharProdutoDialog(
								ProdutoCatalogoDetalheActivity.this, itemAtual
										.getID());
						return true;
					}
				});
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);

		item = menu
				.add(AppMessages.get("standard.produto.catalogo.sair"))
				.setIcon(R2.drawable.ic_mono_voltar)
				.setOnMenuItemClickListener(new OnMenuItemClickListener() {

					public boolean onMenuItemClick(MenuItem item) {
						onBackPressed();
						return true;
					}
				});
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);

		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * List-navigation handler. A positive itemId is treated as a product group id and searched as
	 * text, so id 15 calls buscarPorGrupo("15"). Other ids are matched against EOpcoesExibicao
	 * values. Selecting the entry already at lastPosition does nothing. The first callback after
	 * fireEvent is false is swallowed.
	 */
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {

		if (fireEvent) {
			// Entry id 0 is not acted on. The previous selection is restored, and fireEvent is
			// cleared so the callback that the restore triggers is ignored.
			if (itemId == 0) {
				fireEvent = false;
				getSupportActionBar().setSelectedNavigationItem(lastPosition);
			} else {
				if (itemPosition != lastPosition) {
					lastPosition = itemPosition;
					if (itemId > 0) {
						try {
							buscarPorGrupo(String.valueOf(itemId));
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					} else if (itemId == EOpcoesExibicao.MOSTRAR_TODOS
							.getValor()) {
						buscarTodos();
					} else if (itemId == EOpcoesExibicao.MOSTRAR_LANCAMENTOS
							.getValor()) {
						buscarItensLancamento();
					} else if (itemId == EOpcoesExibicao.MOSTRAR_CARRINHO
							.getValor()) {
						buscarItensDoCarrinho();
					}
				}

			}
		} else {
			fireEvent = true;
			lastPosition = itemPosition;

		}
		return true;
	}

	public IProdutoCatalogoFacade getFacade() {
		return facade;
	}

	/**
	 * Converts the facade's order items to parcelables and starts the order activity by class
	 * name. That activity gets all of this screen's extras plus ITENS_CATALOGO. This screen then
	 * finishes with RESULT_CANCELED instead of the RESULT_OK that onBackPressed sets.
	 */
	public void gerarPedido() {
		ArrayList<ItemPedidoCatalogoParcelable> itensDoCatalogo = itemPedidoCatalogoTOListaToItemPedidoCatalogoParcelableLista();
		Intent intent = new Intent();
		intent.setClassName(this,
				"com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity");
		intent.putExtras(this.extras);
		intent.putParcelableArrayListExtra("ITENS_CATALOGO", itensDoCatalogo);

		iniciarActivityForResult(intent, 100);
		setResult(Activity.RESULT_CANCELED);
		ProdutoCatalogoDetalheActivity.this.finish();
	}

	/**
	 * One parcelable per facade order item, kept in the order the facade's collection iterates.
	 */
	private ArrayList<ItemPedidoCatalogoParcelable> itemPedidoCatalogoTOListaToItemPedidoCatalogoParcelableLista() {
		Collection<ItemPedidoCatalogoTO> itensPedido = facade.getItensPedido();
		ArrayList<ItemPedidoCatalogoParcelable> itensDoCatalogo = new ArrayList<ItemPedidoCatalogoParcelable>();
		for (ItemPedidoCatalogoTO itemPedidoCatalogoTO : itensPedido) {
			ItemPedidoCatalogoParcelable itemPedidoCatalogoParcelable = new ItemPedidoCatalogoParcelable(
					itemPedidoCatalogoTO);
			itensDoCatalogo.add(itemPedidoCatalogoParcelable);
		}
		return itensDoCatalogo;
	}

	/**
	 * Removal happens only when the confirmation returns OK. Any other button leaves the cart
	 * unchanged.
	 */
	public void removerItemAction(final String idProduto) throws Exception {
		WsDialog.showConfirmation(
				AppMessages.get("standard.produto.catalogo.remover.item"),
				new DialogOnResultListener() {

					public void onResultHandler(EButtonResult result)
							throws Exception {
						if (EButtonResult.OK == result) {
							facade.removerProduto(idProduto);
						}
					}
				});
	}

	public void alterarProduto(ItemPedidoCatalogoTO itemPedidoCatalogoTO)
			throws Exception {
		facade.alterarProduto(itemPedidoCatalogoTO);
	}

	/**
	 * Facade callback, marshalled to the UI thread. A total of 0 shows an empty-search warning
	 * and, on dismissal, selects navigation entry 1. Any other total rebuilds the whole pager from
	 * the facade. Exceptions here are only printed.
	 */
	public void atualizarItensDoCatalogo(final int total) {
		runOnUiThread(new Runnable() {

			public void run() {
				try {
					if (total == 0) {
						WsDialog.showAvisoDialog(
								AppMessages
										.get("standard.produto.catalogo.busca.vazia"),
								new DialogOnClickListener() {

									public void onClickHandler(
											DialogInterface dialog, int which)
											throws Exception {
										getSupportActionBar()
												.setSelectedNavigationItem(1);

									}
								});

					} else {
						setContentView(criarCatalogo());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void abrirTeleCarrinho(
			ProdutoCatalogoDadosIniciaisCarrinhoTO produtoCatalogoDadosIniciaisCarrinhoTO) {
		new AdicionarProdutoDialog(ProdutoCatalogoDetalheActivity.this,
				produtoCatalogoDadosIniciaisCarrinhoTO);
	}

	/**
	 * Copies the new quantity onto the first listed product whose id equals the item's product id,
	 * then refreshes the add/remove items for the page currently shown. If no product matches,
	 * only the refresh happens.
	 */
	public void atualizarItemCatalogo(ItemPedidoCatalogoTO item) {
		for (ProdutoCatalogoTO itemTO : itens) {
			if (itemTO.getID().equals(item.getIdProduto())) {
				itemTO.setQuantidadeVendida(item.getQuantidade());
				break;
			}
		}
		atualizaActionBar();
	}

	/**
	 * List navigation callbacks are installed only when itensMenu is non-null, which LoadTask
	 * leaves null after a failure. The initial selection comes from the CATEGORIA_SELECIONADA
	 * extra (0 when absent). The callback that selection triggers is swallowed by fireEvent.
	 */
	public void criarActionBar(List<ComboTO> itensMenu) {
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setIcon(R2.drawable.icon);
		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

		if (itensMenu != null) {

			ItemFiltroCatalogoProdutoAdapter menuFiltrosExibicaoAdapter = new
			ItemFiltroCatalogoProdutoAdapter(this,
			itensMenu);
			getSupportActionBar().setListNavigationCallbacks(
					menuFiltrosExibicaoAdapter, this);
		}
		getSupportActionBar().setSelectedNavigationItem(
				extras.getInt("CATEGORIA_SELECIONADA"));
	}

	/**
	 * Submitting a query runs a description search and consumes the event. Text changes return
	 * false, so the SearchView keeps its default handling.
	 */
	public boolean onQueryTextSubmit(String query) {
		buscarPorDescricao(query);
		return true;
	}

	public boolean onQueryTextChange(String newText) {
		return false;
	}


	/**
	 * Runs the facade search inside a WsViewTask background step. Results are not returned here;
	 * they arrive through the facade's listener callbacks to this activity.
	 */
	void buscarPorDescricao(final String query) {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					getFacade().pesquisaProdutoCatalogo(null, null, true,
							query, false, false);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}

	/**
	 * Passes the group id as the second argument and an empty description, unlike
	 * buscarPorDescricao, which passes the query as the fourth.
	 */
	void buscarPorGrupo(final String query) {
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					getFacade().pesquisaProdutoCatalogo(null, query, true, "",
							false, true);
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
					facade.pesquisaProdutoCatalogo(null, null, true, "", false,
							false);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}

	/**
	 * Whether the cart has items is checked on the calling thread before any background work. An
	 * empty cart gets a warning, and on dismissal navigation entry 1 is selected.
	 */
	void buscarItensDoCarrinho() {
		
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
			WsDialog.showAvisoDialog(
					AppMessages
							.get("standard.produto.catalogo.carrinho.vazio"),
					new DialogOnClickListener() {

						public void onClickHandler(DialogInterface dialog,
								int which) throws Exception {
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

	/**
	 * Returns the last navigation position so the caller can restore the same category.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("CATEGORIA_SELECIONADA", lastPosition);
		setResult(Activity.RESULT_OK, intent);
		super.onBackPressed();
	}


	/**
	 * Shows a progress dialog, loads the facade, the quick-add flag and the menu entries in the
	 * background, then builds the UI on the main thread.
	 */
	class LoadTask extends AsyncTask<Object, Long, List<ComboTO>> {

		@Override
		protected void onPreExecute() {

			WsDialog.showProgressDialog(ProdutoCatalogoDetalheActivity.this);
		}

		@Override
		protected List<ComboTO> doInBackground(Object... params) {
			List<ComboTO> itensMenu = null;
			try {

				// Reuses the list screen's facade when present. Otherwise it creates one and runs
				// realizaBusca before the items are read.
				facade = ProdutoCatalogoActivity.facade;
				if (facade == null) {
					facade = new ProdutoCatalogoFacadeFactory().create();
					facade.realizaBusca();
				}

				IGetParam getParamService = ServiceManager
						.get(IGetParam.class);
				// quickAdd stays false when the parameter service is unavailable or the parameter
				// is unset.
				if (getParamService != null) {
					quickAdd = getParamService
							.getBoolean(
									"sim3g.catalogo.idnpermiteadicaorapida",
									false);
				}

				itensMenu = facade.getItensMenuDeExibicao();

			} catch (Throwable e) {
				handleException(e);
			}

			return itensMenu;

		}

		@Override
		protected void onPostExecute(List<ComboTO> result) {
			try {
				// Registers as a facade listener before the UI is built, so later search results
				// reach atualizarItensDoCatalogo.
				facade.getEventDelegator().addListener(
						ProdutoCatalogoDetalheActivity.this);
				criarActionBar(result);
				setContentView(criarCatalogo());
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			} finally {
				// The progress dialog is dismissed whether or not building the screen failed.
				WsDialog.dismissProgressDialog();
			}

		}
	}


	/**
	 * Left empty, so this notification has no effect on this screen. The same holds for the other
	 * empty atualiza callbacks below.
	 */
	public void atualizaItem(ProdutoCatalogoTO to) {

	}

	@Override
	public void atualizaItem(CatalogoTO to) {

	}

	public void atualizaItems(List<CatalogoTO> to) {

	}

	public void atualizaItems(List<CatalogoTO> to, String tipoCarrinho) {

	}

	public void atualizaItemsToRemove(List<CatalogoTO> removidos) {

	}

	public void atualizaItemsError(Map<Long, SlickGridItemError> items) {

	}

	public void atualizaItemsRemovidos(List<CatalogoTO> removidos) {

	}

	public void atualizaCount(int count) {

	}

	public void atualizaCount(int count, String tipoCarrinho) {

	}

	public void atualizaComboTO(List<ComboTO> itensMenu) {

	}

	public void atualizaComboTO(List<ComboTO> to, String tipoCarrinho) {

	}

}
