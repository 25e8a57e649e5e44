/*
 * Builds and fills a dialog that shows read-only details of one catalog product: an image area and
 * a scrollable column of labelled fields, with a footer holding a single close button. The
 * constructor runs three steps in a fixed order. initGUIDialog builds the whole view tree and
 * keeps in fields the widgets it needs later. configureActions wires the close button.
 * preencheDadosIniciais copies values from the product object into the labels, hides each field
 * group whose value is missing, and fills the image pager from the set object's image list.
 * Selecting a pager page loads that page's image and updates the thumbnail strip.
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
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoCorAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoTamanhoAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem.CatalogoImagemHorizontalView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoPagerSlidingTabStrip;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.WsCatalogoLabel;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoChave;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

/**
 * Dialog bound to the catalog activity. Its content view is built in code rather than inflated,
 * and it is fully populated before the constructor returns.
 */
public class CatalogoProdutoInformacaoDialog extends Dialog {
	/**
	 * Supplies the Context for every widget and the idCatalogo and isConjunto values that drive
	 * label configuration and image loading.
	 */
	private final ACatalogoActionBarActivity mActivity;
	/**
	 * Source of the image list and default image id. Only its images are shown; the text fields
	 * come from produtoTO.
	 */
	private final CatalogoConjuntoTO to;
	/**
	 * Source of every text field shown. It is read once, in preencheDadosIniciais, so later
	 * changes to it are not reflected.
	 */
	private final CatalogoProdutoTO produtoTO;

	/**
	 * Root vertical layout returned by initGUIDialog and passed to setContentView.
	 */
	private WsLinearLayout mContentView;

	/* Componentes do body */
	private WsLinearLayout layoutImagemPrincipal;
	/**
	 * Starts with an empty placeholder adapter and gets its real adapter in preencheDadosIniciais.
	 */
	private WsViewPager mViewPagerImagens;
	/**
	 * Strip bound to mViewPagerImagens. It also carries the page-change listener that loads each
	 * image on selection.
	 */
	private CatalogoPagerSlidingTabStrip tabsImagens;
	/**
	 * Thumbnail strip built with the tab strip. It is told which page view and image id are
	 * current each time a page is shown.
	 */
	private CatalogoImagemHorizontalView horizontalScrollView;
	/**
	 * Standalone image view loaded with the set's default image in getLayoutProdutoImagens; the
	 * pager pages use their own views.
	 */
	private WsTouchImageView imagemPrincipal;
	private WsCatalogoLabel lblDescricao;
	private WsLinearLayout layoutGrupoProduto;
	private WsCatalogoLabel lblGrupoProdutoValor;
	private WsLinearLayout layoutFabricante;
	private WsCatalogoLabel lblFabricanteValor;
	private WsLinearLayout layoutComplemento;
	private WsLinearLayout layoutObservacao;
	/**
	 * Bound to the colour grid when it is created in initGUIDialog.
	 */
	private CatalogoProdutoCorAdapter mCorAdapter;
	/**
	 * Bound to the size grid when it is created in initGUIDialog.
	 */
	private CatalogoProdutoTamanhoAdapter mTamanhoAdapter;
	private WsLinearLayout layoutCor;
	private WsCatalogoLabel lblPesoMedioValor;
	private WsLinearLayout layoutPesoMedio;
	private WsLinearLayout layoutImagemEInformacoes;
	private WsCatalogoLabel lblCodigoAdicionalValor;
	private WsLinearLayout layoutCodigoAdicional;
	private WsCatalogoLabel lblObservacaoValor;
	private WsCatalogoLabel lblComplementoValor;
	private WsLinearLayout layoutTamanho;

	private WsButton btnSair;
	private WsLinearLayout layoutCodigo;
	private WsCatalogoLabel lblCodigoValor;

	/**
	 * The three calls must stay in this order. configureActions uses btnSair, and
	 * preencheDadosIniciais uses the labels, layouts, pager and thumbnail strip, all of which
	 * initGUIDialog creates. Moving either call earlier would throw a NullPointerException.
	 */
	public CatalogoProdutoInformacaoDialog(ACatalogoActionBarActivity activity, CatalogoConjuntoTO to, CatalogoProdutoTO produtoTO) {
		super(activity);
		this.mActivity = activity;
		this.to = to;
		this.produtoTO = produtoTO;

		// Uses the system title text looked up from the message bundle, not the product name.
		setTitle(AppMessages.get("sistema.titulo"));
		setContentView(initGUIDialog());
		configureActions();
		preencheDadosIniciais();
	}

	private View initGUIDialog() {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(Color.WHITE);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setPadding(10, 10, 10, 10);

		// Separator line above the image and information block; a matching one opens the footer.
		mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));

		layoutImagemEInformacoes = new WsLinearLayout(mActivity);
		// In portrait the image area is stacked above the information column. Otherwise the layout
		// keeps its default orientation, and both halves get weight 1.0.
		if (WsAndroidViewConfiguration.isRetrato()) {
			layoutImagemEInformacoes.setOrientation(LinearLayout.VERTICAL);
		}
		layoutImagemEInformacoes.setPadding(8, 8, 8, 8);

		WsLinearLayout layoutProdutoImagens = getLayoutProdutoImagens();
		// Weight 1.0 here and on layoutScroll further down makes the image area and the
		// information column split the available space equally.
		layoutImagemEInformacoes.addViewMatchMatch(layoutProdutoImagens, 1.0F);

		WsLinearLayout layoutInformacoes = new WsLinearLayout(mActivity);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);

		// The description has no heading label, unlike the other fields, and is added directly to
		// the column. Each WsCatalogoLabel is configured by catalog id, screen "edicao" and field
		// name, with View.GONE and medium text size as defaults.
		lblDescricao = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo).tela("edicao")
				.nomeCampo("descricao")
				.defaultVisibility(View.GONE).defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO)
				.build();
		layoutInformacoes.addViewMatchWrap(lblDescricao);

		layoutCodigo = new WsLinearLayout(mActivity);
		layoutCodigo.setOrientation(LinearLayout.VERTICAL);
		lblCodigoValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo)
				.tela("edicao")
				.nomeCampo("codigo")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
		layoutCodigo.addViewMatchWrap(lblCodigoValor);
		layoutInformacoes.addViewMatchWrap(layoutCodigo);

		layoutCodigoAdicional = new WsLinearLayout(mActivity);
		layoutCodigoAdicional.setOrientation(LinearLayout.VERTICAL);
		// Heading label whose text comes from a message key. Every heading below follows the same
		// pattern.
		WsLabel lblCodigoAdicional = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.codigoadicional", true);
		lblCodigoAdicionalValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo).tela("edicao")
				.nomeCampo("codigoAdicional")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
		// Copies the value label's visibility, as resolved at build time, so the heading is hidden
		// whenever the catalog configuration hides the value. The copy happens once, so later
		// visibility changes on the value label do not reach the heading.
		lblCodigoAdicional.setVisibility(lblCodigoAdicionalValor.getVisibility());
		layoutCodigoAdicional.addViewWrapWrap(lblCodigoAdicional);
		layoutCodigoAdicional.addViewMatchWrap(lblCodigoAdicionalValor);
		layoutInformacoes.addViewMatchWrap(layoutCodigoAdicional);

		layoutFabricante = new WsLinearLayout(mActivity);
		layoutFabricante.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblFabricante = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.fabricante", true);
		lblFabricanteValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo).tela("edicao")
				.nomeCampo("fabricante")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
		lblFabricante.setVisibility(lblFabricanteValor.getVisibility());
		layoutFabricante.addViewWrapWrap(lblFabricante);
		layoutFabricante.addViewMatchWrap(lblFabricanteValor);
		layoutInformacoes.addViewMatchWrap(layoutFabricante);

		layoutGrupoProduto = new WsLinearLayout(mActivity);
		layoutGrupoProduto.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblGrupoProduto = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.grupoproduto", true);
		lblGrupoProdutoValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo).tela("edicao")
				.nomeCampo("grupoprodutodescricao")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
		lblGrupoProduto.setVisibility(lblGrupoProdutoValor.getVisibility());
		layoutGrupoProduto.addViewWrapWrap(lblGrupoProduto);
		layoutGrupoProduto.addViewMatchWrap(lblGrupoProdutoValor);
		layoutInformacoes.addViewMatchWrap(layoutGrupoProduto);

		layoutPesoMedio = new WsLinearLayout(mActivity);
		layoutPesoMedio.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblPesoMedio = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.pesomedio", true);
		// Field name "pesobruto" selects this label's catalog configuration, while the text
		// written into it later comes from getPesoMedio.
		lblPesoMedioValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo).tela("edicao")
				.nomeCampo("pesobruto")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
		// Disabled so the weight reads as display-only.
		lblPesoMedioValor.setEnabled(false);
		lblPesoMedio.setVisibility(lblPesoMedioValor.getVisibility());
		layoutPesoMedio.addViewWrapWrap(lblPesoMedio);
		layoutPesoMedio.addViewMatchWrap(lblPesoMedioValor);
		layoutInformacoes.addViewMatchWrap(layoutPesoMedio);

		layoutCor = new WsLinearLayout(mActivity);
		layoutCor.setOrientation(LinearLayout.VERTICAL);
		mCorAdapter = new CatalogoProdutoCorAdapter(mActivity);
		GridView mGridViewCores = new GridView(mActivity);
		// Visibility comes from a catalog formatting key for this catalog, with View.GONE passed
		// as the default.
		mGridViewCores.setVisibility(CatalogoFormatacao.getVisivel(
				ECatalogoChave.CATALOGO_EDICAO_GRIDCORES.getChave(),
				mActivity.idCatalogo, 0, 0, View.GONE));
		// Disabled and without a scrollbar, so the grid acts as a static display inside the outer
		// ScrollView.
		mGridViewCores.setEnabled(false);
		mGridViewCores.setVerticalScrollBarEnabled(false);
		mGridViewCores.setPadding(0, 0, 0, 15);
		mGridViewCores.setAdapter(mCorAdapter);
		// Tablets fit 8 colour swatches per row and other devices 6. STRETCH_COLUMN_WIDTH spreads
		// these columns across the full width.
		int numColumns = WsAndroidViewConfiguration.isTablet() ? 8 : 6;
		mGridViewCores.setNumColumns(numColumns);
		mGridViewCores.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		layoutCor.addViewMatchWrap(mGridViewCores, 0.0F);
		layoutInformacoes.addViewMatchWrap(layoutCor, 0.0F);

		layoutTamanho = new WsLinearLayout(mActivity);
		layoutTamanho.setOrientation(LinearLayout.VERTICAL);
		mTamanhoAdapter = new CatalogoProdutoTamanhoAdapter(mActivity);
		GridView mGridViewTamanhos = new GridView(mActivity);
		// Same visibility lookup as the colour grid, but keyed by a literal string instead of an
		// ECatalogoChave constant.
		mGridViewTamanhos.setVisibility(CatalogoFormatacao.getVisivel(
				"catalogo.edicao.gridTamanhos",
				mActivity.idCatalogo, 0, 0, View.GONE));
		mGridViewTamanhos.setEnabled(false);
		mGridViewTamanhos.setVerticalScrollBarEnabled(false);
		mGridViewTamanhos.setPadding(0, 0, 0, 15);
		mGridViewTamanhos.setAdapter(mTamanhoAdapter);
		// Fixed at 5 columns on every device, unlike the colour grid.
		mGridViewTamanhos.setNumColumns(5);
		mGridViewTamanhos.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		layoutTamanho.addViewMatchWrap(mGridViewTamanhos, 0.0F);
		layoutInformacoes.addViewMatchWrap(layoutTamanho, 0.0F);

		layoutComplemento = new WsLinearLayout(mActivity);
		layoutComplemento.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblComplemento = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.complemento", true);
		lblComplementoValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo).tela("edicao")
				.nomeCampo("complemento")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
		lblComplemento.setVisibility(lblComplementoValor.getVisibility());
		layoutComplemento.addViewWrapWrap(lblComplemento);
		layoutComplemento.addViewMatchWrap(lblComplementoValor);
		layoutInformacoes.addViewMatchWrap(layoutComplemento);

		layoutObservacao = new WsLinearLayout(mActivity);
		layoutObservacao.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblObservacao = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.observacao", true);
		lblObservacaoValor = new WsCatalogoLabel.Builder(mActivity)
				.idCatalogo(mActivity.idCatalogo).tela("edicao")
				.nomeCampo("observacao")
				.defaultVisibility(View.GONE)
				.defaultSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO).build();
		lblObservacao.setVisibility(lblObservacaoValor.getVisibility());
		layoutObservacao.addViewWrapWrap(lblObservacao);
		layoutObservacao.addViewMatchWrap(lblObservacaoValor);
		layoutInformacoes.addViewMatchWrap(layoutObservacao);

		// A ScrollView accepts only one direct child, so the whole information column goes in as a
		// single child. Long text then scrolls while the image area stays in place.
		ScrollView scroll = new ScrollView(mActivity);
		scroll.addView(layoutInformacoes);

		WsLinearLayout layoutScroll = new WsLinearLayout(mActivity);
		layoutScroll.setOrientation(LinearLayout.VERTICAL);
		layoutScroll.addView(scroll);

		layoutImagemEInformacoes.addViewMatchMatch(layoutScroll, 1.0F);

		// Weight 1.0 lets the image and information block take all leftover height. The footer,
		// added with weight 0.0, keeps its natural height at the bottom.
		mContentView.addViewMatchMatch(layoutImagemEInformacoes, 1.0F);

		WsLinearLayout layoutRodape = new WsLinearLayout(mActivity);
		layoutRodape.setOrientation(LinearLayout.VERTICAL);
		layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));

		WsLinearLayout layoutBotoesFinais = new WsLinearLayout(mActivity);
		layoutBotoesFinais.setPadding(0, 10, 0, 0);

		btnSair = new WsButton(mActivity, "standard.catalogo.btn.sair");
		btnSair.setTypeface(null, Typeface.NORMAL);
		// Weight 1.0 makes the only button span the footer width.
		layoutBotoesFinais.addView(btnSair, WsParamsUtils.matchWrap(1.0F));
		layoutRodape.addViewMatchWrap(layoutBotoesFinais, 0.0F);

		mContentView.addViewMatchWrap(layoutRodape, 0.0F);
		return mContentView;
	}

	/**
	 * Builds the image area: a pager with thumbnails and the tab strip below it, plus a separate
	 * touch image view. The pager gets an empty WsPagerAdapter here only as a placeholder until
	 * preencheDadosIniciais supplies the real pages.
	 */
	private WsLinearLayout getLayoutProdutoImagens() {
		WsLinearLayout layoutProdutoImagens = new WsLinearLayout(mActivity);
		layoutProdutoImagens.setPadding(10, 10, 10, 10);

		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
		builder.adapter(new WsPagerAdapter()).mostrarCabecalho(false);

		mViewPagerImagens = builder.build();
		tabsImagens = new CatalogoPagerSlidingTabStrip(mActivity);
		tabsImagens.setShowDivider(false);

		layoutImagemPrincipal = new WsLinearLayout(mActivity);
		layoutImagemPrincipal.setOrientation(LinearLayout.VERTICAL);
		layoutImagemPrincipal.addViewMatchMatch(mViewPagerImagens, 1.0F);

		WsLinearLayout layoutMiniaturas = new WsLinearLayout(mActivity);
		layoutMiniaturas.setOrientation(LinearLayout.VERTICAL);
		layoutMiniaturas.setGravity(Gravity.CENTER_HORIZONTAL);

		// The tab strip is passed in so the thumbnail view can work with it. The false argument is
		// passed through as given.
		horizontalScrollView = new CatalogoImagemHorizontalView(mActivity, tabsImagens, false);
		layoutMiniaturas.addViewWrapWrap(horizontalScrollView);
		layoutImagemPrincipal.addViewMatchWrap(layoutMiniaturas);
		layoutImagemPrincipal.addViewMatchWrap(tabsImagens);
		// Both layoutImagemPrincipal and imagemPrincipal are added to layoutProdutoImagens with
		// match-match sizing.
		layoutProdutoImagens.addViewMatchMatch(layoutImagemPrincipal);

		imagemPrincipal = new WsTouchImageView(mActivity);
		imagemPrincipal.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// Loads the set's default image id with the conjunto flag passed as false.
		CatalogoUtils.loadImage(mActivity, false, to.getIdImagemPadrao(),
				imagemPrincipal, false);
		layoutProdutoImagens.addViewMatchMatch(imagemPrincipal);
		return layoutProdutoImagens;
	}

	private void configureActions() {
		// Closing only dismisses the dialog; nothing is saved or returned to the activity.
		btnSair.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Fills labels from produtoTO and shows or hides each field's whole layout. Visibility is set
	 * on the layout, so a value label that the catalog configuration hid stays hidden even when
	 * its layout becomes visible.
	 */
	private void preencheDadosIniciais() {
		// The description is written unconditionally; a null description reaches setText as is.
		lblDescricao.setText(produtoTO.getDescricao());
		// Only null hides a field here. An empty code string still shows the group with blank
		// text.
		if (produtoTO.getCodigo() != null) {
			lblCodigoValor.setText(produtoTO.getCodigo());
			layoutCodigo.setVisibility(View.VISIBLE);
		} else {
			layoutCodigo.setVisibility(View.GONE);
		}

		if (produtoTO.getCodigoAdicional() != null) {
			lblCodigoAdicionalValor.setText(produtoTO.getCodigoAdicional());
			layoutCodigoAdicional.setVisibility(View.VISIBLE);
		} else {
			layoutCodigoAdicional.setVisibility(View.GONE);
		}
		if (produtoTO.getFabricante() != null) {
			lblFabricanteValor.setText(produtoTO.getFabricante());
			layoutFabricante.setVisibility(View.VISIBLE);
		} else {
			layoutFabricante.setVisibility(View.GONE);
		}
		// The observation field also needs non-blank text: "   " trims to length 0, so the group
		// is hidden.
		if ((produtoTO.getObservacao() != null) && (produtoTO.getObservacao().trim().length() > 0)) {
			lblObservacaoValor.setText(produtoTO.getObservacao());
			layoutObservacao.setVisibility(View.VISIBLE);
		} else {
			layoutObservacao.setVisibility(View.GONE);
		}
		if (produtoTO.getComplemento() != null) {
			lblComplementoValor.setText(produtoTO.getComplemento());
			layoutComplemento.setVisibility(View.VISIBLE);
		} else {
			layoutComplemento.setVisibility(View.GONE);
		}
		// The weight must be present and strictly positive. For example, null or 0 hides the
		// group, while 0.5 is shown after DecimalUtils formatting with ConfiguracaoDecimal(2).
		if ((produtoTO.getPesoMedio() != null) && (produtoTO.getPesoMedio().compareTo(DecimalUtils.zero()) > 0)) {
			lblPesoMedioValor.setText(DecimalUtils.formatar(produtoTO.getPesoMedio(), new ConfiguracaoDecimal(2)));
			layoutPesoMedio.setVisibility(View.VISIBLE);
		} else {
			layoutPesoMedio.setVisibility(View.GONE);
		}
		// Both the group object and its description must be non-null before the group row is
		// shown.
		if ((produtoTO.getGrupoProduto() != null) && (produtoTO.getGrupoProduto().getDescricao() != null)) {
			lblGrupoProdutoValor.setText(produtoTO.getGrupoProduto().getDescricao());
			layoutGrupoProduto.setVisibility(View.VISIBLE);
		} else {
			layoutGrupoProduto.setVisibility(View.GONE);
		}

		// The image list must be non-null. If it is empty the loop never runs, the pager gets an
		// adapter with no pages, and the thumbnail strip never receives the list.
		final List<CatalogoImagemTO> imagemList = to.getImagemList();
		final int size = imagemList.size();
		final WsPagerAdapter wsPagerAdapter = new WsPagerAdapter();
		// Each image gets its own touch view keyed by its list index. Only page 0 is loaded here,
		// and the rest load when their page is selected. This first load passes
		// mActivity.isConjunto, whereas loads on selection pass false.
		for (int idPagina = 0; idPagina < size; idPagina++) {

			// A local view that shadows the imagemPrincipal field; the field is not touched by
			// this loop.
			WsTouchImageView imagemPrincipal = new WsTouchImageView(mActivity);
			imagemPrincipal.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			if (idPagina == 0) {
				CatalogoImagemTO ciTO = imagemList.get(idPagina);
				long idImagemPadrao = ciTO.getIdImagem();
				horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao);
				horizontalScrollView.setImagemList(imagemList);
				CatalogoUtils.loadImage(mActivity, mActivity.isConjunto, idImagemPadrao, imagemPrincipal, false);
			}

			// o id da view é o índice da página no adapter
			imagemPrincipal.setId(idPagina);
			wsPagerAdapter.addView(idPagina, imagemPrincipal);
		}
		// Replaces the placeholder adapter from getLayoutProdutoImagens with the populated one.
		mViewPagerImagens.setAdapter(wsPagerAdapter);

		// Bound after the adapter swap so the strip works with the real pages.
		tabsImagens.setViewPager(mViewPagerImagens);
		tabsImagens.setShowDivider(false);
		tabsImagens.setIndicatorColor(Color.TRANSPARENT);

		// The listener is registered on the tab strip, not on the pager. It closes over
		// wsPagerAdapter and imagemList, so position indexes both.
		tabsImagens.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int position) {
				View view = wsPagerAdapter.getView(position);
				final WsTouchImageView imagemPrincipal = (WsTouchImageView) view;
				CatalogoImagemTO ciTO = imagemList.get(position);
				long idImagemPadrao = ciTO.getIdImagem();

				horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao);
				horizontalScrollView.setImagemList(imagemList);
				CatalogoUtils.loadImage(mActivity, false, idImagemPadrao, imagemPrincipal, false);
				imagemPrincipal.setAdjustViewBounds(true);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
}
