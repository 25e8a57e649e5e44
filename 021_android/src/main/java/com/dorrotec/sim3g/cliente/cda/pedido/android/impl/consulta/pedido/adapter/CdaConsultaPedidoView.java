/*
 * Builds one row of the order list as a horizontal layout: a side strip followed by a vertical
 * column holding a header, two field blocks, an icon bar and a footer. All labels and visibility
 * flags come from the configuration TO given to the constructor. Child views get fixed IDs, many
 * of them ordinals of EPedidoConfigConsultaPedido, by which they can be looked up. getContent runs
 * twice, once for fields marked visible and once for the rest, and it skips the fields the header,
 * footer and icon bar already show, so those are not drawn twice.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.CdaConsultaPedidoActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.PedidoConfigConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.pedido.PedidoConfigConfiguracaoConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaPedido;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CdaConsultaPedidoView extends WsLinearLayout {

	private CdaConsultaPedidoActivity mActivity;
	private PedidoConfigConfiguracaoConsultaTO dadosIniciaisTO;

	public CdaConsultaPedidoView(final CdaConsultaPedidoActivity act, final PedidoConfigConfiguracaoConsultaTO dados) {
		super(act);
		mActivity = act;
		dadosIniciaisTO = dados;
		
		setBackgroundColor(Color.TRANSPARENT);
		setLayoutParams(WsParamsUtils.MATCH_WRAP);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(0, 0, 0, 0);

		// Selection strip on the left of the item
		WsLinearLayout ll = new WsLinearLayout(mActivity).id(1100);
		// The strip's width is the activity's width field and its height matches the row. Its
		// weight is 0, so it never grows.
		addView(ll, new LinearLayout.LayoutParams(mActivity.width, LinearLayout.LayoutParams.MATCH_PARENT, 0));
		
		WsLinearLayout mContentView = new WsLinearLayout(mActivity).vertical().backgroundColor(0).layoutParams(WsParamsUtils.MATCH_WRAP).gravity(Gravity.CENTER_VERTICAL);
		// Sections get IDs 1500 to 1800 in top-to-bottom order, while the icon bar between the
		// hidden block and the footer gets none.
		mContentView.addViewMatchWrap(getHeader().id(1500), 1f);
		mContentView.addViewMatchWrap(getContent(true).id(1600), 1f);
		// This second block holds the fields configured as not visible. It starts gone, so it
		// takes no space until something shows view 1700.
		mContentView.addViewMatchWrap(getContent(false).id(1700).gone(), 1f);
		mContentView.addViewMatchWrap(getIcones(), 1f);
		mContentView.addViewMatchWrap(getFooter().id(1800), 1f);
		addViewMatchWrap(mContentView);
	}

	/**
	 * Shows the order's number, date and time in one line. The number has weight 1 and takes the
	 * spare width, while date and time wrap to their content at the right. Their ordinal IDs match
	 * the first three IDs that getContent skips.
	 */
	private WsLinearLayout getHeader() 
	{
		WsLinearLayout mLinhaHeader = new WsLinearLayout(mActivity).padding(8, 12, 8, 12).backgroundColor(0);
		
		PedidoConfigConsultaTO numeroPedido = dadosIniciaisTO.getNumeroPedido();
		mLinhaHeader.addViewMatchWrap(
				new WsKeyValueView(true, numeroPedido.getLabel())
					.viewID(EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDO.ordinal())
					.setKeyValueOrientation(LinearLayout.VERTICAL)
					.setVisible(numeroPedido.isVisivel())
					.setValueTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE)
					.setValuePaintFlags(Paint.UNDERLINE_TEXT_FLAG)
				, 1f);
				
		PedidoConfigConsultaTO dataPedido = dadosIniciaisTO.getDataPedido();
		mLinhaHeader.addViewWrapWrap(new WsKeyValueView(true, dataPedido.getLabel())
				.viewID(EPedidoConfigConsultaPedido.ANDROID_DATA_PEDIDO.ordinal())
				.setKeyValueOrientation(LinearLayout.VERTICAL)
				.setVisible(dataPedido.isVisivel()).setValueTypeface(Typeface.NORMAL), 0f /*Weight*/);

		PedidoConfigConsultaTO horaPedido = dadosIniciaisTO.getHoraPedido();
		mLinhaHeader.addViewWrapWrap(new WsKeyValueView(true, horaPedido.getLabel())
				.viewID(EPedidoConfigConsultaPedido.ANDROID_HORA_PEDIDO.ordinal())
				.setKeyValueOrientation(LinearLayout.VERTICAL)
				.setVisible(horaPedido.isVisivel()).setValueTypeface(Typeface.NORMAL), 0f /*Weight*/);
			
		return mLinhaHeader;
	}
	
	/**
	 * Weight and value share the free width equally, weight 1 each, and the button group keeps its
	 * wrapped width at the right end. Unlike the header, these use fixed IDs 1200, 1300, 1400 and
	 * 1000, so lookups must use those numbers, not enum ordinals.
	 */
	private WsLinearLayout getFooter() 
	{
		WsLinearLayout mLayoutFooter = new WsLinearLayout(mActivity).backgroundColor("#F5F5F5").padding(0, 12, 0, 12);

		PedidoConfigConsultaTO pesoTotal = dadosIniciaisTO.getPesoTotal();
		WsKeyValueView lblPesoTotal = new WsKeyValueView(true, pesoTotal.getLabel()).viewID(1200)
				.setVisible(pesoTotal.isVisivel()).setKeyValueOrientation(LinearLayout.VERTICAL).setKeyValueGravity(Gravity.CENTER)
				.setValueTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA).setValueColor("#009688");
		mLayoutFooter.addViewMatchWrap(lblPesoTotal, 1f);
		
		PedidoConfigConsultaTO valorTotal = dadosIniciaisTO.getValorTotal();
		WsKeyValueView lblValorTotal = new WsKeyValueView(true, valorTotal.getLabel()).viewID(1300)
				.setVisible(valorTotal.isVisivel()).setKeyValueOrientation(LinearLayout.VERTICAL).setKeyValueGravity(Gravity.CENTER)
				.setValueTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA).setValueColor("#009688");
		mLayoutFooter.addViewMatchWrap(lblValorTotal, 1f);
		
		//Botoes
		WsLinearLayout layoutBotoes = new WsLinearLayout(mActivity).backgroundColor(0).gravity(Gravity.CENTER_VERTICAL);
		
		// The link text is a fixed string rather than a TO label, and it is the only text in the
		// footer with the small font.
		WsLabel btnVisualizar = new WsLabel(mActivity, "Ver mais").id(1400).padding(0, 0, 12, 0).gravity(Gravity.CENTER).typeface(null, Typeface.NORMAL)
				.textColor("#009688").textSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA).paintFlags(Paint.UNDERLINE_TEXT_FLAG); 
		layoutBotoes.addViewWrapMatch(btnVisualizar, 1f);
		layoutBotoes.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, Color.LTGRAY));
		
		ImageButton btnMenuOptions = new ImageButton(mActivity);
		btnMenuOptions.setId(1000);
		btnMenuOptions.setImageResource(R2.drawable.ic_more_vert_grey_36dp);
		btnMenuOptions.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutBotoes.addViewWrapMatch(btnMenuOptions, 0f);
		mLayoutFooter.addViewWrapWrap(layoutBotoes, 0f);
	
		return mLayoutFooter;		
	}
	
	/**
	 * Builds a right-aligned bar of six status icons, each with 12 px padding and the same touch
	 * background. Only two IDs are enum ordinals, situação and ambiente; the others use the fixed
	 * numbers 111, 222, 333 and 444. Each icon starts with a default image, for example the
	 * pending one for approval status.
	 */
	private View getIcones()
	{
		WsLinearLayout layoutImagens = new WsLinearLayout(mActivity).backgroundColor(0).gravity(Gravity.RIGHT);
		
		ImageView imgSituacaoAprovacao = new ImageView(mActivity);
		// Uses the same ordinal that getContent skips, so approval status shows only as this icon.
		imgSituacaoAprovacao.setId(EPedidoConfigConsultaPedido.ANDROID_TIPOSITUACAOAPROVACAO.ordinal());
		imgSituacaoAprovacao.setAdjustViewBounds(true);
		imgSituacaoAprovacao.setPadding(12, 12, 12, 12);
		imgSituacaoAprovacao.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutImagens.addView(imgSituacaoAprovacao);
		imgSituacaoAprovacao.setImageResource(R2.drawable.ic_mono_pendente_dp24);

		
		ImageView imgProdutoCorte = new ImageView(mActivity);
		imgProdutoCorte.setId(111);
		imgProdutoCorte.setAdjustViewBounds(true);
		imgProdutoCorte.setPadding(12, 12, 12, 12);
		imgProdutoCorte.setImageResource(R2.drawable.ic_mono_tesoura);
		imgProdutoCorte.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutImagens.addView(imgProdutoCorte);
		
		ImageView imgQtdPrecoDivergente = new ImageView(mActivity);
		imgQtdPrecoDivergente.setId(222);
		imgQtdPrecoDivergente.setAdjustViewBounds(true);
		imgQtdPrecoDivergente.setPadding(12, 12, 12, 12);
		imgQtdPrecoDivergente.setImageResource(R2.drawable.ic_mono_monetario);
		imgQtdPrecoDivergente.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutImagens.addView(imgQtdPrecoDivergente);
		
		ImageView imgExportadoERP = new ImageView(mActivity);
		imgExportadoERP.setId(333);
		imgExportadoERP.setAdjustViewBounds(true);
		imgExportadoERP.setPadding(12, 12, 12, 12);
		imgExportadoERP.setImageResource(R2.drawable.ic_mono_exportado);
		imgExportadoERP.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutImagens.addView(imgExportadoERP);
		
		ImageView imgAmbienteOrigem = new ImageView(mActivity);
		// Like the approval icon, its ordinal is in getContent's skip list.
		imgAmbienteOrigem.setId(EPedidoConfigConsultaPedido.ANDROID_AMBIENTEORIGEM.ordinal());
		imgAmbienteOrigem.setAdjustViewBounds(true);
		imgAmbienteOrigem.setPadding(12, 12, 12, 12);
		imgAmbienteOrigem.setImageResource(R2.drawable.ic_atendimento_android);
		imgAmbienteOrigem.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutImagens.addView(imgAmbienteOrigem);
		
		ImageView imgTransmitidoOuNao = new ImageView(mActivity);
		imgTransmitidoOuNao.setId(444);
		imgTransmitidoOuNao.setAdjustViewBounds(true);
		imgTransmitidoOuNao.setPadding(12, 12, 12, 12);
		imgTransmitidoOuNao.setImageResource(R2.drawable.ic_atendimento_nao_transmitido);
		imgTransmitidoOuNao.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layoutImagens.addView(imgTransmitidoOuNao);
		
		return layoutImagens;
	}

	/**
	 * Turns the TO's item map into rows. Keys are line positions taken in ascending order, and
	 * each entry with a positive key becomes one horizontal row of its fields. Fields whose key is
	 * 0 or less go into colunaDefault instead, stacked vertically under all rows. For example,
	 * keys 0, 1 and 2 give an empty row for 0, a row for 1 and a row for 2, then the key-0 fields
	 * stacked below.
	 */
	private WsLinearLayout getContent(final boolean visivel) {
		WsLinearLayout mLinhas = new WsLinearLayout(mActivity).backgroundColor(0).vertical();
		
		WsLinearLayout colunaDefault = new WsLinearLayout(mActivity).vertical().backgroundColor(0);
		
		TreeMap<Integer, List<PedidoConfigConsultaTO>> itens = dadosIniciaisTO.getItens();
		Set<Map.Entry<Integer, List<PedidoConfigConsultaTO>>> entrySet = itens.entrySet();
		for (Map.Entry<Integer, List<PedidoConfigConsultaTO>> entry : entrySet) {
			Integer linePosition = entry.getKey();
			List<PedidoConfigConsultaTO> list = entry.getValue();
			// Sorts the TO's own list in place by getColuna ascending, so fields within a line
			// appear left to right by column; columns 2, 0, 1 come out as 0, 1, 2. The second call
			// to getContent sorts the already sorted list again.
			Collections.sort(list, new Comparator<PedidoConfigConsultaTO>() {
				@Override
				public int compare(PedidoConfigConsultaTO o1, PedidoConfigConsultaTO o2) 
				{
					return ((o1 == null || o2 == null) ? -1 : o1.getColuna().compareTo(o2.getColuna()));
				}
			});
			WsLinearLayout colunaUm = new WsLinearLayout(mActivity).backgroundColor(0);
			for (PedidoConfigConsultaTO to : list) {
				int id = to.getId();
				// These fields are shown by the header, footer or icon bar, or are not shown as
				// fields in this row at all, so they are left out here.
				if (id == EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDO.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_DATA_PEDIDO.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_HORA_PEDIDO.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_PESOTOTAL.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_VALORTOTAL.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_TIPOSITUACAOAPROVACAO.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_TIPOAPROVACAO.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_AMBIENTEORIGEM.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_BOTAO_APROVACAO.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_BOTAO_ASSINATURA.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_BOTAO_CLONAR.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_BOTAO_FINALIZAR.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_BOTAO_REMOVER.ordinal()) continue;
				if (id == EPedidoConfigConsultaPedido.ANDROID_BOTAO_VISUALIZAR.ordinal()) continue;
				// The user number field gets a message key as its label and the fixed ID 555. It
				// bypasses the visivel check, so both the visible and the hidden block get a copy.
				if (id == EPedidoConfigConsultaPedido.ANDROID_NUMEROPEDIDOUSUARIO.ordinal()) 
				{
					WsKeyValueView itemView = new WsKeyValueView(to.isExibirColuna(), "cda.pedido.pedido.listagem.coluna.usuario.aprovador", null, false, 1).viewID(555).setValueTypeface(Typeface.NORMAL);
					itemView.setBackgroundColor(0);
					if (linePosition > 0) colunaUm.addViewMatchWrap(itemView, 1f);
					else colunaDefault.addViewMatchWrap(itemView, 1f);
				} 
				else 
				{
					// Matches the block being built: the true call takes fields flagged visible
					// and the false call takes the others, so every other field lands in exactly
					// one block.
					if (visivel == to.isVisivel()) 
					{
						WsKeyValueView itemView = new WsKeyValueView(to.isExibirColuna(), to.getLabel(), null, false, 1).viewID(id).setValueTypeface(Typeface.NORMAL);
						itemView.setBackgroundColor(0);
						if (linePosition > 0)  colunaUm.addViewMatchWrap(itemView, 1f);
						else colunaDefault.addViewMatchWrap(itemView, 1f);
					}
				}
			}
			// A row is added for every entry, even one whose fields all went elsewhere or were
			// skipped.
			mLinhas.addViewMatchWrap(colunaUm, 1f);
		}
		// The default column is added last, below every positioned row.
		mLinhas.addViewMatchWrap(colunaDefault, 1f);
		return mLinhas;
	}
}
