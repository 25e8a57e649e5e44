/*
 * Builds one item of the homologation listing as a fixed view tree. The constructor converts 16, 8
 * and 5 dp to pixels for the screen density. It then puts the card from getLayout, followed by a
 * separator, in a vertical container that becomes this view's only child. getLayout stacks a
 * header row with the number, a product row, and rows for fleet, situation, start date, last visit
 * and total visits on a white card. Each value label gets an id from the ViewHolder constants of
 * HomologacaoProdutoListagemViewAdapter, so code holding those constants can find the views and
 * set the values; no value text is set here.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.HomologacaoProdutoListagemActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.HomologacaoProdutoListagemViewAdapter;

public class HomologacaoItemListView extends WsLinearLayout {

	/**
	 * Context for every child view; getLayout creates all its views with it.
	 */
	private HomologacaoProdutoListagemActivity mActivity;
	/**
	 * Pixel sizes for 16, 8 and 5 dp, computed once in the constructor before getLayout reads them
	 * for padding.
	 */
	private int dpi_16;
	private int dpi_8;
	private int dpi_5;
	
	public HomologacaoItemListView(HomologacaoProdutoListagemActivity pActivity) {
		
		super(pActivity);
		mActivity = pActivity;

		Resources r = pActivity.getResources();
		DisplayMetrics metrics = r.getDisplayMetrics();

		// applyDimension multiplies by the display density and the int cast drops the fraction. At
		// density 1.5, 16 dp gives 24 px and 5 dp gives 7.5, stored as 7; at density 2, 8 dp gives
		// 16 px.
		this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
		this.dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
		this.dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
		
		WsLinearLayout mContentView = new WsLinearLayout(pActivity);
		mContentView.setOrientation(WsLinearLayout.VERTICAL);
		// Transparent, so only the card's white and the separator are painted.
		mContentView.setBackgroundColor(0x00000000);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(0, 0, 0, 0);

		// getLayout has to run after the dp fields are set, since it reads them for padding.
		WsLinearLayout mHeaderView = this.getLayout();
		mContentView.addView(mHeaderView);
		// The separator follows the card, so consecutive items are divided by a line below each
		// one.
		mContentView.addView(WsAndroidViewUtil.getSeparatorV(pActivity, null, null));
		
		addView(mContentView);
	}
	
	/**
	 * Cria o layout do item de homologacao
	 * @return layout raiz do item
	 */
	private WsLinearLayout getLayout() {

		// The card's id is the ViewHolder CARD constant, so the whole card can be found by id just
		// like its value labels. The 16 dp bottom padding leaves space after the last row.
		final WsLinearLayout mRootView = new WsLinearLayout(this.mActivity);
		mRootView.setId(HomologacaoProdutoListagemViewAdapter.ViewHolder.CARD);
		mRootView.setBackgroundColor(Color.WHITE);
		mRootView.setOrientation(WsLinearLayout.VERTICAL);
		mRootView.setGravity(Gravity.CENTER_VERTICAL);
		mRootView.setPadding(0, 0, 0, this.dpi_16);
		
		WsLinearLayout layHomologacao = new WsLinearLayout(this.mActivity);
		layHomologacao.setBackgroundColor(Color.WHITE);
        // The header row gets MATCH_PARENT width, WRAP_CONTENT height and weight 1 in its own
        // LayoutParams before addViewMatchWrap places it in the card.
        LinearLayout.LayoutParams paramLayHomologacao = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        layHomologacao.setLayoutParams(paramLayHomologacao);
        // The header is indented 5 dp on the left and 8 dp above and below, narrower at the side
        // than the 16 dp used by the detail rows.
        layHomologacao.setPadding(this.dpi_5, this.dpi_8, 0, this.dpi_8);
        
        // Caption and value sit side by side in the header, both in the secondary font colour and
        // the medium size given in pixels; only the value is bold.
        WsLabel lblHomologacao = new WsLabel(this.mActivity, "homologacao.numero", 1);
        lblHomologacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblHomologacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layHomologacao.addView(lblHomologacao);
        
        WsLabel txtNumeroHomolacao = new WsLabel(this.mActivity, 1);
        txtNumeroHomolacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        txtNumeroHomolacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        txtNumeroHomolacao.setTypeface(null, Typeface.BOLD);
        // Id that the adapter's ViewHolder defines for the homologation number value.
        txtNumeroHomolacao.setId(HomologacaoProdutoListagemViewAdapter.ViewHolder.NUMERO_HOMOLOGACAO);
        layHomologacao.addView(txtNumeroHomolacao);
        mRootView.addViewMatchWrap(layHomologacao);
        
        // The product row holds only the bold value label, with no caption, padded 16 dp on both
        // sides.
        WsLinearLayout layInformacaoProduto = new WsLinearLayout(this.mActivity);
        LinearLayout.LayoutParams paramLayInformacaoProduto = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layInformacaoProduto.setLayoutParams(paramLayInformacaoProduto);
        layInformacaoProduto.setPadding(this.dpi_16, 0, this.dpi_16, 0);
        
        WsLabel lblProduto = new WsLabel(this.mActivity, 1);
        lblProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblProduto.setTypeface(null, Typeface.BOLD);
        lblProduto.setId(HomologacaoProdutoListagemViewAdapter.ViewHolder.PRODUTO);
        layInformacaoProduto.addView(lblProduto);
        mRootView.addViewMatchWrap(layInformacaoProduto);

        WsLinearLayout layFrota = new WsLinearLayout(this.mActivity);
        LinearLayout.LayoutParams paramLayFrota = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layFrota.setLayoutParams(paramLayFrota);
        layFrota.setPadding(this.dpi_16, 0, this.dpi_16, 0);
        
        WsLabel lblFrota = new WsLabel(this.mActivity, "homologacao.frota", 1);
        lblFrota.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblFrota.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        // In each detail row the caption has weight 1 and the value weight 0 at its own width, so
        // the spare width goes to the caption and the value keeps its natural width.
        LinearLayout.LayoutParams paramLblFrota = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        lblFrota.setLayoutParams(paramLblFrota);
        layFrota.addView(lblFrota);
        
        WsLabel txtFrota = new WsLabel(this.mActivity, 1);
        txtFrota.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        txtFrota.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        txtFrota.setTypeface(null, Typeface.BOLD);
        // This id ties the fleet value label to the adapter's ViewHolder constant for that field;
        // the rows below follow the same rule.
        txtFrota.setId(HomologacaoProdutoListagemViewAdapter.ViewHolder.FROTA);
        LinearLayout.LayoutParams paramTxtFrota = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
        txtFrota.setLayoutParams(paramTxtFrota);
        layFrota.addView(txtFrota);
        mRootView.addViewMatchWrap(layFrota);

        // The situation, start date, last visit and total visit rows repeat the fleet row's
        // pattern: 16 dp side padding, a weighted caption, and a bold value with its own
        // ViewHolder id.
        WsLinearLayout laySituacao = new WsLinearLayout(this.mActivity);
        LinearLayout.LayoutParams paramLaySituacao = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        laySituacao.setLayoutParams(paramLaySituacao);
        laySituacao.setPadding(this.dpi_16, 0, this.dpi_16, 0);
        
        WsLabel lblSituacao = new WsLabel(this.mActivity, "homologacao.situacao", 1);
        lblSituacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblSituacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        LinearLayout.LayoutParams paramLblSituacao = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        lblSituacao.setLayoutParams(paramLblSituacao);
        laySituacao.addView(lblSituacao);
        
        WsLabel txtSituacao = new WsLabel(this.mActivity, 1);
        txtSituacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        txtSituacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        txtSituacao.setTypeface(null, Typeface.BOLD);
        txtSituacao.setId(HomologacaoProdutoListagemViewAdapter.ViewHolder.SITUACAO);
        LinearLayout.LayoutParams paramTxtSituacao = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
        txtSituacao.setLayoutParams(paramTxtSituacao);
        laySituacao.addView(txtSituacao);
        mRootView.addViewMatchWrap(laySituacao);
	
        // Start date row; only its caption key and the value id differ from the rows around it.
        WsLinearLayout layDataInicio = new WsLinearLayout(this.mActivity);
        LinearLayout.LayoutParams paramLayDataInicio = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layDataInicio.setLayoutParams(paramLayDataInicio);
        layDataInicio.setPadding(this.dpi_16, 0, this.dpi_16, 0);
        
        WsLabel lblDataInicio = new WsLabel(this.mActivity, "homologacao.data.inicio", 1);
        lblDataInicio.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblDataInicio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        LinearLayout.LayoutParams paramLblDataInicio = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        lblDataInicio.setLayoutParams(paramLblDataInicio);
        layDataInicio.addView(lblDataInicio);
        
        WsLabel txtDataInicio = new WsLabel(this.mActivity, 1);
        txtDataInicio.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        txtDataInicio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        txtDataInicio.setTypeface(null, Typeface.BOLD);
        txtDataInicio.setId(HomologacaoProdutoListagemViewAdapter.ViewHolder.DATA_INICIO);
        LinearLayout.LayoutParams paramTxtDataInicio = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
        txtDataInicio.setLayoutParams(paramTxtDataInicio);
        layDataInicio.addView(txtDataInicio);
        mRootView.addViewMatchWrap(layDataInicio);
        
        WsLinearLayout layUltimaVisita = new WsLinearLayout(this.mActivity);
        LinearLayout.LayoutParams paramLayUltimaVisita = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layUltimaVisita.setLayoutParams(paramLayUltimaVisita);
        layUltimaVisita.setPadding(this.dpi_16, 0, this.dpi_16, 0);
        
        WsLabel lblUltimaVisita = new WsLabel(this.mActivity, "homologacao.ultima.visita", 1);
        lblUltimaVisita.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblUltimaVisita.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        LinearLayout.LayoutParams paramLblUltimaVisita = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        lblUltimaVisita.setLayoutParams(paramLblUltimaVisita);
        layUltimaVisita.addView(lblUltimaVisita);
        
        WsLabel txtUltimaVisita = new WsLabel(this.mActivity, 1);
        txtUltimaVisita.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        txtUltimaVisita.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        txtUltimaVisita.setTypeface(null, Typeface.BOLD);
        txtUltimaVisita.setId(HomologacaoProdutoListagemViewAdapter.ViewHolder.ULTIMA_VISITA);
        LinearLayout.LayoutParams paramTxtUltimaVisita = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
        txtUltimaVisita.setLayoutParams(paramTxtUltimaVisita);
        layUltimaVisita.addView(txtUltimaVisita);
        mRootView.addViewMatchWrap(layUltimaVisita);

        // Last row of the card; the card's 16 dp bottom padding comes after it.
        WsLinearLayout layTotalVisita = new WsLinearLayout(this.mActivity);
        LinearLayout.LayoutParams paramLayTotalVisita = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layTotalVisita.setLayoutParams(paramLayTotalVisita);
        layTotalVisita.setPadding(this.dpi_16, 0, this.dpi_16, 0);
        
        WsLabel lblTotalVisita = new WsLabel(this.mActivity, "homologacao.total.visita", 1);
        lblTotalVisita.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblTotalVisita.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        LinearLayout.LayoutParams paramLblTotalVisita = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        lblTotalVisita.setLayoutParams(paramLblTotalVisita);
        layTotalVisita.addView(lblTotalVisita);
        
        WsLabel txtTotalVisita = new WsLabel(this.mActivity, 1);
        txtTotalVisita.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        txtTotalVisita.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        txtTotalVisita.setTypeface(null, Typeface.BOLD);
        txtTotalVisita.setId(HomologacaoProdutoListagemViewAdapter.ViewHolder.TOTAL_VISITA);
        LinearLayout.LayoutParams paramTxtTotalVisita = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
        txtTotalVisita.setLayoutParams(paramTxtTotalVisita);
        layTotalVisita.addView(txtTotalVisita);
        mRootView.addViewMatchWrap(layTotalVisita);

        // No value label has text yet; the card is returned with only captions set.
        return mRootView;
	}	
}
