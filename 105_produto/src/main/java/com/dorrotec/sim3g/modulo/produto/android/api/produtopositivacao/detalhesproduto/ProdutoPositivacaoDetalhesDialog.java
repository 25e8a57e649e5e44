/*
 * Builds, in code only, the view tree for a screen with one product's details, then fills it once
 * from a ProdutoPositivacaoTO. The screen has a header with a back arrow and a title, a product
 * block with description, code and status icons, then an order block and an invoice block, with
 * thin dark-gray lines between the blocks. The constructor calls initGUI, which creates the
 * widgets and stores the labels and icons in fields, and only then preencheDadosIniciais, which
 * writes into those fields. Swapping the two calls would dereference null fields. The finished
 * tree hangs under rootView, which is exposed both as a public field and through getRootView.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.detalhesproduto;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class ProdutoPositivacaoDetalhesDialog {
	/**
	 * Serves as the Context for every widget created here, and the header's back arrow calls
	 * finish on it.
	 */
	public ProdutoPositivacaoDetalhesDialogActivity activity;

	/**
	 * Set only in preencheDadosIniciais. In the order and invoice blocks, some of these are
	 * written only when the matching id is present.
	 */
	private WsLabel lblDescricaoProduto;
	private WsLabel lblCodigo;
	private WsLabel lblNumeroPedido;
	private WsLabel lblDataUltimoPedido;
	private WsLabel lblUltimoPedido;
	private WsLabel lblQtdeTotalPedido;
	private WsLabel lblPrecoMedioPedido;
	private WsLabel lblNumeroNFiscal;
	private WsLabel lblDataUltimoFaturamento;
	private WsLabel lblUltimoFaturamento;
	private WsLabel lblQtdeTotalFaturamento;
	private WsLabel lblPrecoMedioFaturamento;
	
	/**
	 * iconPos always gets one of two drawables, while iconLan is shown only for products flagged
	 * as launches and is otherwise GONE.
	 */
	private ImageView iconPos;
	private ImageView iconLan;	

	/**
	 * Outer vertical container that fills its parent. The content built by getView sits inside it
	 * at its wrapped height.
	 */
	public WsLinearLayout rootView;

	/**
	 * Built once per dialog, and nothing later refreshes the labels, so new data needs a new
	 * instance.
	 */
	public ProdutoPositivacaoDetalhesDialog(ProdutoPositivacaoDetalhesDialogActivity activity, ProdutoPositivacaoTO dadosTO) {
		this.activity = activity;
		initGUI();
		preencheDadosIniciais(dadosTO);
	}
	
	/**
	 * rootView and the inner content share the same screen background color, so the space below
	 * the wrapped content looks continuous with it.
	 */
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.addView(getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Assembles the content top to bottom: header, product row, separator, order row, separator,
	 * invoice row. No separator follows the invoice row. The product row puts its icons on the
	 * right, while the order and invoice rows put a fixed icon on the left of their text column.
	 */
	private View getView() {
		LinearLayout layRaiz = new LinearLayout(activity);
		layRaiz.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layRaiz.setOrientation(LinearLayout.VERTICAL);

		layRaiz.addView(getHeader());
		
		LinearLayout layRaizProduto = new LinearLayout(activity);
		layRaizProduto.setOrientation(LinearLayout.HORIZONTAL);
		layRaizProduto.setGravity(Gravity.CENTER);
		
		LinearLayout layProduto = new LinearLayout(activity);
		// These params, with weight 0.1f, are replaced when layProduto is added to layRaizProduto
		// with explicit parameters further down.
		layProduto.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.1f));
		layProduto.setOrientation(LinearLayout.VERTICAL);
		layProduto.setPadding(5, 5, 5, 5);
		
		RelativeLayout layProduto1 = new RelativeLayout(activity);
		layProduto1.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layProduto1.setBackgroundColor(Color.TRANSPARENT);
		
		// Each RelativeLayout line gets its own freshly created params, so alignment rules set on
		// one label do not travel to another.
		RelativeLayout.LayoutParams lpRuleLeft = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		RelativeLayout.LayoutParams lpRuleRight = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// The bold description is the first line of the product block, left-aligned in a
		// full-width RelativeLayout.
		lblDescricaoProduto = new WsLabel(activity);
		lblDescricaoProduto.setPadding(0,  0,  5,  0);
		lblDescricaoProduto.setLayoutParams(lpRuleLeft);
		lblDescricaoProduto.setTypeface(null, Typeface.BOLD);
		layProduto1.addView(lblDescricaoProduto);
		layProduto.addView(layProduto1);
		
		RelativeLayout layProduto2 = new RelativeLayout(activity);
		layProduto2.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layProduto2.setBackgroundColor(Color.TRANSPARENT);
		
		RelativeLayout.LayoutParams lpRuleLeft1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleLeft1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		RelativeLayout.LayoutParams lpRuleRight1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleRight1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// Second product line, which preencheDadosIniciais later fills with the localized caption,
		// a colon and the product code.
		lblCodigo = new WsLabel(activity);
		lblCodigo.setPadding(0,  0,  5,  0);
		lblCodigo.setTypeface(null, Typeface.NORMAL);
		lblCodigo.setLayoutParams(lpRuleLeft1);
		layProduto2.addView(lblCodigo);
		layProduto.addView(layProduto2);
		
		// Stacks iconLan above iconPos, each in its own wrapper, and centers them vertically
		// beside the text lines.
		WsLinearLayout layIcone = new WsLinearLayout(activity);
		layIcone.setVerticalGravity(Gravity.CENTER);
		layIcone.setOrientation(LinearLayout.VERTICAL);
		
		WsLinearLayout layIconeLan = new WsLinearLayout(activity);
		iconLan = new ImageView(activity);
		iconLan.setPadding(0,  0,  5,  0);
		layIconeLan.addView(iconLan);
		layIcone.addView(layIconeLan);
		
		WsLinearLayout layIconePos = new WsLinearLayout(activity);
		iconPos = new ImageView(activity);
		iconPos.setPadding(0,  0,  5,  0);
		layIconePos.addView(iconPos);
		layIcone.addView(layIconePos);
				
		// The text column takes all leftover width through weight 1, while the icon column wraps
		// its content with weight 0, which keeps the icons pinned to the right edge whatever the
		// text length.
		layRaizProduto.addView(layProduto, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		layRaizProduto.addView(layIcone, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);
		layRaiz.addView(layRaizProduto);
				
		layRaiz.addView(getViewSeparador());
		
		LinearLayout layRaizPedido = new LinearLayout(activity);
		layRaizPedido.setOrientation(LinearLayout.HORIZONTAL);
		layRaizPedido.setGravity(Gravity.CENTER);
		
		LinearLayout layIconePedido = new LinearLayout(activity);
		layIconePedido.setVerticalGravity(Gravity.CENTER);
		layIconePedido.setOrientation(LinearLayout.VERTICAL);
		
		ImageView iconPedido = new ImageView(activity);
		iconPedido.setPadding(0,  0,  5,  0);
		// This icon is fixed and does not depend on the data, unlike the product status icons.
		iconPedido.setImageResource(R2.drawable.ws_icone_financeiro_cifrao);
		layIconePedido.addView(iconPedido);
		
		LinearLayout layPedido = new LinearLayout(activity);
		layPedido.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layPedido.setOrientation(LinearLayout.VERTICAL);
		layPedido.setPadding(5, 5, 5, 5);
		
		RelativeLayout layPedido1 = new RelativeLayout(activity);
		layPedido1.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layPedido1.setBackgroundColor(Color.TRANSPARENT);
		
		RelativeLayout.LayoutParams lpRuleLeft2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleLeft2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		RelativeLayout.LayoutParams lpRuleRight2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleRight2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// The first order line has the caption aligned left and the order number aligned right in
		// the same RelativeLayout.
		lblUltimoPedido = new WsLabel(activity);
		lblUltimoPedido.setPadding(0,  0,  5,  0);
		lblUltimoPedido.setLayoutParams(lpRuleLeft2);
		lblUltimoPedido.setTypeface(null, Typeface.NORMAL);
		layPedido1.addView(lblUltimoPedido);
		
		lblNumeroPedido = new WsLabel(activity);
		lblNumeroPedido.setPadding(0,  0,  5,  0);
		lblNumeroPedido.setLayoutParams(lpRuleRight2);
		lblNumeroPedido.setTypeface(null, Typeface.NORMAL);
		layPedido1.addView(lblNumeroPedido);
		
		layPedido.addView(layPedido1);
		
		RelativeLayout layPedido2 = new RelativeLayout(activity);
		layPedido2.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layPedido2.setBackgroundColor(Color.TRANSPARENT);
		
		RelativeLayout.LayoutParams lpRuleLeft3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleLeft3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		RelativeLayout.LayoutParams lpRuleRight3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleRight3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// The second order line holds only a right-aligned label, so the date and order total sit
		// at the right edge under the order number.
		lblDataUltimoPedido = new WsLabel(activity);
		lblDataUltimoPedido.setPadding(0,  0,  5,  0);
		lblDataUltimoPedido.setLayoutParams(lpRuleRight3);
		lblDataUltimoPedido.setTypeface(null, Typeface.NORMAL);
		layPedido2.addView(lblDataUltimoPedido);
		layPedido.addView(layPedido2);
		
		// Horizontal by default. Its two halves each get weight 0.5, splitting the width between
		// the total quantity on the left and the average price on the right.
		LinearLayout layPedido3 = new LinearLayout(activity);
		layPedido3.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layPedido3.setBackgroundColor(Color.TRANSPARENT);
		
		LinearLayout layQtdePedido = new LinearLayout(activity);
		layQtdePedido.setOrientation(LinearLayout.VERTICAL);
		lblQtdeTotalPedido = new WsLabel(activity);
		lblQtdeTotalPedido.setPadding(0,  0,  5,  0);
		lblQtdeTotalPedido.setTypeface(null, Typeface.NORMAL);
		layQtdePedido.addView(lblQtdeTotalPedido);
		
		layPedido3.addView(layQtdePedido, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);

		LinearLayout layPrecoMedPedido = new LinearLayout(activity);
		// Gravity RIGHT pushes the average price label to the far edge of its half.
		layPrecoMedPedido.setGravity(Gravity.RIGHT);
		lblPrecoMedioPedido = new WsLabel(activity);
		lblPrecoMedioPedido.setPadding(0,  0,  5,  0);
		lblPrecoMedioPedido.setTypeface(null, Typeface.NORMAL);
		layPrecoMedPedido.addView(lblPrecoMedioPedido);

		layPedido3.addView(layPrecoMedPedido, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);		

		layPedido.addView(layPedido3);
		
		// The icon is added before the text column, so it renders on the left.
		layRaizPedido.addView(layIconePedido);
		layRaizPedido.addView(layPedido);
		
		layRaiz.addView(layRaizPedido);
		layRaiz.addView(getViewSeparador());
		
		LinearLayout layRaizNFiscal = new LinearLayout(activity);
		layRaizNFiscal.setOrientation(LinearLayout.HORIZONTAL);
		layRaizNFiscal.setGravity(Gravity.CENTER);
		
		LinearLayout layIconeNFiscal = new LinearLayout(activity);
		layIconeNFiscal.setVerticalGravity(Gravity.CENTER);
		layIconeNFiscal.setOrientation(LinearLayout.VERTICAL);
		
		ImageView iconNFiscal = new ImageView(activity);
		iconNFiscal.setPadding(0,  0,  5,  0);
		// The invoice block mirrors the order block line for line, with its own fixed icon.
		iconNFiscal.setImageResource(R2.drawable.sim_pocket_pedido2);
		layIconeNFiscal.addView(iconNFiscal);
		
		LinearLayout layNFiscal = new LinearLayout(activity);
		layNFiscal.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layNFiscal.setOrientation(LinearLayout.VERTICAL);
		layNFiscal.setPadding(5, 5, 5, 5);
		
		RelativeLayout layNFiscal1 = new RelativeLayout(activity);
		layNFiscal1.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layNFiscal1.setBackgroundColor(Color.TRANSPARENT);
		
		RelativeLayout.LayoutParams lpRuleLeft4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleLeft4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		RelativeLayout.LayoutParams lpRuleRight4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleRight4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// Invoice caption on the left and invoice number on the right of the same line.
		lblUltimoFaturamento = new WsLabel(activity);
		lblUltimoFaturamento.setPadding(0,  0,  5,  0);
		lblUltimoFaturamento.setLayoutParams(lpRuleLeft4);
		lblUltimoFaturamento.setTypeface(null, Typeface.NORMAL);
		layNFiscal1.addView(lblUltimoFaturamento);
		
		lblNumeroNFiscal = new WsLabel(activity);
		lblNumeroNFiscal.setPadding(0,  0,  5,  0);
		lblNumeroNFiscal.setLayoutParams(lpRuleRight4);
		lblNumeroNFiscal.setTypeface(null, Typeface.NORMAL);
		layNFiscal1.addView(lblNumeroNFiscal);
		
		layNFiscal.addView(layNFiscal1);
		
		RelativeLayout layNFiscal2 = new RelativeLayout(activity);
		layNFiscal2.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layNFiscal2.setBackgroundColor(Color.TRANSPARENT);
		
		RelativeLayout.LayoutParams lpRuleLeft5 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleLeft5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		RelativeLayout.LayoutParams lpRuleRight5 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpRuleRight5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// Holds the invoice date with its price in parentheses, aligned right under the invoice
		// number.
		lblDataUltimoFaturamento = new WsLabel(activity);
		lblDataUltimoFaturamento.setPadding(0,  0,  5,  0);
		lblDataUltimoFaturamento.setLayoutParams(lpRuleRight5);
		lblDataUltimoFaturamento.setTypeface(null, Typeface.NORMAL);
		layNFiscal2.addView(lblDataUltimoFaturamento);
		layNFiscal.addView(layNFiscal2);
		
		LinearLayout layNFiscal3 = new LinearLayout(activity);
		layNFiscal3.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layNFiscal3.setBackgroundColor(Color.TRANSPARENT);

		LinearLayout layQtdeFaturamento = new LinearLayout(activity);
		layQtdeFaturamento.setOrientation(LinearLayout.VERTICAL);
		layQtdeFaturamento.setVerticalGravity(Gravity.LEFT);
		lblQtdeTotalFaturamento = new WsLabel(activity);
		lblQtdeTotalFaturamento.setPadding(0,  0,  5,  0);
		lblQtdeTotalFaturamento.setTypeface(null, Typeface.NORMAL);
		layQtdeFaturamento.addView(lblQtdeTotalFaturamento);
		
		layNFiscal3.addView(layQtdeFaturamento, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);		
		
		LinearLayout layPrecoMedFat = new LinearLayout(activity);
		layPrecoMedFat.setGravity(Gravity.RIGHT);		
		lblPrecoMedioFaturamento = new WsLabel(activity);
		lblPrecoMedioFaturamento.setPadding(0,  0,  5,  0);
		lblPrecoMedioFaturamento.setTypeface(null, Typeface.NORMAL);
		layPrecoMedFat.addView(lblPrecoMedioFaturamento);
		
		// Equal 0.5 weights again split the last invoice line between quantity and average price.
		layNFiscal3.addView(layPrecoMedFat, WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);

		layNFiscal.addView(layNFiscal3);
		
		layRaizNFiscal.addView(layIconeNFiscal);
		layRaizNFiscal.addView(layNFiscal);
		
		layRaiz.addView(layRaizNFiscal);
		
		return layRaiz;
	}

	/**
	 * The separator has no children, so its height comes only from the top padding of
	 * calculaPixels(1). Added without params to a vertical LinearLayout, it takes the full width
	 * and renders as a thin dark-gray line.
	 */
	private View getViewSeparador() {
		LinearLayout laySeparator = new LinearLayout(this.activity);
		laySeparator.setBackgroundColor(Color.DKGRAY);
		laySeparator.setPadding(0, WsAndroidViewConfiguration.calculaPixels(1), 0,
				0);
		return laySeparator;
	}

	/**
	 * Returns the same instance as the public field, created once in initGUI.
	 */
	public WsLinearLayout getRootView() {
		return this.rootView;
	}
	
	/**
	 * Description and code are always written. The order block is chosen by whether getIdPedido is
	 * non-null, and the invoice block by getIdNotaFiscal, then the two icons follow the positivado
	 * and lancamento flags. Java string concatenation turns a null code into the text "null" after
	 * the caption.
	 */
	private void preencheDadosIniciais(ProdutoPositivacaoTO dadosTO) {
		lblDescricaoProduto.setText(dadosTO.getDescricaoProduto());
		String rotuloCodigo = AppMessages.get("codigo");
		String codigo = dadosTO.getCodigo();
		lblCodigo.setText(rotuloCodigo+": " + codigo);
		
		// When an order exists, the caption, number, date with total, quantity with unit and
		// average price are all filled. Otherwise only the caption is set, and the date slot shows
		// the "naopossui" message while the number, quantity and price labels are not written.
		if(dadosTO.getIdPedido() != null) {
			String rotuloUltimoPedido = AppMessages.get("produto.positivacao.ultimo.pedido");
			lblUltimoPedido.setText(rotuloUltimoPedido + ": ");
			lblNumeroPedido.setText(dadosTO.getNumeroPedido());
			
			String dataUltimoPedido = DateUtil.dateToString(dadosTO.getDataUltimoPedido());
			String cifrao = AppMessages.get("produto.positivacao.cifrao.real");
			String precoTotalPedido = DecimalUtils.formatar(dadosTO.getPrecoTotalPedido(), 1);
			// Layout is date, then a space and the currency symbol and formatted total inside
			// parentheses. For example, a date D and a total T give "D (<symbol> T)".
			lblDataUltimoPedido.setText(dataUltimoPedido + " (" + cifrao + " " + precoTotalPedido + ")");
			// A null unit is replaced by a single space, so the text never ends in "null". For
			// example, quantity 10 with unit CX gives "<abbrev>: 10 CX".
			lblQtdeTotalPedido.setText(AppMessages.get("produto.positivacao.quantidade.total.abreviado") + ": " + dadosTO.getQuantidadeTotalPedido()+" "+(dadosTO.getUnidadeMedida() != null ? dadosTO.getUnidadeMedida() : " "));
			
			String rotuloPrecoMedio = AppMessages.get("produto.positivacao.preco.medio");
			cifrao = AppMessages.get("produto.positivacao.cifrao.real");
			String precoMedioPedido = DecimalUtils.formatar(dadosTO.getPrecoMedioPedido(), 1);
			// Reads as caption, colon, currency symbol, space and the formatted average order
			// price.
			lblPrecoMedioPedido.setText(rotuloPrecoMedio + ": " + cifrao + " " + precoMedioPedido);
		} else {
			String rotuloUltimoPedido = AppMessages.get("produto.positivacao.ultimo.pedido");
			lblUltimoPedido.setText(rotuloUltimoPedido + ": ");
			lblDataUltimoPedido.setText(AppMessages.get("naopossui"));
		}
		
		// Same choice as for the order, keyed on the invoice id, with the invoice date, price,
		// quantity and average price in place of the order values.
		if(dadosTO.getIdNotaFiscal() != null) {
			String rotuloUltimoFaturamento = AppMessages.get("produto.positivacao.ultimo.faturamento");
			lblUltimoFaturamento.setText(rotuloUltimoFaturamento + ": ");
			lblNumeroNFiscal.setText(dadosTO.getNumeroNFiscal());
			
			String dataUltimaNotaFiscal = DateUtil.dateToString(dadosTO.getDataUltimaNotaFiscal());
			String cifrao = AppMessages.get("produto.positivacao.cifrao.real");
			String precoNotaFiscal = DecimalUtils.formatar(dadosTO.getPrecoNotaFiscal(), 1);
			lblDataUltimoFaturamento.setText(dataUltimaNotaFiscal + " (" + cifrao + " " + precoNotaFiscal + ")");
			// Reuses the product's single unit of measure, with the same space fallback as the
			// order quantity line.
			lblQtdeTotalFaturamento.setText(AppMessages.get("produto.positivacao.quantidade.total.abreviado") + ": " + dadosTO.getQuantidadeTotalNFiscal()+" "+(dadosTO.getUnidadeMedida() != null ? dadosTO.getUnidadeMedida() : " "));
			
			String rotuloPrecoMedio = AppMessages.get("produto.positivacao.preco.medio");
			cifrao = AppMessages.get("produto.positivacao.cifrao.real");
			String precoMedioNotaFiscal = DecimalUtils.formatar(dadosTO.getPrecoMedioNotaFiscal(), 1);
			lblPrecoMedioFaturamento.setText(rotuloPrecoMedio + ": " + cifrao + " " + precoMedioNotaFiscal);		
		} else {
			String rotuloUltimoFaturamento = AppMessages.get("produto.positivacao.ultimo.faturamento");
			lblUltimoFaturamento.setText(rotuloUltimoFaturamento + ": ");
			// Without an invoice, the invoice number, quantity and average price labels are not
			// written.
			lblDataUltimoFaturamento.setText(AppMessages.get("naopossui"));
		}		
		
		// iconPos always shows something: the positive drawable when positivado is true, the
		// negative one otherwise.
		if(dadosTO.isPositivado()) {
			iconPos.setImageResource(R2.drawable.ic_positivacao_medio);
		} else {
			iconPos.setImageResource(R2.drawable.ic_negativacao_medio);
		}
		
		// GONE removes iconLan from layout entirely, so iconPos alone is centered in the icon
		// column.
		if(dadosTO.isLancamento()) {
			iconLan.setVisibility(View.VISIBLE);
			iconLan.setImageResource(R2.drawable.ic_produto_lancamento_medio);
		} else {
			iconLan.setVisibility(View.GONE);
		}		
	}
	
	/**
	 * Converts 12dp and 16dp to pixels with the display density, truncating through the int cast.
	 * For example, density 2.0 gives 24 and 32 pixels, and density 1.5 gives 18 and 24.
	 */
	private LinearLayout getHeader() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		int dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
		int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		WsLinearLayout linearLayout = new WsLinearLayout(activity);
		linearLayout.setBackgroundColor(Color.LTGRAY);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);

		ImageView imgVoltar = new ImageView(activity);
		imgVoltar.setPadding(dpi_16, dpi_12, dpi_16, dpi_12);
		imgVoltar.setImageResource(R2.drawable.ic_mono_voltar_dp24);

		// Tapping the arrow finishes the hosting activity, which closes the screen.
		imgVoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		// The arrow keeps weight 0, and the title below takes weight 1 to fill the rest of the
		// row.
		linearLayout.addViewWrapWrap(imgVoltar, 0.0f);

		// The title joins the system title and the screen title messages with " - ".
		String titulo = AppMessages.get("sistema.titulo") + " - " + AppMessages.get("produto.positivacao.title");
		WsLabel lblTitulo = new WsLabel(activity, titulo);
		lblTitulo.setPadding(dpi_16, dpi_12, 0, dpi_12);
		lblTitulo.setTypeface(null, Typeface.NORMAL);
		lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		linearLayout.addViewMatchWrap(lblTitulo, 1f);

		return linearLayout;
	}		
}
