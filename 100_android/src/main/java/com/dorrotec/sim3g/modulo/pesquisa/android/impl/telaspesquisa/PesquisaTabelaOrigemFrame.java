/*
 * Builds the item-picker screen for one survey question: a single tab holding a search box, a
 * search button and a list of source-table items, with a cancel/confirm footer only when multiple
 * selection is on. The constructor copies labels and flags from the initial data, builds the
 * views, wires the listeners and then loads the initial items, in that order. A search click shows
 * a progress dialog and calls activity.buscarItens on a new thread. Results come back through
 * atualizarTabelaOrigemLista, which moves to the UI thread, dismisses the dialog, refills the list
 * and rewrites the tab title with the item count. btnBuscarItens, txtCampoBusca and
 * lstTabelaOrigemBusca are assigned only inside the tab content factory, so configureActions and
 * preencherDadosIniciais depend on addTab having already built the first tab's content during
 * initGUI.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.telaspesquisa;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaTabelaOrigemListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciasPesquisaTabelaOrigem;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaDadosTela;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

public class PesquisaTabelaOrigemFrame implements IPesquisaTabelaOrigemListener{
	/**
	 * These mirror Android's layout constants: -1 is MATCH_PARENT/FILL_PARENT and -2 is
	 * WRAP_CONTENT, as used by every LayoutParams built below.
	 */
	private final int FILL_PARENT = -1;
	private final int WRAP_CONTENT = -2;
	private final int top = 48;
	private final int left = 3;
	/**
	 * Equals LinearLayout.VERTICAL (1).
	 */
	private final int VERTICAL = 1;
	private final int centerVertical = 16;
	
	private String lblCodigo;
	
	private String lblDescricao;
	
	private String lblTitulo;
	
	private String lblTituloList;
	
	private boolean multiplaSelecao;
	
	private boolean exibeCodigo;
	
	private String tabelaOrigem;
	
	private PesquisaPerguntaTO pesquisaPerguntaTO;
	
	private WsEditText txtCampoBusca;
	
	private WsImageButton btnBuscarItens;
	
	private PesquisaTabelaOrigemListView lstTabelaOrigemBusca;
	
	private PesquisaTabelaOrigemActivity activity;
	
	private WsButton btnCancelar;
	
	private WsButton btnConfirmar;
	
	private WsLinearLayout rootView;

	private TabWidget tabWidget;

	private TabHost tabHost;

	private WsLinearLayout layTabListagem;
	
	/**
	 * Every field is read from the data before initGUI runs, because the view builders and the
	 * list view constructor read multiplaSelecao, exibeCodigo and the labels.
	 */
	public PesquisaTabelaOrigemFrame(PesquisaTabelaOrigemActivity activity, DadosIniciasPesquisaTabelaOrigem dados){
		this.activity = activity;
		this.lblCodigo = dados.getPesquisaPerguntaResultadoTO().getLblCodigo();
		this.lblDescricao = dados.getPesquisaPerguntaResultadoTO().getLblDescricao();
		this.lblTitulo = dados.getPesquisaPerguntaResultadoTO().getLblTitulo();
		this.lblTituloList = dados.getPesquisaPerguntaResultadoTO().getLblTituloList();
		this.multiplaSelecao = dados.getPesquisaPerguntaResultadoTO().isMultiplaSelecao();
		this.exibeCodigo = dados.getPesquisaPerguntaResultadoTO().isExibeCodigo();
		this.tabelaOrigem = dados.getPesquisaPerguntaResultadoTO().getTabelaOrigem();
		this.pesquisaPerguntaTO = dados.getPesquisaPerguntaTO();
		this.initGUI();
		configureActions();
		preencherDadosIniciais(dados.getPesquisaPerguntaResultadoTO());
	}
	
	private void initGUI(){
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(VERTICAL);
		// Weight 1 lets the tab area take the height left over, while the footer's weight 0 keeps
		// it at its wrapped height at the bottom.
		rootView.addView(getLayPrincipal(), new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 1));
		if(multiplaSelecao){
			rootView.addView(getRodape(), new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 0));
		}
	}

	private View getLayPrincipal() {
		WsLinearLayout layout = new WsLinearLayout(activity);
		layout.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.TOP | Gravity.LEFT);
		// TabHost.setup() finds its TabWidget and content FrameLayout by the ids android.R.id.tabs
		// and android.R.id.tabcontent, so both children must be added with those ids before
		// setup() is called.
		tabHost = new TabHost(activity, null);
		tabHost.setId(android.R.id.tabhost);
		layout.addView(tabHost,new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 1.0F));
		tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget,new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so its children overlap; the dp_64 top padding pushes the tab
		// content below the tab indicator row.
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0,0);
		tabHost.addView(tabContent,new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));

		tabHost.setup();
			TabHost.TabSpec tabPesquisa = tabHost.newTabSpec("pesquisa");
			tabPesquisa.setIndicator(AppMessages.get(lblTitulo), activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar));
			tabPesquisa.setContent(new TabHost.TabContentFactory() {
				@Override
				public View createTabContent(String tag) {
					WsLinearLayout layPrincipal = new WsLinearLayout(activity);
					layPrincipal.setOrientation(LinearLayout.VERTICAL);
					layPrincipal.addView(initGUITabBuscaItens());
					layPrincipal.addView(getTabListagem());
					return layPrincipal;
				}
			});
		tabHost.addTab(tabPesquisa);
		// The first child of the TabWidget is the indicator of the only tab; its title TextView is
		// restyled here and later rewritten by recalculaQuantidadeBuscaItens.
		TextView t = (TextView) tabWidget.getChildAt(0).findViewById(android.R.id.title);
	    t.setTypeface(null, Typeface.BOLD);
	    t.setTextColor(Color.BLACK);
		return layout;
	}
	
	private WsLinearLayout initGUITabBuscaItens() {
		WsLinearLayout layout = new WsLinearLayout(activity);
		WsLinearLayout layoutBusca = new WsLinearLayout(activity);
		layoutBusca.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layout.addView(layoutBusca, new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
		txtCampoBusca = new WsEditText(activity);
		layoutBusca.addView(txtCampoBusca, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1));
		btnBuscarItens = new WsImageButton(activity);
		btnBuscarItens.setImageResource(R2.drawable.ws_icone_acao_pesquisar);
		layoutBusca.addView(btnBuscarItens, new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT,0));
		return layout;
	}

	private View getRodape() {
		WsLinearLayout viewBotoes = new WsLinearLayout(activity);
		viewBotoes.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT,FILL_PARENT));
		viewBotoes.setGravity(Gravity.BOTTOM);
		viewBotoes.setOrientation(LinearLayout.HORIZONTAL);
		
		btnCancelar = new WsButton(activity);
		btnCancelar.setText("button.cancelar");
		btnCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
		viewBotoes.addView(btnCancelar, new LinearLayout.LayoutParams(FILL_PARENT,WRAP_CONTENT, 1));
		
		btnConfirmar = new WsButton(activity);
		btnConfirmar.setText("button.confirmar");
		btnConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_confirmar, 0, 0, 0);
		viewBotoes.addView(btnConfirmar, new LinearLayout.LayoutParams(FILL_PARENT,WRAP_CONTENT, 1));
		return viewBotoes;
	}
	
	public void configureActions(){
		// The search text and the checked keys are read on the worker thread and passed to the
		// activity together with the table name.
		btnBuscarItens.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				WsDialog.showProgressDialog(AppMessages.get("carregando.pontuado"));
				new Thread(){
					public void run(){
						try{
							String strBusca = txtCampoBusca.getText().toString();
							List<String> pesquisaTabelaOrigemSelecionados = lstTabelaOrigemBusca.getPesquisaTabelaOrigemSelecionados();
							activity.buscarItens(tabelaOrigem, strBusca, pesquisaTabelaOrigemSelecionados);
						} catch(Throwable e){
							WsDialog.dismissProgressDialog();
						}
					}
				}.start();
			}
		});
		
		// The footer buttons exist only when getRodape was called, which initGUI does under the
		// same flag, so the listeners are attached under it too.
		if(multiplaSelecao){
			btnCancelar.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClickHandler(View view) throws Exception {
					activity.cancelarItem();
				}
			});
			
			btnConfirmar.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClickHandler(View view) throws Exception {
					// The list view's tag is the question TO stored in getTabListagem; it is sent
					// with the pk strings of all checked items.
					PesquisaDadosTela pesquisaDadosTela = new PesquisaDadosTela((PesquisaPerguntaTO)lstTabelaOrigemBusca.getTag(), null, null, lstTabelaOrigemBusca.getPesquisaTabelaOrigemSelecionados());
					activity.alterarPesquisaPerguntaResultadoOpcaoListaMultiSelecao(pesquisaDadosTela);
				}
			});
		}
	}

	private WsLinearLayout getTabListagem() {
		layTabListagem = new WsLinearLayout(activity);
		layTabListagem.setOrientation(LinearLayout.VERTICAL);
		lstTabelaOrigemBusca = new PesquisaTabelaOrigemListView(activity, lblCodigo, lblDescricao, multiplaSelecao, exibeCodigo);
		// The list carries the question number as its view id and the question TO as its tag, and
		// the confirm handler reads the tag back.
		lstTabelaOrigemBusca.setId(pesquisaPerguntaTO.getNumeroPergunta());
		lstTabelaOrigemBusca.setTag(pesquisaPerguntaTO);
		layTabListagem.addView(lstTabelaOrigemBusca, new LinearLayout.LayoutParams(FILL_PARENT,FILL_PARENT));
		return layTabListagem;
	}
	
	private void preencherDadosIniciais(PesquisaPerguntaResultadoRespostasTO dados) {
		atualizarTabelaOrigemLista(dados.getPesquisaTabelaOrigemTOList());
	}
	
	/**
	 * This can be called from any thread; all view work is posted to the UI thread through
	 * runOnUiThread.
	 */
	public void atualizarTabelaOrigemLista(final List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList) {
			activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
					// The adapter keeps a reference to the given list rather than a copy, so later
					// changes to it by the caller show on the next redraw.
					lstTabelaOrigemBusca.atualizarPesquisaLista(new ArrayList<PesquisaTabelaOrigemTO>(0));
					lstTabelaOrigemBusca.atualizarPesquisaLista(pesquisaTabelaOrigemTOList);
					recalculaQuantidadeBuscaItens();
			}
		});
	}
	
	public View getRootView() {
		return rootView;
	}

	/**
	 * Chooses the title message by item count: exactly 1 uses lblTitulo, while 0 or more than 1
	 * uses lblTituloList. For example, 3 items give AppMessages.get(lblTituloList, 3), and an
	 * empty list gives AppMessages.get(lblTituloList, 0).
	 */
	private void recalculaQuantidadeBuscaItens(){
		TextView titulo = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		// If the indicator has no view with android.R.id.title, the title is left unchanged.
		if(titulo != null){
			StringBuilder builder = new StringBuilder();
			int totItens = lstTabelaOrigemBusca.getCount();
			if(totItens == 1){
				builder.append(AppMessages.get(lblTitulo, totItens));
			} else if(totItens > 1 || totItens == 0){
				builder.append(AppMessages.get(lblTituloList, totItens));
			}
			titulo.setText(builder.toString());
			titulo.invalidate();
		}
	}
}
