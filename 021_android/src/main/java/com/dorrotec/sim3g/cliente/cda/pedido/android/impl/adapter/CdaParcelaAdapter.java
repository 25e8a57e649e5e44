/*
 * Binds each installment (PedidoConfigParcelaTO) of an order to a row of a recycler list built
 * from CdaParcelaView. getContentView wraps a new CdaParcelaView in the row root. The ViewHolder
 * then finds the date, value and order widgets through the numeric ids that CdaParcelaView
 * assigns. onBind fills and enables those widgets from the item and the activity, and
 * configureActions sends user edits back to CdaActivity. The activity is shared state: its
 * editability and installment count drive each bind, and it receives the edits.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

/**
 * Items are keyed by their chave string, as returned by getIdItem, and ordered by the comparator
 * passed to the constructor.
 */
public class CdaParcelaAdapter extends WsRecyclerAdapter<String, CdaParcelaAdapter.ViewHolder, PedidoConfigParcelaTO> {

	private CdaActivity mActivity;
	private IPedidoConfigLogic configParcelaTO;

	public CdaParcelaAdapter(CdaActivity activity, IPedidoConfigLogic configParcelaTO, Comparator<PedidoConfigParcelaTO> comparator) {
		super(comparator);
		this.mActivity = activity;
		this.configParcelaTO = configParcelaTO;
	}

	@Override
	public String getIdItem(PedidoConfigParcelaTO to) {
		return to.getChave();
	}

	@Override
	public void onBind(ViewHolder viewHolder, int position, PedidoConfigParcelaTO to) {
		// A widget is null when the row has no view with its id, so each step is guarded
		// separately.
		if (viewHolder.txtValorParcela != null) {
			viewHolder.txtValorParcela.setValue(to.getValor());
			// The value is editable only when the activity is editable and the installment is not
			// fixed. This call runs on each bind, so it sets the enabled state again after
			// CdaParcelaView set it while building the row.
			WsAndroidViewUtil.enabled(mActivity.isEditavel() && !to.isParcelaFixa(), viewHolder.txtValorParcela);
		}

		if (viewHolder.dtVencimentoParcela != null) {
			viewHolder.dtVencimentoParcela.setDate(to.getDataVencimento());
			WsAndroidViewUtil.enabled(mActivity.isEditavel(), viewHolder.dtVencimentoParcela);
		}

		if (viewHolder.lblOrdem != null) {
			// Shows the position within the total; for example, ordem 2 with getQtdeParcelas() of
			// 5 gives "2 / 5".
			viewHolder.lblOrdem.setText(to.getOrdem() + " / " + this.mActivity.getQtdeParcelas());
		}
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
		mRootView.addView(new CdaParcelaView(mActivity, configParcelaTO));

		return mRootView;
	}

	public class ViewHolder extends WsViewHolder<PedidoConfigParcelaTO> {

		WsLinearLayout mHeaderView;
		WsEditTextNumericoTeclado txtValorParcela;
		WsDatePicker dtVencimentoParcela;
		WsLabel lblOrdem;

		/**
		 * These are the view ids that CdaParcelaView assigns with setId and that the constructor
		 * looks up, so they must stay distinct within one row.
		 */
		public static final int ID_HEADER = 10;
		public static final int ID_DATA_VENCIMENTO = 20;
		public static final int ID_VALOR_PARCELA = 30;
		public static final int ID_ORDEM = 40;

		public ViewHolder(View view) {
			super(view);
			mHeaderView = (WsLinearLayout) view.findViewById(ID_HEADER);
			dtVencimentoParcela = (WsDatePicker) view.findViewById(ID_DATA_VENCIMENTO);
			txtValorParcela = (WsEditTextNumericoTeclado) view.findViewById(ID_VALOR_PARCELA);
			lblOrdem = (WsLabel) view.findViewById(ID_ORDEM);
		}

		@Override
		public void configureActions(final int position, final PedidoConfigParcelaTO to) {
			if (txtValorParcela != null) {
				// The listener captures the to passed to this call, so a typed value reaches the
				// activity together with the installment it belongs to.
				txtValorParcela.setOnValueChangedListener(new TecladoOnValueChangedListener() {
					@Override
					public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
						mActivity.alterarValorParcela(to, value);
					}
				});
			}

			if (dtVencimentoParcela != null) {
				dtVencimentoParcela.setOnDataChangedListener(new OnDataChangedListener() {
					@Override
					public void onDataChangedHandle(Date data) throws Exception {
						mActivity.alterarDataVencimentoParcela(to, data);
					}
				});
			}
		}
	}
}
