/*
 * Builds the tabbed view of an order's approvals: five pages for approved, pending, rejected,
 * contested and cancelled entries. Each page is a vertical layout holding one list, and the pages
 * are placed in a pager adapter tied to a TabLayout under the activity's toolbar. The constructor
 * order is required: initGUI creates the lists through the getTab methods, and setDadosIniciais
 * then fills them from the initial data. configureActions then keeps tab views and the pager in
 * step. As the facade listener, only atualizaItem acts: it moves an item from the rejected list to
 * the contested list.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.list.ConsultaNovoPedidoAprovacaoList;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class ConsultaNovoPedidoAprovacaoFrame implements IPedidoAprovacaoListener {

	/**
	 * Holds the five pages with their titles and two drawables each, and builds the view shown
	 * inside each tab.
	 */
	private WsPagerAdapter adapter;
	private ConsultaNovoPedidoAprovacaoActivity activity;
	private PedidoAprovacaoDadosIniciaisTO dadosIniciais;

	/**
	 * Created lazily by the getTab methods, so these stay null until initGUI has run.
	 */
	private ConsultaNovoPedidoAprovacaoList lstAprovada;
	private ConsultaNovoPedidoAprovacaoList lstCancelada;
	private ConsultaNovoPedidoAprovacaoList lstContestada;
	private ConsultaNovoPedidoAprovacaoList lstPendente;
	private ConsultaNovoPedidoAprovacaoList lstReprovada;

	private WsLinearLayout layAprovada;
	private WsLinearLayout layPendente;
	private WsLinearLayout layReprovada;
	private WsLinearLayout layContestada;
	private WsLinearLayout layCancelada;

	private RelativeLayout rootView;
	private Toolbar toolbar;
	private ViewPager pager;
	private TabLayout tabLayout;


	public ConsultaNovoPedidoAprovacaoFrame(ConsultaNovoPedidoAprovacaoActivity activity, PedidoAprovacaoDadosIniciaisTO dadosIniciais) {
		this.activity = activity;
		this.dadosIniciais = dadosIniciais;

		initGUI();
		setDadosIniciais();
		configureActions();
	}

	private void initGUI() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts 47dp to pixels for the tab padding, for example 94 px at a density of 2.0; the
		// cast drops any fraction.
		int dpi_47 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47, dm);

		rootView = (RelativeLayout) activity.getLayoutInflater().inflate(R2.layout.pedido_aprovacao_tab_layout, null);

		adapter = new WsPagerAdapter();
		// The indexes 0 to 4 fix the tab order, and the same positions are later passed to
		// getTabView.
		adapter.addView(0, getTabAprovada(), AppMessages.get("aprovadas").toUpperCase(), R2.drawable.ic_mono_aprovada_dp24, R2.drawable.ic_verde_aprovada_dp24);
		adapter.addView(1, getTabPendente(), AppMessages.get("pendentes").toUpperCase(), R2.drawable.ic_mono_pendente_dp24, R2.drawable.ic_verde_pendente_dp24);
		adapter.addView(2, getTabReprovada(), AppMessages.get("reprovadas").toUpperCase(), R2.drawable.ic_mono_reprovada_dp24, R2.drawable.ic_verde_reprovada_dp24);
		adapter.addView(3, getTabContestada(), AppMessages.get("contestadas").toUpperCase(), R2.drawable.ic_mono_contestada_dp24, R2.drawable.ic_verde_contestada_dp24);
		adapter.addView(4, getTabCancelada(), AppMessages.get("relatorio.canceladas").toUpperCase(), R2.drawable.ic_mono_cancelada_dp24, R2.drawable.ic_verde_cancelada_dp24);

		pager = (ViewPager) rootView.findViewById(R2.id.pedido_aprovacao_viewpager);
		pager.setAdapter(adapter);

		toolbar = (Toolbar) rootView.findViewById(R2.id.pedido_aprovacao_toolbar);
		toolbar.setNavigationIcon(R2.drawable.ic_mono_voltar_dp24);
		// Makes the toolbar the activity's action bar, so its navigation icon is the source of the
		// home item the activity handles by finishing.
		activity.setSupportActionBar(toolbar);

		tabLayout = (TabLayout) rootView.findViewById(R2.id.pedido_aprovacao_tabs);
		// Unclipped padding of 47dp on both sides lets the tab strip draw into the padded area.
		tabLayout.setClipToPadding(false);
		tabLayout.setPadding(dpi_47, 0, dpi_47, 0);
		// setupWithViewPager builds the tabs from the adapter, so the custom views must be set
		// after this call, as the loop below does.
		tabLayout.setupWithViewPager(pager);

		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			// Only tab 0 is drawn as selected, since the pager starts on page 0.
			tabLayout.getTabAt(i).setCustomView(adapter.getTabView(activity, i, i == 0));
		}
	}

	/**
	 * Depends on initGUI having created all five lists; called earlier, each line would hit a null
	 * list.
	 */
	private void setDadosIniciais() { 
		lstAprovada.atualizarPedidoAprovacaoList(dadosIniciais.getAprovadas());
		lstPendente.atualizarPedidoAprovacaoList(dadosIniciais.getPendentes());
		lstReprovada.atualizarPedidoAprovacaoList(dadosIniciais.getReprovadas());
		lstContestada.atualizarPedidoAprovacaoList(dadosIniciais.getContestadas());
		lstCancelada.atualizarPedidoAprovacaoList(dadosIniciais.getCanceladas());
	}

	private void configureActions() {
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				// Tab views are replaced, not updated: each change builds a new view from the
				// adapter with the matching selected flag.
				tab.setCustomView(null);
				tab.setCustomView(adapter.getTabView(activity, tab.getPosition(), false));
			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				tab.setCustomView(null);
				tab.setCustomView(adapter.getTabView(activity, tab.getPosition(), true));
				// Selecting a tab also moves the pager to the same position, keeping tab and page
				// in step.
				pager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	public View getView() {
		return rootView;
	}

	/**
	 * Lazy creation means repeated calls return the same layout and list, so each tab owns exactly
	 * one list.
	 */
	private View getTabAprovada() {
		if (layAprovada == null) {
			layAprovada = new WsLinearLayout(activity);
			layAprovada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			layAprovada.setOrientation(LinearLayout.VERTICAL);
			layAprovada.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			lstAprovada = new ConsultaNovoPedidoAprovacaoList(activity, false);
			layAprovada.addView(lstAprovada);
		}
		return layAprovada;
	}

	private View getTabPendente() {
		if (layPendente == null) {
			layPendente = new WsLinearLayout(activity);
			layPendente.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			layPendente.setOrientation(LinearLayout.VERTICAL);
			layPendente.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			lstPendente = new ConsultaNovoPedidoAprovacaoList(activity, false);
			layPendente.addView(lstPendente);
		}
		return layPendente;
	}

	private View getTabReprovada() {
		if (layReprovada == null) {
			layReprovada = new WsLinearLayout(activity);
			layReprovada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			layReprovada.setOrientation(LinearLayout.VERTICAL);
			layReprovada.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			// The rejected list is the only one built with true as its second argument; the other
			// four pass false.
			lstReprovada = new ConsultaNovoPedidoAprovacaoList(activity, true);
			layReprovada.addView(lstReprovada);
		}
		return layReprovada;
	}

	private View getTabContestada() {
		if (layContestada == null) {
			layContestada = new WsLinearLayout(activity);
			layContestada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			layContestada.setOrientation(LinearLayout.VERTICAL);
			layContestada.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			lstContestada = new ConsultaNovoPedidoAprovacaoList(activity, false);
			layContestada.addView(lstContestada);
		}
		return layContestada;
	}

	private View getTabCancelada() {
		if (layCancelada == null) {
			layCancelada = new WsLinearLayout(activity);
			layCancelada.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			layCancelada.setOrientation(LinearLayout.VERTICAL);
			layCancelada.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			lstCancelada = new ConsultaNovoPedidoAprovacaoList(activity, false);
			layCancelada.addView(lstCancelada);
		}
		return layCancelada;
	}

	/**
	 * Whole-list updates are ignored, so the lists change only through the initial data and
	 * atualizaItem.
	 */
	@Override
	public void atualizaItems(List<PedidoAprovacaoSlickGridKeyTO> list) {
		// Não implementado
	}

	@Override
	public void atualizaItem(PedidoAprovacaoSlickGridKeyTO item) {
		// Moves the item by id out of the rejected list and appends it to the contested list; the
		// other three lists are untouched.
		lstReprovada.removerPedidoAprovacao(item.getId());
		lstContestada.addPedidoAprovacao(item);
	}

	@Override
	public void atualizaObservacaoAprovacao(ObservacaoAprovacaoTO to) {
		// Não implementado
	}
}
