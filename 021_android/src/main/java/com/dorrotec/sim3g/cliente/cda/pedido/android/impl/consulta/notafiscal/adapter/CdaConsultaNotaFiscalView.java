/*
 * Builds in code the card layout for one nota fiscal row, from a configuration TO that gives each
 * field's label, visibility, line and column. The constructor stacks four parts inside a white
 * CardView: a header, a block of fields flagged visible, a collapsed block of the remaining
 * fields, and a footer. Each part gets its ID constant from
 * CdaConsultaNotaFiscalAdapter.ViewHolder. Field views get viewID values from enum ordinals or
 * config IDs, which the holder later uses to find and fill them. No field values are set here.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.CdaConsultaNotaFiscalActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.PedidoConfigConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaNotaFiscal;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CdaConsultaNotaFiscalView extends WsLinearLayout {

	private CdaConsultaNotaFiscalActivity mActivity;
	private PedidoConfigConsultaNotaFiscalTO dadosIniciaisTO;

	/**
	 * Fields are assigned before any helper runs, because getHeader, getContent and getFooter all
	 * read mActivity and dadosIniciaisTO.
	 */
	public CdaConsultaNotaFiscalView(CdaConsultaNotaFiscalActivity mActivity,
									 PedidoConfigConsultaNotaFiscalTO dadosIniciaisTO) {
		super(mActivity);
		this.mActivity = mActivity;
		this.dadosIniciaisTO = dadosIniciaisTO;

		setBackgroundColor(Color.TRANSPARENT);
		setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout mContentView = new WsLinearLayout(mActivity)
				.backgroundColor(Color.WHITE)
				.gravity(Gravity.CENTER_VERTICAL)
				.vertical();

		// The header and both content blocks share this column padded by 16. The footer is added
		// to mContentView outside it, so its grey background is not inset by that padding.
		WsLinearLayout mLinhaNotaFiscal = new WsLinearLayout(mActivity)
				.backgroundColor(Color.TRANSPARENT)
				.padding(16, 16, 16, 16)
				.vertical();

		WsLinearLayout mLayoutHeader = getHeader();
		mLayoutHeader.setId(CdaConsultaNotaFiscalAdapter.ViewHolder.ID_LAYOUT_HEADER);
		mLinhaNotaFiscal.addViewMatchWrap(mLayoutHeader, 1);

		WsLinearLayout mLayoutVisible = getContent(true);
		mLayoutVisible.setId(CdaConsultaNotaFiscalAdapter.ViewHolder.ID_LAYOUT_VISIBLE);
		mLinhaNotaFiscal.addViewMatchWrap(mLayoutVisible, 1);

		WsLinearLayout mLayoutHidden = getContent(false);
		mLayoutHidden.setId(CdaConsultaNotaFiscalAdapter.ViewHolder.ID_LAYOUT_HIDDEN);
		// The hidden block starts gone. The adapter later shows or hides it through the footer
		// click and restores it from its expanded set.
		mLayoutHidden.gone();
		mLinhaNotaFiscal.addViewMatchWrap(mLayoutHidden, 1);

		mContentView.addViewMatchWrap(mLinhaNotaFiscal, 1);

		WsLinearLayout mLayoutFooter = getFooter();
		mLayoutFooter.setId(CdaConsultaNotaFiscalAdapter.ViewHolder.ID_LAYOUT_FOOTER);
		mContentView.addViewMatchWrap(mLayoutFooter, 1);

		// With compat padding, the card reserves room for its shadow on all API levels. With
		// corner-overlap prevention off, the content is not inset for the rounded corners.
		CardView card = new CardView(mActivity);
		LinearLayout.LayoutParams lpCard = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		card.setLayoutParams(lpCard);
		card.setPreventCornerOverlap(false);
		card.setUseCompatPadding(true);
		card.addView(mContentView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addView(card);
	}

	private WsLinearLayout getHeader() {
		//HEADER
		WsLinearLayout mLinhaHeader = new WsLinearLayout(mActivity)
				.padding(8, 12, 8, 12)
				.backgroundColor(Color.TRANSPARENT);


		// The number and emission date come from dedicated config entries rather than the item
		// map. getContent skips their IDs so they are not shown twice.
		PedidoConfigConsultaTO numeroNotaFiscal = dadosIniciaisTO.getNumeroNotaFiscal();
		WsKeyValueView lblNumero = new WsKeyValueView(true, numeroNotaFiscal.getLabel())
				.viewID((EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_NUMERONOTAFISCAL.ordinal()))
				.setKeyValueOrientation(LinearLayout.VERTICAL)
				.setVisible(numeroNotaFiscal.isVisivel())
				.setValueTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE)
				.setValuePaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		// The number takes weight 1 and so gets the leftover space, while the date below is added
		// with weight 0 at its wrapped size.
		mLinhaHeader.addViewMatchWrap(lblNumero, 1);

		PedidoConfigConsultaTO dataEmissao = dadosIniciaisTO.getDataEmissao();
		WsKeyValueView lblDataEmissao = new WsKeyValueView(true, dataEmissao.getLabel())
				.viewID(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_DATA_EMISSAO.ordinal())
				.setKeyValueOrientation(LinearLayout.VERTICAL)
				.setVisible(dataEmissao.isVisivel())
				.setValueTypeface(Typeface.NORMAL);
		mLinhaHeader.addViewWrapWrap(lblDataEmissao, 0);

		return mLinhaHeader;
	}

	private WsLinearLayout getFooter() {
		//FOOTER
		WsLinearLayout mLayoutFooter = new WsLinearLayout(mActivity)
				.backgroundColor(Color.parseColor("#F5F5F5"))
				.padding(0, 12, 0, 12);

		// The total value also comes from its own config entry and is skipped by getContent. Its
		// weight of 1 leaves the buttons block only its wrapped size.
		PedidoConfigConsultaTO valorTotal = dadosIniciaisTO.getValorTotal();
		WsKeyValueView lblValor = new WsKeyValueView(true, valorTotal.getLabel())
				.viewID(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_VALORTOTAL.ordinal())
				.setVisible(valorTotal.isVisivel())
				.setKeyValueOrientation(LinearLayout.VERTICAL)
				.setKeyValueGravity(Gravity.CENTER)
				.setValueTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA)
				.setValueColor("#009688");
		mLayoutFooter.addViewMatchMatch(lblValor, 1);

		// LAYOUT BOTOES
		WsLinearLayout layoutBotoes = new WsLinearLayout(mActivity)
				.backgroundColor(Color.TRANSPARENT)
				.gravity(Gravity.CENTER_VERTICAL);

		// The initial text matches the collapsed state; the holder switches it between "Ver mais"
		// and "Ver menos".
		WsLabel lblVerMais = new WsLabel(mActivity, "Ver mais");
		lblVerMais.setId(CdaConsultaNotaFiscalAdapter.ViewHolder.ID_TOOGLE_FOOTER);
		lblVerMais.setPadding(0, 0, 12, 0);
		lblVerMais.setGravity(Gravity.CENTER);
		lblVerMais.setTypeface(null, Typeface.NORMAL);
		lblVerMais.setTextColor(Color.parseColor("#009688"));
		lblVerMais.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		// OR-ing the flag keeps the label's existing paint flags and adds the underline.
		lblVerMais.setPaintFlags(lblVerMais.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		layoutBotoes.addViewWrapMatch(lblVerMais, 1);

		layoutBotoes.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, Color.LTGRAY));

		ImageButton btnMenuOptions = new ImageButton(mActivity);
		btnMenuOptions.setId(CdaConsultaNotaFiscalAdapter.ViewHolder.ID_MENU_OPTIONS);
		btnMenuOptions.setImageResource(R2.drawable.ic_more_vert_grey_36dp);
		btnMenuOptions.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutBotoes.addViewWrapMatch(btnMenuOptions, 0);
		mLayoutFooter.addViewWrapWrap(layoutBotoes, 0);
		return mLayoutFooter;

	}

	/**
	 * Collects the configured fields whose isVisivel equals visivel, so the true and false calls
	 * split the fields between the shown block and the collapsible block. TreeMap keys are line
	 * positions, visited in ascending order. Each key adds one row, and fields under keys of 0 or
	 * less go into one column appended after all rows. Example: {0:[A], 1:[B col 2, C col 1]},
	 * with all fields matching, gives an empty row for key 0, a row holding C then B, and then a
	 * column holding A.
	 */
	private WsLinearLayout getContent(boolean visivel) {
		WsLinearLayout mLinhas = new WsLinearLayout(mActivity)
				.backgroundColor(Color.TRANSPARENT)
				.vertical();

		WsLinearLayout colunaDefault = new WsLinearLayout(mActivity)
				.vertical()
				.backgroundColor(Color.TRANSPARENT);

		TreeMap<Integer, List<PedidoConfigConsultaTO>> itens = dadosIniciaisTO.getItens();
		Set<Map.Entry<Integer, List<PedidoConfigConsultaTO>>> entrySet = itens.entrySet();
		for (Map.Entry<Integer, List<PedidoConfigConsultaTO>> entry : entrySet) {
			Integer linePosition = entry.getKey();
			List<PedidoConfigConsultaTO> list = entry.getValue();
			// Sorts the config's own list in place by getColuna, so the order persists in
			// dadosIniciaisTO after this call.
			Collections.sort(list, new Comparator<PedidoConfigConsultaTO>() {
				@Override
				public int compare(PedidoConfigConsultaTO o1, PedidoConfigConsultaTO o2) {
					return o1 != null && o2 != null ?
							o1.getColuna().compareTo(o2.getColuna()) : -1;
				}
			});
			// A row is created and added for every key, even when all of its fields are filtered
			// out or sent to colunaDefault.
			WsLinearLayout colunaUm = new WsLinearLayout(mActivity)
					.backgroundColor(Color.TRANSPARENT);

			for (PedidoConfigConsultaTO to : list) {
				int id = to.getId();
				// Header and footer fields are shown separately
				if (id == EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_NUMERONOTAFISCAL.ordinal() ||
						id == EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_DATA_EMISSAO.ordinal() ||
						id == EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_VALORTOTAL.ordinal()) {
					continue;
				}
				if (visivel == to.isVisivel()) {
					// The view ID is the config item's own ID; the holder finds the view only if
					// that ID equals the matching enum ordinal.
					WsKeyValueView itemView = new WsKeyValueView(to.isExibirColuna(), to.getLabel(), null, false, 1).
							viewID(id).setValueTypeface(Typeface.NORMAL);
					itemView.setBackgroundColor(Color.TRANSPARENT);
					if (linePosition > 0) {
						colunaUm.addViewMatchWrap(itemView, 1);
					} else {
						colunaDefault.addViewMatchWrap(itemView, 1);
					}
				}
			}
			mLinhas.addViewMatchWrap(colunaUm, 1);
		}

		mLinhas.addViewMatchWrap(colunaDefault, 1);
		return mLinhas;
	}



}
