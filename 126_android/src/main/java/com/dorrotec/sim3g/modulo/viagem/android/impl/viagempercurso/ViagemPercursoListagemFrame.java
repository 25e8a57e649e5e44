/*
 * Builds the screen that lists a trip's routes (percursos) and keeps it current through listener
 * callbacks from the activity. The constructor sets things up in order: initGUI builds a vertical
 * root holding a body with one tab and, only for an editable trip, a footer with an add button.
 * configureActions then wires that button, and preencherDadosIniciais fills the tab title and the
 * list. The title of that single tab also acts as the count and totals label, which
 * atualizarSomaPercursos rewrites. Balance and reimbursement callbacks are ignored here.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagempercurso;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemPercursoListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemPercursoListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class ViagemPercursoListagemFrame implements IViagemPercursoListagemListener {

	private ViagemPercursoListagemActivity activity;
	private TabWidget tabWidget;
	private WsLinearLayout rootView;
	private ViagemPercursoListView lstViagemPercurso;
	private WsButton btnAdicionar;

	public ViagemPercursoListagemFrame(ViagemPercursoListagemActivity activity, DadosIniciaisViagemPercursoListagemTO dadosIniciais)
			throws WSException {
		this.activity = activity;
		this.initGUI(dadosIniciais.isViagemEditavel());
		if (dadosIniciais.isViagemEditavel()) {
			// btnAdicionar is created only by getRodape, which runs only for an editable trip, so
			// the click listener can be attached only in that case.
			this.configureActions();
		}
		// Must run after initGUI, because it reads tabWidget and lstViagemPercurso, and both are
		// created while the body is built.
		this.preencherDadosIniciais(dadosIniciais);
	}

	public ViewGroup getRootView() {
		return this.rootView;
	}

	private void initGUI(boolean isEditavel) throws WSException {
		this.rootView = new WsLinearLayout(this.activity);
		this.rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.rootView.setOrientation(LinearLayout.VERTICAL);

		// Weight 1 lets the body take all leftover height, while the footer below, with weight 0,
		// keeps only its wrapped height.
		this.rootView.addView(this.getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		if (isEditavel) {
			this.rootView.addView(this.getRodape(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		}
	}

	private void configureActions() {
		this.btnAdicionar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				ViagemPercursoListagemFrame.this.activity.adicionarViagemPercurso();
			}
		});
	}

	private void preencherDadosIniciais(DadosIniciaisViagemPercursoListagemTO dadosIniciais) throws WSException {
		this.atualizarSomaPercursos(dadosIniciais.getQuantidadePercursos(), dadosIniciais.getSomaKmPercursos(), dadosIniciais.getSomaValorPercursos());
		this.lstViagemPercurso.atualizarLista(dadosIniciais.getPercursos());

		if (dadosIniciais.isViagemEditavel()) {
			if (this.activity.permiteAdicionarPercurso()) {
				if (dadosIniciais.getQuantidadePercursos() == 0) {
					// With adding allowed and no routes yet, the route dialog opens at once, given
					// null rather than an existing route.
					this.activity.abrirDialogViagemPercurso(null);
				}
			}
		} else {
			// A trip that cannot be edited gets no footer, and its list loses the long-click
			// action.
			this.desabilitarCampos();
		}
	}

	private View getCorpo() {
		WsLinearLayout layCorpo = new WsLinearLayout(this.activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		// TabHost.setup() finds its strip and content area by the framework ids android.R.id.tabs
		// and android.R.id.tabcontent, so both children must get those ids before setup() is
		// called.
		TabHost tabHost = new TabHost(this.activity, null);
		tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		this.tabWidget = new TabWidget(this.activity);
		this.tabWidget.setId(android.R.id.tabs);
		tabHost.addView(this.tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(this.activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost stacks its children like a FrameLayout, so this top padding keeps the list from
		// being drawn under the tab strip.
		tabContent.setPadding(0, this.activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		tabHost.addView(tabContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		tabHost.setup();

		TabHost.TabSpec tabPesquisa = tabHost.newTabSpec("pesquisa");
		tabPesquisa.setIndicator(AppMessages.get("standard.viagem.pesquisa.viagem"), this.activity.getResources().getDrawable(R2.drawable.ic_tab_viagem_percurso));
		tabPesquisa.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				// The list field is assigned here, not in initGUI. TabHost builds the first tab's
				// content when that tab is added and selected, so the field is set once addTab
				// returns.
				ViagemPercursoListagemFrame.this.lstViagemPercurso = new ViagemPercursoListView(ViagemPercursoListagemFrame.this.activity);
				ViagemPercursoListagemFrame.this.lstViagemPercurso.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				return ViagemPercursoListagemFrame.this.lstViagemPercurso;
			}
		});
		tabHost.addTab(tabPesquisa);

		// Child 0 is the indicator of the only tab, and its title TextView is the same one
		// atualizarSomaPercursos later fills with the totals.
		TextView t = (TextView) this.tabWidget.getChildAt(0).findViewById(android.R.id.title);
		t.setTypeface(null, Typeface.BOLD);
		t.setTextColor(Color.BLACK);

		return layCorpo;
	}

	private View getRodape() {
		WsLinearLayout layBotoes = new WsLinearLayout(this.activity);
		layBotoes.setGravity(Gravity.BOTTOM);

		this.btnAdicionar = new WsButton(this.activity);
		this.btnAdicionar.setText(AppMessages.get("adicionar"));
		this.btnAdicionar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
		layBotoes.addView(this.btnAdicionar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		return layBotoes;
	}

	private void desabilitarCampos() {
		this.lstViagemPercurso.setOnItemLongClickListener(null);
	}

	@Override
	public void atualizarSaldoViagem(BigDecimal saldo) {
	}

	@Override
	public void atualizarSomaReembolsos(long somaKmReembolsos, BigDecimal somaValorReembolsos) {
	}

	@Override
	public void atualizarSomaPercursos(long quantidadePercursos, long somaKmPercursos, BigDecimal somaValorPercursos) {
		// The message key depends on the count. A count of 1 picks the singular key, and 0 or 3
		// keep the plural one. The count, the km sum and the formatted value are then passed as
		// the message arguments.
		String strDespesas = "standard.viagem.contador.percursos";
		if (quantidadePercursos == 1) {
			strDespesas = "standard.viagem.contador.percurso";
		}
		TextView text = (TextView) this.tabWidget.getChildAt(0).findViewById(android.R.id.title);
		text.setText(AppMessages.get(strDespesas, quantidadePercursos, somaKmPercursos, DecimalUtils.formatar(somaValorPercursos, 1)));
	}

	@Override
	public void atualizarPercursos(List<ViagemPercursoTO> percursos) {
		// The whole list is replaced with the given routes, as at startup.
		this.lstViagemPercurso.atualizarLista(percursos);
	}

	@Override
	public void removerViagemPercurso(String idViagemPercurso) {
		// Only the route with this id is removed, and the totals in the tab title are left
		// unchanged.
		this.lstViagemPercurso.removerPercurso(idViagemPercurso);
	}

}
