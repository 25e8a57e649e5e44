/*
 * Builds and owns the movement screen's view tree: a FrameLayout holding a CoordinatorLayout,
 * which holds a vertical layout with an Adicionar button above a RecyclerView backed by
 * CotacaoMovimentoAdapter. The activity uses getContentView as its content and pushes server
 * results in through preecheDadosIniciais and adicionarItem, which both forward to the adapter.
 * Button clicks go back to the activity's adicionarMovimento.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.movimento;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.DividerItemDecoration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.cadastro.movimento.adapter.CotacaoMovimentoAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class CotacaoMovimentoFrame {

	private CotacaoMovimentoActivity mActivity;
	private FrameLayout mContentView;
	/**
	 * Public so other code can reach it directly, for example as an anchor for snackbars.
	 */
	public CoordinatorLayout mCoordinator;
	private WsRecyclerView mRecyclerView;
	private CotacaoMovimentoAdapter mAdapter;
	private Button btnAdicionar;

	/**
	 * initGUI has to run before configureActions, because the listener is attached to
	 * btnAdicionar, which initGUI creates.
	 */
	public CotacaoMovimentoFrame(CotacaoMovimentoActivity mActivity) {
		this.mActivity = mActivity;
		initGUI();
		configureActions();
	}

	public View getContentView() {
		return mContentView;
	}

	/**
	 * Views are added in display order, so the button ends up above the list in the vertical
	 * layout.
	 */
	public void initGUI() {
		mContentView = new FrameLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout layoutPrincipal = new WsLinearLayout(mActivity);
		layoutPrincipal.setOrientation(LinearLayout.VERTICAL);

		// Inflated with no parent, so the button takes its layout params only from
		// addViewMatchWrap below.
		btnAdicionar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnAdicionar.setText(AppMessages.get("Adicionar"));
		btnAdicionar.setPadding(0, 16, 0, 16);
		btnAdicionar.setGravity(Gravity.CENTER);
		btnAdicionar.setTypeface(null, Typeface.NORMAL);
		btnAdicionar.setPadding(0, 0, 16, 0);
		btnAdicionar.setTextColor(Color.WHITE);
		btnAdicionar.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_success));
		layoutPrincipal.addViewMatchWrap(btnAdicionar, 0);

		mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.addItemDecoration(new DividerItemDecoration());
		// The adapter gets the activity so its rows can send confirmed movements back to it.
		mAdapter = new CotacaoMovimentoAdapter(mActivity);
		mRecyclerView.setAdapter(mAdapter);
		layoutPrincipal.addViewMatchMatch(mRecyclerView, 1);

		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.addView(layoutPrincipal, WsParamsUtils.MATCH_MATCH);

		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
	}

	private void configureActions() {
		btnAdicionar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.adicionarMovimento();
			}
		});
	}

	/**
	 * Replaces the adapter's items with the full list from the server.
	 */
	public void preecheDadosIniciais(List<CotacaoMovimentoTO> result) {
		mAdapter.atualizarItens(result);
	}

	public void adicionarItem(CotacaoMovimentoTO result) {
		mAdapter.adicionarItem(result);
	}
}
