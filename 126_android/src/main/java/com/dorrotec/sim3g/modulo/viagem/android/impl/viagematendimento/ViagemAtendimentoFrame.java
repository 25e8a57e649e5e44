/*
 * Builds the two-tab view of the trip screen and keeps it in step with the facade as its
 * attendance listener. The constructor first builds the view tree through initGUI and getCorpo,
 * which create both list views, and then fills the lists and tab titles from the initial data.
 * That order matters because preencherDadosIniciais reads the lists and the tab widget. Tab 0
 * holds the realizados list, with a check box per row, and tab 1 holds the vinculados list. Facade
 * callbacks refresh one row in tab 0, add or drop the row in tab 1, and rewrite tab 1's count
 * title.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagematendimento;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAtendimentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAtendimentoTO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;

public class ViagemAtendimentoFrame implements IViagemAtendimentoListener {
	private WsLinearLayout layTabAtendimentosVinculados;
	private TabHost.TabSpec tabAtendimentosRealizados;
	private TabHost.TabSpec tabAtendimentosVinculados;

	private ViagemAtendimentoActivity activity;
	private WsLinearLayout rootView;

	private ViagemAtendimentosRealizadosListView lstAtendimentosRealizados;
	private ViagemAtendimentosVinculadosListView lstAtendimentosVinculados;
	private WsLinearLayout layTabAtendimentos;

	private TabHost tabHost;
	private TabWidget tabWidget;
	
	/**
	 * Construtor padrao
	 */
	public ViagemAtendimentoFrame(ViagemAtendimentoActivity activity, DadosIniciaisViagemAtendimentoTO dadosIniciais) {
		// activity must be set first, because initGUI passes it as the Context to every view it
		// creates.
		this.activity = activity;
		initGUI();
		preencherDadosIniciais(dadosIniciais);
	}
	
	public ViewGroup getRootView(){
		return rootView;
	}

	/**
	 * Tela principal
	 */
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	private void preencherDadosIniciais(DadosIniciaisViagemAtendimentoTO dadosIniciais) {
		String strRealizados = "standard.viagem.contador.atendimentos.realizados";
		// The singular key is used only for exactly 1, so 0 and 2 both take the plural key. For
		// example, a count of 3 gives the plural text with 3 filled in.
		if (dadosIniciais.getQuantidadeAtendimentosRealizados() ==1) {
			strRealizados = "standard.viagem.contador.atendimento.realizado";
		}
		
		// Indicators were created with a null label and an icon; the null check skips the update
		// if the indicator has no title view.
		TextView tituloAba = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		if (tituloAba != null) {
			tituloAba.setText(AppMessages.get(strRealizados, new Object[]{Long.valueOf(dadosIniciais.getQuantidadeAtendimentosRealizados())}));
			tituloAba.invalidate();
		}
		
		atualizarSomaAtendimentosViagem(dadosIniciais.getQuantidadeAtendimentosVinculados(), dadosIniciais.getSomaValorAtendimentos());
		
		lstAtendimentosRealizados.atualizarLista(dadosIniciais.getAtendimentosRealizados());
		lstAtendimentosVinculados.atualizarLista(dadosIniciais.getAtendimentosVinculados());
		
		// On a read-only trip, tab 0 loses its item click handling and is hidden, which leaves tab
		// 1 as the current tab.
		if(!dadosIniciais.isAtendimentoEditavel()) {
			desabilitarCampos();
			ocultaAbaAtendimentoRealizados();
		}
	}

	/**
	 * Layout principal
	 */
	private View getCorpo() {
		// Called before the TabHost exists so that both list fields are created early.
		// preencherDadosIniciais needs them right after construction, and the content factories
		// later return these same cached views.
		getTabAtendimentos();
		getTabAtendimentosVinculados();
		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		// TabHost.setup looks up the children by the ids tabhost, tabs and tabcontent, so these
		// setId calls must stay before setup.
		tabHost = new TabHost(activity, null);
		tabHost.setId(android.R.id.tabhost);
		
		layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		
		tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so the tab strip and this content overlap; the top padding
		// keeps the lists below the strip.
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);

		tabHost.addView(tabContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		tabHost.setup();

		// The order of addTab fixes the indices used elsewhere: 0 is atendimentos and 1 is
		// atendimentosVinculados, matching getChildAt(0) and getChildAt(1).
		tabAtendimentosRealizados = tabHost.newTabSpec("atendimentos");
		tabAtendimentosRealizados.setIndicator(null, activity.getResources().getDrawable(R2.drawable.ic_tab_viagem_atendimento_realizado));
		tabAtendimentosRealizados.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return getTabAtendimentos();
			}
		});
		tabHost.addTab(tabAtendimentosRealizados);

		tabAtendimentosVinculados = tabHost.newTabSpec("atendimentosVinculados");
		tabAtendimentosVinculados.setIndicator(null, activity.getResources().getDrawable(R2.drawable.ic_tab_viagem_atendimento_vinculado));
		tabAtendimentosVinculados.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return getTabAtendimentosVinculados();
			}
		});
		tabHost.addTab(tabAtendimentosVinculados);

		return layCorpo;
	}

	/**
	 * Tab de atendimentos realizados.
	 */
	private View getTabAtendimentos() {
		// Lazy creation makes repeated calls, from getCorpo and from the tab content factory,
		// return one shared layout and list.
		if (layTabAtendimentos == null) {
			layTabAtendimentos = new WsLinearLayout(activity);
			lstAtendimentosRealizados = new ViagemAtendimentosRealizadosListView(activity);
			lstAtendimentosRealizados.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layTabAtendimentos.addView(lstAtendimentosRealizados);
		}
		return layTabAtendimentos;
	}
	
	/**
	 * Tabs de atendimentos vinculados.
	 */
	private View getTabAtendimentosVinculados() {
		if (layTabAtendimentosVinculados == null) {
			layTabAtendimentosVinculados = new WsLinearLayout(activity);
			lstAtendimentosVinculados = new ViagemAtendimentosVinculadosListView(activity);
			lstAtendimentosVinculados.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layTabAtendimentosVinculados.addView(lstAtendimentosVinculados);
		}
		return layTabAtendimentosVinculados;
	}
	
	private void desabilitarCampos() {
		// Removes the list's item click listener. The row check boxes decide separately, through
		// activity.isEditavel, whether to react to clicks.
		lstAtendimentosRealizados.setOnItemClickListener(null);
	}

	@Override
	public void atualizarSomaAtendimentosViagem(long quantidadeAtendimentos, BigDecimal somaValorAtendimentos) {
		String strVinculados = "standard.viagem.contador.atendimentos.vinculados";
		if (quantidadeAtendimentos ==1) {
			strVinculados = "standard.viagem.contador.atendimento.vinculado";
		}
		// Tab 1 holds the linked list, and its title shows only the count. The singular key is
		// chosen for exactly 1.
		TextView tituloAba = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
		if (tituloAba != null) {
			tituloAba.setText(AppMessages.get(strVinculados, new Object[]{Long.valueOf(quantidadeAtendimentos)}));
			tituloAba.invalidate();
		}
	}

	@Override
	public void adicionarViagemAtendimento(ViagemAtendimentoTO atendimento) {
		// The tab 0 row is replaced by the updated object so that its check box reflects the new
		// link, and tab 1 gains the item.
		lstAtendimentosRealizados.atualizarAtendimento(atendimento);
		lstAtendimentosVinculados.adicionarAtendimento(atendimento);
	}

	@Override
	public void removerViagemAtendimento(ViagemAtendimentoTO atendimento) {
		lstAtendimentosRealizados.atualizarAtendimento(atendimento);
		// Tab 1 drops the item by its key, while tab 0 keeps the row and only refreshes it.
		lstAtendimentosVinculados.removerAtendimento(atendimento.getPk());
	}
	
	/**
	 * Oculta a aba atendimentos realizados.
	 */
	public void ocultaAbaAtendimentoRealizados(){
		 // Hides the first indicator and switches to tab 1, so the hidden tab's content is not the
		 // one on screen.
		 tabWidget.getChildAt(0).setVisibility(View.GONE);  
		 tabHost.setCurrentTab(1);
	}
}
