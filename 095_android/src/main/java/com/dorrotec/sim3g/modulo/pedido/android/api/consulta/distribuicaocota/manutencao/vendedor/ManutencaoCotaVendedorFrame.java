/*
 * Builds the screen that lists each seller's quota balances. A fixed header row titles three
 * columns, a scrolling list shows one row per seller, and a footer shows the two grand totals.
 * ManutencaoCotaVendedorAdapter draws each list row. Everything is built once in the constructor,
 * so getContentView can be attached right away. atualizar replaces the list items and totals from
 * a DistribuicaoCotaVendedorDadosIniciaisTO. filtrar narrows the visible rows by seller name using
 * the filter logic installed in initGUI.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.vendedor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.vendedor.adapter.ManutencaoCotaVendedorAdapter;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ManutencaoCotaVendedorFrame {
	private ManutencaoCotaVendedorActivity mActivity;
	private WsRecyclerView mRecyclerView;
	private ManutencaoCotaVendedorAdapter mAdapter;
	private WsLinearLayout mContentView;
	/**
	 * Footer total labels are kept as fields so that atualizar can rewrite them. They show "0" and
	 * "0%" until the first call.
	 */
	private WsLabel lblSaldoInicialTotal;
	private WsLabel lblSaldoDisponivelTotal;

	CoordinatorLayout mCoordinator;

	/**
	 * The view tree and the adapter exist as soon as the constructor returns, so atualizar and
	 * filtrar can be called right after construction without a null adapter.
	 */
	public ManutencaoCotaVendedorFrame(ManutencaoCotaVendedorActivity mActivity) {
		this.mActivity = mActivity;
		this.initGUI();
		this.configureActions();
	}

	public View getContentView() {
		return mContentView;
	}

	/**
	 * Stacks header, separator, list and footer vertically in mLayout. mLayout is then wrapped in
	 * a CoordinatorLayout that fills mContentView.
	 */
	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();
		WsLinearLayout mLayout = new WsLinearLayout(mActivity).vertical();
		
		
		WsLinearLayout mheaderView = new WsLinearLayout(mActivity);
		mheaderView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		mheaderView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mheaderView.setGravity(Gravity.CENTER_VERTICAL);
		
		WsLabel lblDescricao = new WsLabel(mActivity, "Vendedor", Typeface.BOLD);
		lblDescricao.setPadding(32, 8, 0, 16);
		lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		// The header weights 0.80, 1.1 and 1 are the same ones ManutencaoCotaVendedorView uses for
		// its description, saldo inicial and saldo disponível fields. This keeps each title
		// proportioned like the column beneath it.
		mheaderView.addViewMatchWrap(lblDescricao, 0.80f);

		WsLabel lblSaldoInicial = new WsLabel(mActivity, "Saldo inicial", Typeface.BOLD);
		lblSaldoInicial.setPadding(8, 8, 0, 16);
		lblSaldoInicial.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblSaldoInicial.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		mheaderView.addViewMatchWrap(lblSaldoInicial, 1.1f);

		WsLabel lblSaldoDisponivel = new WsLabel(mActivity, "Saldo disponível", Typeface.BOLD);
		lblSaldoDisponivel.setPadding(8, 8, 0, 16);
		lblSaldoDisponivel.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblSaldoDisponivel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		mheaderView.addViewMatchWrap(lblSaldoDisponivel, 1f);
		
		mLayout.addViewMatchWrap(mheaderView,0f);
		mLayout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, null));
		

		mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		mAdapter = new ManutencaoCotaVendedorAdapter(mActivity);
		// The adapter calls this to build the visible subset. It appends matches to mFilteredItens
		// and returns that same list, so it does not clear the list itself.
		mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<DistribuicaoCotaVendedorTO>() {
			@Override
			public List<DistribuicaoCotaVendedorTO> filtrar(String strBusca, List<DistribuicaoCotaVendedorTO> mFilteredItens, List<DistribuicaoCotaVendedorTO> mAllItens) {
				// A null or empty search shows every item.
				if (StringUtil.isEmpty(strBusca)) {
					mFilteredItens.addAll(mAllItens);
				} else {
					String nomeUsuario;
					strBusca = strBusca.toLowerCase();
					for (DistribuicaoCotaVendedorTO to : mAllItens) {
						ComboTO comboTO = to.getUsuario();
						// Items without a usuario cannot be matched by name and are left out of
						// any non-empty search.
						if (comboTO == null) {
							continue;
						}
						nomeUsuario = comboTO.getDescricao();
						// Both sides are upper-cased, so matching ignores case. For example, "sil"
						// becomes "SIL" and matches "Silva" as "SILVA". Null descriptions never
						// match.
						if (nomeUsuario != null && nomeUsuario.toUpperCase().contains(strBusca.toUpperCase())) {
							mFilteredItens.add(to);
						}
					}
				}
				return mFilteredItens;
			}
		});
		mRecyclerView.setAdapter(mAdapter);
		// The list takes weight 1 while the header and footer take weight 0, so the list fills
		// whatever height they leave.
		mLayout.addViewMatchMatch(mRecyclerView,1f);
		
		final WsLinearLayout layoutFooter = new WsLinearLayout(mActivity).vertical().gravity(Gravity.BOTTOM);
		final WsLinearLayout layoutRodape = new WsLinearLayout(mActivity).vertical().gravity(Gravity.BOTTOM);
			
		// Saldo Total
		final WsLinearLayout colunaSaldoInicialTotal = new WsLinearLayout(mActivity).vertical().padding(0, 0, 4, 0).gravity(Gravity.CENTER).backgroundColor(Color.TRANSPARENT);
		WsLabel lblDescricaoTotalSaldoInicio = new WsLabel(mActivity,"Saldo inicial",true, Typeface.BOLD);
		colunaSaldoInicialTotal.addViewWrapWrap(lblDescricaoTotalSaldoInicio,1);

		lblSaldoInicialTotal = new WsLabel(mActivity, "0");
		lblSaldoInicialTotal.setGravity(Gravity.CENTER);
		lblSaldoInicialTotal.setTextColor(Color.parseColor("#2196F3"));
		lblSaldoInicialTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		colunaSaldoInicialTotal.addViewWrapWrap(lblSaldoInicialTotal,1);
		
		// Disponivel Total
		final WsLinearLayout colunaSaldoDisponivelTotal = new WsLinearLayout(mActivity).vertical().padding(0, 0, 4, 0).gravity(Gravity.CENTER).backgroundColor(Color.TRANSPARENT);
		WsLabel lblDescricaoTotalSaldoDisponivel = new WsLabel(mActivity,"Saldo disponivel",true, Typeface.BOLD);
		colunaSaldoDisponivelTotal.addViewWrapWrap(lblDescricaoTotalSaldoDisponivel,1);

		lblSaldoDisponivelTotal = new WsLabel(mActivity, "0%");
		lblSaldoDisponivelTotal.setGravity(Gravity.CENTER);
		lblSaldoDisponivelTotal.setTextColor(Color.parseColor("#2196F3"));
		lblSaldoDisponivelTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		colunaSaldoDisponivelTotal.addViewWrapWrap(lblSaldoDisponivelTotal,1);

                // Alinhamento Linha Rodape
		final WsLinearLayout linhaTotal = new WsLinearLayout(mActivity).gravity(Gravity.CENTER_VERTICAL).padding(16, 16, 0, 16);
		linhaTotal.addViewMatchWrap(colunaSaldoInicialTotal, 1);
		linhaTotal.addViewMatchWrap(colunaSaldoDisponivelTotal, 1);

		layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, null));
		layoutRodape.addViewMatchWrap(linhaTotal);
		layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, null));
		
		// Rodape
		layoutFooter.addViewMatchWrap(layoutRodape);
		mLayout.addViewMatchWrap(layoutFooter, 0f);	
		
		// The coordinator sits between mContentView and mLayout. mContentView is the view handed
		// out by getContentView.
		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);
		mContentView.addViewMatchMatch(mCoordinator);
	}
	
	private void configureActions() {

	}
	/**
	 * Item replacement goes to the adapter on whichever thread calls this. `to` must not be null.
	 */
	public void atualizar(final DistribuicaoCotaVendedorDadosIniciaisTO to){
		mAdapter.atualizarItens(to.getItens());

		// Only the two footer labels are set through runOnUiThread. The totals arrive as display
		// text from the TO and are shown without formatting.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				lblSaldoInicialTotal.setText(to.getTotalSaldoInicio());
				lblSaldoDisponivelTotal.setText(to.getTotalSaldoDisponivel());
			}
		});
	}

	/**
	 * Delegates to the adapter, which applies the name filter installed in initGUI.
	 */
	public void filtrar(String strBusca) {
		mAdapter.filtrar(strBusca);
	}
	
}
