/*
 * Builds the product catalog screen and its side drawer of filters, then ties the drawer, the
 * toolbar search and the grids' filters together. onCreate loads the initial catalog data off the
 * UI thread, builds the frame and registers it as a catalog event listener, then posts the drawer
 * setup back to the UI thread. getContentViewMenu builds the drawer from that data, and filtro
 * pushes search text into the product and set grids' adapter filters. The static CatalogoFiltroTO
 * holds filter state shared by the drawer, the clear button and the grids. fecharTela removes the
 * listener that onCreate added.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoProdutoGridView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.grid.CatalogoConjuntoGridView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoConfiguracaoDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoScannerDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoMenuItem;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the catalog inside a CatalogoMenuDrawer and handles the toolbar menu, voice search
 * results, back navigation and closing. Several fields it uses, such as facade, tela,
 * menuSearchView and permiteGerarPedido, come from ACatalogoActionBarActivity.
 */
public class CatalogoActivity extends ACatalogoActionBarActivity {

	/**
	 * Stays null until the UI-thread block in onCreate runs, so any code that may run earlier has
	 * to check it for null, as onBackPressed does.
	 */
	private CatalogoMenuDrawer mDrawerLayout;

	/**
	 * Both checkboxes are created only when the catalog is opened from an order
	 * (ECatalogoFrom.pedido()), so they can be null elsewhere.
	 */
	private WsCheckBox checkOferta;
	private WsCheckBox checkLancamento;
	
	/**
	 * Each list is created only when the matching set or product list in the initial data is
	 * non-empty; otherwise it stays null and the clear button skips it.
	 */
	private CatalogoGrupoExpandableListView grupoConjuntoEListView;
	private CatalogoGrupoExpandableListView grupoProdutoEListView;
	private ImageView imgViewExpandirConjunto;
	private ImageView imgViewExpandirProduto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 // The slow work runs in doInBackground: clear the shared filters, load the initial data,
		 // build the frame and fetch the order's product search ids. Only the view work is handed
		 // to the UI thread.
		 new WsViewTask(this) {
			 
			 @Override
			 protected Void doInBackground(Void... params) {
				 try{

					 CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

					 // Clears the static filters first, so a new catalog screen starts unfiltered
					 // even if an earlier one left offer or launch flags set.
					 CatalogoFiltroTO.limparFiltros();
					 
                     final CatalogoDadosIniciaisTO dadosTO = facade.getDadosIniciaisCatalogoTO(idCatalogo);
                     tela = new CatalogoFrame(CatalogoActivity.this, dadosTO);
 					 // Registers the frame with the catalog event delegator; fecharTela removes it
 					 // again, so the two calls must stay paired.
 					 facade.getEventDelegatorCatalogo().addListener((CatalogoFrame) tela);

                     idsProdutoBusca = facade.getIdsProdutoBusca(idPedido);
 					 
 					 // Views must be attached on the UI thread, so the drawer, toolbar icon and
 					 // content view are set here. This is also why mDrawerLayout is only non-null
 					 // after this block runs.
 					 runOnUiThread(new Runnable() {
 						@Override
 						public void run() {
 							Toolbar toolbar = ((CatalogoFrame) tela).getToolbar();
 							mDrawerLayout = new CatalogoMenuDrawer(CatalogoActivity.this, toolbar);
 							mDrawerLayout.adicionarTela(tela.getContentView());
 							mDrawerLayout.adicionarMenu(getContentViewMenu(dadosTO));
 							toolbar.setNavigationIcon(R2.drawable.ic_menu_logo);
             				
 							// The drawer becomes the whole content view, wrapping the frame's
 							// content and the menu built by getContentViewMenu.
 							setContentView(mDrawerLayout);

                            exibirTutorial(tela, EWSTutorialTela.CDP_CATALOGO_Catalogo.toString(), true);
 						}
 					});

					 // Stops the timer started at the top and prints the elapsed milliseconds. It
					 // measures the background work only, not the posted UI block.
					 c.pararEImprimirMillisegundos();
 					
				} catch (Throwable e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			 }

		};
    }
	

	/**
	 * Monta o menu lateral: filtros de ofertas e lançamentos (quando aberto
	 * a partir do pedido), a lista expansível de grupos de conjuntos e a
	 * lista expansível de grupos de produtos, além dos botões de limpar e
	 * filtrar.
	 * 
	 * @param dadosIniciaisTO
	 * @return
	 */
	protected WsLinearLayout getContentViewMenu(final CatalogoDadosIniciaisTO dadosIniciaisTO) {
		// Reads the 10dp and 18dp sizes once as pixels; they are used as the padding of the expand
		// and collapse icons.
		final int dp10 = getResources().getDimensionPixelSize(R2.dimen.dp_10);
		final int dp18 = getResources().getDimensionPixelSize(R2.dimen.dp_18);
		
		// The root is vertical: mContent gets weight 1 and the footer weight 0, so the clear and
		// filter buttons stay pinned below the filter lists.
		WsLinearLayout mContentViewMenu = new WsLinearLayout(this);
		mContentViewMenu.setLayoutParams(WsParamsUtils.matchMatch(0f));
		mContentViewMenu.setOrientation(WsLinearLayout.VERTICAL);

		
		WsLinearLayout mContent = new WsLinearLayout(this);
		mContent.setOrientation(WsLinearLayout.VERTICAL);

		
		if(ECatalogoFrom.pedido()){
			WsLinearLayout layoutOfertas = new WsLinearLayout(this);
			layoutOfertas.setPadding(0, 10, 0, 10);
			layoutOfertas.setGravity(Gravity.CENTER);
			checkOferta = new WsCheckBox(this);
			// The row and the checkbox share one listener. It flips the shared filter flag, then
			// sets the box from that flag. The box therefore always mirrors
			// CatalogoFiltroTO.oferta() rather than its own click toggle, so tapping anywhere on
			// the row has the same effect.
			View.OnClickListener ofertaOnClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CatalogoFiltroTO.alterarOferta();
					checkOferta.setChecked(CatalogoFiltroTO.oferta());
				}
			};
			checkOferta.setOnClickListener(ofertaOnClickListener);
			layoutOfertas.setOnClickListener(ofertaOnClickListener);
			WsLabel btnOfertas = new WsLabel(this, "standard.catalogo.menu.ofertas");
			layoutOfertas.addViewWrapWrap(checkOferta, 0f);
			layoutOfertas.addView(btnOfertas, WsParamsUtils.matchWrap(1f));
			mContent.addViewMatchWrap(layoutOfertas, 0f);
			
			WsLinearLayout layoutLancamentos = new WsLinearLayout(this);
			layoutLancamentos.setPadding(0, 10, 0, 10);
			layoutLancamentos.setGravity(Gravity.CENTER);
			checkLancamento = new WsCheckBox(this);
			// Works like the offers listener, but for the launch flag in CatalogoFiltroTO.
			View.OnClickListener lancamentoOnClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CatalogoFiltroTO.alterarLancamento();
					checkLancamento.setChecked(CatalogoFiltroTO.lancamento());
				}
			};
			checkLancamento.setOnClickListener(lancamentoOnClickListener);
			layoutLancamentos.setOnClickListener(lancamentoOnClickListener);
			WsLabel btnLancamentos = new WsLabel(this, "standard.catalogo.menu.lancamentos");
			layoutLancamentos.addViewWrapWrap(checkLancamento, 0f);
			layoutLancamentos.addView(btnLancamentos, WsParamsUtils.matchWrap(1f));
			mContent.addViewMatchWrap(layoutLancamentos, 0f);
		}


		
		WsLinearLayout filtros = new WsLinearLayout(this);
		filtros.setOrientation(WsLinearLayout.VERTICAL);

		
		List<CatalogoConjuntoTO> conjuntoList = dadosIniciaisTO.getCatalogoConjuntoList();
		// The set section is built only for a non-null, non-empty set list; a null or empty list
		// leaves grupoConjuntoEListView null.
		if(conjuntoList!=null && conjuntoList.size()>0){
			
			WsLinearLayout conjuntos = new WsLinearLayout(this);
			conjuntos.setOrientation(WsLinearLayout.VERTICAL);
			
			WsLinearLayout layoutConjuntosFiltros = new WsLinearLayout(this);
			layoutConjuntosFiltros.setGravity(Gravity.CENTER);
			WsLabel btnConjuntoFiltros = new WsLabel(this, "standard.catalogo.menu.group.grupos.conjuntos");
			btnConjuntoFiltros.setPadding(20, 20, 0, 5);
			btnConjuntoFiltros.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
			layoutConjuntosFiltros.addView(btnConjuntoFiltros, WsParamsUtils.matchWrap(1f));
			
			WsLinearLayout layoutExpandir = new WsLinearLayout(this);
			imgViewExpandirConjunto = new ImageView(this);
			imgViewExpandirConjunto.setLayoutParams(new AbsListView.LayoutParams(120, AbsListView.LayoutParams.WRAP_CONTENT));
			imgViewExpandirConjunto.setImageDrawable(getResources().getDrawable(R2.drawable.ic_atendimento_lista_recolher));
			imgViewExpandirConjunto.setClickable(true);
			imgViewExpandirConjunto.setPadding(dp18, dp10, dp18, dp10);
			imgViewExpandirConjunto.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			
			layoutExpandir.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			
			// The list's selected state is used as its expanded flag. It starts true, so the
			// collapse icon shows first. On the first click selected becomes false, the icon
			// switches to expand and the list goes GONE; a second click restores both.
			View.OnClickListener clickExpandir = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					grupoConjuntoEListView.setSelected(!grupoConjuntoEListView.isSelected());
					if(grupoConjuntoEListView.isSelected()){
						grupoConjuntoEListView.setVisibility(View.VISIBLE);
						imgViewExpandirConjunto.setImageDrawable(drawable(R2.drawable.ic_atendimento_lista_recolher));
					}else{
						imgViewExpandirConjunto.setImageDrawable(drawable(R2.drawable.ic_atendimento_lista_expandir));
						grupoConjuntoEListView.setVisibility(View.GONE);
					}
				}
			};
			// The listener goes on both the wrapping layout and the icon, so a tap on either one
			// toggles the list.
			layoutExpandir.setOnClickListener(clickExpandir);
			imgViewExpandirConjunto.setOnClickListener(clickExpandir);
			
			layoutExpandir.addView(imgViewExpandirConjunto, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

			layoutConjuntosFiltros.addViewWrapMatch(layoutExpandir, 0f);

			conjuntos.addView(layoutConjuntosFiltros);
			conjuntos.addView(WsAndroidViewUtil.getSeparatorV(this, 2, Color.parseColor("#33B5E5")));
			grupoConjuntoEListView = new CatalogoGrupoExpandableListView(this);
			// Marks this list as the set list; the product list below never gets this call.
			grupoConjuntoEListView.setIsConjunto();
			grupoConjuntoEListView.setSelected(true);
			conjuntos.addView(grupoConjuntoEListView);
			filtros.addViewMatchWrap(conjuntos);
			// Fills the groups only after the list has been added to its parent, from the set
			// group list in the initial data.
			grupoConjuntoEListView.atualizarGrupoList(dadosIniciaisTO.getCatalogoGrupoConjuntoList());
		}

		
		List<CatalogoProdutoTO> produtoList = dadosIniciaisTO.getCatalogoProdutoList();
		// Same structure as the set section, built only for a non-empty product list, with its own
		// expand toggle and list.
		if(produtoList!=null && produtoList.size()>0){
			
			WsLinearLayout produtos = new WsLinearLayout(this);
			produtos.setOrientation(WsLinearLayout.VERTICAL);

			WsLinearLayout layoutProdutosFiltros = new WsLinearLayout(this);
			layoutProdutosFiltros.setGravity(Gravity.CENTER);
			WsLabel btnProdutosFiltros = new WsLabel(this, "standard.catalogo.menu.group.grupos.produtos");
			btnProdutosFiltros.setPadding(20, 20, 0, 5);
			btnProdutosFiltros.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
			layoutProdutosFiltros.addView(btnProdutosFiltros, WsParamsUtils.matchWrap(1f));
			
			WsLinearLayout layoutExpandir = new WsLinearLayout(this);
			imgViewExpandirProduto = new ImageView(this);
			imgViewExpandirProduto.setLayoutParams(new AbsListView.LayoutParams(120, AbsListView.LayoutParams.WRAP_CONTENT));
			imgViewExpandirProduto.setImageDrawable(getResources().getDrawable(R2.drawable.ic_atendimento_lista_recolher));
			imgViewExpandirProduto.setClickable(true);
			imgViewExpandirProduto.setPadding(dp18, dp10, dp18, dp10);
			imgViewExpandirProduto.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			
			layoutExpandir.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			
			View.OnClickListener clickExpandir = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same expanded-flag toggle as the set list, using selected state for
					// visibility and the icon.
					grupoProdutoEListView.setSelected(!grupoProdutoEListView.isSelected());
					
					if(grupoProdutoEListView.isSelected()){
						grupoProdutoEListView.setVisibility(View.VISIBLE);
						imgViewExpandirProduto.setImageDrawable(drawable(R2.drawable.ic_atendimento_lista_recolher));
					}else{
						imgViewExpandirProduto.setImageDrawable(drawable(R2.drawable.ic_atendimento_lista_expandir));
						grupoProdutoEListView.setVisibility(View.GONE);
					}
				}
			};
			layoutExpandir.setOnClickListener(clickExpandir);
			imgViewExpandirProduto.setOnClickListener(clickExpandir);
			
			layoutExpandir.addView(imgViewExpandirProduto, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

			layoutProdutosFiltros.addViewWrapMatch(layoutExpandir, 0f);
			
			produtos.addView(layoutProdutosFiltros);
			produtos.addView(WsAndroidViewUtil.getSeparatorV(this, 2, Color.parseColor("#33B5E5")));
			grupoProdutoEListView = new CatalogoGrupoExpandableListView(this);
			grupoProdutoEListView.setSelected(true);
			produtos.addView(grupoProdutoEListView);
			filtros.addViewMatchWrap(produtos);
			grupoProdutoEListView.atualizarGrupoList(dadosIniciaisTO.getCatalogoGrupoProdutoList());
		}

		mContent.addViewMatchMatch(filtros, 1f);
		mContentViewMenu.addViewMatchMatch(mContent, 1f);

		
		WsLinearLayout layoutRodape = new WsLinearLayout(this);
		layoutRodape.setOrientation(WsLinearLayout.VERTICAL);
		layoutRodape.setGravity(Gravity.BOTTOM);
		layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(this, Integer.valueOf(2), null));
		WsLinearLayout layoutBotoesFinais = new WsLinearLayout(this);
		layoutBotoesFinais.setPadding(0, 10, 0, 0);
		WsButton btnLimpar = new WsButton(this, "standard.catalogo.menu.limpar");
		btnLimpar.setTypeface(null, Typeface.NORMAL);
		// Clears everything in order: the shared static filters, the frame's own filters, then the
		// drawer widgets, so that no widget shows a filter that no longer applies.
		btnLimpar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				CatalogoFiltroTO.limparFiltros();
				
				((CatalogoFrame) tela).limparFiltros();

		        // Checkboxes are reset only when the catalog was not opened from the main menu,
		        // and each is null-checked because it exists only in the order case.
		        if (!ECatalogoFrom.menuPrincipal()) {
		        	if(checkOferta!=null){
		        		checkOferta.setChecked(false);
					}
		        	if(checkLancamento!=null){
		        		checkLancamento.setChecked(false);
					}
				}

		        // Reloading the group lists from the original initial data drops any group
		        // choices; lists that were never built are null and are skipped.
		        if(grupoConjuntoEListView!=null){
					grupoConjuntoEListView.atualizarGrupoList(dadosIniciaisTO.getCatalogoGrupoConjuntoList());
		        }
		        if(grupoProdutoEListView!=null){
					grupoProdutoEListView.atualizarGrupoList(dadosIniciaisTO.getCatalogoGrupoProdutoList());
		        }
		        
		        // Empties the search box without submitting it, then drops focus so the keyboard
		        // does not stay open.
		        menuSearchView.setQuery("", false);
		        menuSearchView.clearFocus();
			}
		});
		layoutBotoesFinais.addView(btnLimpar, WsParamsUtils.matchWrap(1f));
		
		WsButton btnConfirmar = new WsButton(this, "standard.catalogo.menu.filtrar");
		btnConfirmar.setTypeface(null, Typeface.NORMAL);
		btnConfirmar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the grids' filters with empty text, so the result depends only on the
				// filter state chosen in the drawer, and then closes the drawer.
				filtro("");
				mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			}
		});
		layoutBotoesFinais.addView(btnConfirmar, WsParamsUtils.matchWrap(1f));
		
		layoutRodape.addViewMatchWrap(layoutBotoesFinais, 0f);
		mContentViewMenu.addViewMatchWrap(layoutRodape, 0f);
		
		return mContentViewMenu;
	}
	
    /**
     * Lowercases the text and sends it to the filter of each grid adapter that exists, so "Café"
     * is filtered as "café". A grid that the frame did not create is null and is skipped.
     */
    private void filtro(final String strBusca) {
        String txt = strBusca.toLowerCase();
        CatalogoProdutoGridView mProdutoGridView = ((CatalogoFrame) tela).getmProdutoGridView();
        CatalogoConjuntoGridView mConjuntOGridView = ((CatalogoFrame) tela).getmConjuntoGridView();
        if (mProdutoGridView != null) {
            mProdutoGridView.getAdapter().getFilter().filter(txt);
        }
        if (mConjuntOGridView != null) {
            mConjuntOGridView.getAdapter().getFilter().filter(txt);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Keeps the menu for later use, then builds the search view and wires it to the system
        // searchable configuration of this activity.
        this.menu = menu;

        menuSearchView = new SearchView(this);
        menuSearchView.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        menuSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Both typing and submitting call filtro, so results update on each keystroke. Returning
        // false on submit also leaves the SearchView free to run its default submit handling.
        SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String strBusca) {
                return filtrar(strBusca);
            }

            @Override
            public boolean onQueryTextChange(final String strBusca) {
                return filtrar(strBusca);
            }

            private boolean filtrar(final String strBusca) {
                filtro(strBusca);
                return false;
            }
        };
        menuSearchView.setOnQueryTextListener(onQueryTextListener);

        // The builder adds search, voice search, scanner, cart, settings and help items, each tied
        // to a tutorial control where one is given, with its click handler.
        CatalogoMenuItem.Builder builder = new CatalogoMenuItem.Builder(this);
        builder.menu(menu)
				.busca(EWSTutorialControle.CDP_CATALOGO_Catalogo_btnBusca, EWSTutorialControle.CDP_CATALOGO_Catalogo_btnBuscaPorVoz, onQueryTextListener, true)
				.scanner(EWSTutorialControle.CDP_CATALOGO_Catalogo_btnScanner, true, new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem v) {
						dialogScanner = new CatalogoScannerDialog(CatalogoActivity.this);
						dialogScanner.show();
						return true;
					}
				})
				.carrinho(EWSTutorialControle.CDP_CATALOGO_Catalogo_btnCarrinho, true, new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem v) {
						abrirTelaCarrinho();
						return true;
					}
				})
				.configuracao(EWSTutorialControle.CDP_CATALOGO_Catalogo_btnConfiguracao, false, new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem v) {
						// The settings dialog is created once and reused. On each dismiss the
						// screen is re-oriented from the current view configuration, so changes
						// made in the dialog take effect.
						if (dialogConfiguracao == null) {
							dialogConfiguracao = new CatalogoConfiguracaoDialog(CatalogoActivity.this);
							dialogConfiguracao.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									tela.ajustarOrientacao(WsAndroidViewConfiguration.getConfiguration());
								}
							});
						}
						dialogConfiguracao.show();
						return true;
					}
				})
				.ajuda(false, new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						exibirTutorial(tela, EWSTutorialTela.CDP_CATALOGO_Catalogo.toString(), false);
						// Returns false after starting the tutorial, unlike the other handlers,
						// which return true.
						return false;
					}
				});

        // The generate-order item is added only when permiteGerarPedido is set, and the handler
        // checks the flag again before calling gerarPedido.
        if (permiteGerarPedido) {
            builder.pedido(EWSTutorialControle.CDP_CATALOGO_Catalogo_btnGerarPedido, permiteGerarPedido, new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem v) {
                    if (permiteGerarPedido) {
                        gerarPedido();
                    } else {
                        throw new RuntimeException("Não e permitido gerar pedido, devido a flag permiteGerarPedido estar bloqueando, esta deve ser informada ao abrir o catalogo");
                    }
                    return true;
                }
            });
        }

        CatalogoMenuItem catalogoMenuItem = builder.build();
        // The field is set to the search view held by the built menu item, so later code such as
        // the clear button and voice results talks to that view rather than the one created above.
        menuSearchView = catalogoMenuItem.getMenuSearchView();
		
        return true;
    }
    
    public SearchView getMenuSearchView() {
		return menuSearchView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean ret = false;
		// The home (navigation) button toggles the drawer: it closes it if open and opens it
		// otherwise, and marks the event handled; any other item goes to the superclass.
		if (item.getItemId() == android.R.id.home) {
			if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
				mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			} else {
				mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			}
			ret = true;
		} else {
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// retorno do reconhecimento de voz da busca
		case 35845: {
			if (data != null) {
				ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

				menuSearchView.setQuery(matches.get(0), true);
			}
			break;
		}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer; only when the drawer is closed, or not yet built, does
		// it close the screen.
		if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
			mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
		} else {
			fecharTela();
		}
	}

	@Override
	public void fecharTela() {
		// Removes the frame registered in onCreate from the catalog event delegator. The null
		// check covers closing before the background task has created the frame.
		if (facade != null && tela != null){
			facade.getEventDelegatorCatalogo().removeListener((CatalogoFrame) tela);
		}
		super.fecharTela();
	}

}
