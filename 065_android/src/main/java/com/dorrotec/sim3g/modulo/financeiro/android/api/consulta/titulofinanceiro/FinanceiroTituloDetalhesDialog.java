/*
 * Builds a scrollable, read-only detail panel for one financial title held in a
 * FinanceiroTituloTO. The constructor stores the activity, title, group and view flag, then
 * initGUI stacks rows in a vertical layout. Each row comes from getLinha and is filled by one
 * helper that adds a description label and a value label, using layout params and a grey value
 * colour shared by all rows. Some rows are conditional: client and local are skipped in the 360
 * view, payment appears only for paid titles, and the barcode value appears only when a barcode
 * exists. The group decides which due-date string is shown and what colour the final value gets,
 * and the share icon calls back into the activity.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * All content is built once, during construction. No method in this class re-reads tituloTO
 * afterwards, so later changes to the transfer object do not reach the labels.
 */
public class FinanceiroTituloDetalhesDialog extends WsScrollView {

	/**
	 * Supplies the context for every widget, and receives the barcode share callback.
	 */
	private ConsultaFinanceiroTituloActivity activity;
	private FinanceiroTituloTO tituloTO;
	/**
	 * Selects the due-date source in getVencimentoView and the final-value colour in
	 * getValorFinalView. A value outside the four handled constants leaves the due date null and
	 * the final value in the label's default colour.
	 */
	private EGrupoFinanceiroTitulo grupoTitulos;
	/**
	 * When true, the client and local rows are left out.
	 */
	private boolean isVisao360;

	/**
	 * The fields are assigned before initGUI runs because every row helper reads them. Calling
	 * initGUI first would dereference a null tituloTO.
	 */
	public FinanceiroTituloDetalhesDialog(ConsultaFinanceiroTituloActivity activity, FinanceiroTituloTO tituloTO, EGrupoFinanceiroTitulo grupoTitulos, boolean isVisao360) {
		super(activity);
		this.activity = activity;
		this.tituloTO = tituloTO;
		this.grupoTitulos = grupoTitulos;
		this.isVisao360 = isVisao360;
		initGUI();
	}
	
	private void initGUI() {

		// Every row lays its description and value side by side.
		final int orientation = LinearLayout.HORIZONTAL;
		// Grey is used for all value labels except the final value, which is coloured by group
		// instead.
		final int corValor = Color.parseColor("#666666");
		
		// These two params objects are shared by every row. Changing either one later changes the
		// layout of all the labels that were added with it.
		LinearLayout.LayoutParams lpDesc = WsParamsUtils.matchMatch(0.7f);
		LinearLayout.LayoutParams lpValor = WsParamsUtils.matchMatch(0.3f);
		
		// On non-tablets the description gets wrapWrap(0) and the value gets matchMatch(1). On
		// tablets they get 0.7f and 0.3f instead.
		if (!WsAndroidViewConfiguration.isTablet()) {
			lpDesc = WsParamsUtils.wrapWrap(0);
			lpValor = WsParamsUtils.matchMatch(1);
		}
		
		WsLinearLayout rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setOrientation(LinearLayout.VERTICAL);

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts dp to pixels for the current density, and the cast truncates the result. At a
		// density of 2.0 this gives 40 px on the sides and 20 px top and bottom.
		int paddingSides = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
		int paddingTopBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		rootView.setPadding(paddingSides, paddingTopBottom, paddingSides, paddingTopBottom);

		// The instalment row gets MATCH_WRAP and no value label. getParcelaView hides its only
		// label when the instalment number is null.
		WsLinearLayout linha = this.getLinha(orientation);
		this.getParcelaView(WsParamsUtils.MATCH_WRAP, linha);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		this.getUnidadeView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		if (!isVisao360) {
		
			linha = this.getLinha(orientation);
			this.getParceiroView(lpDesc, lpValor, linha, corValor);
			rootView.addView(linha);
	
			linha = this.getLinha(orientation);
			this.getLocalView(lpDesc, lpValor, linha, corValor);
			rootView.addView(linha);
			
		}
		
		linha = this.getLinha(orientation);
		this.getNumeroDocumentoView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		this.getEmissaoView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		this.getVencimentoView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		// The payment row exists only for paid titles, so getDataPagamentoComDias is never queried
		// for unpaid ones.
		if (tituloTO.getTitulo().isPago()) {
			
			linha = this.getLinha(orientation);
			this.getPagamentoView(lpDesc, lpValor, linha, corValor);
			rootView.addView(linha);
			
		}
		
		linha = this.getLinha(orientation);
		this.getDescricaoView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		this.getPortadorView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);

		// This row is always added. It holds the barcode caption, plus the share icon only when a
		// barcode is present.
		WsLinearLayout linhaTitulo = this.getLinha(orientation);
		this.getCodigoBarrasTituloView(lpDesc, lpValor, linhaTitulo, corValor);
		rootView.addView(linhaTitulo);
		
		// This repeats the check made inside getCodigoBarrasTituloView. The barcode text gets its
		// own row, below the caption.
		if (StringUtils.isNotEmpty(tituloTO.getCodigoBarras())) {
			WsLinearLayout linhaValor = this.getLinha(orientation);
			getCodigoBarrasView(lpDesc, lpValor, linhaValor, corValor);
			rootView.addView(linhaValor);
		}
		
		linha = this.getLinha(orientation);
		this.getValorOriginalView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		this.getValorPagoParcialView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		this.getValorDescontoView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		this.getValorDescontoPontualidadeView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		this.getValorDescontoAntecipacaoView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		this.getValorJurosView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
						
		linha = this.getLinha(orientation);
		// No corValor is passed here, because the colour is chosen from grupoTitulos inside the
		// helper.
		this.getValorFinalView(lpDesc, lpValor, linha);
		rootView.addView(linha);
		
		linha = this.getLinha(orientation);
		// This overrides getLinha's zero bottom padding, so only the last row has 5 px below it.
		linha.setPadding(5, 5, 5, 5);
		this.getObservacaoView(lpDesc, lpValor, linha, corValor);
		rootView.addView(linha);
		
		// The root is the single child of this scroll view. Wrapping its height lets long content
		// scroll.
		this.addView(rootView, WsParamsUtils.MATCH_WRAP);
		 
	}
	
	/**
	 * Returns a new, empty row on each call, so no row is shared. The padding is in raw pixels,
	 * not dp, and the bottom padding is zero, so consecutive rows touch.
	 */
	private WsLinearLayout getLinha(final int orientation) {
		
		final WsLinearLayout linha = new WsLinearLayout(activity);
		linha.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		linha.setOrientation(orientation);
		linha.setPadding(5, 5, 5, 0);
		
		return linha;
		
	}
	
	/**
	 * Precondition: getLocalFilial() must be non-null, because its description is read with no
	 * check.
	 */
	private void getUnidadeView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "label.unidade");
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(tituloTO.getLocalFilial().getDescricao());
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * Reached only when isVisao360 is false. getCliente() is dereferenced without a null check, so
	 * it must be non-null here.
	 */
	private void getParceiroView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "label.cliente");
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(tituloTO.getCliente().getDescricao());
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * Also reached only outside the 360 view. When getLocal() is null the row is still added, with
	 * an empty value label.
	 */
	private void getLocalView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "label.local");
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		
		if (tituloTO.getLocal() != null) {
			lblVal.setText(tituloTO.getLocal().getDescricao());
		}
		
		layout.addView(lblVal, lpValor);
		
	}
	
	private void getNumeroDocumentoView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout,
			final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.numero.documento.abreviado", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(tituloTO.getTitulo().getNumeroDocumento());
		
		layout.addView(lblVal, lpValor);
		
	}
	
	private void getEmissaoView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "financeiro.titulos.label.emissao");
		
		layout.addView(lblDesc, lpDescricao);

		// The emission date is formatted by DateUtil, unlike the vencido and a-vencer due dates,
		// which arrive as ready-made strings from the title.
		final String dataEmissao = DateUtil.dateToString(tituloTO.getTitulo().getDataEmissao());
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(dataEmissao);
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * The group picks the due-date source. TITULOS_VENCIDOS and TITULOS_A_VENCER each use their
	 * own preformatted getter, while TITULOS_PAGOS and TITULOS_CREDITO both format
	 * getDataVencimento.
	 */
	private void getVencimentoView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "financeiro.titulos.label.vencimento");
		
		layout.addView(lblDesc, lpDescricao);

		// Stays null if grupoTitulos matches none of the branches below.
		String dataVencimento = null;
		
		if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTitulos) {
			dataVencimento = tituloTO.getTitulo().getDataVencimentoTituloVencido();
		} else if (EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTitulos) {
			dataVencimento = tituloTO.getTitulo().getDataVencimentoTituloAVencer();
		} else if (EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTitulos) {
			dataVencimento = DateUtil.dateToString(tituloTO.getTitulo().getDataVencimento());
		} else if (EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTitulos) {
			dataVencimento = DateUtil.dateToString(tituloTO.getTitulo().getDataVencimento());
		}

		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(dataVencimento);
		
		layout.addView(lblVal, lpValor);
		
	}
	
	private void getPagamentoView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		WsLabel lblDesc = new WsLabel(activity, "financeiro.titulos.label.pagamento");
		
		layout.addView(lblDesc, lpDescricao);

		// The text comes already composed from the title. It is shown as-is, with no DateUtil
		// formatting.
		String dataPagamento = tituloTO.getTitulo().getDataPagamentoComDias();
		
		WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(dataPagamento);
		
		layout.addView(lblVal, lpValor);
		
	}
	
	private void getDescricaoView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout,
			final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "descricao", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(tituloTO.getDescricao());
		
		layout.addView(lblVal, lpValor);
		
	}
	
	private void getPortadorView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.portador", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(tituloTO.getPortador());
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * The caption is always added. The inner layout, and the share icon inside it, are attached
	 * only for a non-empty barcode; otherwise the row holds just the caption.
	 */
	private void getCodigoBarrasTituloView(LinearLayout.LayoutParams lpDescricao, LinearLayout.LayoutParams lpValor, 
			WsLinearLayout layout, int corValor) {
		
		WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.codigo.barras.abreviado", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		WsLinearLayout lay = new WsLinearLayout(getContext());
		lay.setOrientation(LinearLayout.HORIZONTAL);
		// Right gravity keeps the icon at the far end of the row, opposite the caption.
		lay.setGravity(Gravity.RIGHT);
		
		if (StringUtils.isNotEmpty(tituloTO.getCodigoBarras())) {
			ImageView image = new ImageView(getContext());
			image.setImageResource(R2.drawable.ic_share_grey_36dp);
			lay.addView(image);
			
			// The click hands the same tituloTO to the activity, which performs the sharing.
			image.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					activity.compartilharCodigoBarras(tituloTO);					
				}
			});
		
			layout.addViewMatchMatch(lay);
		}
		
	}
	
	/**
	 * Adds only a value label, so the barcode text sits under the caption row instead of beside
	 * it. It is called only when getCodigoBarras() is not empty.
	 */
	private void getCodigoBarrasView(LinearLayout.LayoutParams lpDescricao, LinearLayout.LayoutParams lpValor, 
			WsLinearLayout layout, int corValor) {
		
		WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(tituloTO.getCodigoBarras());
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * The label text is the message for the instalment key, formatted with the instalment number.
	 * Unlike other rows, this label uses normal typeface and right/centre-vertical gravity.
	 */
	private void getParcelaView(final LinearLayout.LayoutParams lpDescricao, final WsLinearLayout layout) {
		
		final String label = AppMessages.get("standard.financeiro.nr.parcela", tituloTO.getNumeroParcela());
		
		final WsLabel lblDesc = new WsLabel(activity, label);
		
		lblDesc.setTypeface(null, Typeface.NORMAL);
		lblDesc.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		
		layout.addView(lblDesc, lpDescricao);
		
		// The label is added before it is hidden. With GONE it takes no space, but the row itself
		// keeps getLinha's padding.
		if (tituloTO.getNumeroParcela() == null) {
			lblDesc.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * The monetary rows below all format their value with DecimalUtils.formatar using the same
	 * arguments, 1 and true, so they display consistently. Each row reads a different amount from
	 * tituloTO.
	 */
	private void getValorOriginalView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
	
		final WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.valor.original", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(DecimalUtils.formatar(tituloTO.getValorOriginal(), 1, true));
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * Shows the partially paid amount in the same format as the original value.
	 */
	private void getValorPagoParcialView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.valor.pago.parcial.abreviado", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(DecimalUtils.formatar(tituloTO.getValorPagoParcial(), 1, true));
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * Shows the discount amount in the same format as the other values.
	 */
	private void getValorDescontoView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.valor.desconto.abreviado", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(DecimalUtils.formatar(tituloTO.getValorDesconto(), 1, true));
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * Shows the punctuality discount amount, formatted like the other values.
	 */
	private void getValorDescontoPontualidadeView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.valor.desconto.pontualidade", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(DecimalUtils.formatar(tituloTO.getValorDescontoPontualidade(), 1, true));
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * Shows the anticipation discount amount, formatted like the other values.
	 */
	private void getValorDescontoAntecipacaoView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.valor.desconto.antecipacao", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(DecimalUtils.formatar(tituloTO.getValorDescontoAntecipacao(), 1, true));
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * Shows the interest amount, formatted like the other values.
	 */
	private void getValorJurosView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.valor.juros.abreviado", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(DecimalUtils.formatar(tituloTO.getValorJuros(), 1, true));
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * This is the only value label that skips both the grey colour and the NORMAL typeface call,
	 * so it keeps the label's default styling apart from the group colour.
	 */
	private void getValorFinalView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout) {
		
		final WsLabel lblDesc = new WsLabel(activity, "standard.financeiro.valor.final", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setText(DecimalUtils.formatar(tituloTO.getValorFinal(), 1, true));
		
		// Colour by group: red (#ff6666) for overdue, gold (#ffd700) for not yet due, and green
		// (#66b366) for both paid and credit. For example, a title opened from TITULOS_PAGOS shows
		// its final value in green.
		if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTitulos) {
			lblVal.setTextColor(Color.parseColor("#ff6666"));
		} else if (EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTitulos) {
			lblVal.setTextColor(Color.parseColor("#ffd700"));
		} else if (EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTitulos || EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTitulos) {
			lblVal.setTextColor(Color.parseColor("#66b366"));			
		}
		
		layout.addView(lblVal, lpValor);
		
	}
	
	/**
	 * The last row, placed in the row whose padding was widened in initGUI. Its value text comes
	 * straight from getObservacao().
	 */
	private void getObservacaoView(final LinearLayout.LayoutParams lpDescricao, final LinearLayout.LayoutParams lpValor, final WsLinearLayout layout, final int corValor) {
		
		final WsLabel lblDesc = new WsLabel(activity, "observacao", true);
		
		layout.addView(lblDesc, lpDescricao);
		
		final WsLabel lblVal = new WsLabel(activity);
		lblVal.setPadding(5, 0, 0, 0);
		lblVal.setTypeface(null, Typeface.NORMAL);
		lblVal.setTextColor(corValor);
		lblVal.setText(tituloTO.getObservacao());
		
		layout.addView(lblVal, lpValor);
		
	}
	
}
