/*
 * Builds and drives the quota distribution screen. The screen has a title bar with a
 * selected-count text, a select-all checkbox and a search field, a list of rows backed by
 * DistribuicaoCotaAdapter, and a generate button. The activity creates the frame, shows
 * getContentView() and pushes data in through atualizarCotacaoList and alterarVigencia; the button
 * calls back into the activity's gerarCotas with the adapter's selected rows. Row checkbox changes
 * and the select-all checkbox both end in atualizarSelecionados, which keeps the title count and
 * the select-all state in step with the adapter.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.cadastro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SearchView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.cadastro.adapter.DistribuicaoCotaAdapter;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.util.Date;
import java.util.List;

public class DistribuicaoCotaFrame {

	private DistribuicaoCotaActivity mActivity;
	private WsLinearLayout mContentView;
	private DistribuicaoCotaAdapter mAdapter;
	private Button btnGerarCota;
	private WsViewTitle imagensViewTitle;
	private WsCheckBox checkBoxParent;
	private SearchView svCampoPesquisa;
	private WsRecyclerView mRecyclerView;
	CoordinatorLayout mCoordinator;

	/**
	 * initGUI must run before configureActions, which attaches listeners to btnGerarCota and
	 * checkBoxParent, both created in initGUI.
	 */
	public DistribuicaoCotaFrame(DistribuicaoCotaActivity activity) {
		mActivity = activity;
		initGUI();
		configureActions();

	}

	public View getContentView() {
		return mContentView;
	}

	private void configureActions() {
		btnGerarCota.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.gerarCotas(mAdapter.getProdutosSelecionados());
			}
		});

		checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				mAdapter.selecionarTodos(isChecked);
				atualizarSelecionados();
			}
		});

	}

	/**
	 * Runs on the UI thread and filters only when the adapter holds more than one item; for
	 * example, with getItemCount() equal to 1 the search text is ignored.
	 */
	public void filtrarProdutosBusca(final String strBusca) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mAdapter.getItemCount() > 1) {
					mAdapter.filtrar(strBusca);
				}
			}
		});
	}

	private void initGUI() {
		mContentView = new WsLinearLayout(mActivity).backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA).vertical();

		WsLinearLayout mLayout = new WsLinearLayout(mActivity).vertical();

		imagensViewTitle = new WsViewTitle(mActivity, "#00796B", "");

		imagensViewTitle.setText(AppMessages.get("standard.distribuicaocota.quantidade.produto.selecionado", 0));
		mLayout.addViewMatchWrap(imagensViewTitle, 0);

		checkBoxParent = imagensViewTitle.getCheckBox();
		checkBoxParent.setVisibility(View.VISIBLE);

		svCampoPesquisa = new SearchView(mActivity);
		// Every text change re-filters the adapter; submitting returns true and does nothing more.
		svCampoPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				return true;
			}

			@Override
			public boolean onQueryTextChange(String strBusca) {
				mAdapter.filtrar(strBusca);
				return false;
			}
		});

		imagensViewTitle.addSearchView(svCampoPesquisa);

		mRecyclerView = new WsRecyclerView(mActivity);

		mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
		mAdapter = new DistribuicaoCotaAdapter(mActivity, new OnCheckedChangeListener() {

			@Override
			public void onCheckedChangedHandler(CompoundButton buttonView, boolean isChecked) throws Exception {
				atualizarSelecionados();
			}
		});
		// The filter fills mFilteredItens. An empty constraint copies all items; otherwise a row
		// is kept when its description, code or unit abbreviation contains the text, ignoring
		// case. For example, "kg" keeps a row whose unit abbreviation is "KG" even when its
		// description and code do not match.
		mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<DistribuicaoCotaListagemTO>() {

			@Override
			public List<DistribuicaoCotaListagemTO> filtrar(String constraint, List<DistribuicaoCotaListagemTO> mFilteredItens,
					List<DistribuicaoCotaListagemTO> mAllItens) {
				if (StringUtil.isEmpty(constraint)) {
					mFilteredItens.addAll(mAllItens);
				} else {
					String strBusca = constraint.toLowerCase();
					for (DistribuicaoCotaListagemTO to : mAllItens) {
						String descricaoProduto = to.getDescricao().toLowerCase();
						String codigoProduto = to.getCodigo().toLowerCase();
						String sglUnidadeMedida = to.getSglUnidadeMedida().toLowerCase();
						if (descricaoProduto.contains(strBusca) || codigoProduto.contains(strBusca) || sglUnidadeMedida.contains(strBusca)) {
							mFilteredItens.add(to);
						}
					}
				}

				return mFilteredItens;
			}
		});

		mRecyclerView.setAdapter(mAdapter);
		mLayout.addViewMatchMatch(mRecyclerView, 1.0f);

		btnGerarCota = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnGerarCota.setText(AppMessages.get("Gerar cota"));
		btnGerarCota.setPadding(0, 16, 0, 16);
		btnGerarCota.setGravity(Gravity.CENTER);
		btnGerarCota.setTypeface(null, Typeface.NORMAL);
		btnGerarCota.setPadding(0, 0, 16, 0);
		btnGerarCota.setTextColor(Color.WHITE);
		btnGerarCota.setBackground(mActivity.getResources().getDrawable(R2.drawable.button_novo_success));

		mLayout.addViewMatchWrap(btnGerarCota, 0.0f);

		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);
		mContentView.addViewMatchMatch(mCoordinator);

	}

	

	/**
	 * Reinstalls the select-all behaviour after atualizarSelecionados has set the checkbox with
	 * its listener removed.
	 */
	private void addCheckBoxParentAction() {
		checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mAdapter.selecionarTodos(isChecked);
				atualizarSelecionados();
			}
		});

	}

	/**
	 * Runs on the UI thread, so row-checkbox callbacks from any thread can update the title and
	 * checkbox.
	 */
	private void atualizarSelecionados() {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				int size = mAdapter.getIdsContatosSelecionados().size();
				int itemCount = mAdapter.getItemCount();
				// The listener is detached while setChecked runs, so the programmatic change does
				// not call selecionarTodos and overwrite the row selection. With 3 of 5 rows
				// selected the box is unchecked; with 5 of 5 it is checked; with 0 of 0 neither
				// branch runs and the box keeps its state.
				if (size != itemCount) {
					checkBoxParent.setOnCheckedChangeListener(null);
					checkBoxParent.setChecked(false);
					addCheckBoxParentAction();
				}
				if (size != 0 && size == itemCount) {
					checkBoxParent.setOnCheckedChangeListener(null);
					checkBoxParent.setChecked(true);
					addCheckBoxParentAction();
				}

				// Counts above 1 use the plural message key; 0 and 1 use the singular key, with
				// the count passed as the argument.
				imagensViewTitle
						.setText(AppMessages.get(size > 1 ? "standard.distribuicaocota.quantidade.produto.selecionados"
								: "standard.distribuicaocota.quantidade.produto.selecionado", size));

			}
		});

	}

	/**
	 * Hands the new rows to the adapter, which the list and the search filter then read.
	 */
	public void atualizarCotacaoList(List<DistribuicaoCotaListagemTO> cotasList) {
		mAdapter.atualizarItens(cotasList);
	}

	/**
	 * Passes the period chosen in the activity's validity dialog on to the adapter.
	 */
	public void alterarVigencia(Date dataInicio, Date dataFim) {
		mAdapter.aplicarVigencia(dataInicio, dataFim);

	}
}
