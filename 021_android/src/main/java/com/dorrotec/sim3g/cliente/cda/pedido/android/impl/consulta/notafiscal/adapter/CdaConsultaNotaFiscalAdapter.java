/*
 * Binds nota fiscal records into card rows of a recycler list. getContentView supplies the row
 * layout built by CdaConsultaNotaFiscalView, and ViewHolder finds that layout's children by the
 * same numeric IDs the builder assigned. onBind then copies each TO's fields into those views and
 * rewires the click listeners. The expanded set is shared by all holders and records which notas
 * have their hidden section open, so a recycled row shows the right state for the item it now
 * holds. Clicks on the main content and on the menu button are handed back to the activity.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.adapter;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.CdaConsultaNotaFiscalActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaNotaFiscal;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Rows are keyed by the Long nota fiscal ID that getIdItem returns, the same value stored in
 * expanded.
 */
public class CdaConsultaNotaFiscalAdapter extends WsRecyclerAdapter<Long, CdaConsultaNotaFiscalAdapter.ViewHolder, CdaConsultaNotaFiscalTO> {

	private CdaConsultaNotaFiscalActivity mActivity;
	private PedidoConfigConsultaNotaFiscalTO dadosIniciaisTO;
	/**
	 * Holds the IDs of notas whose collapsible section is open. In this code it is filled and
	 * emptied by the footer toggle and read in onBind; being public, other code can also change
	 * it.
	 */
	public Set<Long> expanded = new HashSet<>();

	public CdaConsultaNotaFiscalAdapter(CdaConsultaNotaFiscalActivity mActivity,
			PedidoConfigConsultaNotaFiscalTO dadosIniciaisTO) {
		this.mActivity = mActivity;
		this.dadosIniciaisTO = dadosIniciaisTO;
	}

	/**
	 * Uses the nota fiscal ID as the item key, the same key the expand toggle adds to and removes
	 * from expanded.
	 */
	@Override
	public Long getIdItem(CdaConsultaNotaFiscalTO item) {
		return item.getIdNotaFiscal();
	}

	@Override
	public void onBind(ViewHolder holder, int position, final CdaConsultaNotaFiscalTO to) {
		// Each text field passes the same placeholder as a second argument to setValueText; the
		// total value below is the one field passed without it.
		holder.lblCentroCusto.setValueText(to.getCentroCusto(), "--Sem informação--");
		holder.lblCliente.setValueText(to.getCliente(), "--Sem informação--");
		holder.lblCondicaoPagamento.setValueText(to.getCondicaoPagamento(), "--Sem informação--");
		holder.lblDataEmissao.setValueText(DateUtil.dateToString(to.getDataEmissao()), "--Sem informação--");
		holder.lblLocal.setValueText(to.getLocal(), "--Sem informação--");
		holder.lblLocalFilialFaturamento.setValueText(to.getLocalFilialFaturamento(), "--Sem informação--");
		holder.lblLocalFilialRetirada.setValueText(to.getLocalFilialRetirada(), "--Sem informação--");
		holder.lblLocalFilialVenda.setValueText(to.getLocalFilialVenda(), "--Sem informação--");
		holder.lblNumeroNotaFiscal.setValueText(to.getNumeroNotaFiscal(), "--Sem informação--");
		holder.lblParceiroTransportadora.setValueText(to.getParceiroTransportadora(), "--Sem informação--");
		holder.lblQuantidadeItens.setValueText(DecimalUtils.formatar(to.getQuantidadeItens(), 3, false), "--Sem informação--");
		holder.lblQuantidadeProdutos.setValueText(DecimalUtils.formatar(to.getQuantidadeProdutos(),3, false), "--Sem informação--");
		holder.lblSegmento.setValueText(to.getSegmento(), "--Sem informação--");
		holder.lblTipoNotaFiscal.setValueText(to.getTipoNotaFiscal(), "--Sem informação--");
		holder.lblValorTotal.setValueText(DecimalUtils.formatar(to.getValorTotal(), 1, true));
		// Cancelada is a numeric flag: 0 shows "Não" and any other value shows "Sim".
		holder.lblCancelada.setValueText(to.getCancelada() == 0 ? "Não" : "Sim", "--Sem informação--");

		// Visibility is restored from expanded on every bind because holders are reused. Without
		// this, a recycled row would keep the open or closed state of the nota it showed before.
		// Example: opening nota 42 and scrolling away leaves 42 in expanded, so that row opens
		// again when it is rebound.
		if (expanded.contains(to.getIdNotaFiscal())) {
			holder.mLayoutHidden.visible();
		} else {
			holder.mLayoutHidden.gone();
		}
		// Listeners are rebound on each bind, so their closures capture the current position and
		// TO rather than those of an earlier bind.
		holder.configureActions(position, to);
	}

	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	/**
	 * Prepares the passed root as a vertical, full-width, wrap-height, transparent and unpadded
	 * container. It then adds one new CdaConsultaNotaFiscalView, whose child IDs are the ones
	 * ViewHolder looks up.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
		mRootView.vertical()
				.layoutParams(WsParamsUtils.MATCH_WRAP)
				.backgroundColor(Color.TRANSPARENT)
				.padding(0, 0, 0, 0)
				.gravity(Gravity.CENTER_VERTICAL);
		mRootView.addView(new CdaConsultaNotaFiscalView(mActivity, dadosIniciaisTO));
		return mRootView;
	}


	/**
	 * Inner (non-static) class, so its listeners can reach the adapter's mActivity and expanded
	 * set.
	 */
	public class ViewHolder extends WsViewHolder<CdaConsultaNotaFiscalTO> {

		public static final int ID_MENU_OPTIONS = 1100;
		public static final int ID_COLOR = 1000;
		public static final int ID_APROVACAO_COLOR = 1200;
		public static final int ID_TOOGLE_FOOTER = 1500;
		public static final int ID_VALORTOTAL = 1300;
		public static final int ID_QUANTIDADEPRODUTOS = 1400;

		public static final int ID_TRANSMITIDO = 222;
		public static final int ID_EXPORTADO_ERP = 111;

		/**
		 * Layout IDs that CdaConsultaNotaFiscalView assigns to the header, the shown content, the
		 * collapsible content and the footer. The builder reads these same constants, so a change
		 * here applies to both sides.
		 */
		public static final int ID_LAYOUT_HEADER = 1600;
		public static final int ID_LAYOUT_VISIBLE = 1700;
		public static final int ID_LAYOUT_HIDDEN = 1800;
		public static final int ID_LAYOUT_FOOTER = 1900;


		ImageButton btnMenuOptions;
		WsLinearLayout mLayoutHeader, mLayoutVisible, mLayoutHidden, mLayoutFooter,
				mLayoutAprovacaoColor;

		WsKeyValueView lblNumeroNotaFiscal;
		WsKeyValueView lblCliente;
		WsKeyValueView lblLocal;
		WsKeyValueView lblTipoNotaFiscal;
		WsKeyValueView lblDataEmissao;
		WsKeyValueView lblValorTotal;
		WsKeyValueView lblQuantidadeProdutos;
		WsKeyValueView lblQuantidadeItens;
		WsKeyValueView lblCentroCusto;
		WsKeyValueView lblCondicaoPagamento;
		WsKeyValueView lblLocalFilialFaturamento;
		WsKeyValueView lblLocalFilialRetirada;
		WsKeyValueView lblLocalFilialVenda;
		WsKeyValueView lblCancelada;
		WsKeyValueView lblParceiroTransportadora;
		WsKeyValueView lblSegmento;
		WsKeyValueView lblUsuario;
		WsLabel lblVerMais;

		/**
		 * Each lookup must find a view of the cast type. If a view is missing, the field stays
		 * null and the failure shows up only when onBind or configureActions calls a method on it.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			mLayoutHeader = (WsLinearLayout) itemView.findViewById(ID_LAYOUT_HEADER);
			mLayoutVisible = (WsLinearLayout) itemView.findViewById(ID_LAYOUT_VISIBLE);
			mLayoutHidden = (WsLinearLayout) itemView.findViewById(ID_LAYOUT_HIDDEN);
			mLayoutFooter = (WsLinearLayout) itemView.findViewById(ID_LAYOUT_FOOTER);
			btnMenuOptions = (ImageButton) itemView.findViewById(ID_MENU_OPTIONS);
			lblVerMais = (WsLabel) itemView.findViewById(ID_TOOGLE_FOOTER);

			//NOTA FISCAL
			lblNumeroNotaFiscal = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_NUMERONOTAFISCAL.ordinal());
			// Field views are found by the ordinal of their enum constant, the same number
			// CdaConsultaNotaFiscalView passes to viewID. The enum's declaration order therefore
			// fixes these IDs.
			lblCliente = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_CLIENTE.ordinal());
			lblLocal = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_LOCAL.ordinal());
			lblTipoNotaFiscal = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_TIPONOTAFISCAL.ordinal());
			lblDataEmissao = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_DATA_EMISSAO.ordinal());
			lblValorTotal = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_VALORTOTAL.ordinal());
			lblQuantidadeProdutos = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_QUANTIDADEPRODUTOS.ordinal());
			lblQuantidadeItens = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_QUANTIDADEITENS.ordinal());
			lblCentroCusto = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDCENTROCUSTO.ordinal());
			lblCondicaoPagamento = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDCONDICAOPAGAMENTO.ordinal());
			lblLocalFilialFaturamento = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDLOCALFILIALFATURAMENTO.ordinal());
			lblLocalFilialRetirada = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDLOCALFILIALRETIRADA.ordinal());
			lblLocalFilialVenda = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDLOCALFILIALVENDA.ordinal());
			lblCancelada = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDCANCELADA.ordinal());
			lblParceiroTransportadora = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDPARCEIROTRANSPORTADORA.ordinal());
			lblSegmento = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDSEGMENTO.ordinal());
			lblUsuario = (WsKeyValueView) itemView.findViewById(EPedidoConfigConsultaNotaFiscal.ANDROID_LISTAGEM_IDUSUARIO.ordinal());
		}

		/**
		 * Wires three listeners: the footer toggles the collapsible section, the content opens the
		 * nota, and the menu button opens the options for this TO.
		 */
		@Override
		public void configureActions(final int position, final CdaConsultaNotaFiscalTO to) {
			mLayoutFooter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The hidden layout's selected flag holds the open state for this toggle.
					// After it is flipped, the label text, the visibility and the membership in
					// expanded are all derived from it.
					mLayoutHidden.setSelected(!mLayoutHidden.isSelected());
					// The label text only changes on API level HONEYCOMB or newer; on older
					// devices the text is not updated here.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						if (mLayoutHidden.isSelected()) {
							lblVerMais.setText("Ver menos");
						} else {
							lblVerMais.setText("Ver mais");
						}
					}

					if(mLayoutHidden.isSelected()) {
						mLayoutHidden.setVisibility(View.VISIBLE);
						// Recording the ID lets onBind reopen the section after the row is
						// recycled or rebound.
						expanded.add(to.getIdNotaFiscal());
					}else{
						mLayoutHidden.setVisibility(View.GONE);
						expanded.remove(to.getIdNotaFiscal());
					}
				}
			});
			// Tapping the always-shown content asks the activity to open this nota by its ID.
			mLayoutVisible.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.visualizarNotaFiscal(to.getIdNotaFiscal());
				}
			});
			// The menu button passes the whole TO to the activity, not just its ID.
			btnMenuOptions.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.abrirMenuOpcoes(to);
				}
			});
		}
	}
}
