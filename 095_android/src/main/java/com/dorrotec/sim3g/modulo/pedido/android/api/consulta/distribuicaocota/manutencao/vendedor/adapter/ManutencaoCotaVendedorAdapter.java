/*
 * Binds DistribuicaoCotaVendedorTO items to row views built by ManutencaoCotaVendedorView. Items
 * are keyed by their Long id. ViewHolder finds the row's three fields through the numeric ids the
 * row view assigns. onBind copies the seller name and both balances into them. configureActions
 * writes edits of saldo disponível back into the item and passes it to the activity. The
 * activity's access profile decides whether that field stays editable.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.vendedor.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.vendedor.ManutencaoCotaVendedorActivity;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

/**
 * The Long type parameter is the item key supplied by getIdItem from the TO's id.
 */
public class ManutencaoCotaVendedorAdapter extends WsRecyclerAdapter<Long, ManutencaoCotaVendedorAdapter.ViewHolder, DistribuicaoCotaVendedorTO> {

	private ManutencaoCotaVendedorActivity mActivity;

	public ManutencaoCotaVendedorAdapter(ManutencaoCotaVendedorActivity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public Long getIdItem(DistribuicaoCotaVendedorTO item) {
		return item.getId();
	}

	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	@Override
	public void onBind(ViewHolder holder, int position, DistribuicaoCotaVendedorTO to) {		
		ComboTO usuario = to.getUsuario();
		// The name label is written only when the item has a usuario.
		if (usuario != null)
			holder.lblDescricao.setText(usuario.getDescricao());
		holder.txtPercentualCota.setValue(to.getSaldoInicio());
		holder.txtSaldoDisponivel.setValue(to.getSaldoDisponivel());
	
		// Perfil vendedor (PV) apenas consulta o saldo, sem poder altera-lo
		if("PV".equals(mActivity.getSglPerfilAcesso())){
			WsAndroidViewUtil.desabilitaView(holder.txtSaldoDisponivel);
			holder.txtSaldoDisponivel.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
		}
	}

	/**
	 * Each call wraps the given root around a newly built ManutencaoCotaVendedorView. Every row
	 * gets its own fields with the ids ViewHolder looks up.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
		return mRootView.vertical().layoutParams(WsParamsUtils.MATCH_WRAP)
				.padding(0, 0, 0, 0).gravity(Gravity.CENTER_VERTICAL).backgroundColor(Color.TRANSPARENT)
				.addViewMatchWrap(new ManutencaoCotaVendedorView(mActivity));
	}

	public class ViewHolder extends WsViewHolder<DistribuicaoCotaVendedorTO> {
		/**
		 * These ids must equal the ones ManutencaoCotaVendedorView sets with setId. Otherwise
		 * findViewById returns null and onBind fails.
		 */
		public static final int ID_DESCRICAO = 10;
		public static final int ID_SALDO_INICIAL = 30;
		public static final int ID_SALDO_DISPONIVEL = 40;

		WsLabel lblDescricao;
		WsEditTextNumericoTeclado txtPercentualCota;
		WsEditTextNumericoTeclado txtSaldoDisponivel;

		public ViewHolder(View itemView) {
			super(itemView);
			lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
			// Despite its name, txtPercentualCota is the saldo inicial field: onBind fills it with
			// getSaldoInicio.
			txtPercentualCota = (WsEditTextNumericoTeclado) itemView.findViewById(ID_SALDO_INICIAL);
			txtSaldoDisponivel = (WsEditTextNumericoTeclado) itemView.findViewById(ID_SALDO_DISPONIVEL);
		}

		@Override
		public void configureActions(int position, final DistribuicaoCotaVendedorTO to) {
			// Every numeric change replaces the item's saldoDisponivel with the new BigDecimal
			// before handing the same item to mActivity.atualizar.
			txtSaldoDisponivel.setOnValueChangedListener(new TecladoOnValueChangedListener() {
				@Override
				public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
					to.setSaldoDisponivel(value);
					mActivity.atualizar(to);

				}
			});
		}
	}
}
