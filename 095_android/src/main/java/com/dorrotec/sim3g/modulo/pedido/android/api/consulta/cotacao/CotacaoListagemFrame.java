/*
 * Builds the quote listing screen. A vertical layout holds a "new quote" button above a list, and
 * sits inside a CoordinatorLayout that fills the root view. The constructor builds the views
 * before wiring the button. The activity takes the root from getContentView and pushes quote lists
 * through atualizarCotacaoList to the adapter.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.DividerItemDecoration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.cotacao.adapter.CotacaoListagemAdapter;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

/**
 * Possui o layout da tela
 */
public class CotacaoListagemFrame {
	
	private CotacaoListagemActivity mActivity;
	private WsLinearLayout mContentView;
	private CotacaoListagemAdapter mAdapter;
	private WsRecyclerView mRecyclerView;
	private Button btnNovaCotacao;
    CoordinatorLayout mCoordinator;

	public CotacaoListagemFrame(CotacaoListagemActivity cotacaoListagemActivity) {
		this.mActivity = cotacaoListagemActivity;
		// initGUI must run before configureActions, since the listener is attached to
		// btnNovaCotacao, which is only created inside initGUI.
		initGUI();
		configureActions();
    }

	private void configureActions() {
		btnNovaCotacao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mActivity.abrirTelaCotacao(null);
			}
		});
	}

	/**
	 * Covers the single-argument Resources.getDrawable call used for the button background.
	 */
	@SuppressWarnings("deprecation")
	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		
		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		
		// Inflated with a null parent, so its layout params come from the addViewMatchWrap call
		// below.
		btnNovaCotacao = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnNovaCotacao.setText(AppMessages.get("Nova cotação"));
		btnNovaCotacao.setPadding(0, 16, 0, 16);
		btnNovaCotacao.setGravity(Gravity.CENTER);
		btnNovaCotacao.setTypeface(null, Typeface.NORMAL);
		// Replaces the padding set three lines up, so the button ends with 16 on the right and 0
		// on the other sides.
		btnNovaCotacao.setPadding(0, 0, 16, 0);
		btnNovaCotacao.setTextColor(Color.WHITE);
		btnNovaCotacao.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_success));
		// Weight 0 keeps the button at its wrapped height. The list, added with weight 1, takes
		// the rest of the vertical space.
		mLayout.addViewMatchWrap(btnNovaCotacao, 0.0f);

		mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.addItemDecoration(new DividerItemDecoration());
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		mAdapter = new CotacaoListagemAdapter(mActivity);
		mRecyclerView.setAdapter(mAdapter);
		mLayout.addViewMatchMatch(mRecyclerView, 1.0f);

		// add layout with recyclerview to coordinator
		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);
		
		mContentView.addViewMatchMatch(mCoordinator);
	}
	
	public View getContentView() {
		return mContentView;
	}

	/**
	 * Only hands the list to the adapter. Refreshing the rows is the adapter's job.
	 */
	public void atualizarCotacaoList(List<CotacaoListagemTO> itens) {
		mAdapter.atualizarItens(itens);
	}
}
