/*
 * Builds the trip expense list screen and keeps it updated. The screen has one tab whose title
 * shows the expense count and total, the expense list under that tab, and an add button in a
 * footer only when the trip is editable. The constructor builds the views, wires the button and
 * loads the initial data, in that order, because loading needs the tab title and the list that
 * building creates. After that, the activity pushes changes through the listener methods, which
 * rewrite the tab title or refresh or trim the list.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemdespesa;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemDespesaListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemDespesaListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemDespesaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class ViagemDespesaListagemFrame implements IViagemDespesaListagemListener {

	private WsLinearLayout rootView;
	/**
	 * Only created by getRodape, which runs only for editable trips, so it is null on read-only
	 * screens.
	 */
	private WsButton btnAdicionar;
	/**
	 * Assigned inside the tab content factory in getCorpo rather than directly, so it stays null
	 * until the tab is added.
	 */
	private ViagemDespesaListView lstViagemDespesa;
	private TabWidget tabWidget;

	private ViagemDespesaListagemActivity activity;

	public ViagemDespesaListagemFrame(ViagemDespesaListagemActivity activity, DadosIniciaisViagemDespesaListagemTO dadosIniciais) throws WSException {
		this.activity = activity;

		initGUI(dadosIniciais.isViagemEditavel());

		// Gated on the same flag that decided whether the footer and its button were built;
		// without the check a read-only trip would dereference a null button.
		if (dadosIniciais.isViagemEditavel()) {
			configureActions();
		}

		preencherDadosIniciais(dadosIniciais);
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	private void initGUI(boolean isEditavel) {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		rootView.addView(getCorpo(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		if (isEditavel) {
			rootView.addView(getRodape(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
		}
	}

	private void configureActions() {
		btnAdicionar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.adicionarViagemDespesa();
			}
		});
	}

	private void preencherDadosIniciais(DadosIniciaisViagemDespesaListagemTO dadosIniciais) throws WSException {
		this.atualizarSomaDespesas(dadosIniciais.getQuantidadeDespesas(), dadosIniciais.getSomaValorDespesas());
		this.lstViagemDespesa.atualizarLista(dadosIniciais.getDespesas());
		
		if (dadosIniciais.isViagemEditavel()) {
			// An editable trip with no expenses yet, where the activity allows adding, opens the
			// expense dialog straight away, passing no existing expense.
			if (activity.permiteAdicionarDespesa() && (dadosIniciais.getQuantidadeDespesas() == 0)) {
				activity.abrirDialogViagemDespesa(null);
			}
		} else {
			// A read-only trip has no footer, so only the list's long-click listener is removed.
			desabilitarCampos();
		}
	}

	private View getCorpo() {
		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		TabHost tabHost = new TabHost(activity, null);
		// TabHost.setup() finds its tab bar and content frame by these framework ids, so they must
		// be set before setup() runs.
		tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(tabHost, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so the tab bar and content frame overlap; this top padding
		// keeps the list below the tab bar.
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		tabHost.addView(tabContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		tabHost.setup();

		TabSpec tabPesquisa = tabHost.newTabSpec("pesquisa");
		tabPesquisa.setIndicator(AppMessages.get("standard.viagem.pesquisa.viagem"), activity.getResources().getDrawable(R2.drawable.ic_tab_viagem_despesa));
		tabPesquisa.setContent(new TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				lstViagemDespesa = new ViagemDespesaListView(activity);
				lstViagemDespesa.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

				return lstViagemDespesa;
			}
		});
		// Adding the first tab makes it the current tab, which runs the factory above and assigns
		// lstViagemDespesa before preencherDadosIniciais uses it.
		tabHost.addTab(tabPesquisa);

		// The title view of the only tab is restyled here, and atualizarSomaDespesas later
		// overwrites its text with the count and total.
		TextView t = (TextView) tabWidget.getChildAt(0).findViewById(android.R.id.title);
		t.setTypeface(null, Typeface.BOLD);
		t.setTextColor(Color.BLACK);

		return layCorpo;
	}

	private View getRodape() {
		WsLinearLayout layBotoes = new WsLinearLayout(activity);
		layBotoes.setGravity(Gravity.BOTTOM);

		btnAdicionar = new WsButton(activity);
		btnAdicionar.setText(AppMessages.get("adicionar"));
		btnAdicionar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
		layBotoes.addView(btnAdicionar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		return layBotoes;
	}

	private void desabilitarCampos() {
		lstViagemDespesa.setOnItemLongClickListener(null);
	}

	@Override
	public void atualizarSaldoViagem(BigDecimal saldo) {
		// Metodo nao implementado nessa tela
	}

	@Override
	public void atualizarSomaDespesas(long quantidadeDespesas, BigDecimal somaValorDespesas) {
		String strDespesas = "standard.viagem.contador.despesas";
		// Picks the singular message key only for exactly one expense; 0 and 3 both use the plural
		// key, while 1 uses the singular one.
		if (quantidadeDespesas == 1) {
			strDespesas = "standard.viagem.contador.despesa";
		}

		TextView text = (TextView) tabWidget.getChildAt(0).findViewById(android.R.id.title);
		text.setText(AppMessages.get(strDespesas, quantidadeDespesas, DecimalUtils.formatar(somaValorDespesas, 1)));
	}

	@Override
	public void atualizarDespesas(List<ViagemDespesaTO> despesas) {
		lstViagemDespesa.atualizarLista(despesas);
	}

	@Override
	public void removerViagemDespesa(String idViagemDespesa) {
		lstViagemDespesa.removerDespesa(idViagemDespesa);
	}

}
