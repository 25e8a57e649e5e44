/*
 * Renders each discount type as a row with a description label and a percentage label, and on a
 * tap passes its id to the activity and closes the dialog that owns the list. getContentView
 * builds the row and tags the two labels with fixed ids. ViewHolder finds the labels by those same
 * ids, onBind fills their text, and configureActions wires the row's click. The flag given at
 * construction hides the percentage label in every row when it is false.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.tipodesconto.dialog;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class TipoDescontoSelecaoAdapter
		extends WsRecyclerAdapter<Long, TipoDescontoSelecaoAdapter.ViewHolder, CdaTipoDescontoTO> {

	private CdaActivity mActivity;
	private TipoDescontoSelecaoDialog dialog;
	/**
	 * Set only by the constructor and read in getContentView, so it applies to rows built after
	 * construction.
	 */
	private boolean exibirPercentualTipoDesconto = false;

	public TipoDescontoSelecaoAdapter(CdaActivity mActivity, TipoDescontoSelecaoDialog dialog,
			boolean exibirPercentualTipoDesconto) {
		this.mActivity = mActivity;
		this.dialog = dialog;
		this.exibirPercentualTipoDesconto = exibirPercentualTipoDesconto;
	}

	@Override
	public Long getIdItem(CdaTipoDescontoTO item) {
		return item.getIdTipoDesconto();
	}

	@Override
	public void onBind(ViewHolder holder, int position, CdaTipoDescontoTO to) {
		holder.lblDescricao.setText(to.getDescricao());
		// The percentage text is filled even when its label is hidden, so only the label's
		// visibility decides whether it appears.
		holder.lblPercentual.setText(DecimalUtils.formatar(to.getPercentual(), 1));
	}

	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
		mRootView.setOrientation(LinearLayout.VERTICAL);
		mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mRootView.setPadding(8, 4, 4, 4);
		mRootView.setGravity(Gravity.CENTER_VERTICAL);
		mRootView.setBackgroundColor(Color.TRANSPARENT);

		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(Color.TRANSPARENT);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(0, 16, 0, 16);

		WsLabel lblDescricao = new WsLabel(mActivity);
		// This id must match ViewHolder.ID_DESCRICAO; if they differ, findViewById in ViewHolder
		// returns null and onBind fails.
		lblDescricao.setId(ViewHolder.ID_DESCRICAO);
		lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		mContentView.addViewMatchWrap(lblDescricao, 1f);

		WsLabel lblPercentual = new WsLabel(mActivity);
		lblPercentual.setId(ViewHolder.ID_PERCENTUAL);
		lblPercentual.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);

		// GONE rather than INVISIBLE, so the hidden label takes no space in the row.
		if (!exibirPercentualTipoDesconto) {
			lblPercentual.setVisibility(View.GONE);
		}

		mContentView.addViewMatchWrap(lblPercentual, 1f);

		mRootView.addView(mContentView);
		return mRootView;
	}

	class ViewHolder extends WsViewHolder<CdaTipoDescontoTO> {

		static final int ID_DESCRICAO = 110;
		/**
		 * Works out to 120, so the two ids differ within a row, which is all the findViewById
		 * lookups need.
		 */
		static final int ID_PERCENTUAL = ID_DESCRICAO + 10;

		View itemView;
		WsLabel lblDescricao;
		WsLabel lblPercentual;

		public ViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			this.lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
			this.lblPercentual = (WsLabel) itemView.findViewById(ID_PERCENTUAL);
		}

		@Override
		public void configureActions(int position, final CdaTipoDescontoTO to) {
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The id goes to the activity first, and the dialog is closed only after it.
					mActivity.adicionarTipoDesconto(to.getIdTipoDesconto());
					dialog.dismiss();
				}
			});
		}
	}
}
