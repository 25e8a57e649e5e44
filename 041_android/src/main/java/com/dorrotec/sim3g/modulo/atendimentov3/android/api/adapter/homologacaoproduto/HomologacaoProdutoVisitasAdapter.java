/*
 * Shows the visits of a product homologation as recycler rows and lets the user remove them. The
 * constructor hands the comparator to WsRecyclerAdapter and keeps the activity. For each row,
 * onBind writes the visit date and the formatted motor and elevator values into a ViewHolder. The
 * ViewHolder finds its views by the fixed IDs 1000 to 1004. Its remove button calls the activity
 * with the visit id. getContentView fills a given root layout with a
 * HomologacaoProdutoVisitaListView.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.homologacaoproduto;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.homologacaoproduto.HomologacaoProdutoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.homologacaoproduto.HomologacaoProdutoVisitaListView;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Comparator;

/**
 * Adaptador da lista de visitas da homologacao de produto
 */
public class HomologacaoProdutoVisitasAdapter extends WsRecyclerAdapter<String, HomologacaoProdutoVisitasAdapter.ViewHolder, HomologacaoProdutoVisitaTO> {

	/**
	 * Used as the Context for the nested list view, and as the target of removal and error
	 * handling from the row buttons.
	 */
	private HomologacaoProdutoActivity mActivity;

	/**
	 * Instancia o adaptador com o comparador abstrato de to
	 *
	 * @param mActivity activity
	 * @param comparator T comparator
	 */
	public HomologacaoProdutoVisitasAdapter(HomologacaoProdutoActivity mActivity, Comparator<HomologacaoProdutoVisitaTO> comparator) {
		super(comparator);
		this.mActivity = mActivity;
	}

	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	/**
	 * Configures and returns the same layout instance it receives, with a new
	 * HomologacaoProdutoVisitaListView as its child.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
		// configura o layout
		mRootView.setOrientation(WsLinearLayout.VERTICAL);
		mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		// Android padding is in pixels: 8 on the left and 4 on the other sides.
		mRootView.setPadding(8, 4, 4, 4);
		mRootView.setGravity(Gravity.CENTER_VERTICAL);
		mRootView.setBackgroundColor(Color.TRANSPARENT);

		HomologacaoProdutoVisitaListView listView = new HomologacaoProdutoVisitaListView(mActivity);

		mRootView.addView(listView);

		return mRootView;
	}

	@Override
	public String getIdItem(HomologacaoProdutoVisitaTO item) {
		// The visit id must be non-null, otherwise toString throws NullPointerException.
		return item.getId().toString();
	}

	@Override
	public void onBind(ViewHolder holder, final int position, final HomologacaoProdutoVisitaTO to) {
		holder.lblData.setText(DateUtil.dateToString(to.getDataVisita()));
		holder.lblMotor.setText(DecimalUtils.formatar(to.getMotor()));
		holder.lblElevador.setText(DecimalUtils.formatar(to.getElevador()));
		// The listener is replaced on every bind, so a recycled holder always removes the visit it
		// currently shows and not an earlier one.
		holder.imgRemover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					mActivity.removerVisita(to.getId());
				} catch (DAOException e) {
					// A DAOException from removal goes to the activity's error handling instead of
					// escaping the click callback.
					mActivity.handleError(e);
				}
			}
		});
	}

	/**
	 * ViewHolder do adapter
	 */
	public class ViewHolder extends WsViewHolder<HomologacaoProdutoVisitaTO> {

		public WsLinearLayout mRootView;

		public WsLabel lblData;

		public WsLabel lblMotor;

		public WsLabel lblElevador;

		public WsImageButton imgRemover;

		/**
		 * Identificadores da listview
		 */
		public static final int CARD = 1000;
		/**
		 * Each ID must match a child of the item view; findViewById returns null for a missing
		 * one, and onBind would then fail on setText.
		 */
		public static final int DATA = 1001;
		public static final int MOTOR = 1002;
		public static final int ELEVADOR = 1003;
		public static final int IMAGE_REMOVER = 1004;

		/**
		 * Construtor
		 *
		 * @param view visao principal do holder
		 */
		public ViewHolder(View view) {
			super(view);
			mRootView = (WsLinearLayout) view.findViewById(CARD);
			lblData = (WsLabel) view.findViewById(DATA);
			lblMotor = (WsLabel) view.findViewById(MOTOR);
			lblElevador = (WsLabel) view.findViewById(ELEVADOR);
			imgRemover = (WsImageButton) view.findViewById(IMAGE_REMOVER);
		}

		@Override
		public void configureActions(int position, HomologacaoProdutoVisitaTO item) {

		}

	}
}
