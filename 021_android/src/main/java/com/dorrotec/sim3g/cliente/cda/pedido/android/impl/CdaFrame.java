/*
 * Builds the tabbed order-editing screen for the CDA order activity. It also acts as the listener
 * that receives updates from the order, delivery and installment facades and routes each one to
 * the matching page view. setConfiguracao stores the configuration and then builds the views on
 * the UI thread. atualizarDadosIniciais later fills the pages and attaches the page-change
 * listener, so the views must exist before initial data arrives. Optional pages stay null when
 * their tab is left out, which is why many forwarding methods test for null. imprimir renders the
 * order report from Velocity templates into a preview dialog that can save it to a text file or
 * hand it to a printer activity.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTabLayout;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.CdaPageBuscaView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.CdaPageCabecalhoView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.CdaPageCarrinhoView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.CdaPageComplementoView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.CdaPageParcelaView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.CdaPagePedidoEntregaView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.CdaPageResumoView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.ICdaTutorialPaginas;
import com.dorrotec.sim3g.cliente.cda.pedido.api.ECdaSugestaoVenda;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeListener;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaProdutoFacadeListener;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaContadoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosIniciaisTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaFlexTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaRelatorioTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaResumoValoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaHistoricoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.APedidoActionBarActivity;
import com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.APedidoActionBarFrame;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacadeListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TemplatesRelatorio;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.velocity.app.VelocityEngine;

/**
 * One object receives header, product, delivery, installment and tutorial callbacks. Most
 * callbacks forward straight to a page view, and several are left empty.
 */
public class CdaFrame extends APedidoActionBarFrame implements ICdaFacadeListener, ICdaProdutoFacadeListener, ITutorialFrame,
		IPedidoConfigEntregaListener, IPedidoConfigParcelaFacadeListener {

	/**
	 * Page views assigned by the getTab factories during initGUI. The header, cart and summary
	 * pages are built every time, because their tabs are always in the list. The products,
	 * installment, delivery and complement pages may stay null.
	 */
	private CdaPageCabecalhoView cabecalhoView;
	private CdaPagePedidoEntregaView entregaView;
	private CdaPageBuscaView buscaView;
	private CdaPageCarrinhoView carrinhoView;
	private CdaPageParcelaView parcelaView;
	private CdaPageResumoView resumoView;
	private CdaPageComplementoView complementoView;

	/**
	 * Root view handed out by getContentView. It is null until initGUI has run on the UI thread.
	 */
	private FrameLayout mContentView;

	/**
	 * Kept so the cart tab title can be rewritten with the item count and the products tab can be
	 * removed on read-only orders. tabProdutos stays null when the products tab is not created.
	 */
	private TabLayout.Tab tabCarrinho;
	private TabLayout.Tab tabProdutos;
	private WsTabLayout tabLayout;

	/**
	 * Pager whose adapter holds the pages in the same order as the tab list built in initGUI, so
	 * adapter position and tab index match.
	 */
	private WsViewPager mViewPager;
	private WsPagerAdapter mAdapter;

	/**
	 * Initial order data stored by atualizarDadosIniciais and read later on the UI thread by
	 * preencheDadosIniciais.
	 */
	private CdaDadosIniciaisTO dados;

	public CoordinatorLayout mCoordinator;
	private IPedidoConfigLogic configuracao;

	/**
	 * Container placed above the tab strip. initGUI adds no children to it.
	 */
	private WsLinearLayout layTourGuide;
	private CdaActivity mActivity;


	/**
	 * Only stores the activity. No views are built until setConfiguracao runs.
	 */
	public CdaFrame(CdaActivity activity) {
		super();
		mActivity = activity;
	}

	/**
	 * The field is set before initGUI is posted because initGUI reads configuracao. Posting to the
	 * UI thread lets callers invoke this from a background thread, since initGUI creates views.
	 */
	public void setConfiguracao(IPedidoConfigLogic configuracao) {
		this.configuracao = configuracao;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initGUI();
			}
		});
	}

	/**
	 * Returns null if initGUI has not run yet.
	 */
	public View getContentView() {
		return mContentView;
	}

	/**
	 * Always returns null, as does getBtGravarPedido: this frame creates neither button.
	 */
	@Override
	public WsButton getBtFinalizarPedido() {
		return null;
	}

	@Override
	public WsButton getBtGravarPedido() {
		return null;
	}

	/**
	 * The tab list fixes both the order in which pages go into the adapter and the indices used to
	 * label tabs. Example: an editable order with installments and delivery active but complement
	 * inactive gives cabecalho 0, produtos 1, carrinho 2, parcela 3, entrega 4, resumo 5.
	 */
	public void initGUI() {

		mContentView = new FrameLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);

		final ConfigPedidoGeralTO configTO = configuracao.getConfigGeralLogic().getConfigTO();
		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO configPluginEntrega = configTO.getPluginEntrega();
		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO configPluginParcela = configTO.getPluginParcela();
		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO configPluginComplemento = configTO.getPluginComplemento();

		// cabecalho, carrinho and resumo are added unconditionally. Produtos depends on the
		// activity being editable, and the other three depend on their plugin flags.
		final List<String> tabs = new ArrayList<>();
		tabs.add("cabecalho");
		if (mActivity.isEditavel()) {
			tabs.add("produtos");
		}
		tabs.add("carrinho");
		if (configPluginParcela.isAtivo()) {
			tabs.add("parcela");
		}
		if (configPluginEntrega.isAtivo()) {
			tabs.add("entrega");
		}
		if (configPluginComplemento.isAtivo()) {
			tabs.add("complemento");
		}
		tabs.add("resumo");


		layTourGuide = new WsLinearLayout(mActivity);
		layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);


		// Pages are added in the same fixed order as the list above, so adapter position i holds
		// the page for tabs.get(i).
		mAdapter = new WsPagerAdapter();
		if (tabs.indexOf("cabecalho") > -1) {
			mAdapter.addView(getTabCabecalho());
		}
		if (tabs.indexOf("produtos") > -1) {
			mAdapter.addView(getTabBuscaProdutos());
		}
		if (tabs.indexOf("carrinho") > -1) {
			mAdapter.addView(getTabCarrinho());
		}
		if (tabs.indexOf("parcela") > -1) {
			mAdapter.addView(getTabParcela());
		}
		if (tabs.indexOf("entrega") > -1) {
			mAdapter.addView(getTabEntrega());
		}
		if (tabs.indexOf("complemento") > -1) {
			mAdapter.addView(getTabComplemento());
		}
		if (tabs.indexOf("resumo") > -1) {
			mAdapter.addView(getTabResumo());
		}

		// The limit of 7 equals the largest number of names the tab list can hold. The same color
		// is used for the separator below the tabs.
		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity).adapter(mAdapter).color(Color.argb(255, 0, 121, 107))
				.mostrarCabecalho(false).limit(7);
		mViewPager = builder.build();

		tabLayout = new WsTabLayout(mActivity);
		// Fill gravity is set only on tablets. The scrollable mode below applies on every device.
		if (WsAndroidViewConfiguration.isTablet()) {
			tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		}

		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		tabLayout.setBackgroundColor(Color.WHITE);
		// setupWithViewPager creates one tab per adapter page, which is what lets getTabAt use the
		// indices taken from the tab list.
		tabLayout.setupWithViewPager(mViewPager);
		tabLayout.getTabAt(tabs.indexOf("cabecalho")).setText(AppMessages.get("pedido.aba.cabecalho")).setIcon(R2.drawable.ic_tab_pedido_cabecalho);

		// Cabecalho is always at index 0, so produtos can only sit at index 1 when present, and
		// this > 0 test behaves like the > -1 tests above.
		if (tabs.indexOf("produtos") > 0) {
			tabProdutos = tabLayout.getTabAt(tabs.indexOf("produtos")).setText(AppMessages.get("produtos", 0)).setIcon(
					R2.drawable.ic_tab_busca_produto);
		}
		// The cart tab starts with a count of zero. atualizarTituloAbaCarrinho later rewrites it
		// with the cart view's product count.
		tabCarrinho = tabLayout.getTabAt(tabs.indexOf("carrinho")).setText(AppMessages.get("(0) " + AppMessages.get("cadastro.modulo.venda.carrinho"))).setIcon(R2.drawable.ic_tab_carrinho_right_dir);
		if (configPluginParcela.isAtivo()) {
			tabLayout.getTabAt(tabs.indexOf("parcela")).setText(AppMessages.get("standard.pedidoconfig.geral.lbl.parcela")).setIcon(R2.drawable.ic_mono_recorrencia_dp24);
		}
		if (configPluginEntrega.isAtivo()) {
			tabLayout.getTabAt(tabs.indexOf("entrega")).setText(AppMessages.get("standard.pedidoconfig.geral.lbl.entrega")).setIcon(R2.drawable.ic_tab_entrega);
		}
		if (configPluginComplemento.isAtivo()) {
			tabLayout.getTabAt(tabs.indexOf("complemento")).setText(AppMessages.get("standard.pedidoconfig.geral.lbl.complemento")).setIcon(R2.drawable.ic_tab_pedido_complemento);
		}
		tabLayout.getTabAt(tabs.indexOf("resumo")).setText(AppMessages.get("resumo")).setIcon(R2.drawable.ic_tab_pedido_resumo);

		// The tab strip gets the dp_56 dimension as a fixed height. The pager is added with weight
		// 1 and takes the rest of the vertical space.
		int dp56 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_56);
		layout.addView(tabLayout, LinearLayout.LayoutParams.MATCH_PARENT, dp56);
		layout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.argb(255, 0, 121, 107)));
		layout.addViewMatchMatch(mViewPager, 1);

		// The coordinator wraps the whole vertical layout and is itself the only child of the
		// frame root.
		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setTag("mCoordinator");
		mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}

	/**
	 * Each getTab factory builds its page and stores it in its field so listener callbacks can
	 * reach it later. A second call would replace the stored view.
	 */
	private View getTabCabecalho() {
		cabecalhoView = new CdaPageCabecalhoView(mActivity, configuracao);
		return cabecalhoView;
	}

	private View getTabBuscaProdutos() {
		buscaView = new CdaPageBuscaView(mActivity, configuracao);
		return buscaView;
	}

	private View getTabCarrinho() {
		carrinhoView = new CdaPageCarrinhoView(mActivity, configuracao);
		return carrinhoView;
	}

	private View getTabParcela() {
		parcelaView = new CdaPageParcelaView(mActivity, configuracao);
		return parcelaView;
	}

	private View getTabEntrega() {
		entregaView = new CdaPagePedidoEntregaView(mActivity, configuracao);
		return entregaView;
	}

	private View getTabResumo() {
		resumoView = new CdaPageResumoView(mActivity, configuracao);
		return resumoView;
	}

	/**
	 * Unlike the other pages, the complement page is built from the activity alone, without the
	 * configuration.
	 */
	private View getTabComplemento() {
		complementoView = new CdaPageComplementoView(mActivity);
		return complementoView;
	}

	/**
	 * Gates leaving the header page. On an editable order, selecting any page past 0 first
	 * validates the required data and then loads products. A validation or runtime failure sends
	 * the pager back to page 0 and reports the error through the activity. Read-only orders move
	 * freely.
	 */
	public void configureActions() {

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// Set when the last attempt to leave page 0 failed. While it stays true, every return
			// to page 0 posts another reset. It is cleared only when a later move past page 0
			// starts validating again.
			private boolean isException = false;

			@Override
			public void onPageSelected(int position) {
				mActivity.ocultarTeclado();
				if (mActivity.isEditavel()) {
					if (position > 0) {
						try {
							isException = false;
							mActivity.validarDadosObrigatorios();
							if (mActivity.isEditavel()) {
								pesquisarProdutos();
							}
						} catch (ValidationException e) {
							isException = true;
							// resetPage posts its work, so the tab and pager change happens after
							// this selection callback has returned.
							resetPage(0);
							mActivity.handleError(e);
						} catch (WSRuntimeException e) {
							isException = true;
							resetPage(0);
							mActivity.handleError(e);
						}
					} else {
						if (isException) {
							resetPage(0);
						}
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// nothing to do!
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// nothing to do!
			}
		});
	}

	/**
	 * Selects both the tab and the pager item. It posts to the main looper, so it can be called
	 * from pesquisarProdutos' background work as well as from the UI thread.
	 */
	private void resetPage(final int pageSelected) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				tabLayout.getTabAt(pageSelected).select();
				mViewPager.setCurrentItem(pageSelected);
			}
		});
	}

	/**
	 * Builds a filter holding only the ABA_TODOS tab and calls the activity's product search
	 * inside doInBackground of a WsViewTask. Any exception returns the pager to page 0 and is
	 * reported through this frame's handleError.
	 */
	private void pesquisarProdutos() {
		final CdaDadosFiltroTO dadosFiltro = new CdaDadosFiltroTO();
		dadosFiltro.addAba(ECdaSugestaoVenda.ABA_TODOS);

		new WsViewTask(mActivity) {

			@Override
			protected Void doInBackground(Void... params) {
				try {
					mActivity.buscarProdutos(dadosFiltro);
				} catch (Exception e) {
					e.printStackTrace();
					resetPage(0);
					CdaFrame.this.handleError(e);
				}
				return null;
			}
		};
	}

	public void configureHandler() {
	}

	/**
	 * The data is stored before posting because preencheDadosIniciais reads the field.
	 * configureActions runs on every call, so each call attaches one more page-change listener.
	 */
	public void atualizarDadosIniciais(CdaDadosIniciaisTO dadosPedido) {
		dados = dadosPedido;

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				preencheDadosIniciais();
				configureActions();
			}
		});
	}

	/**
	 * Wrapped in runOnUiThread, which runs at once when already on the UI thread, as it is when
	 * called from atualizarDadosIniciais. It requires dados to be set and the pages from initGUI
	 * to exist.
	 */
	@SuppressWarnings("deprecation")
	public void preencheDadosIniciais() {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ActionBar actionBar = mActivity.getSupportActionBar();
				// Title shows the order number. The subtitle shows the order number and the client
				// name from the header data.
				String title = AppMessages.get("cda.pedido.titulo", dados.getCabecalho().getNumeroPedido());
				actionBar.setTitle(title);
				String subTitle = AppMessages.get("cda.pedido.subtitulo", dados.getCabecalho().getNumeroPedido(), dados.getCabecalho().getNomeCliente());
				actionBar.setSubtitle(subTitle);

				cabecalhoView.preencheDadosIniciais(dados);
				//Valores iniciais
				atualizarPedidoResumoValores(dados.getResumoValores());
				atualizarDesempenhoVenda(dados.getDesempenhoVenda());
				// The null list is passed to each page's dynamic-field update before the dynamic
				// fields themselves are created below.
				atualizarCampos(null);

				//Carrinho
				carrinhoView.setDadosIniciais(dados);
				atualizarTituloAbaCarrinho();

				//Campos dinâmicos
				cabecalhoView.criarCampoDinamicoList(mActivity.getCabecalhoCampoList());

				// The null check also covers a delivery page that was never built, even when the
				// plugin flag is on.
				if (configuracao.getConfigGeralLogic().getPluginEntrega().isAtivo() && entregaView != null) {
					entregaView.preencheDadosIniciais();
					entregaView.criarCampoDinamicoList(mActivity.getEntregaCampoList());
				}
				if (configuracao.getConfigGeralLogic().getPluginParcela().isAtivo() && parcelaView != null) {
					parcelaView.setDadosIniciais(dados);
				}
				resumoView.criarCampoDinamicoList(mActivity.getResumoCampoList());
				if (complementoView != null) {
					complementoView.criarCampoDinamicoList(mActivity.getComplementoCampoList());
				}

				// General enabling runs first and may remove the products tab. Item-dependent
				// enabling then reads the cart count.
				habilitaCamposGeral();
				habilitaCamposComItens();
				mActivity.habilitaBtnImposto();
			}
		});
	}

	/**
	 * On a read-only order the products page and tab are removed, and the cart title is refreshed.
	 */
	protected void habilitaCamposGeral() {
		boolean enabled = mActivity.isEditavel();
		cabecalhoView.habilitaCamposGeral(enabled);
		resumoView.habilitaCamposGeral(enabled);

		if (!enabled) {
			removerTab(tabProdutos, buscaView);
			atualizarTituloAbaCarrinho();
		}
	}

	/**
	 * Removes the page from the adapter and the tab from the strip independently. A null argument
	 * skips only its own step.
	 */
	private void removerTab(TabLayout.Tab tab, View view) {
		if (view != null) {
			mAdapter.removeView(mViewPager, view);
		}
		if (tab != null) {
			tabLayout.removeTab(tab);
		}
	}

	/**
	 * Header fields that depend on the order having items are enabled only when the cart holds at
	 * least one product.
	 */
	protected void habilitaCamposComItens() {
		cabecalhoView.habilitaCamposGeralPedidoComItens(carrinhoView.getQuantidadeProdutos() > 0);
	}

	@Override
	public APedidoActionBarActivity getActivity() {
		return mActivity;
	}

	@Override
	public void atualizarContadores(CdaContadoresTO contadores) {
		buscaView.atualizarContadores(contadores);
	}

	/**
	 * Product and cart callbacks update the search or cart page and then refresh the cart tab
	 * title, which also re-evaluates the item-dependent header fields. The search page is absent
	 * on read-only orders, hence the check here.
	 */
	@Override
	public void atualizarProduto(CdaProdutoTO to) {
		if (buscaView != null) {
			buscaView.atualizarPedidoProduto(to);
		}
		atualizarTituloAbaCarrinho();
	}

	@Override
	public void atualizarPedidoProduto(CdaProdutoTO to) {
		carrinhoView.atualizarPedidoProduto(to);
		atualizarTituloAbaCarrinho();
	}

	@Override
	public void atualizarProdutoList(List<CdaProdutoTO> produtoList, boolean habilitarAbas) {
		buscaView.atualizarPedidoProdutoList(produtoList);
		atualizarTituloAbaCarrinho();
	}

	@Override
	public void atualizarPedidoProdutoList(List<CdaProdutoTO> pedidoProdutoList) {
		carrinhoView.atualizarPedidoProdutoList(pedidoProdutoList);
		atualizarTituloAbaCarrinho();
	}

	@Override
	public void removerProduto(CdaProdutoTO to) {
		buscaView.removerPedidoProduto(to);
		atualizarTituloAbaCarrinho();
	}

	@Override
	public void removerPedidoProduto(CdaProdutoTO to) {
		carrinhoView.removerPedidoProduto(to);
		atualizarTituloAbaCarrinho();
	}

	/**
	 * Unlike the other cart callbacks, this one leaves the cart tab title unchanged.
	 */
	@Override
	public void atualizarPedidoProdutoRemovidoList(List<String> list) {
		carrinhoView.removerPedidoProdutoList(list);
	}

	public void filtrarProdutosBusca(String result) {
		buscaView.setTextoBusca(result);
	}

	public void filtrarProdutosCarrinho(String result) {
		carrinhoView.setTextoBusca(result);
	}

	/**
	 * Posted to the UI thread because facade callbacks may arrive off it. With 3 products in the
	 * cart the title becomes "(3) " followed by the cart label. It needs tabCarrinho, which
	 * initGUI always assigns.
	 */
	private void atualizarTituloAbaCarrinho() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tabCarrinho.setText(AppMessages.get("(" + carrinhoView.getQuantidadeProdutos() + ") " + AppMessages.get("cadastro.modulo.venda.carrinho"))).setIcon(R2.drawable.ic_tab_carrinho_right_dir);
				habilitaCamposComItens();
			}
		});
	}

	@Override
	public void atualizarPedidoResumoValores(CdaResumoValoresTO to) {
		resumoView.atualizarPedidoResumoValores(to);
	}

	/**
	 * Combo lists for the header fields are forwarded unchanged to the header page.
	 */
	@Override
	public void atualizarProfissionalList(List<ComboTO> list) {
		cabecalhoView.atualizarProfissionalList(list);
	}

	@Override
	public void atualizarLocalList(List<ComboTO> list) {
		cabecalhoView.atualizarLocalList(list);
	}

	@Override
	public void atualizarLocalCobrancaList(List<ComboTO> list) {
		cabecalhoView.atualizarLocalCobrancaList(list);
	}

	@Override
	public void atualizarControleFlexList(List<ComboTO> list) {
		cabecalhoView.atualizarControleFlexList(list);
	}

	@Override
	public void atualizarFilialList(List<ComboTO> list) {
		cabecalhoView.atualizarFilialList(list);
	}

	@Override
	public void atualizarSegmentoList(List<ComboTO> list) {
		cabecalhoView.atualizarSegmentoList(list);
	}

	@Override
	public void atualizarTabelaPrecoList(List<ComboTO> list) {
		cabecalhoView.atualizarTabelaPrecoList(list);
	}

	@Override
	public void atualizarCondicaoPagamentoList(List<ComboTO> list) {
		cabecalhoView.atualizarCondicaoPagamentoList(list);
	}

	@Override
	public void atualizarTipoCobrancaList(List<ComboTO> list) {
		cabecalhoView.atualizarTipoCobrancaList(list);
	}

	@Override
	public void atualizarTipoPedidoList(List<ComboTO> list) {
		cabecalhoView.atualizarTipoPedidoList(list);
	}

	@Override
	public void atualizarTipologiaList(List<ComboTO> list) {
		cabecalhoView.atualizarTipologiaList(list);
	}

	@Override
	public void atualizarOperacaoList(List<ComboTO> list) {
		cabecalhoView.atualizarOperacaoList(list);
	}

	@Override
	public void atualizarGrupoParceiroList(List<ComboTO> list) {
		cabecalhoView.atualizarGrupoParceiroList(list);
	}

	@Override
	public void atualizarGrupoProdutoList(List<ComboTO> list) {
		cabecalhoView.atualizarGrupoProdutoList(list);
	}

	@Override
	public void atualizarTipoProdutoList(List<ComboTO> list) {
		cabecalhoView.atualizarTipoProdutoList(list);
	}

	/**
	 * Selected ids for the header fields are forwarded unchanged to the header page.
	 */
	@Override
	public void atualizarProfissional(String idUsuarioProfissional) {
		cabecalhoView.atualizarProfissional(idUsuarioProfissional);
	}

	/**
	 * No page is updated for the client id.
	 */
	@Override
	public void atualizarCliente(String idCliente) {
	}

	@Override
	public void atualizarLocal(String idLocal) {
		cabecalhoView.atualizarLocal(idLocal);
	}

	@Override
	public void atualizarLocalCobranca(String idLocalCobranca) {
		cabecalhoView.atualizarLocalCobranca(idLocalCobranca);
	}

	@Override
	public void atualizarControleFlex(String idControleFlex) {
		cabecalhoView.atualizarControleFlex(idControleFlex);
	}

	@Override
	public void atualizarFilial(String idFilialVenda) {
		cabecalhoView.atualizarFilial(idFilialVenda);
	}

	@Override
	public void atualizarSegmento(String idSegmento) {
		cabecalhoView.atualizarSegmento(idSegmento);
	}

	@Override
	public void atualizarTabelaPreco(String idTabelaPreco) {
		cabecalhoView.atualizarTabelaPreco(idTabelaPreco);
	}

	@Override
	public void atualizarCondicaoPagamento(String idCondicaoPagamento) {
		cabecalhoView.atualizarCondicaoPagamento(idCondicaoPagamento);
	}

	@Override
	public void atualizarTipoCobranca(String idTipoCobranca) {
		cabecalhoView.atualizarTipoCobranca(idTipoCobranca);
	}

	@Override
	public void atualizarTipoPedido(String idTipoPedido) {
		cabecalhoView.atualizarTipoPedido(idTipoPedido);
	}

	@Override
	public void atualizarTipologia(String idTipologia) {
		cabecalhoView.atualizarTipologia(idTipologia);
	}

	@Override
	public void atualizarOperacao(String idOperacao) {
		cabecalhoView.atualizarOperacao(idOperacao);
	}

	@Override
	public void atualizarGrupoParceiro(String idGrupoParceiro) {
		cabecalhoView.atualizarGrupoParceiro(idGrupoParceiro);
	}

	@Override
	public void atualizarGrupoProduto(String idGrupoProduto) {
		cabecalhoView.atualizarGrupoProduto(idGrupoProduto);
	}

	@Override
	public void atualizarTipoProduto(String idTipoProduto) {
		cabecalhoView.atualizarTipoProduto(idTipoProduto);
	}

	@Override
	public void atualizarNumeroPedidoCliente(String numeroPedidoCliente) {
		cabecalhoView.atualizarNumeroPedidoCliente(numeroPedidoCliente);
	}

	@Override
	public void atualizarNumeroPedidoErp(String numeroPedidoErp) {
		cabecalhoView.atualizarNumeroPedidoErp(numeroPedidoErp);
	}

	@Override
	public void atualizarNumeroPedidoOrigem(String numeroPedidoOrigem) {
		cabecalhoView.atualizarNumeroPedidoOrigem(numeroPedidoOrigem);
	}

	@Override
	public void atualizarNumeroPedidoUsuario(String numeroPedidoUsuario) {
		cabecalhoView.atualizarNumeroPedidoUsuario(numeroPedidoUsuario);
	}

	@Override
	public void atualizarNumeroNotaFiscalOrigem(String numeroNotaFiscalOrigem) {
		cabecalhoView.atualizarNumeroNotaFiscalOrigem(numeroNotaFiscalOrigem);
	}

	/**
	 * Sales performance data goes to the summary page.
	 */
	@Override
	public void atualizarDesempenhoVenda(PedidoConfigDesempenhoTO desempenhoTO) {
		resumoView.atualizarDesempenhoVenda(desempenhoTO);
	}

	/**
	 * Every delivery callback is guarded because the delivery page exists only when the delivery
	 * plugin tab was built.
	 */
	@Override
	public void atualizarEntrega(PedidoConfigEntregaTO to) {
		if (entregaView != null) {
			entregaView.atualizarEntrega(to);
		}
	}

	@Override
	public void atualizarTipoFreteList(List<ComboTO> tipoFreteList) {
		if (entregaView != null) {
			entregaView.atualizarTipoFreteList(tipoFreteList);
		}
	}

	@Override
	public void atualizarParceiroEntregaList(List<ComboTO> parceiroEntregaList) {
		if (entregaView != null) {
			entregaView.atualizarParceiroEntregaList(parceiroEntregaList);
		}
	}

	@Override
	public void atualizarLocalEntregaList(List<ComboTO> localEntregaList) {
		if (entregaView != null) {
			entregaView.atualizarLocalEntregaList(localEntregaList);
		}
	}

	@Override
	public void atualizarParceiroTransportadorList(List<ComboTO> parceiroTransportadorList) {
		if (entregaView != null) {
			entregaView.atualizarParceiroTransportadorList(parceiroTransportadorList);
		}
	}

	@Override
	public void atualizarParceiroOperadorLogisticoList(List<ComboTO> parceiroOperadorLogisticoList) {
		if (entregaView != null) {
			entregaView.atualizarParceiroOperadorLogisticoList(parceiroOperadorLogisticoList);
		}
	}

	@Override
	public void atualizarParceiroRedespachoList(List<ComboTO> parceiroRedespachoList) {
		if (entregaView != null) {
			entregaView.atualizarParceiroRedespachoList(parceiroRedespachoList);
		}
	}

	@Override
	public void atualizarEntregaList(List<PedidoConfigEntregaTO> itens) {
		if (entregaView != null) {
			entregaView.atualizarEntregaList(itens);
		}
	}

	/**
	 * Delivery product updates are accepted and ignored.
	 */
	@Override
	public void atualizarPedidoProduto(PedidoConfigEntregaProdutoTO pedidoConfigEntregaProdutoTO) {
	}

	@Override
	public void removerPedidoEntrega(long ordem) {
		if (entregaView != null) {
			entregaView.removerPedidoEntrega(ordem);
		}
	}

	/**
	 * Builds the tutorial for the page currently shown by handing a fresh empty list to that
	 * page's getTutorialTO. Every page in the adapter must implement ICdaTutorialPaginas, or the
	 * cast throws.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		int pos = mViewPager.getCurrentItem();
		ICdaTutorialPaginas pagina = (ICdaTutorialPaginas) this.mAdapter.getView(pos);
		return pagina.getTutorialTO(configList);
	}

	@Override
	public void atualizarProdutoHistorico(CdaHistoricoTO produtoHistoricoTO) {
	}

	/**
	 * Sends the same dynamic-field list to every page that has dynamic fields. The delivery and
	 * complement pages are skipped when absent.
	 */
	@Override
	public void atualizarCampos(List<PedidoConfigCampoDinamicoTO> list) {
		cabecalhoView.atualizarCampoDinamicoList(list);
		if (entregaView != null) {
			entregaView.atualizarCampoDinamicoList(list);
		}
		resumoView.atualizarCampoDinamicoList(list);
		if (complementoView != null) {
			complementoView.atualizarCampoDinamicoList(list);
		}
	}

	/**
	 * Installment callbacks act only when both the installment plugin flag is on and the page
	 * exists.
	 */
	@Override
	public void atualizarParcela(PedidoConfigParcelaTO to) {
		if (configuracao.getConfigGeralLogic().getPluginParcela().isAtivo() && parcelaView != null) {
			parcelaView.atualizarPedidoParcela(to);
		}
	}

	@Override
	public void atualizarParcelaList(List<PedidoConfigParcelaTO> itens) {
		if (configuracao.getConfigGeralLogic().getPluginParcela().isAtivo() && parcelaView != null) {
			parcelaView.atualizarPedidoParcelaList(itens);
		}
	}

	@Override
	public void habilitarEdicaoParcelasPorCondicaoPagamento(boolean habilitar) {
		if (configuracao.getConfigGeralLogic().getPluginParcela().isAtivo() && parcelaView != null) {
			parcelaView.habilitarEdicaoParcelasPorCondicaoPagamento(habilitar);
		}
	}

	/**
	 * Writes each page's edits back. The delivery page saves its delivery data before its dynamic
	 * fields, and the complement page saves its dynamic fields before its own fields.
	 */
	public void alterarCamposAdicionais() {
		cabecalhoView.gravarCampoDinamicos();
		if (entregaView != null) {
			entregaView.gravarEntrega();
			entregaView.gravarCampoDinamicos();
		}
		resumoView.gravarCampoDinamicos();
		if (complementoView != null) {
			complementoView.gravarCampoDinamicos();
			complementoView.gravarCampos();
		}
	}

	/**
	 * Flex data opens a dialog on the summary page.
	 */
	@Override
	public void atualizarFlexTO(CdaFlexTO flexTO) {
		resumoView.abrirDialogFlexTO(flexTO);
	}


	/**
	 * These product-dialog, invalid-item and packaging callbacks are accepted and ignored by this
	 * frame.
	 */
	@Override
	public void atualizarDialogProdutoList(List<CdaProdutoTO> produtoList, boolean habilitarAbas) {
	}

	@Override
	public void atualizarItensNaoInseridos(List<String> prodsInvalidos, List<String> prodsInvalidosPreco, List<String> prodsInvalidosEstoque, List<String> prodsInvalidosMultiplo, List<String> existemNoPedido) {
	}

	/**
	 * Discount types go to the header page.
	 */
	@Override
	public void atualizarTipoDescontoList(List<CdaTipoDescontoTO> list) {
		cabecalhoView.atualizarTipoDescontoList(list);
	}

	@Override
	public void atualizarEmbalagensProdutoList(List<ComboTO> embalagemList, Long idEmbalagemSelecionada) {
	}

	/**
	 * Builds and shows the report preview dialog on the UI thread. The report is rendered once for
	 * the label and the file. The checkboxes re-render the label, and the print button renders its
	 * content again from the same report object.
	 */
	public void imprimir() throws Exception {

		this.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// All four report flags are reset to shown each time the preview opens, matching
				// the checkboxes, which start unchecked.
				mActivity.setExibeValoresRelatorio(true);

				mActivity.setExibePrecoTotalRelatorio(true);
				mActivity.setExibePrecoOriginalRelatorio(true);
				mActivity.setExibePrecoVendaRelatorio(true);

				CdaRelatorioTO ped = null;
				List<String> imp = null;
				try {
			    	// The filial labels are prefixed once here. The checkbox listeners re-render
			    	// from the same object without calling manipulaInformacoesRelatorio again, so
			    	// the prefixes are not repeated. On failure the error is handled and impressao
			    	// stays null.
			    	ped = mActivity.getPedidoRelatorioTO(); 
					imp = getImpressao(manipulaInformacoesRelatorio(ped));
				} catch (Exception e1) {
					AndroidExceptionHandler.handle(e1);
					e1.printStackTrace();
				}
				final CdaRelatorioTO pedido = ped;
				final List<String> impressao = imp;
				
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;

				// When a signature was captured, the list holds exactly two entries: the rendered
				// signature template at index 0 and the image as a string at index 1. The print
				// button reads those indexes only when the list is not empty.
				final List<String> assinaturas = new ArrayList<String>(0);
				byte[] assinatura = mActivity.getAssinatura();
				if (assinatura != null && assinatura.length > 0) {
					Bitmap bitmap = BitmapFactory.decodeByteArray(assinatura, 0, mActivity.getAssinatura().length);
					assinaturas.add(getImpressaoAssinaturaDigital());
					assinaturas.add(WsAndroidImageUtil.convertBitmapToString(bitmap));
				}

				final Dialog dialog = new Dialog(getActivity(), R2.style.Theme);
				dialog.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("pedido.titulo") + " - " + AppMessages.get("impr.visualizacao"));

				LinearLayout raizDialog = new LinearLayout(getActivity());
				raizDialog.setOrientation(LinearLayout.VERTICAL);
				raizDialog.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
				raizDialog.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

				final WsLabel lblTexto = new WsLabel(getActivity());
				lblTexto.setPadding(10, 0, 0, 0);
				lblTexto.setTypeface(Typeface.MONOSPACE, Typeface.NORMAL);
				// Content and footer are joined with no separator.
				String text = StringUtils.join(impressao, "");
				lblTexto.setText(text);

				// Writes the text rendered when the dialog opened to PED_<order number>.txt in the
				// external storage root. Order 123 gives PED_123.txt. FileOutputStream replaces an
				// existing file of that name, and getBytes uses the platform default charset.
				// Checkbox changes update only the label, so they do not reach the file. The toast
				// is created short and switched to long before it is shown.
				WsButton btnGravar = (WsButton) getActivity().getLayoutInflater().inflate(R2.layout.button_confirmar, null);
				btnGravar.setText(AppMessages.get("cda.pedido.relatorio.gerar.arquivo"));
				btnGravar.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
				btnGravar.setOnClickListener(new OnClickListener() {
					@Override
					public void onClickHandler(View view) throws Exception {
						String FILENAME = Environment.getExternalStorageDirectory() + "/PED_" + mActivity.getNumeroPedido() + ".txt";
						File f = new File(FILENAME);

						FileOutputStream out = new FileOutputStream(f);
						out.write(StringUtils.join(impressao, "").getBytes());
						out.flush();
						out.close();

						String mensagem = AppMessages.get("impr.seleciona.alertaarquivogerado", FILENAME);
						Toast t = Toast.makeText(getActivity(), mensagem, Toast.LENGTH_SHORT);
						t.setGravity(Gravity.CENTER, 0, 0);
						t.setDuration(Toast.LENGTH_LONG);
						t.show();
					}
				});

				// Collects the parameters for the printer activity, which is started by class
				// name. The content is rendered fresh from pedido, so it reflects the current
				// checkbox state. Content and footer are wrapped in {s}...{/s}, line spacing is 2
				// and logo alignment is 1.
				WsButton btnImprimir = (WsButton) getActivity().getLayoutInflater().inflate(R2.layout.button_outros, null);
		        btnImprimir.setText(AppMessages.get("cda.pedido.relatorio.btn.imprimir"));
		        btnImprimir.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		        btnImprimir.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClickHandler(View view) throws Exception {
		                HashMap<String, String> parametros = new HashMap<String, String>();
                        parametros.put("IMPRESSAO", "{s}" + getImpressaoConteudo(pedido) + "{/s}");
                        parametros.put("ESPACOENTRELINHAS", Integer.toString(2));

                        // Uses the stored logo, falling back to the default logo when the stored
                        // one is null or empty.
                        byte[] imagemLogo = CdaAggregateServiceLogic.buscaImagemLogo();
                        if (imagemLogo == null || imagemLogo.length == 0) {
                        	imagemLogo = CdaAggregateServiceLogic.buscaImagemLogoPadrao();
                        }
						if (imagemLogo != null) {
							InputStream logo = new ByteArrayInputStream(imagemLogo);
							if (logo != null) {
				                // The logo is decoded and saved as a temporary image. Save or
				                // conversion failures are logged, and printing continues.
				                try {
									WsAndroidImageUtil.saveTempImage(getActivity(), WsAndroidImageUtil.convertInputreantoBitmap(logo));
								} catch (IOException e) {
									Log.getLogger(WsAndroidImageUtil.class).error("Erro ao salvar imagem temporária. "+e.getMessage(), e);
								} catch (Exception e) {
									Log.getLogger(WsAndroidImageUtil.class).error("Não foi possível converter a imagem. "+e.getMessage(), e);
								}
								parametros.put("IMAGEMLOGO", null);
							}
						}
					    parametros.put("RODAPE", "{s}" + getImpressaoRodape(pedido) + "{/s}");

			            // Signature keys are added only when a signature was captured above.
			            if (assinaturas.size() > 0) {
		                	parametros.put("ASSINATURADIGITAL", assinaturas.get(0));
			                parametros.put("ASSINATURA", assinaturas.get(1));
			            }

			            parametros.put("ALINHAMENTOLOGO", String.valueOf(1));

		                getActivity().iniciarActivity("com.dorrotec.sim3g.android.api.printer.Impressora", parametros);
		            }
		        });

				LinearLayout lytCheck = new LinearLayout(getActivity());
				lytCheck.setOrientation(LinearLayout.HORIZONTAL);
				lytCheck.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
				lytCheck.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

				LinearLayout lytBotoes = new LinearLayout(getActivity());
				lytBotoes.setOrientation(LinearLayout.HORIZONTAL);
				lytBotoes.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
				lytBotoes.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

				// Checked hides unit values: the activity flag turns false, so
				// getImpressaoConteudo picks itensOculto.vm instead of itens.vm when the label is
				// re-rendered.
				final WsCheckBox chkOcultar = new WsCheckBox(getActivity());
				chkOcultar.setTextColor(Color.BLACK);
				chkOcultar.setText(AppMessages.get("cda.pedido.relatorio.ocultarunitarios"));
				chkOcultar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						try {
							mActivity.setExibeValoresRelatorio(!isChecked);

							lblTexto.setText(StringUtils.join(getImpressao(pedido), ""));
							lblTexto.invalidate();
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					}
				});
				lytCheck.addView(chkOcultar);
				
				// Checked blanks the total string. Unchecked rebuilds it as the indexador followed
				// by the total rounded to 2 places half-up, so a total of 1234.565 shows as
				// 1234.57. The matching flag is stored on the activity before the label is
				// re-rendered.
				final WsCheckBox chkPTotal = new WsCheckBox(getActivity());
				chkPTotal.setTextColor(Color.BLACK);
				chkPTotal.setText(AppMessages.get("cda.pedido.relatorio.ocultartotal"));
				chkPTotal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						try {
			                pedido.setTotalPedidoString(isChecked ? "" : mActivity.getIndexador() + pedido.getTotalPedido().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
							mActivity.setExibePrecoTotalRelatorio(!isChecked);

							lblTexto.setText(StringUtils.join(getImpressao(pedido), ""));
							lblTexto.invalidate();
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					}
				});
				lytCheck.addView(chkPTotal);

				lytBotoes.addView(btnGravar);
				lytBotoes.addView(btnImprimir);

				// The label scrolls inside the dialog, above the checkbox row and the button row.
				ScrollView scroll = new ScrollView(getActivity());
				scroll.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
				scroll.addView(lblTexto);

				raizDialog.addView(scroll);
				raizDialog.addView(lytCheck);
				raizDialog.addView(lytBotoes);

				dialog.setContentView(raizDialog);
				dialog.show();

			}
		});
	}

	/**
	 * Prefixes CNPJ, state registration and phone with their message labels, giving text like
	 * "label: value". It changes the object it receives and returns that same object, so a second
	 * call would prefix again.
	 */
	private CdaRelatorioTO manipulaInformacoesRelatorio(CdaRelatorioTO to) {
		to.setCNPJFilial(AppMessages.get("cda.pedido.relatorio.local.cnpj") + ": " + to.getCNPJFilial());
		to.setInscricaoFilial(AppMessages.get("cda.pedido.relatorio.local.ie") + ": " + to.getInscricaoFilial());
		to.setFoneFilial(AppMessages.get("cda.pedido.relatorio.local.fone") + ": " + to.getFoneFilial()); 

		return to;
	}
	
	/**
	 * Renders the signature template with no bound objects and wraps it in the same {s}...{/s}
	 * markers used for the other print parameters.
	 */
	private String getImpressaoAssinaturaDigital() {
		TemplatesRelatorio tr = new TemplatesRelatorio();
		tr.adicionaTemplate(tr.getVelocityEngine().getTemplate("assinaturaDigital.vm"));
		return "{s}" + tr.getRelatorio() + "{/s}";
	}	
	
	/**
	 * The footer template receives the order plus the current date and time, formatted by the
	 * shared date and time utilities.
	 */
	private String getImpressaoRodape(CdaRelatorioTO to) {
		TemplatesRelatorio tr = new TemplatesRelatorio();
		tr.adicionaTemplate(tr.getVelocityEngine().getTemplate("rodape.vm"));
		tr.adicionaObjeto("pedido", to);
		tr.adicionaObjeto("data", DateUtil.dateToString(DateUtil.newDate()));
		tr.adicionaObjeto("hora", TimeUtils.timeToString(new Date()));
		return tr.getRelatorio();
	}

	/**
	 * Adds the report sections in fixed order: company, client, order header, optional delivery,
	 * items, optional observations, signatures. Delivery appears only when both delivery type and
	 * date are set. The activity's value flag picks the full or hidden item template. All
	 * templates share the pedido, data and hora objects bound afterwards.
	 */
	public String getImpressaoConteudo(CdaRelatorioTO to) throws Exception {
		TemplatesRelatorio tr = new TemplatesRelatorio();
		VelocityEngine ve = tr.getVelocityEngine();
		tr.adicionaTemplate(ve.getTemplate("cabecalhoEmpresa.vm"));
		tr.adicionaTemplate(ve.getTemplate("dadosCliente.vm"));
		tr.adicionaTemplate(ve.getTemplate("cabecalhoPedido.vm"));
 
		if (to.getTipoEntrega() != null && to.getDataEntrega() != null) {
            tr.adicionaTemplate(ve.getTemplate("entrega.vm"));
		}

        if (mActivity.isExibeValoresRelatorio()) {
           	tr.adicionaTemplate(ve.getTemplate("itens.vm"));  
        } else {
            tr.adicionaTemplate(ve.getTemplate("itensOculto.vm"));          	
        }
        
        if (to.getObservacao() != null) {
        	tr.adicionaTemplate(ve.getTemplate("observacoesPedido.vm"));        	
        }

        if (to.getObservacaoPedido() != null) {
        	tr.adicionaTemplate(ve.getTemplate("observacoesContratuais.vm"));        	
        }

        tr.adicionaTemplate(ve.getTemplate("assinaturas.vm"));
 
		tr.adicionaObjeto("pedido", to);
		tr.adicionaObjeto("data", DateUtil.dateToString(DateUtil.newDate()));
		tr.adicionaObjeto("hora", TimeUtils.timeToString(new Date()));
		return tr.getRelatorio();
	}
	
	/**
	 * Returns exactly two strings, body first and footer second. The preview joins them, while the
	 * print path sends them as separate parameters.
	 */
	public List<String> getImpressao(CdaRelatorioTO to) throws Exception {
		List<String> impressao = new ArrayList<String>(0);

		impressao.add(getImpressaoConteudo(to));
		impressao.add(getImpressaoRodape(to));

		return impressao;
	}
}
