/*
 * Edits one catalog product: a title, a table of the product's grades, and fields for table price,
 * sale price, total items, total variations, discount and total. The constructor builds the
 * layout, wires the listeners and then binds. Later binds come through atualizarItem when a page
 * is reused. Which widgets exist depends on the ECatalogoFrom flags and on
 * mActivity.utilizaGrade(). Any widget that is not built stays null, so binding checks for null
 * before touching the optional ones. In order mode, sale-price and discount edits go straight to
 * the activity and do not change this view's TO.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.conjunto;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tablefixheaders.WsTableFixHeaders;
import com.dorrotec.android.view.widget.tablefixheaders.adapters.TableAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoGradeAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CatalogoProdutoView extends WsLinearLayout {

	private final ACatalogoActionBarActivity mActivity;
	private CatalogoProdutoTO to;
	private CatalogoProdutoGradeAdapter mProdutoAdapter;
	private WsLabel lblDescricao;
	private WsEditTextNumericoTeclado txtPrecoTabela;
	private WsEditTextNumericoTeclado txtPrecoVenda;
	private WsEditTextNumericoTeclado txtQuantidadeItens;
	private WsEditTextNumericoTeclado txtQuantidadeDerivacoes;
	private WsEditTextNumericoTeclado txtValorDesconto;
	private WsLabel lblPercentualDesconto;
	private WsEditTextNumericoTeclado txtValorTotal;
	private WsTableFixHeaders wsTableFixHeaders;
	/**
	 * Id of the product whose grades are currently in mProdutoAdapter. It lets a rebind of the
	 * same product skip reloading and reattaching the table.
	 */
	private Long idProdutoGrade;

	public CatalogoProdutoView(ACatalogoActionBarActivity activity) {
		super(activity);
		mActivity = activity;
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(WsParamsUtils.matchMatch(0.0F));
		init();
		configureActions();
		// At construction to is still null, so this call sets nothing. Real values arrive through
		// atualizarItem.
		preencheDadosIniciais();
	}

	/**
	 * Replaces the bound product and refreshes every widget that exists, in the same way for a
	 * fresh page and a recycled one.
	 */
	public void atualizarItem(CatalogoProdutoTO to) {
		this.to = to;
		preencheDadosIniciais();
	}

	@SuppressWarnings("deprecation")
	private void preencheDadosIniciais() {
		// lblDescricao is created only inside getLayoutGrade, which runs only outside the main
		// menu. In the main menu no field is filled at all.
		if (to != null && lblDescricao != null) {
			lblDescricao.setText(CatalogoUtils.getTitulo(to.getCodigo(), to.getDescricao()));
			CatalogoPrecoProdutoTO precoProdutoTO = to.getPrecoProdutoTO();
			if (precoProdutoTO != null) {
				txtPrecoTabela.setValue(precoProdutoTO.getPrecoOriginal());
				txtPrecoVenda.setValue(to.getPrecoVenda());
				if (txtValorDesconto != null) {
					txtValorDesconto.setValue(to.getValorDesconto());
					// The percentage is shown in parentheses beside the discount amount.
					lblPercentualDesconto.setText("(" + DecimalUtils.formatarPorcentagem(to.getPercentualDesconto(), new ConfiguracaoDecimal(4)) + ")"); 
				}
				// For a fixed price, taps on the sale price and discount fields show a message,
				// and further down those fields are disabled. Otherwise they are enabled again.
				if(precoProdutoTO.isPrecoFixo()){
					OnClickListener on = new OnClickListener() {
						public void onClick(View v) {
							CatalogoUtils.showMsg(mActivity, "standard.catalogo.msg.produto.preco.fixo");
						}
					};
					txtPrecoVenda.setOnClickListener(on); 
					if (txtValorDesconto != null) {
						txtValorDesconto.setOnClickListener(on); 
					}
				}
				if (txtValorTotal != null) {
					txtValorTotal.setValue(to.getValorTotal());
				}
				// txtValorDesconto exists only in order mode, so the array holds either both price
				// fields or only the sale price.
				View[] camposPreco = txtValorDesconto != null ? new View[]{txtPrecoVenda, txtValorDesconto} : new View[]{txtPrecoVenda};
				// Both fields are enabled when the price is not fixed and disabled when it is.
				WsAndroidViewUtil.enabled(!precoProdutoTO.isPrecoFixo(), camposPreco);
			}
			if(!ECatalogoFrom.menuPrincipal()){
				// The grade adapter is loaded and attached on the first bind and again when a
				// recycled page shows another product.
				if (!to.getIdProduto().equals(idProdutoGrade)) {
					idProdutoGrade = to.getIdProduto();
					// The fractional and stock flags are passed to the adapter before
					// atualizarItens loads the new product's grades and the adapter is attached to
					// the table.
					mProdutoAdapter.fracionado(to.fracionado());
					mProdutoAdapter.utilizaEstoque(mActivity.utilizaEstoque());
					mProdutoAdapter.atualizarItens(to.getGrades());
					wsTableFixHeaders.setAdapter(mProdutoAdapter);
				}
				// The quantity fields exist only when the activity uses grades, and
				// txtQuantidadeDerivacoes is created together with txtQuantidadeItens.
				if (txtQuantidadeItens != null) {
					txtQuantidadeItens.setValue(to.getQuantidadeItens());
					txtQuantidadeDerivacoes.setValue(to.getQuantidadeDerivacoes());
					// Input type 3 is used only when the product has a price TO and is fractional.
					// In every other case both fields get 0.
					if (precoProdutoTO != null && to.fracionado()) {
						txtQuantidadeItens.setInputType(3);
						txtQuantidadeDerivacoes.setInputType(3);
					} else {
						txtQuantidadeItens.setInputType(0);
						txtQuantidadeDerivacoes.setInputType(0);
					}
				}
			}	
		}
	}

	private void init() {
		// mContentView is the only child added to this view. Its orientation comes from
		// WsAndroidViewConfiguration, set now and set again on each configuration change by the
		// callback below.
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		WsLinearLayout layoutProduto = new WsLinearLayout(mActivity);
		layoutProduto.setOrientation(LinearLayout.VERTICAL);
		// The whole editing block, meaning the title, table and values, is built only outside the
		// main menu.
		if(!ECatalogoFrom.menuPrincipal()){
			WsLinearLayout layoutItem = getLayoutGrade();
			layoutProduto.addViewMatchMatch(layoutItem, 1.0F);
		}
		mContentView.addViewMatchMatch(layoutProduto, 1.0F);
		mContentView.setOnConfigurationChanged(new OnConfigurationChanged() {
			public void execute(WsLinearLayout view) {
				view.setOrientation(WsAndroidViewConfiguration.getOrientation());
			}
		});
		// Background colour comes from the catalog's formatting setting for this catalog id, with
		// white as the default.
		mContentView.setBackgroundColor(CatalogoUtils.getColor(CatalogoFormatacao.getCor("catalogo.edicao.corfundo", mActivity.idCatalogo, "#FFFFFF")));
		mContentView.setOrientation(WsAndroidViewConfiguration.getOrientation());
		addViewMatchMatch(mContentView, 0.0F);
	}

	/**
	 * Stacks the title, the grade table and a scrollable values block. The table and the values
	 * are both added with weight 1.0F, so they share the remaining height.
	 */
	private WsLinearLayout getLayoutGrade() {
		WsLinearLayout layoutGrade = new WsLinearLayout(mActivity);
		layoutGrade.setPadding(10, 10, 10, 10);
		layoutGrade.setOrientation(LinearLayout.VERTICAL);
		
		lblDescricao = new WsLabel(mActivity);
		layoutGrade.addViewMatchWrap(lblDescricao);
		
		WsLinearLayout layoutTableFixHeader = new WsLinearLayout(mActivity);
		layoutTableFixHeader.setOrientation(LinearLayout.VERTICAL);
		layoutTableFixHeader.setPadding(10, 10, 10, 10);
		
		// The adapter is created here but attached to the table only on the first bind, in
		// preencheDadosIniciais.
		mProdutoAdapter = new CatalogoProdutoGradeAdapter(mActivity);
		wsTableFixHeaders = new WsTableFixHeaders(mActivity);
		// The table takes focus before any of its cells does.
		wsTableFixHeaders.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		layoutTableFixHeader.addViewMatchMatch(wsTableFixHeaders);
		
		layoutGrade.addViewMatchMatch(layoutTableFixHeader, 1.0F);

		WsLinearLayout layoutValores = getLayoutValores();
		ScrollView scrollView = new ScrollView(mActivity);
		scrollView.addView(layoutValores);
		layoutGrade.addViewMatchMatch(scrollView, 1.0F);
		
		return layoutGrade;
	}

	@SuppressWarnings("deprecation")
	private WsLinearLayout getLayoutValores() {
		WsLinearLayout linhaValores = new WsLinearLayout(mActivity);
		// The values block can take focus itself, both by keypad and in touch mode.
		linhaValores.setFocusable(true);
		linhaValores.setFocusableInTouchMode(true);
		linhaValores.setOrientation(LinearLayout.VERTICAL);
		linhaValores.setGravity(Gravity.CENTER_VERTICAL);
		
		WsLinearLayout linhaPrecoTabelaEPrecoVenda = new WsLinearLayout(mActivity);
		// The price row exists in service mode, or in order mode outside the main menu. Otherwise
		// txtPrecoTabela and txtPrecoVenda stay null.
		if (ECatalogoFrom.atendimento() || (ECatalogoFrom.pedido() && !ECatalogoFrom.menuPrincipal())) {

			WsLinearLayout colunaUm = new WsLinearLayout(mActivity);
			colunaUm.setPadding(0, 0, 10, 0);
			// The column's visibility is read from a formatting setting, so the table price can be
			// hidden per configuration. The same pattern is used for sale price, discount and
			// total.
			int desabilitarPrecoTabela = CatalogoFormatacao.getVisivel("catalogo.desabilitar.preco.tabela", null, 0, 8, 0); 
			colunaUm.setVisibility(desabilitarPrecoTabela);
			
			WsLabel lblPrecoTabela = new WsLabel(mActivity, "standard.catalogo.produto.edicao.precotabela", true);
			lblPrecoTabela.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblPrecoTabela.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblPrecoTabela.setFocusable(true);
			lblPrecoTabela.setFocusableInTouchMode(true);
			colunaUm.addViewMatchWrap(lblPrecoTabela, 1.0F);
			
			// The table price uses monetary decimal places and is disabled, so it is display only
			// and nothing in this class enables it.
			txtPrecoTabela = new WsEditTextNumericoTeclado(mActivity, null, 0, DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO, false, false, 1, null, null, 18);
			txtPrecoTabela.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtPrecoTabela.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtPrecoTabela.setEnabled(false);
			colunaUm.addViewMatchWrap(txtPrecoTabela, 1.0F);
			
			linhaPrecoTabelaEPrecoVenda.addViewMatchWrap(colunaUm, 1.0F);
			
			WsLinearLayout colunaDois = new WsLinearLayout(mActivity);
			colunaDois.setPadding(0, 0, 10, 0);
			int desabilitarPrecoVenda = CatalogoFormatacao.getVisivel("catalogo.desabilitar.preco.venda", null, 0, 8, 0);
			colunaDois.setVisibility(desabilitarPrecoVenda);
			
			WsLabel lblPrecoVenda = new WsLabel(mActivity, "standard.catalogo.produto.edicao.precovenda", true);
			lblPrecoVenda.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblPrecoVenda.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			colunaDois.addViewMatchWrap(lblPrecoVenda, 1.0F);
			
			txtPrecoVenda = new WsEditTextNumericoTeclado(mActivity);
			txtPrecoVenda.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtPrecoVenda.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtPrecoVenda.setInputType(1);
			colunaDois.addViewMatchWrap(txtPrecoVenda, 1.0F);
			
			linhaPrecoTabelaEPrecoVenda.addViewMatchWrap(colunaDois, 1.0F);
			
			linhaValores.addViewMatchWrap(linhaPrecoTabelaEPrecoVenda, 0.0F);
		}

		// Total items and total variations appear only when the activity uses grades. Both are
		// disabled and have the calculator and plus/minus buttons off, so they only display the
		// TO's totals.
		if (mActivity.utilizaGrade()) {
			WsLinearLayout linhaQtdItensEDerivacoes = new WsLinearLayout(mActivity);
			WsLinearLayout colunaUm = new WsLinearLayout(mActivity);
			colunaUm.setPadding(0, 0, 10, 0);
			WsLabel lblQuantidadeItens = new WsLabel(mActivity, "standard.catalogo.produto.edicao.totalitens", true);
			lblQuantidadeItens.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblQuantidadeItens.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			colunaUm.addViewMatchWrap(lblQuantidadeItens, 1.0F);
			txtQuantidadeItens = new WsEditTextNumericoTeclado(mActivity);
			txtQuantidadeItens.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtQuantidadeItens.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtQuantidadeItens.setEnabled(false);
			txtQuantidadeItens.setHabilitaCalculadora(false);
			txtQuantidadeItens.setHabilitaMaisMenos(false);
			txtQuantidadeItens.setInputType(3);
			colunaUm.addViewMatchWrap(txtQuantidadeItens, 1.0F);
			linhaQtdItensEDerivacoes.addViewMatchWrap(colunaUm, 1.0F);
			
			WsLinearLayout colunaDois = new WsLinearLayout(mActivity);
			colunaDois.setPadding(0, 0, 10, 0);
			WsLabel lblQuantidadeDerivacoes = new WsLabel(mActivity, "standard.catalogo.produto.edicao.totalderivacoes", true);
			lblQuantidadeDerivacoes.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblQuantidadeDerivacoes.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			colunaDois.addViewMatchWrap(lblQuantidadeDerivacoes, 1.0F);
			txtQuantidadeDerivacoes = new WsEditTextNumericoTeclado(mActivity);
			txtQuantidadeDerivacoes.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtQuantidadeDerivacoes.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtQuantidadeDerivacoes.setEnabled(false);
			txtQuantidadeDerivacoes.setHabilitaCalculadora(false);
			txtQuantidadeDerivacoes.setHabilitaMaisMenos(false);
			txtQuantidadeDerivacoes.setInputType(3);
			colunaDois.addViewMatchWrap(txtQuantidadeDerivacoes, 1.0F);
			linhaQtdItensEDerivacoes.addViewMatchWrap(colunaDois, 1.0F);
			
			linhaValores.addViewMatchWrap(linhaQtdItensEDerivacoes, 0.0F);
		}

		// The discount and total row exists only in order mode. Otherwise txtValorDesconto,
		// lblPercentualDesconto and txtValorTotal stay null, which is what the null checks in
		// preencheDadosIniciais guard against.
		if (ECatalogoFrom.pedido()) {
			WsLinearLayout linhaVlDescVlTotal = new WsLinearLayout(mActivity);
			WsLinearLayout colunaVlEPercDesconto = new WsLinearLayout(mActivity);
			colunaVlEPercDesconto.setPadding(0, 0, 10, 0);
			int desabilitarDesconto = CatalogoFormatacao.getVisivel("catalogo.desabilitar.desconto", null, 0, 8, 0);
			colunaVlEPercDesconto.setVisibility(desabilitarDesconto);
			
			WsLabel lblValorDesconto = new WsLabel(mActivity, "standard.catalogo.produto.edicao.valordesconto", true);
			lblValorDesconto.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblValorDesconto.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			lblValorDesconto.setGravity(Gravity.CENTER_VERTICAL);
			colunaVlEPercDesconto.addViewMatchMatch(lblValorDesconto, 1.0F);

			WsLinearLayout layoutDesconto = new WsLinearLayout(mActivity);
			layoutDesconto.setGravity(Gravity.CENTER_VERTICAL);
			txtValorDesconto = new WsEditTextNumericoTeclado(mActivity);
			txtValorDesconto.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtValorDesconto.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			txtValorDesconto.setHabilitaCalculadora(false);
			txtValorDesconto.setHabilitaMaisMenos(false);
			txtValorDesconto.setInputType(1);
			layoutDesconto.addViewMatchWrap(txtValorDesconto, 1.0F);
			
			lblPercentualDesconto = new WsLabel(mActivity);
			lblPercentualDesconto.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblPercentualDesconto.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			// The percentage label keeps its own size beside the discount field, and the field
			// takes the remaining width.
			layoutDesconto.addViewWrapWrap(lblPercentualDesconto, 0.0F);
			colunaVlEPercDesconto.addViewMatchWrap(layoutDesconto, 1.0F);
			linhaVlDescVlTotal.addViewMatchWrap(colunaVlEPercDesconto, 1.0F);

			WsLinearLayout layoutValorTotal = new WsLinearLayout(mActivity);
			layoutValorTotal.setPadding(0, 0, 10, 0);
			int desabilitarValorTotal = CatalogoFormatacao.getVisivel("catalogo.desabilitar.valor.total", null, 0, 8, 0);
			layoutValorTotal.setVisibility(desabilitarValorTotal);
			
			WsLabel lblValorTotal = new WsLabel(mActivity, "standard.catalogo.produto.edicao.valortotal", true);
			lblValorTotal.setTextColor(CatalogoConfiguracaoTO.corTexto());
			lblValorTotal.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			layoutValorTotal.addViewMatchWrap(lblValorTotal, 1.0F);
			
			txtValorTotal = new WsEditTextNumericoTeclado(mActivity);
			txtValorTotal.setTextColor(CatalogoConfiguracaoTO.corTexto());
			txtValorTotal.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			// The total is display only, with no calculator or plus/minus buttons.
			txtValorTotal.setEnabled(false);
			txtValorTotal.setHabilitaCalculadora(false);
			txtValorTotal.setHabilitaMaisMenos(false);
			txtValorTotal.setInputType(1);
			layoutValorTotal.addViewMatchWrap(txtValorTotal, 1.0F); 
			linhaVlDescVlTotal.addViewMatchWrap(layoutValorTotal, 1.0F);
			linhaValores.addViewMatchWrap(linhaVlDescVlTotal, 0.0F);
		}	
		return linhaValores;
	}

	/**
	 * Only in order mode are keypad changes sent on. Sale price goes to alterarPrecoVenda and
	 * discount to alterarValorDesconto. The view updates no field or TO itself, so new values show
	 * only after the next atualizarItem.
	 */
	private void configureActions() {
		if(ECatalogoFrom.pedido()){
			txtPrecoVenda.setOnValueChangedListener(new TecladoOnValueChangedListener() {
				public void onValueChangedListener(final BigDecimal precoVenda, String txtValue) throws Exception {
					mActivity.alterarPrecoVenda(precoVenda);
				}
			});
			
			txtValorDesconto.setOnValueChangedListener(new TecladoOnValueChangedListener() {
				public void onValueChangedListener(final BigDecimal valorDesconto, String txtValue) throws Exception {
					mActivity.alterarValorDesconto(valorDesconto);
				}
			});
		}
	}
}
