/*
 * Binds CotacaoMovimentoTO items to card rows in the movement list. Each row's view is a
 * CotacaoMovimentoView whose child ids match the ViewHolder constants, so the holder finds its
 * widgets with findViewById. onBind fills the widgets and switches between two states, persisted
 * (read-only quantity, no confirm button) and new (editable quantity, confirm button). Confirming
 * reads the edited quantity into the item and passes it to the activity's adicionarMovimento(to)
 * to be saved.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.movimento.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.movimento.CotacaoMovimentoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Collections;

public class CotacaoMovimentoAdapter extends WsRecyclerAdapter<Long, CotacaoMovimentoAdapter.ViewHolder, CotacaoMovimentoTO> {

	private CotacaoMovimentoActivity mActivity;

	public CotacaoMovimentoAdapter(CotacaoMovimentoActivity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public Long getIdItem(CotacaoMovimentoTO item) {
		return item.getId();
	}

	/**
	 * Collections.sort needs CotacaoMovimentoTO to be Comparable; lists that are null or hold one
	 * item are left alone.
	 */
	public void ordenarItens() {
		if (this.mItens != null && this.mItens.size() > 1) {
			Collections.sort(this.mItens);
		}
	}

	@Override
	public void onBind(ViewHolder holder, int position, CotacaoMovimentoTO to) {
		// Rows are recycled, so a missing user sets the text to null instead of leaving the
		// previous row's name.
		ComboTO usuarioTO = to.getUsuarioTO();
		if(usuarioTO != null) {
			holder.lblUsuarioGerador.setValueText(usuarioTO.getDescricao());
		}else {
			holder.lblUsuarioGerador.setValueText(null);
		}
		ComboTO usuarioConsumidorTO = to.getUsuarioConsumidorTO();
		if(usuarioConsumidorTO != null) {
			holder.lblUsuarioConsumidor.setValueText(usuarioConsumidorTO.getDescricao());
		}else {
			holder.lblUsuarioConsumidor.setValueText(null);
		}
		holder.txtSaldo.setValue(to.getQuantidade());
		holder.dpDataMovimento.setDate(to.getDataMovimento());
		holder.lblObservacao.setText(to.getObservacao());
		// Persisted movements become read-only: the +/- controls are turned off and the confirm
		// button is removed from the layout.
		if(to.isIdnPersistido()) {
			holder.txtSaldo.setHabilitarAddRemove(false);
			holder.btnConfirmar.setVisibility(View.GONE);
		}else {
			holder.txtSaldo.setHabilitarAddRemove(true);
			holder.btnConfirmar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	/**
	 * Builds the row container; the card itself comes from CotacaoMovimentoView, added as the only
	 * child.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
		mRootView.setOrientation(LinearLayout.VERTICAL);
		mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mRootView.setPadding(4,4,4,4);
		mRootView.setGravity(Gravity.CENTER_VERTICAL);
		mRootView.setBackgroundColor(Color.TRANSPARENT);
		CotacaoMovimentoView movimentoView = new CotacaoMovimentoView(mActivity);
		mRootView.addView(movimentoView);
		return mRootView;
	}

	public class ViewHolder extends WsViewHolder<CotacaoMovimentoTO> {

		/**
		 * These ids are set on the widgets in CotacaoMovimentoView and looked up here, so a value
		 * changed in only one place breaks the lookup.
		 */
		public static final int ID_USUARIO_GERADOR = 10;
		public static final int ID_USUARIO_CONSUMIDOR = 20;
		public static final int ID_SALDO = 30;
		public static final int ID_DATA_MOVIMENTO = 40;
		public static final int ID_OBSERVACAO = 50;
		public static final int ID_CONFIRMAR = 60;

		WsKeyValueView lblUsuarioGerador;
		WsKeyValueView lblUsuarioConsumidor;
		WsQuantidadeView txtSaldo;
		WsDatePicker dpDataMovimento;
		WsLabel lblObservacao;
		ImageButton btnConfirmar;

		public ViewHolder(View itemView) {
			super(itemView);
			this.lblUsuarioGerador = (WsKeyValueView) itemView.findViewById(ID_USUARIO_GERADOR);
			this.lblUsuarioConsumidor = (WsKeyValueView) itemView.findViewById(ID_USUARIO_CONSUMIDOR);
			this.txtSaldo = (WsQuantidadeView) itemView.findViewById(ID_SALDO);
			this.dpDataMovimento = (WsDatePicker) itemView.findViewById(ID_DATA_MOVIMENTO);
			this.lblObservacao = (WsLabel) itemView.findViewById(ID_OBSERVACAO);
			this.btnConfirmar = (ImageButton) itemView.findViewById(ID_CONFIRMAR);
		}

		@Override
		public void configureActions(final int position, CotacaoMovimentoTO to) {
			// Only unsaved rows get a click listener, since persisted rows hide the button in
			// onBind.
			if(!to.isIdnPersistido()) {
				this.btnConfirmar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The item is read again by its bound position when the click happens, and
						// alterarQuantidade's return value is the TO that is sent, carrying the
						// quantity typed in the row.
						CotacaoMovimentoTO movimentoTO = CotacaoMovimentoAdapter.this.getItemByPosition(position);
						movimentoTO = movimentoTO.alterarQuantidade(txtSaldo.getValue());
						mActivity.adicionarMovimento(movimentoTO);
					}
				});
			}
		}
	}
}
