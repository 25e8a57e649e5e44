/*
 * Shows a read-only dialog describing a set of catalog products: a swipeable image area with a
 * thumbnail strip on top, one page per product below, and a back button. The constructor builds
 * the whole view tree, registers the dialog as a catalog facade listener, then asks the facade to
 * select the set by id. Nothing is filled until atualizarConjunto delivers the set; it stores the
 * set and its product list and calls preencheDadosIniciais, which fills both pagers using the
 * views created during construction. The other listener callbacks are empty, so product-level
 * events leave the dialog unchanged.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.ExpandedGridView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoCorAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoTamanhoAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem.CatalogoImagemHorizontalView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoPagerSlidingTabStrip;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.WsCatalogoLabel;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoChave;
import com.dorrotec.sim3g.modulo.catalogo.api.listener.ICatalogoFacadeListener;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class CatalogoConjuntoInformacaoDialog extends Dialog implements ICatalogoFacadeListener {
	/**
	 * Source of the facade, idCatalogo and utilizaGrade; idCatalogo selects the per-catalog
	 * formatting rules that decide each label's and grid's visibility.
	 */
	private final ACatalogoActionBarActivity mActivity;
	private WsLinearLayout mContentView;
	private WsButton btnSair;
	/**
	 * Set received in atualizarConjunto; null until that callback runs, so preencheDadosIniciais
	 * must not be reached before it.
	 */
	private CatalogoConjuntoTO conjunto;
	/**
	 * Adapter of the product pager; getTela registers each page's title on it and
	 * preencheDadosIniciais adds one page per product.
	 */
	private WsPagerAdapter mAdapter;
	private WsViewPager mViewPager;
	private CatalogoPagerSlidingTabStrip tabsImagens;
	/**
	 * Image pager built with an empty placeholder adapter in getLayoutProdutoImagens, then given
	 * wsPagerAdapter once the set's images are known.
	 */
	private WsViewPager mViewPagerImagens;
	private WsPagerAdapter wsPagerAdapter;
	private List<CatalogoProdutoTO> produtoList;
	/**
	 * Thumbnail strip that is told which image view is the main one and which image list to show,
	 * both on the first fill and on every page change.
	 */
	private CatalogoImagemHorizontalView horizontalScrollView;
	
	/**
	 * Steps run in a fixed order: the GUI fields must exist before selecionarConjunto can trigger
	 * atualizarConjunto, since filling dereferences mViewPager, mViewPagerImagens, tabsImagens and
	 * horizontalScrollView.
	 */
	public CatalogoConjuntoInformacaoDialog(ACatalogoActionBarActivity activity, long idConjunto) {
		super(activity);
		mActivity = activity;
		// Registered before the selection call so a notification raised while selecting the set
		// already reaches this dialog.
		mActivity.facade.getEventDelegatorCatalogo().addListener(this);
		
		setTitle(AppMessages.get("sistema.titulo"));
		setContentView(initGUIDialog());
		// Must follow setContentView(initGUIDialog()), because btnSair is only created there and
		// would be null otherwise.
		configureActions();

		try {
			mActivity.facade.selecionarConjunto(idConjunto);
		} catch (Exception e) {
			// A failed selection is passed to AndroidExceptionHandler instead of propagating; the
			// dialog then keeps its empty pagers.
			AndroidExceptionHandler.handle(e);
		}
	}
	

	/**
	 * Stacks the image area and the product pager with weight 1.0 each, so they split the leftover
	 * height evenly, for example 800 px free gives 400 px each; the footer uses weight 0 and only
	 * takes its content height.
	 */
	private View initGUIDialog() {
		
		//Criação do layout principal.
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(WsLinearLayout.VERTICAL);
		mContentView.setPadding(10, 10, 10, 10);
		
		//Layout de imagem.
		WsLinearLayout layoutProdutoImagens = getLayoutProdutoImagens();
		mContentView.addViewMatchMatch(layoutProdutoImagens, 1.0f);
		
		//Layout de produtos.
		mAdapter = new WsPagerAdapter();
		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
		// Header is shown here, unlike the image pager, so the titles set per page by
		// atualizarTituloPageAdapter are visible.
		builder.adapter(mAdapter).mostrarCabecalho(true);
		mViewPager = builder.build();
		mContentView.addViewMatchMatch(mViewPager, 1.0f);
		
		//Layout de botões.
		WsLinearLayout layoutRodape = new WsLinearLayout(mActivity);
		layoutRodape.setOrientation(WsLinearLayout.VERTICAL);
		
		//Linha separadora.
		layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, Integer.valueOf(2), null));

		//Botões
		WsLinearLayout layoutBotoesFinais = new WsLinearLayout(mActivity);
		layoutBotoesFinais.setPadding(0, 10, 0, 0);
		// The only button; its action, set in configureActions, just dismisses the dialog.
		btnSair = new WsButton(mActivity, AppMessages.get("button.voltar"));
		btnSair.setTypeface(null, Typeface.NORMAL);
		layoutBotoesFinais.addView(btnSair, WsParamsUtils.matchWrap(1));
		
		//Adiciona os botões ao layout.
		layoutRodape.addViewMatchWrap(layoutBotoesFinais, 0);
		
		//Adiciona o layout ao conteúdo da tela;
		mContentView.addViewMatchWrap(layoutRodape, 0);
		
		return mContentView;
	}
	
	/*
	 * Configuração das ações locais.
	 */
	private void configureActions() {
		btnSair.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
	}
	
	/*
	 * Carrega os dados do conjunto.
	 */
	private void preencheDadosIniciais() {
		
		//Preenchendo a tela de informação do produto.
		for (CatalogoProdutoTO to : produtoList) {
			mAdapter.addView(getTela(to));
		}
		// The adapter is attached after all product pages are added, so the pager starts with
		// every product page present.
		mViewPager.setAdapter(mAdapter);
		
		//Preenchendo a parte de imagem do conjunto.
		Long idImagemPadrao = conjunto.getIdImagemPadrao();
		final List<CatalogoImagemTO> imagemList = conjunto.getImagemList();
		final int size = imagemList.size();
		wsPagerAdapter = new WsPagerAdapter();
		// The loop index is both the view id and the adapter position, so a selected position maps
		// straight back to imagemList; for example the third image becomes page 2 and selecting
		// page 2 reads imagemList.get(2). An empty image list creates no pages.
		for (int idPagina = 0; idPagina < size; idPagina++) {
			WsTouchImageView imagemPrincipal = new WsTouchImageView(mActivity);
			imagemPrincipal.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			// Only the first page is registered as the main image in the thumbnail strip, using
			// the set's default image id rather than the first image's own id.
			if (idPagina == 0) {
				horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao);
			}
			horizontalScrollView.setImagemList(imagemList);
    		
    		// Each page is loaded with the set's default image when built; the image of the page's
    		// own entry is loaded in onPageSelected.
    		CatalogoUtils.loadImage(mActivity, true, idImagemPadrao, imagemPrincipal, false);

			imagemPrincipal.setId(idPagina);
			imagemPrincipal.setClickable(true);
			wsPagerAdapter.addView(idPagina, imagemPrincipal);
		}
		mViewPagerImagens.setAdapter(wsPagerAdapter);
		// The tab strip is bound after the pager has its final adapter, with no divider and a
		// transparent indicator.
		tabsImagens.setViewPager(mViewPagerImagens);
		tabsImagens.setShowDivider(false);
		tabsImagens.setIndicatorColor(Color.TRANSPARENT);
		// On each page change the page's view becomes the thumbnail strip's main image and is
		// loaded with that position's image id; scroll callbacks are ignored.
		tabsImagens.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				
				final View view = wsPagerAdapter.getView(position);
				WsTouchImageView imagemPrincipal = (WsTouchImageView) view;
				CatalogoImagemTO ciTO = imagemList.get(position);
				long idImagemPadrao = ciTO.getIdImagem();
				horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao);
				horizontalScrollView.setImagemList(imagemList);
				CatalogoUtils.loadImage(mActivity, true, idImagemPadrao, imagemPrincipal, false);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			
			@Override
			public void onPageScrollStateChanged(int state) {}
		});
	}
	
 	/**
 	 * Builds one product page: its title is registered on mAdapter, then a scrollable column of
 	 * fields. Most fields follow one pattern: a caption label whose visibility copies the value
 	 * label's catalog-configured visibility, a value label built for screen "edicao" and a field
 	 * name, and a row container shown only when the product holds a value.
 	 */
 	private View getTela(CatalogoProdutoTO produtoTO) {
 		
 		//Criação do layout principal.
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(WsLinearLayout.VERTICAL);
		mContentView.setPadding(10, 10, 10, 10);
		
		//Título do Produto.
		mAdapter.atualizarTituloPageAdapter(mContentView, produtoTO.getDescricao(), null);
		
		 //Linha separadora.
		 mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, Integer.valueOf(2), null));
		
		//Layout de imagem e informações
		WsLinearLayout layoutImagemEInformacoes = new WsLinearLayout(mActivity);
		
		// Portrait stacks image and information vertically; otherwise WsLinearLayout's default
		// orientation is kept.
		if (WsAndroidViewConfiguration.isRetrato()) {
			layoutImagemEInformacoes.setOrientation(LinearLayout.VERTICAL);
		}
		
		layoutImagemEInformacoes.setPadding(8, 8, 8, 8);
				
		//Layout de informações do produto.
		WsLinearLayout layoutInformacoes = new WsLinearLayout(mActivity);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
		
		//Código.
		WsLinearLayout layoutCodigo = new WsLinearLayout(mActivity);
		layoutCodigo.setOrientation(LinearLayout.VERTICAL);
		// The code row has a value label only, with no caption; defaultVisibility GONE applies
		// when the catalog configuration does not set one.
		WsCatalogoLabel lblCodigoValor = new WsCatalogoLabel.Builder(mActivity)
		.idCatalogo(mActivity.idCatalogo)
		.tela("edicao")
		.nomeCampo("codigo")
		.defaultVisibility(View.GONE)
		.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
		.build();
		
		layoutCodigo.addViewMatchWrap(lblCodigoValor);
		
		// Shown for any non-null code, including an empty string, unlike the additional code
		// below, which also needs non-blank text.
		if (produtoTO.getCodigo() != null) {
			lblCodigoValor.setText(produtoTO.getCodigo());
			layoutCodigo.setVisibility(View.VISIBLE);
		}
		else {
			layoutCodigo.setVisibility(View.GONE);
		}
		layoutInformacoes.addViewMatchWrap(layoutCodigo);

		//Código Adicional.
		WsLinearLayout layoutCodigoAdicional = new WsLinearLayout(mActivity);
		layoutCodigoAdicional.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblCodigoAdicional = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.codigoadicional", true);
		WsCatalogoLabel lblCodigoAdicionalValor = new WsCatalogoLabel.Builder(mActivity)
		.idCatalogo(mActivity.idCatalogo)
		.tela("edicao")
		.nomeCampo("codigoAdicional")
		.defaultVisibility(View.GONE)
		.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
		.build();
		
		// The caption is hidden whenever the value label is hidden by catalog configuration, even
		// if the row is later made visible because a value exists.
		lblCodigoAdicional.setVisibility(lblCodigoAdicionalValor.getVisibility());
		
		layoutCodigoAdicional.addViewWrapWrap(lblCodigoAdicional);
		layoutCodigoAdicional.addViewMatchWrap(lblCodigoAdicionalValor);
		
		// Trimmed length must be positive, so "  " hides the row the same way null does.
		if (produtoTO.getCodigoAdicional() != null && produtoTO.getCodigoAdicional().trim().length() > 0) {
			lblCodigoAdicionalValor.setText(produtoTO.getCodigoAdicional());
			layoutCodigoAdicional.setVisibility(View.VISIBLE);
		}
		else {
			layoutCodigoAdicional.setVisibility(View.GONE);
		}
		layoutInformacoes.addViewMatchWrap(layoutCodigoAdicional);
		
		//FABRICANTE.
		WsLinearLayout layoutFabricante = new WsLinearLayout(mActivity);
		layoutFabricante.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblFabricante = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.fabricante", true);
		WsCatalogoLabel lblFabricanteValor = new WsCatalogoLabel.Builder(mActivity)
		.idCatalogo(mActivity.idCatalogo)
		.tela("edicao")
		.nomeCampo("fabricante")
		.defaultVisibility(View.GONE)
		.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
		.build();
		
		lblFabricante.setVisibility(lblFabricanteValor.getVisibility());
		
		layoutFabricante.addViewWrapWrap(lblFabricante);
		layoutFabricante.addViewMatchWrap(lblFabricanteValor);
		
		if (produtoTO.getFabricante() != null) {
			lblFabricanteValor.setText(produtoTO.getFabricante());
			layoutFabricante.setVisibility(View.VISIBLE);
		}
		else {
			layoutFabricante.setVisibility(View.GONE);
		}
		layoutInformacoes.addViewMatchWrap(layoutFabricante);
		
		//GRUPO PRODUTO.
		WsLinearLayout layoutGrupoProduto = new WsLinearLayout(mActivity);
		layoutGrupoProduto.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblGrupoProduto = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.grupoproduto", true);
		WsCatalogoLabel lblGrupoProdutoValor = new WsCatalogoLabel.Builder(mActivity)
		.idCatalogo(mActivity.idCatalogo)
		.tela("edicao")
		.nomeCampo("grupoprodutodescricao")
		.defaultVisibility(View.GONE)
		.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
		.build();
		
		lblGrupoProduto.setVisibility(lblGrupoProdutoValor.getVisibility());
		
		layoutGrupoProduto.addViewWrapWrap(lblGrupoProduto);
		layoutGrupoProduto.addViewMatchWrap(lblGrupoProdutoValor);
		
		// Both the group object and its description must be non-null; a group without description
		// hides the row.
		if (produtoTO.getGrupoProduto() != null && produtoTO.getGrupoProduto().getDescricao() != null) {
			lblGrupoProdutoValor.setText(produtoTO.getGrupoProduto().getDescricao());
			layoutGrupoProduto.setVisibility(View.VISIBLE);
		}
		else {
			layoutGrupoProduto.setVisibility(View.GONE);
		}
		layoutInformacoes.addViewMatchWrap(layoutGrupoProduto);
		
		//PESO MÉDIO.
		WsLinearLayout layoutPesoMedio = new WsLinearLayout(mActivity);
		layoutPesoMedio.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblPesoMedio = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.pesomedio", true);
		WsCatalogoLabel lblPesoMedioValor = new WsCatalogoLabel.Builder(mActivity)
		.idCatalogo(mActivity.idCatalogo)
		.tela("edicao")
		.nomeCampo("pesobruto")
		.defaultVisibility(View.GONE)
		.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
		.build();
		
		// The value label is disabled, so it only displays the weight.
		lblPesoMedioValor.setEnabled(false);
		lblPesoMedio.setVisibility(lblPesoMedioValor.getVisibility());
		
		layoutPesoMedio.addViewWrapWrap(lblPesoMedio);
		layoutPesoMedio.addViewMatchWrap(lblPesoMedioValor);
		
		// Only a strictly positive weight is shown; zero, negative or null hides the row. A
		// positive weight is formatted with 2 decimal places.
		if (produtoTO.getPesoMedio() != null && produtoTO.getPesoMedio().compareTo(DecimalUtils.zero()) > 0) {
			lblPesoMedioValor.setText(DecimalUtils.formatar(produtoTO.getPesoMedio(), new ConfiguracaoDecimal(2)));
			layoutPesoMedio.setVisibility(View.VISIBLE);
		}
		else {
			layoutPesoMedio.setVisibility(View.GONE);
		}
		layoutInformacoes.addViewMatchWrap(layoutPesoMedio);
		
		//COR.
		CatalogoGradeTO[][] grades = produtoTO.getGrades();
		// Computed once and reused by the color and size blocks, so both grids appear together or
		// not at all: the activity must use grades and the product must carry a grade matrix.
		boolean isGrade = mActivity.utilizaGrade() && grades != null;
		
		if (isGrade) {
			WsLinearLayout layoutCor = new WsLinearLayout(mActivity);
			layoutCor.setOrientation(LinearLayout.VERTICAL);
			WsLabel lblCor = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.cor", true);
			
			CatalogoProdutoCorAdapter mCorAdapter = new CatalogoProdutoCorAdapter(mActivity);
			mCorAdapter.atualizarItens(grades);
			
			ExpandedGridView mGridViewCores = new ExpandedGridView(mActivity);
			mGridViewCores.setExpanded(true);
			
			// Color grid columns: 8 on tablets, 6 otherwise.
			int i = (WsAndroidViewConfiguration.isTablet()) ? 8 : 6;
			
			// Grid visibility comes from the catalog formatting rule for the color-grid key; the
			// row copies it at the end, so a hidden grid also hides its caption.
			mGridViewCores.setVisibility(CatalogoFormatacao.getVisivel(ECatalogoChave.CATALOGO_EDICAO_GRIDCORES.getChave(), mActivity.idCatalogo, android.view.View.GONE, android.view.View.VISIBLE, android.view.View.GONE));
			// Disabled and without scroll bar, so the grid only displays the colors inside the
			// page's scroll view.
			mGridViewCores.setEnabled(false);
			mGridViewCores.setVerticalScrollBarEnabled(false);
			mGridViewCores.setAdapter(mCorAdapter);
			mGridViewCores.setNumColumns(i);
			mGridViewCores.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			mGridViewCores.setClipToPadding(false);

			layoutCor.addViewWrapWrap(lblCor);
			layoutCor.addViewMatchWrap(mGridViewCores, 0);
			layoutCor.setVisibility(mGridViewCores.getVisibility());
			
			layoutInformacoes.addViewMatchWrap(layoutCor, 0);
		}
		
		//TAMANHOS.
		if (isGrade) {
			WsLinearLayout layoutTamanho = new WsLinearLayout(mActivity);
			layoutTamanho.setOrientation(LinearLayout.VERTICAL);
			WsLabel lblTamanhos = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.tamanhos", true);
			
			CatalogoProdutoTamanhoAdapter mTamanhoAdapter = new CatalogoProdutoTamanhoAdapter(mActivity);
			// Fed with the same grade matrix as the color adapter.
			mTamanhoAdapter.atualizarItens(grades);
			
			ExpandedGridView mGridViewTamanhos = new ExpandedGridView(mActivity);
			mGridViewTamanhos.setExpanded(true);
			
			// Size grid columns: 7 on tablets, 5 otherwise.
			int i = (WsAndroidViewConfiguration.isTablet()) ? 7 : 5;

			mGridViewTamanhos.setVerticalScrollBarEnabled(false);
			// Visibility comes from the catalog formatting rule for the size-grid key and is
			// copied to the row below.
			mGridViewTamanhos.setVisibility(CatalogoFormatacao.getVisivel(ECatalogoChave.CATALOGO_EDICAO_GRIDTAMANHOS.getChave(), mActivity.idCatalogo, android.view.View.GONE, android.view.View.VISIBLE, android.view.View.GONE));
			mGridViewTamanhos.setEnabled(false);
			mGridViewTamanhos.setVerticalScrollBarEnabled(false);
			mGridViewTamanhos.setAdapter(mTamanhoAdapter);
			mGridViewTamanhos.setNumColumns(i);
			mGridViewTamanhos.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			mGridViewTamanhos.setClipToPadding(false);
			
			layoutTamanho.addViewWrapWrap(lblTamanhos);
			layoutTamanho.addViewMatchWrap(mGridViewTamanhos, 0);
			layoutTamanho.setVisibility(mGridViewTamanhos.getVisibility());
			
			layoutInformacoes.addViewMatchWrap(layoutTamanho, 0);
		}
		
		//COMPLEMENTO.
		WsLinearLayout layoutComplemento = new WsLinearLayout(mActivity);
		layoutComplemento.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblComplemento = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.complemento", true);
		WsCatalogoLabel lblComplementoValor = new WsCatalogoLabel.Builder(mActivity)
		.idCatalogo(mActivity.idCatalogo)
		.tela("edicao")
		.nomeCampo("complemento")
		.defaultVisibility(View.GONE)
		.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
		.build();
		
		lblComplemento.setVisibility(lblComplementoValor.getVisibility());
		
		layoutComplemento.addViewWrapWrap(lblComplemento);
		layoutComplemento.addViewMatchWrap(lblComplementoValor);
		
		// Shown for any non-null complement, even empty.
		if (produtoTO.getComplemento() != null) {
			lblComplementoValor.setText(produtoTO.getComplemento());
			layoutComplemento.setVisibility(View.VISIBLE);
		}
		else {
			layoutComplemento.setVisibility(View.GONE);
		}
		layoutInformacoes.addViewMatchWrap(layoutComplemento);
		
		//OBSERVAÇÃO.
		WsLinearLayout layoutObservacao = new WsLinearLayout(mActivity);
		layoutObservacao.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblObservacao = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.observacao", true);
		WsCatalogoLabel lblObservacaoValor = new WsCatalogoLabel.Builder(mActivity)
		.idCatalogo(mActivity.idCatalogo)
		.tela("edicao")
		.nomeCampo("observacao")
		.defaultVisibility(View.GONE)
		.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
		.build();
		lblObservacao.setVisibility(lblObservacaoValor.getVisibility());
		layoutObservacao.addViewWrapWrap(lblObservacao);
		layoutObservacao.addViewMatchWrap(lblObservacaoValor);
		
		// Observation needs non-blank text after trim, like the additional code.
		if (produtoTO.getObservacao() != null && produtoTO.getObservacao().trim().length() > 0) {
			lblObservacaoValor.setText(produtoTO.getObservacao());
			layoutObservacao.setVisibility(View.VISIBLE);
		}
		else {
			layoutObservacao.setVisibility(View.GONE);
		}
		layoutInformacoes.addViewMatchWrap(layoutObservacao);

		
		// A ScrollView holds a single child, so all field rows are first gathered in
		// layoutInformacoes and that column is wrapped.
		ScrollView scroll = new ScrollView(mActivity);
		scroll.addView(layoutInformacoes);
		
		WsLinearLayout layout19 = new WsLinearLayout(mActivity);
		layout19.setOrientation(LinearLayout.VERTICAL);
		layout19.addView(scroll);
		
		// The wrapper gets weight 1.0 and the information block fills the rest of the page below
		// the separator.
		layoutImagemEInformacoes.addViewMatchMatch(layout19, 1.0f);
		mContentView.addViewMatchMatch(layoutImagemEInformacoes, 1.0f);
		
		return mContentView;
	}
	
	/**
	 * Creates mViewPagerImagens, tabsImagens and horizontalScrollView, which preencheDadosIniciais
	 * later fills, so it has to run during initGUIDialog before any set arrives.
	 */
	private WsLinearLayout getLayoutProdutoImagens()
	{
		//Layout de imagem.
		WsLinearLayout layoutProdutoImagens = new WsLinearLayout(mActivity);
		
		layoutProdutoImagens.setPadding(10, 10, 10, 10);
		
		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
		// Starts with an empty adapter and no header; preencheDadosIniciais swaps in the real
		// adapter.
		builder.adapter(new WsPagerAdapter()).mostrarCabecalho(false);
		mViewPagerImagens = builder.build();
		
		tabsImagens = new CatalogoPagerSlidingTabStrip(mActivity);
		tabsImagens.setShowDivider(false);
		
		//Componentes
		
		WsLinearLayout layoutImagemPrincipal = new WsLinearLayout(mActivity);
		layoutImagemPrincipal.setOrientation(WsLinearLayout.VERTICAL);
		layoutImagemPrincipal.addViewMatchMatch(mViewPagerImagens, 1.0f);
		
		WsLinearLayout layoutMiniaturas = new WsLinearLayout(mActivity);
		layoutMiniaturas.setOrientation(WsLinearLayout.VERTICAL);
		layoutMiniaturas.setGravity(Gravity.CENTER_HORIZONTAL);
		// The thumbnail strip is given the tab strip it works with; thumbnails sit centered above
		// the tab strip inside the image column.
		horizontalScrollView = new CatalogoImagemHorizontalView(mActivity, tabsImagens, true);

		layoutMiniaturas.addViewWrapWrap(horizontalScrollView);
		layoutImagemPrincipal.addViewMatchWrap(layoutMiniaturas);
		layoutImagemPrincipal.addViewMatchWrap(tabsImagens);

		layoutProdutoImagens.addViewMatchMatch(layoutImagemPrincipal);
		
		// A separate touch image view placed beside the image column; no image is loaded into it
		// here.
		WsTouchImageView imagemPrincipal = new WsTouchImageView(mActivity);
		imagemPrincipal.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		layoutProdutoImagens.addViewMatchMatch(imagemPrincipal);
		
		return layoutProdutoImagens;
	}
	

	/**
	 * Product list, product and removal events are ignored; only set updates change this dialog.
	 */
	@Override
	public void atualizarProdutoList(List<CatalogoProdutoTO> itens) {}

	@Override
	public void atualizarProduto(CatalogoProdutoTO to) {}

	@Override
	public void removerProduto(CatalogoProdutoTO to) {}

	/**
	 * Stores the set, takes its product list and fills the pagers; the set passed in must not be
	 * null, since getProdutoList is called on it right away.
	 */
	@Override
	public void atualizarConjunto(CatalogoConjuntoTO conjunto) {
		this.conjunto = conjunto;
		produtoList = conjunto.getProdutoList();
		preencheDadosIniciais();
	}

}
