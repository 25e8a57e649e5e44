/*
 * Cart screen of the catalogue. onCreate builds a CatalogoCarrinhoFrame, registers it as a
 * listener of the facade's catalogue events and shows it; fecharTela unregisters it, whether
 * reached by back or by the home button. The frame shows either a grid-aware expandable list or a
 * plain list, and each refresh rebuilds the items from the facade's cart list through the current
 * search filter. Facade events that change a product post their view updates to the UI thread.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogocarrinho;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogocarrinho.list.CatalogoCarrinhoExpandableListView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogocarrinho.list.CatalogoCarrinhoListView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoScannerDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoMenuItem;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Carrinho do catalogo: os produtos ja adicionados, com as quantidades editaveis. Com grade, cada
 * produto abre as suas grades. A busca filtra a lista por codigo ou descricao; o scanner e o gerar
 * pedido seguem as demais telas do catalogo.
 */
public class CatalogoCarrinhoActivity extends ACatalogoActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Sem facade (chave invalida) a tela ja foi encerrada pela classe base.
			if (facade == null) {
				return;
			}
			CatalogoCarrinhoFrame frame = new CatalogoCarrinhoFrame();
			// tela must be set before setContentView, which reads its content view, and before
			// fecharTela, which casts it back to the frame.
			tela = frame;
			// O frame recebe as alteracoes de produto enquanto a tela esta aberta; fecharTela o
			// retira.
			facade.getEventDelegatorCatalogo().addListener(frame);
			setContentView(tela.getContentView());
			exibirTutorial(tela, EWSTutorialTela.CDP_CATALOGO_CatalogoCarrinho.toString(), true);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		// Both submit and every text change re-filter, so the list narrows as the user types;
		// returning false leaves the SearchView's own handling in place.
		SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String strBusca) {
				filtrar(strBusca);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String strBusca) {
				filtrar(strBusca);
				return false;
			}
		};

		CatalogoMenuItem.Builder builder = new CatalogoMenuItem.Builder(this);
		builder.menu(menu)
				.busca(EWSTutorialControle.CDP_CATALOGO_CatalogoCarrinho_btnBusca, EWSTutorialControle.CDP_CATALOGO_CatalogoCarrinho_btnBuscaPorVoz, onQueryTextListener, true)
				.scanner(EWSTutorialControle.CDP_CATALOGO_CatalogoCarrinho_btnScanner, true, new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// A new scanner dialog is built on every click and kept in dialogScanner.
						dialogScanner = new CatalogoScannerDialog(CatalogoCarrinhoActivity.this);
						dialogScanner.show();
						return true;
					}
				});

		// The order button is added only when permiteGerarPedido is set.
		if (permiteGerarPedido) {
			builder.pedido(EWSTutorialControle.CDP_CATALOGO_CatalogoCarrinho_btnGerarPedido, true, new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					gerarPedido();
					return true;
				}
			});
		}

		builder.ajuda(false, new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				exibirTutorial(tela, EWSTutorialTela.CDP_CATALOGO_CatalogoCarrinho.toString(), false);
				return false;
			}
		});

		menuSearchView = builder.build().getMenuSearchView();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home goes through fecharTela as back does, so the listener is removed and the result set
		// on both paths.
		if (item.getItemId() == android.R.id.home) {
			fecharTela();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		fecharTela();
	}

	@Override
	public void fecharTela() {
		// After the early return in onCreate, tela is null and nothing is removed; otherwise tela
		// holds the frame registered in onCreate.
		if (facade != null && tela != null) {
			facade.getEventDelegatorCatalogo().removeListener((CatalogoCarrinhoFrame) tela);
		}
		// Returns RESULT_OK with the intent that started the screen.
		setResult(Activity.RESULT_OK, getIntent());
		super.fecharTela();
	}

	/**
	 * Mostra so os produtos do carrinho cujo codigo ou descricao contem o texto, sem diferenciar
	 * maiusculas; texto vazio mostra todos.
	 */
	private void filtrar(String strBusca) {
		// tela is null when onCreate stopped before creating the frame.
		if (tela != null) {
			((CatalogoCarrinhoFrame) tela).filtrar(strBusca);
		}
	}

	private class CatalogoCarrinhoFrame extends ACatalogoFrame implements ICatalogoFacadeListener {

		private CatalogoCarrinhoListView mListView;
		private CatalogoCarrinhoExpandableListView mExpandableListView;
		private String filtro;

		CatalogoCarrinhoFrame() {
			super.init(CatalogoCarrinhoActivity.this);
		}

		@Override
		protected void initGUI() {
			mContentView.removeAllViews();
			// Only one of the two list views is created, so the other stays null and later code
			// tests the expandable one first.
			if (utilizaGrade()) {
				mExpandableListView = new CatalogoCarrinhoExpandableListView(CatalogoCarrinhoActivity.this);
				mContentView.addViewMatchMatch(mExpandableListView);
			} else {
				mListView = new CatalogoCarrinhoListView(CatalogoCarrinhoActivity.this);
				mContentView.addViewMatchMatch(mListView);
			}
		}

		@Override
		protected void preencheDadosIniciais() {
			atualizarLista();
		}

		void filtrar(String strBusca) {
			this.filtro = strBusca;
			atualizarLista();
		}

		private void atualizarLista() {
			// Rebuilt from the facade's full cart on every call, so the filter is applied to
			// current data. Example: filtro "  AbC " becomes "abc" and keeps a product coded
			// "XABC1"; a null or blank filter keeps every product.
			List<CatalogoProdutoTO> itens = new ArrayList<CatalogoProdutoTO>();
			List<CatalogoProdutoTO> carrinho = facade.getProdutoAdicionadoCarrinhoList();
			// A null cart gives an empty list, which still replaces the shown items.
			if (carrinho != null) {
				String txt = filtro != null ? filtro.trim().toLowerCase() : "";
				for (CatalogoProdutoTO to : carrinho) {
					if (txt.length() == 0 || contem(to.getCodigo(), txt) || contem(to.getDescricao(), txt)) {
						itens.add(to);
					}
				}
			}
			if (mExpandableListView != null) {
				mExpandableListView.atualizarItemList(itens);
			} else if (mListView != null) {
				mListView.atualizarItemList(itens);
			}
		}

		private boolean contem(String valor, String txt) {
			// A null code or description never matches.
			return valor != null && valor.toLowerCase().contains(txt);
		}

		@Override
		public void atualizarProdutoList(List<CatalogoProdutoTO> itemList) {
			// Refreshes from the facade's cart rather than from itemList, so the current filter
			// still holds; the work is posted to the UI thread because it touches views.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					atualizarLista();
				}
			});
		}

		@Override
		public void atualizarConjunto(CatalogoConjuntoTO itemCjto) {
		}

		/**
		 * Um produto que saiu do carrinho sai da lista; os demais entram ou sao atualizados.
		 */
		@Override
		public void atualizarProduto(final CatalogoProdutoTO itemProduto) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A product no longer in the cart is routed to removerProduto, which posts its
					// own removal.
					if (itemProduto.adicionadoCarrinho()) {
						if (mExpandableListView != null) {
							mExpandableListView.atualizarItem(itemProduto);
						} else if (mListView != null) {
							mListView.atualizarItem(itemProduto);
						}
					} else {
						removerProduto(itemProduto);
					}
				}
			});
		}

		@Override
		public void removerProduto(final CatalogoProdutoTO itemProduto) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mExpandableListView != null) {
						mExpandableListView.removerItem(itemProduto);
					} else if (mListView != null) {
						mListView.removerItem(itemProduto);
					}
				}
			});
		}

		@Override
		public TutorialTO getTutorialTO() {
			// The tutorial points at whichever list view was created.
			View lista = mExpandableListView != null ? mExpandableListView : mListView;
			EWSTutorialControle controle = mExpandableListView != null
					? EWSTutorialControle.CDP_CATALOGO_CatalogoCarrinho_lstProdutoGrade
					: EWSTutorialControle.CDP_CATALOGO_CatalogoCarrinho_lstProduto;
			// configMap is keyed by the control name, so repeated calls replace the list entry
			// instead of adding one.
			configMap.put(controle.toString(), WSTutorialConfiguracao.builder.view(lista).codigo(controle).build());
			return WSTutorial.build(EWSTutorialTela.CDP_CATALOGO_CatalogoCarrinho, configMap.values());
		}
	}
}
