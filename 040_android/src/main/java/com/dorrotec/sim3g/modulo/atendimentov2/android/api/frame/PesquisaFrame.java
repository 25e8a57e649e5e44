/*
 * Shows a white vertical panel with a count title and a ListView of surveys. The constructor
 * builds it straight away with an empty list and a count of zero. setDados later supplies the
 * listing data. It takes the survey list, swaps an empty list in for null, sorts the list by
 * survey name, writes its size into the title and installs a new PesquisaListViewAdapter.
 * atualizar sets the bottom padding only when the host is one of the two activity types it checks
 * for.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.comparator.ComparaDescricao;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.PesquisaListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PesquisaFrame {

	private Activity activity;

	private WsLinearLayout rootView;
	private ListView pesquisasListView;

	private WsViewTitle titulo;
	private DadosIniciaisPesquisaListagemTO dadosIniciaisPesquisaListagemTO;

	// Lista de pesquisas.
	List<PesquisaTO> pesquisaListTO;

	public PesquisaFrame(Activity activity) {
		this.activity = activity;
		initGUI();
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(WsLinearLayout.VERTICAL);
		{
			// The title starts at zero surveys until setDados supplies real data.
			titulo = getTituloComNumeroDePesquisas(0);
			this.pesquisaListTO = new ArrayList<PesquisaTO>(0);

			// Margem especial, para nao ficar embaixo do ActionBar.
			if (activity instanceof AtendimentoActivity) {
				// The top padding is fixed to the action bar height reported at construction, and
				// other host types get no top padding.
				titulo.setPadding(0,((AtendimentoActivity) activity).getSupportActionBar().getHeight(), 0, 0);
			}

			rootView.addView(titulo);
			rootView.addView(getLayoutListView());
		}
	}

	/**
	 * This initial title uses the "pesquisacrm.table.group" message, while later counts from
	 * setNumeroPesquisasNoTitulo use "formulario.count".
	 */
	private WsViewTitle getTituloComNumeroDePesquisas(int numeroDePesquisas) {
		return new WsViewTitle(activity, null, AppMessages.getString(
						"pesquisacrm.table.group", new Object[]{numeroDePesquisas}));
	}

	/**
	 * Returns the same list instance that setDados sorted and handed to the adapter.
	 */
	public List<PesquisaTO> getListaDePesquisas() {
		return pesquisaListTO;
	}

	private View getLayoutListView() {
		pesquisasListView = new ListView(activity);
		pesquisasListView.setCacheColorHint(Color.TRANSPARENT);
		pesquisasListView
				.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		pesquisasListView
				.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		ColorDrawable divider = new ColorDrawable(Color.parseColor("#eaeaea"));
		pesquisasListView.setDivider(divider);
		pesquisasListView.setDividerHeight(1);

		return pesquisasListView;
	}

	/**
	 * o must be non-null because it is dereferenced at once. A null survey list inside it is
	 * treated as empty, so the title reads zero and the adapter gets an empty list.
	 */
	public void setDados(DadosIniciaisPesquisaListagemTO o) {
		this.dadosIniciaisPesquisaListagemTO = o;
		pesquisaListTO = this.dadosIniciaisPesquisaListagemTO.getPesquisaLista();

		if (pesquisaListTO==null){
			pesquisaListTO = new ArrayList<PesquisaTO>(0);
		}

		setNumeroPesquisasNoTitulo(pesquisaListTO.size());

		if (!pesquisaListTO.isEmpty()) {
			// The list is sorted in place by getNomePesquisa through ComparaDescricao, so the
			// adapter and getListaDePesquisas see the sorted order.
			Collections.sort(pesquisaListTO, new ComparaDescricao(new IRetornaString() {
				
				@Override
				public String getString(Object object) {
					PesquisaTO pesq = (PesquisaTO) object;
					return pesq.getNomePesquisa();
				}
			}));
		}
		// Each call installs a new adapter and replaces the previous one instead of updating it.
		pesquisasListView.setAdapter(new PesquisaListViewAdapter(activity, this.pesquisaListTO));
		pesquisasListView.invalidate();
	}

	private void setNumeroPesquisasNoTitulo(int size) {
		this.titulo.setText(AppMessages.getString("formulario.count", new Object[]{size}));
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	public void atualizar() {
		if (rootView != null) {
			// Hosts that are neither AtendimentoActivity nor PromotorActivity keep whatever bottom
			// padding they already had.
			if (activity instanceof AtendimentoActivity) {
				this.rootView.setPadding(0, 0, 0, ((AtendimentoActivity) activity).getMargeButtonPage());
			}else if(activity instanceof PromotorActivity){
				this.rootView.setPadding(0, 0, 0, ((PromotorActivity) activity).getMargeButtonPage());
			}
		}
	}
}
