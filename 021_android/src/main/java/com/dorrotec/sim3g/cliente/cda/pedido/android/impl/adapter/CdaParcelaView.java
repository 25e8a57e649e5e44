/*
 * Builds in code the card shown for one installment row. The card has a left column with an icon,
 * a caption and the order label, then a vertical separator, then a right column with labelled
 * due-date and value inputs. The header layout, order label, date picker and value field get the
 * ids declared in CdaParcelaAdapter.ViewHolder, which is how the adapter later finds and fills
 * them; no installment data is set here. The constructor places the header from getHeaderView
 * inside a CardView. getHeaderView reads the IPedidoConfigLogic once to set the starting enabled
 * state of the inputs.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;

public class CdaParcelaView extends WsLinearLayout {

	private IPedidoConfigLogic configParcelaTO;
	private CdaActivity mActivity;

	/**
	 * configParcelaTO must be non-null, because getHeaderView dereferences it while this
	 * constructor is still running.
	 */
	public CdaParcelaView(CdaActivity activity, IPedidoConfigLogic configParcelaTO) {
		super(activity);
		this.mActivity = activity;
		this.configParcelaTO = configParcelaTO;

		WsLinearLayout mContentView = new WsLinearLayout(activity);
		mContentView.setOrientation(VERTICAL);
		mContentView.setBackgroundColor(Color.TRANSPARENT);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(0, 0, 0, 0);

		WsLinearLayout mHeaderView = getHeaderView();
		mContentView.addViewMatchWrap(mHeaderView, 1);

		CardView card = new CardView(activity);
		card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Compat padding reserves room for the card shadow on every API level, and with corner
		// overlap prevention off the content is not padded in from the rounded corners.
		card.setPreventCornerOverlap(false);
		card.setUseCompatPadding(true);
		card.addView(mContentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// The view itself holds only the card; CdaParcelaAdapter.getContentView is where it is
		// added to a row root.
		this.addView(card);
	}

	private WsLinearLayout getHeaderView() {

		// This is 48dp converted to pixels, used as the minimum height of both the date picker and
		// the value field.
		int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);

		WsLinearLayout mHeaderView = new WsLinearLayout(mActivity);
		// The ID_HEADER id lets the ViewHolder reach this layout as mHeaderView.
		mHeaderView.setId(CdaParcelaAdapter.ViewHolder.ID_HEADER);
		mHeaderView.setBackgroundColor(Color.WHITE);
		mHeaderView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mHeaderView.setGravity(Gravity.CENTER_VERTICAL);

		WsLinearLayout layoutCard = new WsLinearLayout(mActivity);
		layoutCard.setOrientation(LinearLayout.HORIZONTAL);

		WsLinearLayout layoutOrdemParcela = new WsLinearLayout(mActivity);
		layoutOrdemParcela.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layoutInformacoes = new WsLinearLayout(mActivity);
		layoutInformacoes.setPadding(16, 0, 0, 0);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);

		ImageView imgParcela = new ImageView(mActivity);
		imgParcela.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imgParcela.setImageResource(R2.drawable.ic_mono_recorrencia_dp24);

		WsLabel lblDescricao = new WsLabel(mActivity);
		lblDescricao.setText("standard.pedidoconfig.parcelas.parcela");
		lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);

		WsLabel lblOrdem = new WsLabel(mActivity);
		lblOrdem.setId(CdaParcelaAdapter.ViewHolder.ID_ORDEM);
		lblOrdem.setTextColor(Color.parseColor("#009688"));
		lblOrdem.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);

		// The icon, the caption and the order label stack vertically and are centred in the left
		// column.
		layoutOrdemParcela.setPadding(8, 0, 8, 0);
		layoutOrdemParcela.setGravity(Gravity.CENTER);
		layoutOrdemParcela.addViewWrapWrap(imgParcela, 0);
		layoutOrdemParcela.addViewWrapWrap(lblDescricao, 0);
		layoutOrdemParcela.addViewWrapWrap(lblOrdem, 0);

		layoutCard.addViewMatchMatch(layoutOrdemParcela, 5);

		// The separator uses the same colour as lblOrdem, written as ARGB components instead of a
		// hex string.
		View separador = WsAndroidViewUtil.getSeparatorH(mActivity, 2, Color.argb(255, 0, 150, 136));
		layoutCard.setPadding(0, 16, 0, 16);
		layoutCard.addView(separador);

		layoutCard.addViewMatchWrap(layoutInformacoes, 1);

		WsLinearLayout layoutDataVencimento = new WsLinearLayout(mActivity);

		// After the style constructor, the label is given right padding and the medium font so
		// that it lines up with lblValor below.
		WsLabel lblDataVencimento = new WsLabel(mActivity, "standard.pedidoconfig.parcelas.datavencimento", true, WsLabel.STYLE_NOVOPADRAO);
		// STYLE_NOVOPADRAO already gives normal weight; this sets it again.
		lblDataVencimento.setTypeface(null, Typeface.NORMAL);
		lblDataVencimento.setPadding(0, 0, 8, 0);
		lblDataVencimento.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		layoutDataVencimento.addViewMatchWrap(lblDataVencimento, 1);

		WsDatePicker dtVencimentoParcela = new WsDatePicker(mActivity);
		dtVencimentoParcela.setMinHeight(dp48);
		dtVencimentoParcela.setId(CdaParcelaAdapter.ViewHolder.ID_DATA_VENCIMENTO);
		dtVencimentoParcela.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		dtVencimentoParcela.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layoutDataVencimento.addViewMatchWrap(dtVencimentoParcela, 1);

		// The date row is added before the value row, so the due date appears above the value.
		layoutInformacoes.addViewMatchWrap(layoutDataVencimento);

		WsLinearLayout layoutValor = new WsLinearLayout(mActivity);

		WsLabel lblValor = new WsLabel(mActivity, "standard.pedidoconfig.parcelas.valor", true, WsLabel.STYLE_NOVOPADRAO);
		lblValor.setTypeface(null, Typeface.NORMAL);
		lblValor.setPadding(0, 0, 8, 0);
		lblValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		lblValor.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layoutValor.addViewMatchMatch(lblValor, 1);

		WsEditTextNumericoTeclado editValor = new WsEditTextNumericoTeclado(mActivity);
		editValor.setId(CdaParcelaAdapter.ViewHolder.ID_VALOR_PARCELA);
		editValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		editValor.setInputType(InputType.TYPE_CLASS_TEXT);
		editValor.setHabilitaMaisMenos(false);
		editValor.setMinHeight(dp48);
		layoutValor.addViewMatchWrap(editValor, 1);

		layoutInformacoes.addViewMatchWrap(layoutValor);

		mHeaderView.addViewMatchWrap(layoutCard);

		// When installments come from the payment condition (getParcelaPorCondicaoPagamento
		// active), the date and value fields start disabled. The adapter's onBind sets the enabled
		// state again for each bound item, based on the activity and the installment instead.
		WsAndroidViewUtil.enabled(!this.configParcelaTO.getConfigGeralLogic().getParcelaPorCondicaoPagamento().isAtivo(), editValor, dtVencimentoParcela);

		return mHeaderView;
	}
}
