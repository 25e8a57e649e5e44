/*
 * Binds a product's past-order history into a recycler list. getContentView builds each row around
 * a ProdutoHistoricoView. The ViewHolder finds that view's four labels by the fixed numeric IDs it
 * assigns, and onBind writes the order number, date, quantity and sale price of one
 * PedidoProdutoHistoricoTO into them.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto.dialoghistorico;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.PedidoProdutoHistoricoTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class ProdutoHistoricoAdapter extends
		WsRecyclerAdapter<Long, ProdutoHistoricoAdapter.ViewHolder, PedidoProdutoHistoricoTO> {

	/**
	 * Context used only to build the row view in getContentView.
	 */
	private Context mActivity;

	public ProdutoHistoricoAdapter(Context activity) {
		mActivity = activity;
	}

	@Override
	public Long getIdItem(PedidoProdutoHistoricoTO item) {
		// Each history entry is keyed by its order id rather than by its position in the list.
		return item.getIdPedido();
	}

	@Override
	public void onBind(ViewHolder holder, int position, PedidoProdutoHistoricoTO to) {
		holder.lblNumeroPedido.setText(to.getNumeroPedido());
		holder.lblDataPedido.setText(DateUtil.dateToString(to.getDataPedido()));
		holder.lblQuantidade.setText(DecimalUtils.formatar(to.getQuantidade(), 2));

		// The percentage suffix is optional: with a null percentual the sale price shows alone,
		// otherwise the formatted percentage follows it in parentheses with a percent sign.
		String s = (to.getPercentual() != null) ? "(" + DecimalUtils.formatar(to.getPercentual(), 3, false).toString() + "%)"
				: "";
		holder.lblPrecoVenda.setText(DecimalUtils.formatar(to.getPrecoVenda(), 1, true) + s);
	}

	@Override
	public ProdutoHistoricoAdapter.ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	/**
	 * Sets the given root up as a vertical, full-width, wrap-height container, appends a
	 * ProdutoHistoricoView whose labels carry the IDs the ViewHolder searches for, and returns
	 * that same root.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
		mRootView.setOrientation(LinearLayout.VERTICAL);
		mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mRootView.setPadding(8, 4, 4, 4);
		mRootView.setGravity(Gravity.CENTER_VERTICAL);
		mRootView.setBackgroundColor(Color.TRANSPARENT);
		mRootView.addView(new ProdutoHistoricoView(mActivity));
		return mRootView;
	}

	class ViewHolder extends WsViewHolder<PedidoProdutoHistoricoTO> {

		/**
		 * These IDs must equal the ones ProdutoHistoricoView sets on its labels; otherwise
		 * findViewById returns null and onBind fails on the missing label.
		 */
		final static int ID_NUMERO_PEDIDO = 120;
		final static int ID_DATA_PEDIDO = 220;
		final static int ID_QUANTIDADE = 320;
		final static int ID_PRECO_VENDA = 420;

		WsLabel lblNumeroPedido;

		WsLabel lblDataPedido;

		WsLabel lblQuantidade;

		WsLabel lblPrecoVenda;

		public ViewHolder(View itemView) {
			super(itemView);
			lblNumeroPedido = (WsLabel) itemView.findViewById(ID_NUMERO_PEDIDO);
			lblDataPedido = (WsLabel) itemView.findViewById(ID_DATA_PEDIDO);
			lblQuantidade = (WsLabel) itemView.findViewById(ID_QUANTIDADE);
			lblPrecoVenda = (WsLabel) itemView.findViewById(ID_PRECO_VENDA);
		}

		/**
		 * History rows have no click or other actions.
		 */
		@Override
		public void configureActions(int i, PedidoProdutoHistoricoTO t) {
			//Do nothing
		}
	}
}
