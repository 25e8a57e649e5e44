/*
 * Builds and runs the catalog's product edit screen. It has a toolbar and a pager with an
 * information page, a negotiation page and, when the activity does not use a grade, an image
 * gallery page; a cancel/confirm footer is added unless the screen was opened from the main menu.
 * initGUI builds the views once, and configureActions then wires listeners to the views that
 * initGUI created under the same ECatalogoFrom and activity flags. atualizarProduto copies a
 * CatalogoProdutoTO into the views on the UI thread and keeps it in itemSelecionado, which the
 * quantity listeners read, so a product must arrive before those controls are used. Quantity edits
 * are checked here against the required multiple and the stock, then passed, like every other
 * edit, to CatalogoProdutoActivity, which holds the product state.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoCorAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoTamanhoAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem.CatalogoImagemHorizontalView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoPagerSlidingTabStrip;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.WsCatalogoLabel;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoProdutoImagemDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeEstoqueException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoChave;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen controller for one product. Because the public atualizarProduto posts its work with
 * runOnUiThread, it may be called from any thread; every other method here touches views directly
 * and expects the UI thread.
 */
public class CatalogoProdutoFrame extends ACatalogoFrame implements ICatalogoProdutoFacadeListener {

	/**
	 * Holds the product state and the screen flags (grade, packaging, stock, order permission).
	 * Every user change is forwarded to its methods rather than stored here.
	 */
	private final CatalogoProdutoActivity mActivity;
	/**
	 * Image gallery page; created only when the activity does not use a grade, otherwise it stays
	 * null. toggleImageVisibility and the posted tab sizing in ajustarOrientacao both read it.
	 */
	private WsLinearLayout layoutProdutoImagens;
	private WsLinearLayout layoutInformacoes;
	private WsLinearLayout layoutItem;
	/**
	 * Main pager; getTutorialTO compares its current item with the three page index fields below.
	 */
	private WsViewPager mViewPager;
	/**
	 * Empty strip under the toolbar, used as the anchor view for the tutorial's screen-level entry
	 * of whichever page is showing.
	 */
	private WsLinearLayout layTourGuide;
	private WsPagerAdapter mPagerAdapter;
	private Toolbar toolbar;
	
	/**
	 * Both grid adapters receive the product's grade matrix in atualizarProduto; without a grade
	 * their rows are hidden.
	 */
	private CatalogoProdutoCorAdapter mCorAdapter;
	private CatalogoProdutoTamanhoAdapter mTamanhoAdapter;
	
	/**
	 * Tab strip under the image pager. Its left and right tab padding is recomputed after every
	 * orientation change so the tabs share the gallery width.
	 */
	private CatalogoPagerSlidingTabStrip tabsImagens;
	private WsViewPager mViewPagerImagens;
	/**
	 * Adapter for the image pages. atualizarProduto replaces it with a new adapter filled with one
	 * page per product image.
	 */
	private WsPagerAdapter wsPagerAdapter;
	/**
	 * Thumbnail strip linked to tabsImagens; it is told which image is the main one when the first
	 * page is built and on each page change.
	 */
	private CatalogoImagemHorizontalView horizontalScrollView;
	/**
	 * Quantity stepper controls; built by getLayoutProduto only when no grade is used, so they
	 * stay null with a grade.
	 */
	private ImageView btnSubtrair;
	private ImageView btnSomar;
	private WsEditTextNumericoTeclado txtQuantidade;
	private Button btnCancelar;
	private Button btnConfirmar;
	/**
	 * Exists only with a grade; configureActions checks it for null before wiring it.
	 */
	private Button btnAbrirGrade;
	/**
	 * Built only when the activity uses packaging. Every later access is guarded by
	 * mActivity.utilizaEmbalagem().
	 */
	private WsSpinner cmbEmbalagem;
	/**
	 * Price fields, built only when the screen comes from a service call or from an order outside
	 * the main menu.
	 */
	private WsEditTextNumericoTeclado txtPrecoTabela;
	private WsEditTextNumericoTeclado txtPrecoVenda;
	/**
	 * Grade totals; built only when the activity uses a grade.
	 */
	private WsEditTextNumericoTeclado txtQuantidadeItens;
	private WsEditTextNumericoTeclado txtQuantidadeDerivacoes;
	/**
	 * Discount and total fields; built only when the screen comes from an order.
	 */
	private WsEditTextNumericoTeclado txtValorDesconto;
	private WsEditTextNumericoTeclado txtPercentualDesconto;
	private WsEditTextNumericoTeclado txtValorTotal;
	
	/**
	 * Filled only when the activity uses stock.
	 */
	private WsCatalogoLabel lblQtdeEstoque;
	/**
	 * Value labels built with WsCatalogoLabel.Builder take their visibility from the catalog's
	 * field configuration. atualizarProduto reads that visibility to decide whether the row that
	 * wraps each label is shown.
	 */
	private WsCatalogoLabel lblDescricao;
	private WsCatalogoLabel lblCodigoValor;
	private WsCatalogoLabel lblPesoMedioValor;
	private WsCatalogoLabel lblComplementoValor;	
	private WsCatalogoLabel lblObservacaoValor;
	private WsCatalogoLabel lblComprimento;
	private WsCatalogoLabel lblLargura;
	private WsCatalogoLabel lblAltura;
	private WsCatalogoLabel lblVolume;
	private WsCatalogoLabel lblFabricanteValor;
	private WsCatalogoLabel lblGrupoProdutoValor;
	private WsCatalogoLabel lblCodigoAdicionalValor;

	/**
	 * Row containers. atualizarProduto switches them between VISIBLE and GONE for each product,
	 * according to the label configuration and whether the product has the value.
	 */
	private WsLinearLayout layoutEmbalagem;
	private WsLinearLayout layoutQuantidade;
	private WsLinearLayout layoutQtdEstoque;
	private WsLinearLayout linhaPrecoTabela;
	private WsLinearLayout linhaPrecoVenda;
	private WsLinearLayout linhaQtdItens;
	private WsLinearLayout layoutCodigo;
	private WsLinearLayout layoutPesoMedio;
	private WsLinearLayout layoutCor;
	private WsLinearLayout layoutTamanho;
	private WsLinearLayout layoutFabricante;
	private WsLinearLayout layoutGrupoProduto;
	private WsLinearLayout layoutCodigoAdicional;
	private WsLinearLayout layoutComplemento;
	private WsLinearLayout layoutObservacao;
	private WsLinearLayout layoutComprimento;
	private WsLinearLayout layoutLargura;
	private WsLinearLayout layoutAltura;
	private WsLinearLayout layoutVolume;
	private WsLinearLayout linhaDerivacoes;
	private WsLinearLayout linhaVlDesc;
	private WsLinearLayout linhaPercDesc;
	private WsLinearLayout linhaVlTotal;

	/**
	 * Last product shown. It is null until the first atualizarProduto finishes, and that null also
	 * marks the first load, the only time the image pages are built.
	 */
	CatalogoProdutoTO itemSelecionado;

	/**
	 * Page positions in mPagerAdapter, recomputed by mPagerAdapterAdicionarPaginas on every
	 * rebuild and read by getTutorialTO to pick the tutorial steps of the visible page.
	 */
	private int indexNegociacao;
	private int indexImagens;
	private int indexInformacoes;

	/**
	 * mActivity is assigned before super.init(...), so anything init reaches through overridden
	 * methods already sees the activity.
	 */
	public CatalogoProdutoFrame(CatalogoProdutoActivity mActivity) {
		this.mActivity = mActivity;

		super.init(mActivity);
	}

	/**
	 * Builds the whole view tree. The image page and the information page are created before the
	 * pager, because mPagerAdapterAdicionarPaginas inserts those layouts into the adapter.
	 */
	@Override
	protected void initGUI() {
		// The gallery is built only without a grade; with a grade the product shows no image page.
		if(!mActivity.utilizaGrade()){
			layoutProdutoImagens = getLayoutProdutoImagens();
		}

		WsLinearLayout layoutProduto = new WsLinearLayout(mActivity);
		layoutProduto.setOrientation(LinearLayout.VERTICAL);

		// Generic title; atualizarProduto replaces it with the product's title or with the
		// activity's set title.
		AppBarLayout appBarLayout = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("sistema.titulo") + " - " + AppMessages.get("pedido.consulta.pesquisa.titulo"), null);
		toolbar = (Toolbar) appBarLayout.getChildAt(0);

		layoutProduto.addView(appBarLayout);

		// Kept empty; it only anchors the tutorial's page-level entry.
		layTourGuide = new WsLinearLayout(mActivity);
		layoutProduto.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		// The information page is always present. Its title is registered with the adapter before
		// the page is added.
		layoutInformacoes = getLayoutInformacoes();
		mPagerAdapter = new WsPagerAdapter();
		mPagerAdapter.atualizarTituloPageAdapter(layoutInformacoes,AppMessages.get("standard.catalogo.produto.edicao.informacoes"), null);

		// With a grade the negotiation page holds only the totals and values layout. Without a
		// grade it holds the full quantity, stock and price layout inside a ScrollView so it can
		// scroll on small screens.
		if(mActivity.utilizaGrade()){
			layoutItem = getLayoutValores();
		}else{
			ScrollView scrollView = new ScrollView(mActivity);
			scrollView.addView(getLayoutProduto());

			layoutItem = new WsLinearLayout(mActivity);
			layoutItem.addViewMatchMatch(scrollView);
		}

		mPagerAdapter.atualizarTituloPageAdapter(layoutItem,"standard.catalogo.produto.edicao.negociacao", null);

		// Fills the adapter in the configured page order before the pager is built from it.
		mPagerAdapterAdicionarPaginas();

		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
		builder.adapter(mPagerAdapter)	
		.textColor(CatalogoConfiguracaoTO.corTexto())
		.mostrarCabecalho(true);

		mViewPager = builder.build();
		layoutProduto.addViewMatchMatch(mViewPager,1.0f);

		// From the main menu the screen only browses, so no cancel/confirm footer is added;
		// configureActions also skips all wiring in that case.
		if(!ECatalogoFrom.menuPrincipal()){
			WsLinearLayout layoutRodape = getLayoutRodape();
			layoutProduto.addViewMatchWrap(layoutRodape, 0f);
		}

		mContentView.addViewMatchMatch(layoutProduto,1.0f);

		// Each configuration change re-runs ajustarOrientacao, which switches the layout direction
		// and rebuilds the pages.
		mContentView.setOnConfigurationChanged(new WsLinearLayout.OnConfigurationChanged() {

			@Override
			public void execute(WsLinearLayout layout) {
				ajustarOrientacao(WsAndroidViewConfiguration.getConfiguration());
			}
		});

		// Background colour comes from the catalog setting for the edit screen, with white as the
		// default.
		mContentView.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor("catalogo.edicao.corfundo", mActivity.idCatalogo, "#FFFFFF")));
		
		// Applies the current orientation once at build time, so portrait or landscape is correct
		// before the first change arrives.
		ajustarOrientacao(WsAndroidViewConfiguration.getConfiguration());
	}

	/**
	 * Empties the adapter and adds the pages again in order. With inverterGradeInformacoes on and
	 * the screen not from the main menu, the order is negotiation 0, information 1, images 2; with
	 * it off, information 0, negotiation 1, images 2. From the main menu no negotiation page is
	 * added, so information is 0 and images 1. The index fields are then read back from the
	 * adapter.
	 */
	private void mPagerAdapterAdicionarPaginas() {
		if(mPagerAdapter != null){
			// Clearing first keeps repeated calls, one per orientation change, from adding the
			// same views twice.
			mPagerAdapter.removeAllViews(mViewPager);
			mPagerAdapter.notifyDataSetChanged();
			// Inverted order puts negotiation first, ahead of information.
			if(CatalogoConfiguracaoTO.inverterGradeInformacoes()){
				if(!ECatalogoFrom.menuPrincipal()
				&& layoutItem != null){
					indexNegociacao = 0;
					mPagerAdapter.addView(indexNegociacao, layoutItem);						
				}
				
				indexInformacoes = !ECatalogoFrom.menuPrincipal()
								&& layoutItem != null ? 1 : 0;
				mPagerAdapter.addView(indexInformacoes, layoutInformacoes);
			}else{
				indexInformacoes = 0;
				mPagerAdapter.addView(indexInformacoes, layoutInformacoes);
				if(!ECatalogoFrom.menuPrincipal()
				&& layoutItem != null){
					indexNegociacao = 1;
					mPagerAdapter.addView(indexNegociacao, layoutItem);
				}
			}
			
			// Images always go last, after the one or two other pages.
			if(!mActivity.utilizaGrade()){
				mPagerAdapter.atualizarTituloPageAdapter(layoutProdutoImagens, "standard.catalogo.produto.edicao.imagem", null);
				indexImagens = !ECatalogoFrom.menuPrincipal()
						&& layoutItem != null ? 2 : 1;
				mPagerAdapter.addView(indexImagens, layoutProdutoImagens);
			}
			
			// Notifies once more so the pager picks up the newly added pages.
			mPagerAdapter.notifyDataSetChanged();
		}
		
		// Positions are read back from the adapter, so the index fields follow the real page order
		// rather than the hard-coded numbers above.
		if(layoutItem != null){
			indexNegociacao = mPagerAdapter.getItemPosition(layoutItem);
		}
		if(layoutInformacoes != null){
			indexInformacoes = mPagerAdapter.getItemPosition(layoutInformacoes);
		}
		if(layoutProdutoImagens != null){
			indexImagens = mPagerAdapter.getItemPosition(layoutProdutoImagens);
		}
	}

	/**
	 * Lays the content out vertically in portrait and horizontally otherwise, then rebuilds the
	 * pages.
	 */
	@Override
	public void ajustarOrientacao(Configuration newConfig) {
		mContentView.setOrientation(WsAndroidViewConfiguration.isRetrato() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

		mPagerAdapterAdicionarPaginas();

		// Posted so it runs after the pending layout pass, when the gallery has a measured width.
		// Each tab gets the gallery width divided by the page count; for example, 900 px with 3
		// images gives 300.
		mContentView.post(new Runnable() {

			@Override
			public void run() {
				if(layoutProdutoImagens != null){
					int width = layoutProdutoImagens.getWidth();
					int count =  mViewPagerImagens.getAdapter().getCount();
					// With no image pages yet the count is treated as 1, which keeps the division
					// from failing on zero.
					count = count > 0 ? count : 1;
					width /= count;
					tabsImagens.setTabPaddingLeftRight(width);
				}
			}
		});
	}

	/**
	 * Builds the empty gallery: a pager for the main image, the thumbnail strip and the tab strip
	 * beneath it. Pages are added later by atualizarProduto on the first product.
	 */
	private WsLinearLayout getLayoutProdutoImagens() {

		WsLinearLayout layoutHeader = new WsLinearLayout(mActivity);
		layoutHeader.setPadding(10, 10, 10, 10);

		wsPagerAdapter = new WsPagerAdapter();

		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
		// The image pager hides its title header, unlike the main pager.
		builder.adapter(wsPagerAdapter).mostrarCabecalho(false);

		mViewPagerImagens = builder.build();
		mViewPagerImagens.setBackgroundColor(Color.TRANSPARENT);

		// Dividers are off here and again when the pager is attached, so the strip shows no
		// divider either way.
		tabsImagens = new CatalogoPagerSlidingTabStrip(mActivity);
		tabsImagens.setShowDivider(false);
		
		WsLinearLayout layoutImagemPrincipal = new WsLinearLayout(mActivity);
		layoutImagemPrincipal.setOrientation(LinearLayout.VERTICAL);
		layoutImagemPrincipal.addViewMatchMatch(mViewPagerImagens,1.0f);

		WsLinearLayout layoutMiniaturas = new WsLinearLayout(mActivity);
		layoutMiniaturas.setOrientation(LinearLayout.VERTICAL);
		layoutMiniaturas.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// The thumbnail view is given the tab strip so the two can stay linked to the same pages.
		horizontalScrollView = new CatalogoImagemHorizontalView(mActivity, tabsImagens, false);
		layoutMiniaturas.addViewWrapWrap(horizontalScrollView);

		// Order from top to bottom: main image (taking the remaining height), thumbnails, then
		// tabs.
		layoutImagemPrincipal.addViewMatchWrap(layoutMiniaturas);
		layoutImagemPrincipal.addViewMatchWrap(tabsImagens);
		
		layoutHeader.addViewMatchMatch(layoutImagemPrincipal);

		return layoutHeader;
	}
	
	/**
	 * Builds the scrolling information page. Each optional field is a caption plus a value label
	 * inside its own row layout. A caption copies its value label's configured visibility at build
	 * time, so fields the catalog hides show neither caption nor value. The row layouts kept in
	 * fields are later shown or hidden per product by atualizarProduto.
	 */
	private WsLinearLayout getLayoutInformacoes() {
		WsLinearLayout layoutInformacoes = new WsLinearLayout(mActivity);
		layoutInformacoes.setPadding(8, 8, 8, 8);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);

		// Label built from catalog id, screen "edicao" and field name; it starts GONE unless the
		// catalog configures the field.
		lblDescricao = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("descricao")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		layoutInformacoes.addViewMatchWrap(lblDescricao);

		layoutCodigo = new WsLinearLayout(mActivity);
		layoutCodigo.setOrientation(WsLinearLayout.VERTICAL);		
		lblCodigoValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("codigo")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		layoutCodigo.addViewMatchWrap(lblCodigoValor);
		layoutInformacoes.addViewMatchWrap(layoutCodigo);

		layoutCodigoAdicional = new WsLinearLayout(mActivity);
		layoutCodigoAdicional.setOrientation(WsLinearLayout.VERTICAL);
		// The caption is shown only if the configured value label is visible, which the next lines
		// enforce by copying its visibility.
		WsLabel lblCodigoAdicional = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.codigoadicional", true);
		lblCodigoAdicionalValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("codigoAdicional")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		
		lblCodigoAdicional.setVisibility(lblCodigoAdicionalValor.getVisibility());
		layoutCodigoAdicional.addViewWrapWrap(lblCodigoAdicional);
		layoutCodigoAdicional.addViewMatchWrap(lblCodigoAdicionalValor);
		layoutInformacoes.addViewMatchWrap(layoutCodigoAdicional);

		layoutFabricante = new WsLinearLayout(mActivity);
		layoutFabricante.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblFabricante = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.fabricante", true);
		lblFabricanteValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("fabricante")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		lblFabricante.setVisibility(lblFabricanteValor.getVisibility());
		layoutFabricante.addViewWrapWrap(lblFabricante);
		layoutFabricante.addViewMatchWrap(lblFabricanteValor);
		layoutInformacoes.addViewMatchWrap(layoutFabricante);

		layoutGrupoProduto = new WsLinearLayout(mActivity);
		layoutGrupoProduto.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblGrupoProduto = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.grupoproduto", true);
		lblGrupoProdutoValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("grupoprodutodescricao")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		lblGrupoProduto.setVisibility(lblGrupoProdutoValor.getVisibility());
		layoutGrupoProduto.addViewWrapWrap(lblGrupoProduto);
		layoutGrupoProduto.addViewMatchWrap(lblGrupoProdutoValor);
		layoutInformacoes.addViewMatchWrap(layoutGrupoProduto);

		layoutPesoMedio = new WsLinearLayout(mActivity);
		layoutPesoMedio.setOrientation(WsLinearLayout.VERTICAL);		

		WsLabel lblPesoMedio = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.pesomedio", true);
		lblPesoMedioValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("pesobruto")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		// Display-only value; disabled so it does not react to input.
		lblPesoMedioValor.setEnabled(false);

		lblPesoMedio.setVisibility(lblPesoMedioValor.getVisibility());
		layoutPesoMedio.addViewWrapWrap(lblPesoMedio);
		layoutPesoMedio.addViewMatchWrap(lblPesoMedioValor);
		layoutInformacoes.addViewMatchWrap(layoutPesoMedio);

		layoutCor = new WsLinearLayout(mActivity);
		layoutCor.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblCor = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.cor", true);

		// Colour grid fed by the grade matrix. Tablets use 8 columns and phones 6. The grid is
		// disabled, so it only displays.
		mCorAdapter = new CatalogoProdutoCorAdapter(mActivity);
		ExpandedGridView mGridViewCores = new ExpandedGridView(mActivity);
		mGridViewCores.setExpanded(true);
		
		int colunas;
		if(WsAndroidViewConfiguration.isTablet()) {
			colunas = 8;
		} else {
			colunas = 6;
		}

		// Visibility comes from the catalog's grid setting for colours; the caption below copies
		// it.
		mGridViewCores.setVisibility(CatalogoFormatacao.getVisivel(ECatalogoChave.CATALOGO_EDICAO_GRIDCORES.getChave(), mActivity.idCatalogo, View.GONE, View.VISIBLE, View.GONE));

		mGridViewCores.setEnabled(false);
		mGridViewCores.setVerticalScrollBarEnabled(false);
		mGridViewCores.setAdapter(mCorAdapter);
		mGridViewCores.setNumColumns(colunas);
		mGridViewCores.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridViewCores.setClipToPadding(false);

		lblCor.setVisibility(mGridViewCores.getVisibility());
		layoutCor.addViewWrapWrap(lblCor);
		layoutCor.addViewMatchWrap(mGridViewCores, 0f);
		layoutInformacoes.addViewMatchWrap(layoutCor, 0f);

		layoutTamanho = new WsLinearLayout(mActivity);
		layoutTamanho.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblTamanhos = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.tamanhos", true);

		mTamanhoAdapter = new CatalogoProdutoTamanhoAdapter(mActivity);
		ExpandedGridView mGridViewTamanhos = new ExpandedGridView(mActivity);
		mGridViewTamanhos.setExpanded(true);

		// The size grid uses fewer columns than the colour grid: 7 on tablets, 5 on phones.
		if(WsAndroidViewConfiguration.isTablet()) {
			colunas = 7;
		} else {
			colunas = 5;
		}

		mGridViewTamanhos.setVerticalScrollBarEnabled(false);
		// Sizes use a literal setting key, while colours use the ECatalogoChave constant; both go
		// through CatalogoFormatacao.getVisivel.
		mGridViewTamanhos.setVisibility(CatalogoFormatacao.getVisivel("catalogo.edicao.gridTamanhos", mActivity.idCatalogo, View.GONE, View.VISIBLE, View.GONE));

		mGridViewTamanhos.setEnabled(false);
		mGridViewTamanhos.setVerticalScrollBarEnabled(false);
		mGridViewTamanhos.setAdapter(mTamanhoAdapter);
		mGridViewTamanhos.setNumColumns(colunas);
		mGridViewTamanhos.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridViewTamanhos.setClipToPadding(false);

		lblTamanhos.setVisibility(mGridViewTamanhos.getVisibility());
		layoutTamanho.addViewWrapWrap(lblTamanhos);
		layoutTamanho.addViewMatchWrap(mGridViewTamanhos, 0f);
		layoutInformacoes.addViewMatchWrap(layoutTamanho, 0f);

		layoutComplemento = new WsLinearLayout(mActivity);
		layoutComplemento.setOrientation(WsLinearLayout.VERTICAL);		
		WsLabel lblComplemento = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.complemento", true);
		lblComplementoValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("complemento")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		lblComplemento.setVisibility(lblComplementoValor.getVisibility());
		layoutComplemento.addViewWrapWrap(lblComplemento);
		layoutComplemento.addViewMatchWrap(lblComplementoValor);
		layoutInformacoes.addViewMatchWrap(layoutComplemento);

		layoutObservacao = new WsLinearLayout(mActivity);
		layoutObservacao.setOrientation(WsLinearLayout.VERTICAL);		
		WsLabel lblObservacao = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.observacao", true);
		lblObservacaoValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("observacao")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		lblObservacao.setVisibility(lblObservacaoValor.getVisibility());
		layoutObservacao.addViewWrapWrap(lblObservacao);
		layoutObservacao.addViewMatchWrap(lblObservacaoValor);
		layoutInformacoes.addViewMatchWrap(layoutObservacao);

		// Dimension captions gain the configured unit when one is set; for example, a unit of cm
		// turns the length caption into "Comprimento (cm)" and the volume caption into "Volume
		// (cm³)". An empty unit leaves the captions unchanged.
		String unidadeMedidaVolume = getUnidadeMedidaVolume();
		String labelComprimento = AppMessages.get("standard.catalogo.catalogo.comprimento");
		String labelLargura = AppMessages.get("standard.catalogo.catalogo.largura");
		String labelAltura = AppMessages.get("standard.catalogo.catalogo.altura");
		String labelVolume = AppMessages.get("standard.catalogo.catalogo.volume");
		
		if(StringUtils.isNotEmpty(unidadeMedidaVolume)){
			labelComprimento = String.format("%s (%s)", labelComprimento, unidadeMedidaVolume);
			labelLargura = String.format("%s (%s)", labelLargura, unidadeMedidaVolume);
			labelAltura = String.format("%s (%s)", labelAltura, unidadeMedidaVolume);
			labelVolume = String.format("%s (%s\u00b3)", labelVolume, unidadeMedidaVolume);			
		}
		
		layoutComprimento = new WsLinearLayout(mActivity);
		layoutComprimento.setOrientation(WsLinearLayout.VERTICAL);
		
		WsLabel lblTituloComprimento = new WsLabel(mActivity, labelComprimento, true);
		lblComprimento = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("comprimento")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		lblTituloComprimento.setVisibility(lblComprimento.getVisibility());
		layoutComprimento.addViewWrapWrap(lblTituloComprimento);
		layoutComprimento.addViewMatchWrap(lblComprimento);
		layoutInformacoes.addViewMatchWrap(layoutComprimento);

		layoutLargura = new WsLinearLayout(mActivity);
		layoutLargura.setOrientation(WsLinearLayout.VERTICAL);
		
		WsLabel lblTituloLargura = new WsLabel(mActivity, labelLargura, true);
		lblLargura = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("largura")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		lblTituloLargura.setVisibility(lblLargura.getVisibility());
		layoutLargura.addViewWrapWrap(lblTituloLargura);
		layoutLargura.addViewMatchWrap(lblLargura);
		layoutInformacoes.addViewMatchWrap(layoutLargura);

		layoutAltura = new WsLinearLayout(mActivity);
		layoutAltura.setOrientation(WsLinearLayout.VERTICAL);
		
		WsLabel lblTituloAltura = new WsLabel(mActivity, labelAltura, true);
		lblAltura = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("altura")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		lblTituloAltura.setVisibility(lblAltura.getVisibility());
		layoutAltura.addViewWrapWrap(lblTituloAltura);
		layoutAltura.addViewMatchWrap(lblAltura);
		layoutInformacoes.addViewMatchWrap(layoutAltura);

		layoutVolume = new WsLinearLayout(mActivity);
		layoutVolume.setOrientation(WsLinearLayout.VERTICAL);
		
		WsLabel lblTituloVolume = new WsLabel(mActivity, labelVolume, true);
		lblVolume = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("volume")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		lblTituloVolume.setVisibility(lblVolume.getVisibility());
		layoutVolume.addViewWrapWrap(lblTituloVolume);
		layoutVolume.addViewMatchWrap(lblVolume);
		layoutInformacoes.addViewMatchWrap(layoutVolume);

		// Wrapped in a ScrollView so a long list of visible fields can scroll. The extra
		// LinearLayout gives the pager a WsLinearLayout page.
		ScrollView scroll = new ScrollView(mActivity);
		scroll.addView(layoutInformacoes);

		WsLinearLayout layoutScrollInformacoes = new WsLinearLayout(mActivity);
		layoutScrollInformacoes.setOrientation(LinearLayout.VERTICAL);
		layoutScrollInformacoes.addView(scroll);

		return layoutScrollInformacoes;
	}

	/**
	 * Builds the negotiation page used without a grade: optional packaging spinner, stock row,
	 * quantity stepper, then the prices and values section from getLayoutValores, which takes the
	 * remaining height.
	 */
	private WsLinearLayout getLayoutProduto() {
		WsLinearLayout layoutProduto = new WsLinearLayout(mActivity);
		layoutProduto.setPadding(10, 10, 10, 10);
		layoutProduto.setOrientation(LinearLayout.VERTICAL);

		// The packaging spinner exists only when the activity uses packaging; without it
		// cmbEmbalagem stays null.
		if(mActivity.utilizaEmbalagem()){
			layoutEmbalagem = new WsLinearLayout(mActivity);
			layoutEmbalagem.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblEmbalagem = new WsLabel(mActivity, "standard.catalogo.produto.edicao.embalagem", true);
			lblEmbalagem.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblEmbalagem.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);		
			lblEmbalagem.setPadding(0, 0, 8, 8);
			layoutEmbalagem.addViewMatchWrap(lblEmbalagem, 1.0f);			

			cmbEmbalagem = new WsSpinner(mActivity);
			// Minimum height from the 48 dp dimension resource, so the spinner keeps a usable
			// touch height.
			cmbEmbalagem.setMinimumHeight(mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48));
			layoutEmbalagem.addViewMatchWrap(cmbEmbalagem, 1.0f);
			layoutProduto.addViewMatchWrap(layoutEmbalagem, 0f);
		}

		layoutQtdEstoque = new WsLinearLayout(mActivity);
		layoutQtdEstoque.setOrientation(LinearLayout.VERTICAL);		

		WsLabel lblEstoque = new WsLabel(mActivity, "standard.catalogo.produto.edicao.quantidade.estoque", true);
		lblEstoque.setTextColor(CatalogoConfiguracaoTO.corTexto());
		lblEstoque.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblEstoque.setPadding(0, 0, 8, 0);
		layoutQtdEstoque.addViewMatchWrap(lblEstoque, 1.0f);

		// Unlike the information labels, no default visibility is given here; the text is filled
		// only when stock is used.
		lblQtdeEstoque = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("quantidadeEstoque")
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		layoutQtdEstoque.addViewMatchWrap(lblQtdeEstoque, 1.0f);
		layoutProduto.addViewMatchWrap(layoutQtdEstoque, 0f);

		layoutQuantidade = new WsLinearLayout(mActivity);
		layoutQuantidade.setOrientation(LinearLayout.VERTICAL);
		layoutQuantidade.setGravity(Gravity.CENTER_HORIZONTAL);
		layoutQuantidade.setPadding(20, 30, 20, 30);

		WsLabel lblQuantidade = new WsLabel(mActivity);
		lblQuantidade.setTextForInput(AppMessages.get("standard.catalogo.produto.edicao.quantidade"));
		lblQuantidade.setTextColor(CatalogoConfiguracaoTO.corTexto());
		lblQuantidade.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		layoutQuantidade.addView(lblQuantidade);

		WsLinearLayout layoutQuantidadeValor = new WsLinearLayout(mActivity);
		layoutQuantidadeValor.setGravity(Gravity.CENTER);

		// Both buttons and the field are enabled only when the activity allows generating an
		// order, so a user without that permission sees the quantity but cannot change it.
		btnSubtrair = new ImageView(mActivity);
		btnSubtrair.setImageResource(R2.drawable.ic_pedido_subtrair);
		btnSubtrair.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		btnSubtrair.setEnabled(mActivity.isPermiteGerarPedido());
		layoutQuantidadeValor.addView(btnSubtrair);

		// Fixed width of 300 px keeps the number centred between the two buttons.
		txtQuantidade = new WsEditTextNumericoTeclado(mActivity, 0, false, false);
		txtQuantidade.setLayoutParams(new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT));	
		txtQuantidade.setInputType(3);
		txtQuantidade.setGravity(Gravity.CENTER_HORIZONTAL);	
		txtQuantidade.setEnabled(mActivity.isPermiteGerarPedido());
		layoutQuantidadeValor.addView(txtQuantidade);

		btnSomar = new ImageView(mActivity);
		btnSomar.setImageResource(R2.drawable.ic_pedido_adicionar);
		btnSomar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		btnSomar.setEnabled(mActivity.isPermiteGerarPedido());
		layoutQuantidadeValor.addView(btnSomar);

		layoutQuantidade.addViewMatchWrap(layoutQuantidadeValor);
		layoutProduto.addViewMatchWrap(layoutQuantidade, 0f);

		WsLinearLayout layoutValores = getLayoutValores();
		layoutProduto.addViewMatchMatch(layoutValores, 1.0f);

		return layoutProduto;
	}

	/**
	 * Builds the values section. Price rows appear for a service call, or for an order outside the
	 * main menu. Grade totals with a button to open the grade appear with a grade. Discount value,
	 * discount percentage and total appear for an order. Each section leaves its fields null when
	 * skipped, and configureActions and atualizarProduto rely on the same flags.
	 */
	private WsLinearLayout getLayoutValores() {
		WsLinearLayout linhaValores = new WsLinearLayout(mActivity);
		linhaValores.setFocusable(true);
		linhaValores.setFocusableInTouchMode(true);
		linhaValores.setOrientation(LinearLayout.VERTICAL);
		linhaValores.setPadding(10, 10, 10, 10);

		// && binds tighter than ||, so this reads as atendimento() || (pedido() &&
		// !menuPrincipal()); a service call shows prices even from the main menu.
		if(ECatalogoFrom.atendimento()
				|| ECatalogoFrom.pedido()
				&& !ECatalogoFrom.menuPrincipal()){

			linhaPrecoTabela = new WsLinearLayout(mActivity);
			linhaPrecoTabela.setOrientation(LinearLayout.VERTICAL);
			// The row's visibility comes from the catalog's disable setting for the table price;
			// the same pattern is used for sale price, discount and total.
			int desabilitarPrecoTabela = CatalogoFormatacao.getVisivel("catalogo.desabilitar.preco.tabela", null, View.VISIBLE, View.GONE, View.VISIBLE);
			linhaPrecoTabela.setVisibility(desabilitarPrecoTabela);

			WsLabel lblPrecoTabela = new WsLabel(mActivity, "standard.catalogo.produto.edicao.precotabela", true);
			lblPrecoTabela.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblPrecoTabela.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblPrecoTabela.setFocusable(true);
			lblPrecoTabela.setFocusableInTouchMode(true);
			linhaPrecoTabela.addViewMatchWrap(lblPrecoTabela, 1.0f);

			txtPrecoTabela = new WsEditTextNumericoTeclado(mActivity, 
					null, 
					0, 
					DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO, 
					false, 
					false, 
					1, 
					null, 
					null, 
					18);

			txtPrecoTabela.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtPrecoTabela.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			// Table price is read-only; only the sale price can be edited.
			txtPrecoTabela.setEnabled(false);
			linhaPrecoTabela.addViewMatchWrap(txtPrecoTabela, 1.0f);
			linhaValores.addViewMatchWrap(linhaPrecoTabela, 0f);

			linhaPrecoVenda = new WsLinearLayout(mActivity);
			linhaPrecoVenda.setOrientation(LinearLayout.VERTICAL);
			int desabilitarPrecoVenda = CatalogoFormatacao.getVisivel("catalogo.desabilitar.preco.venda", null, View.VISIBLE, View.GONE, View.VISIBLE);
			linhaPrecoVenda.setVisibility(desabilitarPrecoVenda);

			WsLabel lblPrecoVenda = new WsLabel(mActivity, "standard.catalogo.produto.edicao.precovenda", true);
			lblPrecoVenda.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblPrecoVenda.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			linhaPrecoVenda.addViewMatchWrap(lblPrecoVenda, 1.0f);

			txtPrecoVenda = new WsEditTextNumericoTeclado(mActivity);
			txtPrecoVenda.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtPrecoVenda.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtPrecoVenda.setInputType(1);
			linhaPrecoVenda.addViewMatchWrap(txtPrecoVenda, 1.0f);
			linhaValores.addViewMatchWrap(linhaPrecoVenda, 0f);
		}

		// With a grade, quantities are edited in the grade screen, so this section only shows
		// read-only totals of items and variations.
		if(mActivity.utilizaGrade()){
			linhaQtdItens = new WsLinearLayout(mActivity);					
			linhaQtdItens.setOrientation(LinearLayout.VERTICAL);

			WsLinearLayout linhaTotalItens = new WsLinearLayout(mActivity);
			linhaTotalItens.setOrientation(LinearLayout.HORIZONTAL);

			WsLabel lblQuantidadeItens = new WsLabel(mActivity, "standard.catalogo.produto.edicao.totalitens", true);
			lblQuantidadeItens.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblQuantidadeItens.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			linhaQtdItens.addViewMatchWrap(lblQuantidadeItens, 1.0f);

			txtQuantidadeItens = new WsEditTextNumericoTeclado(mActivity);
			txtQuantidadeItens.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtQuantidadeItens.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtQuantidadeItens.setEnabled(false);
			txtQuantidadeItens.setHabilitaCalculadora(false);
			txtQuantidadeItens.setHabilitaMaisMenos(false);
			txtQuantidadeItens.setInputType(3);
			linhaTotalItens.addViewMatchWrap(txtQuantidadeItens, 1.0f);

			// The grade button takes weight 3 next to the items field's weight 1 in the same row.
			btnAbrirGrade = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
			btnAbrirGrade.setText(AppMessages.get("grade").toUpperCase());
			btnAbrirGrade.setGravity(Gravity.CENTER);
			btnAbrirGrade.setTypeface(null, Typeface.NORMAL);
			linhaTotalItens.addViewMatchWrap(btnAbrirGrade, 3f);

			linhaQtdItens.addViewMatchWrap(linhaTotalItens, 1.0f);

			linhaValores.addViewMatchWrap(linhaQtdItens, 0f);

			linhaDerivacoes = new WsLinearLayout(mActivity);					
			linhaDerivacoes.setOrientation(LinearLayout.VERTICAL);

			WsLabel lblQuantidadeDerivacoes = new WsLabel(mActivity, "standard.catalogo.produto.edicao.totalderivacoes", true);
			lblQuantidadeDerivacoes.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblQuantidadeDerivacoes.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);

			linhaDerivacoes.addViewMatchWrap(lblQuantidadeDerivacoes, 1.0f);

			txtQuantidadeDerivacoes = new WsEditTextNumericoTeclado(mActivity);
			txtQuantidadeDerivacoes.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtQuantidadeDerivacoes.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtQuantidadeDerivacoes.setEnabled(false);
			txtQuantidadeDerivacoes.setHabilitaCalculadora(false);
			txtQuantidadeDerivacoes.setHabilitaMaisMenos(false);
			txtQuantidadeDerivacoes.setInputType(3);
			linhaDerivacoes.addViewMatchWrap(txtQuantidadeDerivacoes, 1.0f);

			linhaValores.addViewMatchWrap(linhaDerivacoes, 0f);
		}

		// Discount and total rows exist only for orders. The value and percentage rows share one
		// visibility taken from the discount setting.
		if(ECatalogoFrom.pedido()){
			linhaVlDesc = new WsLinearLayout(mActivity);
			linhaVlDesc.setOrientation(LinearLayout.VERTICAL);
			int desabilitarDesconto = CatalogoFormatacao.getVisivel("catalogo.desabilitar.desconto", null, View.VISIBLE, View.GONE, View.VISIBLE);
			linhaVlDesc.setVisibility(desabilitarDesconto);

			WsLabel lblValorDesconto = new WsLabel(mActivity, "standard.catalogo.produto.edicao.valordesconto", true);
			lblValorDesconto.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblValorDesconto.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblValorDesconto.setGravity(Gravity.CENTER_VERTICAL);
			linhaVlDesc.addViewMatchMatch(lblValorDesconto, 1.0f);

			txtValorDesconto = new WsEditTextNumericoTeclado(mActivity);
			txtValorDesconto.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtValorDesconto.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtValorDesconto.setHabilitaCalculadora(false);
			txtValorDesconto.setHabilitaMaisMenos(false);
			txtValorDesconto.setInputType(1);

			linhaVlDesc.addViewMatchMatch(txtValorDesconto, 1.0f);
			linhaValores.addViewMatchWrap(linhaVlDesc, 1.0f);

			linhaPercDesc = new WsLinearLayout(mActivity);
			linhaPercDesc.setOrientation(LinearLayout.VERTICAL);
			linhaPercDesc.setVisibility(desabilitarDesconto);

			WsLabel lblPercentualDesconto = new WsLabel(mActivity, "standard.catalogo.produto.edicao.percentualdesconto", true);
			lblPercentualDesconto.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblPercentualDesconto.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblPercentualDesconto.setGravity(Gravity.CENTER_VERTICAL);
			linhaPercDesc.addViewMatchWrap(lblPercentualDesconto, 1.0f);

			txtPercentualDesconto = new WsEditTextNumericoTeclado(mActivity);
			txtPercentualDesconto.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtPercentualDesconto.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtPercentualDesconto.setHabilitaCalculadora(false);
			txtPercentualDesconto.setHabilitaMaisMenos(false);
			txtPercentualDesconto.setInputType(2);
			linhaPercDesc.addViewMatchWrap(txtPercentualDesconto, 1.0f);

			linhaValores.addViewMatchWrap(linhaPercDesc, 1.0f);

			linhaVlTotal = new WsLinearLayout(mActivity);
			linhaVlTotal.setOrientation(LinearLayout.VERTICAL);
			int desabilitarValorTotal = CatalogoFormatacao.getVisivel("catalogo.desabilitar.valor.total", null, View.VISIBLE, View.GONE, View.VISIBLE);
			linhaVlTotal.setVisibility(desabilitarValorTotal);


			WsLabel lblValorTotal = new WsLabel(mActivity, "standard.catalogo.produto.edicao.valortotal", true);
			lblValorTotal.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblValorTotal.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			linhaVlTotal.addViewMatchWrap(lblValorTotal, 1.0f);

			txtValorTotal = new WsEditTextNumericoTeclado(mActivity);
			txtValorTotal.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtValorTotal.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			// Total is computed by the activity and only displayed.
			txtValorTotal.setEnabled(false);
			txtValorTotal.setHabilitaCalculadora(false);
			txtValorTotal.setHabilitaMaisMenos(false);
			txtValorTotal.setInputType(1);
			linhaVlTotal.addViewMatchWrap(txtValorTotal, 1.0f);

			linhaValores.addViewMatchWrap(linhaVlTotal, 1.0f);
		}

		return linhaValores;
	}

	/**
	 * Builds the footer: a separator, then cancel and confirm aligned right. On tablets an empty
	 * label with the same weight comes first, so the two buttons take the right two thirds.
	 */
	private WsLinearLayout getLayoutRodape() {
		WsLinearLayout layoutRodape = new WsLinearLayout(mActivity);
		layoutRodape.setOrientation(LinearLayout.VERTICAL);

		layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, null));

		WsLinearLayout layoutBotoesFinais = new WsLinearLayout(mActivity);
		layoutBotoesFinais.setPadding(0, 10, 0, 0);
		layoutBotoesFinais.setGravity(Gravity.RIGHT);

		if(WsAndroidViewConfiguration.isTablet()) {
			layoutBotoesFinais.addView(new WsLabel(mActivity),WsParamsUtils.matchWrap(1f));
		}

		btnCancelar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
		btnCancelar.setText(AppMessages.get("standard.catalogo.btn.cancelar").toUpperCase());
		btnCancelar.setGravity(Gravity.CENTER);
		btnCancelar.setTypeface(null, Typeface.NORMAL);
		layoutBotoesFinais.addView(btnCancelar,WsParamsUtils.matchWrap(1f));

		btnConfirmar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		btnConfirmar.setText(AppMessages.get("standard.catalogo.btn.confirmar").toUpperCase());
		btnConfirmar.setGravity(Gravity.CENTER);
		btnConfirmar.setTypeface(null, Typeface.NORMAL);
		layoutBotoesFinais.addView(btnConfirmar,WsParamsUtils.matchWrap(1f));

		layoutRodape.addViewMatchWrap(layoutBotoesFinais, 1f);

		return layoutRodape;
	}

	/**
	 * Wires listeners, but only when the screen is not from the main menu, matching the views
	 * initGUI built. The stepper and packaging listeners need itemSelecionado, so they act only
	 * after atualizarProduto has delivered a product.
	 */
	@Override
	public void configureActions() {
		if(!ECatalogoFrom.menuPrincipal()){
			// Stepper and packaging exist only without a grade; with a grade, quantities go
			// through btnAbrirGrade.
			if(!mActivity.utilizaGrade()){
				btnSomar.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A null quantity counts as zero. For products that require multiples the
						// step is the presentation quantity; for example, 6 with a presentation of
						// 6 becomes 12, and otherwise 6 becomes 7.
						BigDecimal itemQuantidade = itemSelecionado.getQuantidade();
						if(itemQuantidade == null){
							itemQuantidade = BigDecimal.ZERO;
						}

						BigDecimal quantidade;
						if(itemSelecionado.requerQtdeMultipla()){
							quantidade = DecimalUtils.somar(itemQuantidade, itemSelecionado.getQuantidadeApresentacao());
						}else{
							quantidade = DecimalUtils.somar(itemQuantidade, BigDecimal.ONE);	
						}
						alterarQuantidade(quantidade);
					}
				});

				// Typed values go through the UI thread. A typed zero removes the product instead
				// of validating it; any other value goes through the same checks as the buttons.
				txtQuantidade.setOnValueChangedListener(new TecladoOnValueChangedListener() {

					@Override
					public void onValueChangedListener(final BigDecimal quantidade, String txtValue) throws Exception {
						mActivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if(quantidade.compareTo(DecimalUtils.zero()) == 0){
									mActivity.removerProduto(itemSelecionado.getIdProduto(), false);
								}else{
									alterarQuantidade(quantidade);	
								}					
							}
						});
					}
				});
				
				// Decreases by the same step as the plus button. For example, 6 with a
				// presentation of 6 gives 0 and removes the product, while 6 with a step of 1
				// gives 5.
				btnSubtrair.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mActivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								BigDecimal itemQuantidade = itemSelecionado.getQuantidade();
								if(itemQuantidade == null){
									itemQuantidade = BigDecimal.ZERO;
								}

								BigDecimal quantidade;
								if(itemSelecionado.requerQtdeMultipla()){
									quantidade = DecimalUtils.diminuir(itemQuantidade, itemSelecionado.getQuantidadeApresentacao());
								}else{
									quantidade = DecimalUtils.diminuir(itemQuantidade, BigDecimal.ONE);	
								}

								// Zero or a result below zero removes the product.
								if(quantidade.compareTo(DecimalUtils.zero()) <= 0){
									mActivity.removerProduto(itemSelecionado.getIdProduto(), false);
								}else{
									alterarQuantidade(quantidade);	
								}							
							}
						});

					}
				});
				
				// The selection listener is attached from a posted runnable, so it is in place
				// only after the work already queued on the spinner has run.
				if (mActivity.utilizaEmbalagem()) {
					cmbEmbalagem.post(new Runnable() {
						
						@Override
						public void run() {
							cmbEmbalagem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								
								@Override
								public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
									// The position indexes the spinner's own data list, and the
									// selected ComboTO is passed to the activity.
									List<ComboTO> dados = cmbEmbalagem.getDados();
									mActivity.alterarItemEmbalagem(dados.get(position));
									mActivity.setChanged(true);
								}
								
								@Override
								public void onNothingSelected(AdapterView<?> parent) {									
								}
							});							
						}
					});
				}	
			}

			// Price and discount edits are forwarded untouched; the activity recomputes the
			// related values and the next atualizarProduto shows them.
			if(ECatalogoFrom.pedido()){
				txtPrecoVenda.setOnValueChangedListener(new TecladoOnValueChangedListener() {

					@Override
					public void onValueChangedListener(BigDecimal precoVenda, String txtValue) throws Exception {
						mActivity.alterarPrecoVenda(precoVenda);
						mActivity.setChanged(true);
					}			
				});

				txtValorDesconto.setOnValueChangedListener(new TecladoOnValueChangedListener() {

					@Override
					public void onValueChangedListener(final BigDecimal valorDesconto, String txtValue) throws Exception {
						mActivity.alterarValorDesconto(valorDesconto);
						mActivity.setChanged(true);
					}			
				});

				txtPercentualDesconto.setOnValueChangedListener(new TecladoOnValueChangedListener() {

					@Override
					public void onValueChangedListener(final BigDecimal valorDesconto, String txtValue) throws Exception {
						mActivity.alterarPercentualDesconto(valorDesconto);
						mActivity.setChanged(true);
					}			
				});
			}

			if(btnAbrirGrade != null){
				btnAbrirGrade.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mActivity.abrirTelaGrade();		
					}
				});
			}

			// Cancel leaves through the normal back handling of the activity.
			btnCancelar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mActivity.onBackPressed();
				}
			});

			btnConfirmar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mActivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// The screen closes only after adicionarProduto succeeds. A quantity
							// or validation exception is shown by the handler and leaves the
							// screen open for correction.
							try{
								mActivity.adicionarProduto();
								mActivity.fecharTela();
							}catch (CatalogoProdutoQuantidadeException ex) {
								AndroidExceptionHandler.handle(ex);
							} catch (ValidationException ex) {
								AndroidExceptionHandler.handle(ex);
							}	
						}
					});	
				}
			});
		}
	}

	/**
	 * Checks the multiple, then the stock, and only then passes the quantity to the activity and
	 * marks the screen changed. If a LogicException is thrown, the field goes back to the quantity
	 * the item still holds and the exception's message key is shown with its parameters.
	 */
	private void alterarQuantidade(BigDecimal quantidade){
		try {
			validarQuantidadeMultipla(quantidade, itemSelecionado.requerQtdeMultipla(), itemSelecionado.getQuantidadeApresentacao());
			validarQuantidadeEstoque(quantidade, itemSelecionado.getQuantidadeEstoque());
			mActivity.alterarQuantidade(quantidade);
			mActivity.setChanged(true);
		} catch (LogicException e) {
			// itemSelecionado still holds the last accepted quantity, because it is updated only
			// when atualizarProduto runs again.
			txtQuantidade.setValue(itemSelecionado.getQuantidade());
			CatalogoUtils.showMsg(mActivity, AppMessages.get(e.getMessage(), e.getParametros()), R2.drawable.ic_warning_grey_36dp, 0L);
			e.printStackTrace();
		}
	}

	/**
	 * Applies only when the product requires multiples and the presentation quantity is above
	 * zero. Null, zero and negative quantities pass. For example, with a presentation of 6, 12
	 * passes and 10 fails, and the presentation is passed to the exception as its message
	 * parameter.
	 */
	private void validarQuantidadeMultipla(BigDecimal quantidadeNova, boolean requerQtdeMultipla, BigDecimal quantidadeApresentacao)throws CatalogoProdutoQuantidadeMultiplaException{
		if(requerQtdeMultipla && DecimalUtils.maiorQueZero(quantidadeApresentacao)){
			if(quantidadeNova != null){
				if(quantidadeNova.compareTo(DecimalUtils.zero()) > 0){
					// Remainder in double: 10 % 6 gives 4.0, 12 % 6 gives 0.0.
					Double mod = quantidadeNova.doubleValue() % quantidadeApresentacao.doubleValue();
					// Rounding to two decimals with HALF_EVEN turns tiny floating-point
					// remainders, such as 1e-16, into zero before the comparison.
					if(Double.valueOf(new BigDecimal(mod).setScale(2, RoundingMode.HALF_EVEN).doubleValue()) != 0){
						throw new CatalogoProdutoQuantidadeMultiplaException(new Object[]{quantidadeApresentacao});
					}
				}
			}
		}
	}

	/**
	 * Applies only when the activity uses stock and does not allow selling without it; null, zero
	 * and negative quantities pass. For example, with stock 5, a quantity of 5 passes and 6 fails,
	 * with 5 passed as the message parameter.
	 */
	private void validarQuantidadeEstoque(BigDecimal quantidadeNova, BigDecimal quantidadeEstoque)throws CatalogoProdutoQuantidadeEstoqueException{
		if(mActivity.utilizaEstoque()){
			if(!mActivity.isPermiteVendaSemEstoque()){
				if(quantidadeNova != null){
					if(quantidadeNova.compareTo(DecimalUtils.zero()) > 0){
						// Missing stock counts as zero, so any positive quantity then fails.
						if(quantidadeEstoque == null){
							quantidadeEstoque = BigDecimal.ZERO;
						}
						if(quantidadeEstoque == null || quantidadeNova.compareTo(quantidadeEstoque) > 0){
							throw new CatalogoProdutoQuantidadeEstoqueException(new Object[]{quantidadeEstoque});
						}
					}
				}
			}
		}
	}

	/**
	 * Shows a product on the UI thread. Null is ignored. The current instance is stored in
	 * itemSelecionado only after all views are filled, so the image gallery is built only on the
	 * first call.
	 */
	public void atualizarProduto(final CatalogoProdutoTO to) {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(to != null){				
					String title = CatalogoUtils.getTitulo(to.getDescricao(), to.getCodigo());

					// When the activity has a set title, that title stays in the toolbar and the
					// product title moves to the subtitle.
					if(mActivity.conjuntoTitulo == null){
						toolbar.setTitle(title);
					}else{
						toolbar.setTitle(mActivity.conjuntoTitulo);
						toolbar.setSubtitle(title);
					}

					lblDescricao.setText(to.getDescricao());					

					// A row is shown only if the catalog made its value label visible and the
					// product has a non-blank value; the same rule is used for additional code,
					// manufacturer, observation, complement and product group.
					if(lblCodigoValor.getVisibility() == View.VISIBLE && to.getCodigo() != null && to.getCodigo().trim().length() > 0){
						lblCodigoValor.setText(to.getCodigo());
						layoutCodigo.setVisibility(View.VISIBLE);
					}else{
						layoutCodigo.setVisibility(View.GONE);
					}

					if(lblCodigoAdicionalValor.getVisibility() == View.VISIBLE && to.getCodigoAdicional() != null && to.getCodigoAdicional().trim().length() > 0){
						lblCodigoAdicionalValor.setText(to.getCodigoAdicional());
						layoutCodigoAdicional.setVisibility(View.VISIBLE);
					}else{
						layoutCodigoAdicional.setVisibility(View.GONE);
					}

					if(lblFabricanteValor.getVisibility() == View.VISIBLE && to.getFabricante() != null && to.getFabricante().trim().length() > 0){
						lblFabricanteValor.setText(to.getFabricante());
						layoutFabricante.setVisibility(View.VISIBLE);
					}else{
						layoutFabricante.setVisibility(View.GONE);
					}

					if(lblObservacaoValor.getVisibility() == View.VISIBLE && to.getObservacao() != null && to.getObservacao().trim().length() > 0){
						lblObservacaoValor.setText(to.getObservacao());
						layoutObservacao.setVisibility(View.VISIBLE);
					}else{
						layoutObservacao.setVisibility(View.GONE);
					}

					if(lblComplementoValor.getVisibility() == View.VISIBLE && to.getComplemento() != null && to.getComplemento().trim().length() > 0){
						lblComplementoValor.setText(to.getComplemento());
						layoutComplemento.setVisibility(View.VISIBLE);
					}else{
						layoutComplemento.setVisibility(View.GONE);
					}	

					// Average weight must be above zero and is shown with 2 decimals.
					if(lblPesoMedioValor.getVisibility() == View.VISIBLE && to.getPesoMedio() != null && to.getPesoMedio().compareTo(DecimalUtils.zero()) > 0){
						lblPesoMedioValor.setText(DecimalUtils.formatar(to.getPesoMedio(), new ConfiguracaoDecimal(2)));
						layoutPesoMedio.setVisibility(View.VISIBLE);
					}else{
						layoutPesoMedio.setVisibility(View.GONE);
					}

					if(lblGrupoProdutoValor.getVisibility() == View.VISIBLE && to.getGrupoProduto() != null && to.getGrupoProduto().getDescricao() != null && to.getGrupoProduto().getDescricao().trim().length() > 0){
						lblGrupoProdutoValor.setText(to.getGrupoProduto().getDescricao());
						layoutGrupoProduto.setVisibility(View.VISIBLE);
					}else{
						layoutGrupoProduto.setVisibility(View.GONE);
					}

					// Dimensions depend only on the label configuration; they are formatted with
					// DecimalUtils.formatar and the argument 13.
					if(lblComprimento.getVisibility() == View.VISIBLE){
						lblComprimento.setText(DecimalUtils.formatar(to.getComprimento(), 13));
						layoutComprimento.setVisibility(View.VISIBLE);
					}else{
						layoutComprimento.setVisibility(View.GONE);
					}

					if(lblLargura.getVisibility() == View.VISIBLE){
						lblLargura.setText(DecimalUtils.formatar(to.getLargura(), 13));
						layoutLargura.setVisibility(View.VISIBLE);
					}else{
						layoutLargura.setVisibility(View.GONE);
					}

					if(lblAltura.getVisibility() == View.VISIBLE){
						lblAltura.setText(DecimalUtils.formatar(to.getAltura(), 13));
						layoutAltura.setVisibility(View.VISIBLE);
					}else{
						layoutAltura.setVisibility(View.GONE);
					}

					// Volume is length × width × height only when all three are above zero,
					// otherwise zero; for example, 10 × 20 × 5 gives 1000.
					if(lblVolume.getVisibility() == View.VISIBLE){
						BigDecimal comprimento = to.getComprimento();
						BigDecimal largura = to.getLargura();
						BigDecimal altura = to.getAltura();

						BigDecimal volume = BigDecimal.ZERO;
						if(DecimalUtils.maiorQueZero(comprimento) && DecimalUtils.maiorQueZero(largura) && DecimalUtils.maiorQueZero(altura)) {
							volume = DecimalUtils.multiplicar(comprimento, DecimalUtils.multiplicar(largura, altura));
						}

						lblVolume.setText(DecimalUtils.formatar(volume, 13));
						layoutVolume.setVisibility(View.VISIBLE);
					}else{
						layoutVolume.setVisibility(View.GONE);
					}

					// The video link is passed to the activity as it comes, including null.
					mActivity.setLinkVideo(to.getLinkVideo());

					CatalogoPrecoProdutoTO precoProdutoTO = to.getPrecoProdutoTO();
					// Prices, discounts and total are filled only when the product has price data.
					if(precoProdutoTO != null){
						txtPrecoTabela.setValue(precoProdutoTO.getPrecoOriginal());

						txtPrecoVenda.setValue(to.getPrecoVenda());
						if(txtValorDesconto != null){
							txtValorDesconto.setValue(to.getValorDesconto());
							txtPercentualDesconto.setValue(to.getPercentualDesconto());
						}

						// For a fixed price, tapping sale price or discount shows the fixed-price
						// message, and both fields are disabled further down.
						if(precoProdutoTO.isPrecoFixo()){
							View.OnClickListener listener = new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									CatalogoUtils.showMsg(mActivity, "standard.catalogo.msg.produto.preco.fixo");
								}
							};

							txtPrecoVenda.setOnClickListener(listener);
							if(txtValorDesconto != null){
								txtValorDesconto.setOnClickListener(listener);	
							}
						}

						if(txtValorTotal != null){
							txtValorTotal.setValue(to.getValorTotal());
						}

						if(precoProdutoTO.isPrecoFixo()){
							if(txtValorDesconto != null){
								WsAndroidViewUtil.enabled(false, txtPrecoVenda, txtValorDesconto);		
							}else{
								WsAndroidViewUtil.enabled(false, txtPrecoVenda);
							}
						}
					}

					// With a grade, the colour and size grids get the grade matrix. Outside the
					// main menu the totals are shown as well.
					if(mActivity.utilizaGrade()){
						CatalogoGradeTO[][] grades = to.getGrades();

						mCorAdapter.atualizarItens(grades);
						mTamanhoAdapter.atualizarItens(grades);

						if(!ECatalogoFrom.menuPrincipal()){					
							txtQuantidadeItens.setValue(to.getQuantidadeItens());
							txtQuantidadeDerivacoes.setValue(to.getQuantidadeDerivacoes());

							// Input type 3 is used only for fractional products with price data;
							// otherwise TYPE_NULL stops keyboard entry.
							if(precoProdutoTO != null
									&& to.fracionado()){
								txtQuantidadeItens.setInputType(3);
								txtQuantidadeDerivacoes.setInputType(3);
							}else{
								txtQuantidadeItens.setInputType(InputType.TYPE_NULL);
								txtQuantidadeDerivacoes.setInputType(InputType.TYPE_NULL);
							}
						}
					}else{
						// Without a grade the colour and size rows never show, whatever the
						// catalog configuration says.
						layoutCor.setVisibility(View.GONE);
						layoutTamanho.setVisibility(View.GONE);

						if(!ECatalogoFrom.menuPrincipal()){						
							if(precoProdutoTO != null
									&& to.fracionado()){
								txtQuantidade.setInputType(3);
							}else{
								txtQuantidade.setInputType(InputType.TYPE_NULL);
							}

							// The stepper field shows the quantity the activity holds for this
							// product.
							txtQuantidade.setValue(to.getQuantidade());
							
							if(to.utilizaEmbalagem() && mActivity.utilizaEmbalagem()){
								// The spinner list is loaded only while empty, so later updates
								// keep the existing entries. A list with one option disables the
								// spinner, since there is nothing to choose.
								if(cmbEmbalagem.getDados() == null
								  || cmbEmbalagem.getDados().size() == 0){
									cmbEmbalagem.setDados(to.getEmbalagemList());
									
									if(to.getEmbalagemList().size() == 1) {
										WsAndroidViewUtil.desabilitaView(cmbEmbalagem);
									}
								}
								
								// The listener is detached during selectItemByChave so that
								// selecting the product's current packaging in code does not call
								// alterarItemEmbalagem or mark the screen changed.
								if(to.getEmbalagem() != null){
									final AdapterView.OnItemSelectedListener onItemSelectedListener = cmbEmbalagem.getOnItemSelectedListener();
									cmbEmbalagem.setOnItemSelectedListener(null);
									cmbEmbalagem.selectItemByChave(to.getEmbalagem().getId());
									cmbEmbalagem.setOnItemSelectedListener(onItemSelectedListener);
								}
							}

							if(mActivity.utilizaEstoque()){
								lblQtdeEstoque.setText(DecimalUtils.formatar(to.getQuantidadeEstoque(), new ConfiguracaoDecimal(2)));
							}
						}						
					}

					// The image pages are built only while itemSelecionado is still null, that is
					// on the first product, and only without a grade. Later updates keep the pages
					// already built.
					if(itemSelecionado == null 
					&& !mActivity.utilizaGrade()){
						final List<CatalogoImagemTO> imagemList = to.getImagemList();

						int size = imagemList.size();
						wsPagerAdapter = new WsPagerAdapter();
						for (int idPagina = 0; idPagina < size; idPagina++) {
							CatalogoImagemTO ciTO;
							long idImagemPadrao;

							final WsTouchImageView imagemPrincipal = new WsTouchImageView(mActivity);
							imagemPrincipal.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

							ciTO = imagemList.get(idPagina);
							idImagemPadrao = ciTO.getIdImagem();

							// On the first page the thumbnail strip gets the image view and the
							// product's default image id.
							if(idPagina == 0){
								horizontalScrollView.setImagemPrincipal(imagemPrincipal, to.getIdImagemPadrao().longValue());
							}
							horizontalScrollView.setImagemList(imagemList);

							CatalogoUtils.loadImage(mActivity, false, idImagemPadrao, imagemPrincipal, false);

							// The view id is the page index, so a tap opens the image dialog at
							// that position.
							imagemPrincipal.setId(idPagina);
							imagemPrincipal.setOnClickListener(new android.view.View.OnClickListener() {

								@Override
								public void onClick(View v) {								
									CatalogoProdutoImagemDialog dialogProdutoImagem = new CatalogoProdutoImagemDialog(mActivity, imagemList, to.getIdImagemPadrao(), imagemPrincipal.getId());
									dialogProdutoImagem.show();						
								}
							});
							imagemPrincipal.setClickable(true);
							wsPagerAdapter.addView(idPagina, imagemPrincipal);	
						}						

						// The new adapter is attached and the tabs are bound to the pager before
						// the page change listener is set on the tabs.
						mViewPagerImagens.setAdapter(wsPagerAdapter);
						tabsImagens.setViewPager(mViewPagerImagens);		
						tabsImagens.setShowDivider(false);
						tabsImagens.setIndicatorColor(Color.TRANSPARENT);
						// On each page change the thumbnail strip gets that page's image as the
						// main one, and the image is loaded again into its view.
						tabsImagens.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

							@Override
							public void onPageSelected(int position) {

								View view = wsPagerAdapter.getView(position);
								WsTouchImageView imagemPrincipal = (WsTouchImageView) view;

								CatalogoImagemTO ciTO = imagemList.get(position);
								long idImagemPadrao = ciTO.getIdImagem();

								horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao);
								horizontalScrollView.setImagemList(imagemList);
								CatalogoUtils.loadImage(mActivity, false, idImagemPadrao, imagemPrincipal, false);
							}

							@Override
							public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

							}

							@Override
							public void onPageScrollStateChanged(int state) {

							}
						});
					}
					// Stored last. The image check above therefore saw the previous value, and the
					// listeners use this product from now on.
					itemSelecionado = to;
				}
			}
		});
	}

	/**
	 * Switches the gallery between GONE and VISIBLE and returns true when it is now visible. It
	 * needs the gallery, which exists only without a grade.
	 */
	public boolean toggleImageVisibility() {
		boolean visivel = false;

		if(layoutProdutoImagens.getVisibility() == View.GONE){
			layoutProdutoImagens.setVisibility(View.VISIBLE);
			visivel = true;
		}else{
			layoutProdutoImagens.setVisibility(View.GONE);
		}

		return visivel;
	}
	
	/**
	 * Builds the tutorial for the page now showing. It starts from the activity's configuration
	 * entries and adds the screen entry and the control entries of the page whose index matches
	 * the pager's current item.
	 */
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>(mActivity.configMap.values());
		
		// Compared in the order information, negotiation, images; only the first match adds
		// entries.
		int currentItem = mViewPager.getCurrentItem();
		
		if (currentItem == indexInformacoes) {
			configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CDP_CATALOGO_CatalogoInformacoes).build());
			configList.add(WSTutorialConfiguracao.builder.view(lblDescricao).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layDescricao).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutCodigo).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layCodigo).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutCodigoAdicional).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layCodigoAdicional).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutFabricante).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layFabricante).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutGrupoProduto).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layGrupoProduto).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutPesoMedio).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layPesoMedio).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutCor).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layCor).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutTamanho).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layTamanho).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutComplemento).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layComplemento).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutObservacao).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoInformacoes_layObservacao).build());
		} else if (currentItem == indexNegociacao) {
			configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CDP_CATALOGO_CatalogoNegociacao).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutEmbalagem).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layEmbalagem).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutQtdEstoque).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layQuantidadeEstoque).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutQuantidade).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layQuantidade).build());
			configList.add(WSTutorialConfiguracao.builder.view(linhaPrecoTabela).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layPrecoTabela).build());
			configList.add(WSTutorialConfiguracao.builder.view(linhaPrecoVenda).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layPrecoVenda).build());
			configList.add(WSTutorialConfiguracao.builder.view(linhaQtdItens).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layQuantidadeItens).build());
			configList.add(WSTutorialConfiguracao.builder.view(linhaDerivacoes).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layQuantidadeDerivacoes).build());
			configList.add(WSTutorialConfiguracao.builder.view(linhaVlDesc).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layValorDesconto).build());
			configList.add(WSTutorialConfiguracao.builder.view(linhaPercDesc).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layPercentualDesconto).build());
			configList.add(WSTutorialConfiguracao.builder.view(linhaVlTotal).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_layValorTotal).build());
			// Footer buttons use top gravity for their tutorial entries.
			configList.add(WSTutorialConfiguracao.builder.view(btnCancelar).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_btnCancelar).gravity(Gravity.TOP).build());
			configList.add(WSTutorialConfiguracao.builder.view(btnConfirmar).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_btnConfirmar).gravity(Gravity.TOP).build());
		} else if (currentItem == indexImagens) {
			configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CDP_CATALOGO_CatalogoImagens).build());
			configList.add(WSTutorialConfiguracao.builder.view(layoutProdutoImagens).codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoImagens_layImagens).gravity(Gravity.CENTER_VERTICAL).build());
		}
		
		return WSTutorial.build(EWSTutorialFuncionalidade.CDP_CATALOGO, configList);
	}

	/**
	 * Reads the volume unit parameter through IGetParam, with an empty default. An empty result
	 * leaves the dimension captions without a unit.
	 */
	private String getUnidadeMedidaVolume(){
		IGetParam param = ServiceManager.get(IGetParam.class);

		String unidade = StringUtils.EMPTY;
		try {
			unidade = param.getString("UNIDADE_MEDIDA_VOLUME", StringUtils.EMPTY);
		} catch (WSException e) {
			// without the parameter the labels are shown without a unit
		}

		return unidade;
	}
}
