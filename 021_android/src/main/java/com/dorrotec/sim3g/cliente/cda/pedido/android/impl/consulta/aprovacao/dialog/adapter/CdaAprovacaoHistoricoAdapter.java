/*
 * Shows approval-history records (CdaObservacaoAprovacaoTO) as list rows. getContentView builds
 * each row around a CdaAprovacaoHistoricoView, whose child views carry the ID constants declared
 * in ViewHolder. The ViewHolder looks those views up once by the same IDs. onBind then fills them
 * for each item: a status icon chosen from the record's code, the signature as title, and the
 * observation rendered from HTML. The IDs here and the setId calls in the view class must stay in
 * step, or the lookups find nothing.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.dialog.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;

public class CdaAprovacaoHistoricoAdapter extends WsRecyclerAdapter<Long, CdaAprovacaoHistoricoAdapter.ViewHolder, CdaObservacaoAprovacaoTO> {

	/**
	 * Kept only so getContentView can construct the row view.
	 */
	private ActionBarActivity mActivity;

	public CdaAprovacaoHistoricoAdapter(ActionBarActivity activity) {
		mActivity = activity;
	}

	@Override
	public Long getIdItem(CdaObservacaoAprovacaoTO item) {
		return item.getIdObservacaoAprovacao();
	}

	@Override
	public void onBind(CdaAprovacaoHistoricoAdapter.ViewHolder holder, int position, CdaObservacaoAprovacaoTO to) {
		// Each of the five codes PD, AP, RP, CA and CT picks its own drawable. A null or any other
		// code leaves the image the view already shows.
		String sglTSA = to.getSglTipoSituacaoAprovacao();
		if (sglTSA != null) {
			if (sglTSA.equals("PD")) {
				holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
			} else if (sglTSA.equals("AP")) {
				holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_verde_aprovada_dp24);
			} else if (sglTSA.equals("RP")) {
				holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_vermelho_reprovada_dp24);
			} else if (sglTSA.equals("CA")) {
					holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_vermelho_cancelada_dp24);
			} else if (sglTSA.equals("CT")) {
					holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_amarelo_contestada_dp24);
			}
		}
		holder.lblTitulo.setText(to.getAssinatura());

		// A null observation is set to an empty string, so a reused row does not keep the previous
		// item's text.
		if(to.getObservacao() != null) {
			holder.lblObservacao.setText(Html.fromHtml(to.getObservacao()));
		} else {
			holder.lblObservacao.setText("");
		}
	}

	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	public class ViewHolder extends WsViewHolder<CdaObservacaoAprovacaoTO> {

		/**
		 * CdaAprovacaoHistoricoView assigns these IDs through setId, and the constructor below
		 * finds the child views by them.
		 */
		public static final int ID_APROVACAO = 5;
		public static final int ID_TITULO = 10;
		public static final int ID_OBSERVACAO = 20;

		private final ImageView imgSituacaoAprovacao;
		private final WsLabel lblTitulo;
		private final WsLabel lblObservacao;

		public ViewHolder(View itemView) {
			super(itemView);
			imgSituacaoAprovacao = (ImageView) itemView.findViewById(ID_APROVACAO);
			lblTitulo = (WsLabel) itemView.findViewById(ID_TITULO);
			lblObservacao =(WsLabel) itemView.findViewById(ID_OBSERVACAO);
		}

		@Override
		public void configureActions(int position, CdaObservacaoAprovacaoTO item) {

		}
	}

	public WsLinearLayout getContentView(WsLinearLayout rootView){

		// Pads the supplied root by 4 on each side, makes its background transparent and appends a
		// new history view that matches the width and wraps the height.
		rootView = rootView.padding(4,4,4,4)
				.backgroundColor(Color.TRANSPARENT)
				.addViewMatchWrap(new CdaAprovacaoHistoricoView(mActivity));

		return rootView;
	}
}
