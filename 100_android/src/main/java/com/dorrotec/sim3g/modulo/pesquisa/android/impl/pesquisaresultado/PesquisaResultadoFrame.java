/*
 * Builds the survey-result screen: a header with the survey name, start date/time and an editable
 * description, a TabHost whose first tab lists the header questions and whose second tab holds the
 * question list, and a footer with Finalizar and Próximo buttons. The constructor runs initGUI,
 * configureActions, preencherDadosIniciais and configureHandler in that order, and each step
 * relies on views an earlier one created. Button clicks are passed to the activity. The update
 * methods from the listener interface reach their widgets through the fields and through the
 * "LISTAPERGUNTAS" tag, and most of them switch to the UI thread first. The result's editable flag
 * decides whether the description takes focus, whether Finalizar is shown and whether Próximo
 * saves before moving on.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaresultado;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnFocusChangeListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisapergunta.PesquisaResultadoCriarPerguntaLayout;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaResultadoListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

/**
 * Keeps references to the widgets that later listener calls update, so they need not be looked up
 * again.
 */
public class PesquisaResultadoFrame implements IPesquisaResultadoListener {

	private WsLinearLayout      layTabListagem;
    private WsButton            btnFinalizar;
    private PesquisaResultadoActivity activity;
    private WsLinearLayout      rootView;
	
    private WsLabel             lblDescricao;
    private WsEditText          txtDescricao;

	private WsLabel             lblDtInicio;
	private WsLabel             lblDtHrInicioValor;
	
	private WsButton            btnProximo;
	private TabHost             tabHost;
	private TabWidget           tabWidget;
	private WsLabel             lblNomePesquisa;
    private PesquisaResultadoListView	lstPesquisaResultadoList;
    
	/**
	 * Read once from the result TO in the constructor and used while the views are built, so
	 * changing it afterwards does not rebuild anything.
	 */
	private boolean isPesquisaResultadoEditavel;
	
	/**
	 * The order matters: configureActions needs the buttons made by getRodape,
	 * preencherDadosIniciais needs tab 1's indicator to set the count, and configureHandler needs
	 * the tagged question layout built for tab 0.
	 */
	public PesquisaResultadoFrame(final PesquisaResultadoActivity activity, final DadosIniciaisPesquisaResultadoTO dados) {
		this.activity = activity;
		this.isPesquisaResultadoEditavel = dados.getPesquisaResultadoTO().isEditavel();
		
		this.initGUI(dados);
		this.configureActions(dados.getPerguntaTOList().size());
		this.preencherDadosIniciais(dados);
		this.configureHandler(dados.getPerguntaCabecalhoTOList(), dados.getPerguntaTOList());
	}
	
    private void initGUI(final DadosIniciaisPesquisaResultadoTO dados){
    	this.rootView = new WsLinearLayout(this.activity);
        this.rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        // The main area below gets weight 1 so it fills the leftover height, while the footer
        // keeps weight 0 and stays at its natural height at the bottom.
        this.rootView.setOrientation(LinearLayout.VERTICAL);
        
        //principal
        this.rootView.addView(this.getLayPrincipal(dados), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1F));
		
		//rodape
        this.rootView.addView(this.getRodape(dados.getPerguntaTOList().size()), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0F));
    }

    private View getLayPrincipal(final DadosIniciaisPesquisaResultadoTO dados){
    	WsLinearLayout layDados = new WsLinearLayout(this.activity);
    	layDados.setOrientation(WsLinearLayout.VERTICAL);

		WsLinearLayout layNomePesquisa = new WsLinearLayout(this.activity);
    	layNomePesquisa.setPadding(5, 0, 5, 0);
    	layNomePesquisa.setOrientation(WsLinearLayout.HORIZONTAL);
	    // Starts empty; preencherDadosIniciais fills in the survey name.
	    this.lblNomePesquisa = new WsLabel(this.activity, "", false);
	    this.lblNomePesquisa.setTypeface(null, Typeface.BOLD);
	    layNomePesquisa.addView(this.lblNomePesquisa);
		layDados.addView(layNomePesquisa);
    	
		// Data e hora do inicio da pesquisa
    	WsLinearLayout layDataHoraInicio = new WsLinearLayout(this.activity);
    	layDataHoraInicio.setPadding(5, 0, 5, 0);
    	layDataHoraInicio.setOrientation(WsLinearLayout.HORIZONTAL);
    	this.lblDtInicio = new WsLabel(this.activity, "standard.pesquisa.resultado.label.inicio.data", true);
    	this.lblDtInicio.setPadding(0, 0, 5, 0);
    	this.lblDtHrInicioValor = new WsLabel(this.activity);
    	this.lblDtHrInicioValor.setTypeface(null, Typeface.NORMAL);
    	layDataHoraInicio.addView(this.lblDtInicio);
    	layDataHoraInicio.addView(this.lblDtHrInicioValor);
    	layDados.addView(layDataHoraInicio);
    	
    	// Descrição
    	WsLinearLayout layDescricao = new WsLinearLayout(this.activity);
    	layDescricao.setPadding(5, 0, 5, 0);
    	layDescricao.setOrientation(WsLinearLayout.HORIZONTAL);
    	this.lblDescricao = new WsLabel(this.activity, "standard.pesquisa.resultado.label.descricao", true);
    	this.lblDescricao.setPadding(0, 0, 5, 0);
    	layDescricao.addView(this.lblDescricao);
    	this.txtDescricao = new WsEditText(this.activity);
    	// The box starts one line tall, can grow to five lines, and accepts at most 80 characters.
    	this.txtDescricao.setLines(1);
    	this.txtDescricao.setMaxLines(5);
    	this.txtDescricao.setMaxLength(80);
    	// A read-only result cannot take focus, so the user cannot edit the description.
    	this.txtDescricao.setFocusable(this.isPesquisaResultadoEditavel);
    	
    	txtDescricao.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChangeHandler(View view, boolean hasFocus) throws Exception {
			}
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Stops the TabHost from listening to touch-mode changes; TabHost can otherwise
				// pull focus back to its current tab and away from this edit box.
				tabHost.getViewTreeObserver().removeOnTouchModeChangeListener(tabHost);				
			}
		});
    	layDescricao.addView(this.txtDescricao, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	layDados.addView(layDescricao);
    	
    	// Tab
        this.tabHost = new TabHost(this.activity, null);
        // TabHost.setup() finds its parts by these framework ids, so the tabhost, tabs and
        // tabcontent ids must be set before setup runs.
        this.tabHost.setId(android.R.id.tabhost);
        layDados.addView(tabHost, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1F));
        
        this.tabWidget = new TabWidget(this.activity);
        this.tabWidget.setId(android.R.id.tabs);
        this.tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        
        final FrameLayout tabContent = new FrameLayout(this.activity);
        tabContent.setId(android.R.id.tabcontent);
        // TabHost is a FrameLayout, so its children overlap; the 64dp top padding moves the
        // content below the tab strip.
        tabContent.setPadding(0, this.activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
        this.tabHost.addView(tabContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Must come after the tab widget and content frame are added, because it looks them up by
        // id.
        this.tabHost.setup();
        
        // Perguntas de Cabeçalho
        final TabSpec tabPesquisaCabecalho = this.tabHost.newTabSpec("perguntaCabecalho");
        tabPesquisaCabecalho.setIndicator(AppMessages.get("standard.pesquisa.resultado.label.aba.cabecalho"), 
        		                          activity.getResources().getDrawable(R2.drawable.ic_tab_pergunta_cabecalho));
        tabPesquisaCabecalho.setContent(new TabContentFactory() {
			
			@Override
			public View createTabContent(final String tag) {
				WsLinearLayout laycabecalho = new WsLinearLayout(activity);
		        laycabecalho.setOrientation(LinearLayout.VERTICAL);
		        // The header questions are built from the constructor's dados, which the factory
		        // keeps a reference to.
		        laycabecalho.addView(getPerguntas(dados.getPesquisa().getPk(), 
		        								  dados.getPesquisaResultadoTO().getPk(), 
						                          dados.getPerguntaCabecalhoTOList(),
						                          dados.isPesquisaEdicao()));
														
				return laycabecalho;
			}
		});
        
        this.tabHost.addTab(tabPesquisaCabecalho);
        // Tab Listagem
        this.getTabListagem();
        
        // Perguntas
        final TabSpec tabPerguntas = this.tabHost.newTabSpec("pergunta");
        tabPerguntas.setIndicator(AppMessages.get("standard.pesquisa.resultado.label.aba.pergunta"), 
        		                  activity.getResources().getDrawable(R2.drawable.ic_tab_pesquisa_pergunta));
        tabPerguntas.setContent(new TabContentFactory() {
			
			@Override
			public View createTabContent(final String tag) {
				WsLinearLayout layPerguntas = new WsLinearLayout(activity);
				layPerguntas.setOrientation(LinearLayout.VERTICAL);
				layPerguntas.addView(layTabListagem);				
				
				return layPerguntas;
			}
		});
        this.tabHost.addTab(tabPerguntas);
        
    	return layDados;
    }
    
    
	private void configureActions(final int qtdPerguntas) {
		
		// btnFinalizar always exists, even when it is not shown, so setting this listener cannot
		// fail. On click both buttons are disabled before finalizing, which blocks repeated taps.
		this.btnFinalizar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(final View view) {
				activity.desabilitaProximo();
				activity.desabilitaFinalizar();
				activity.finalizarPesquisa();
			}
		});
		
		// Quanto tiver o primeira pergunta, configura o onClick do botao proximo
		if(qtdPerguntas > 0) {
			// Uses the same condition as getRodape: btnProximo is created only when there are
			// questions and stays null otherwise.
			this.btnProximo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClickHandler(final View view) throws Exception {
					
					// An editable result switches to the question tab, saves the text answers and
					// the survey, then opens the question screen. A read-only result only opens
					// that screen.
					if(PesquisaResultadoFrame.this.isPesquisaResultadoEditavel){
						PesquisaResultadoFrame.this.tabHost.setCurrentTab(1);
						PesquisaResultadoFrame.this.activity.alterarRepostaTextBox();
						PesquisaResultadoFrame.this.activity.gravarPesquisa();
					}
					PesquisaResultadoFrame.this.activity.abrirTelaPesquisaPergunta();
				}
			});
		}
	}
	
	public void desativaBtnProximo() {
		// The null check covers a survey without questions, where no Próximo button was created.
		if(this.btnProximo != null) {
			WsAndroidViewUtil.desabilitaView(this.btnProximo);
			this.btnProximo.setClickable(false);
		}
	}
	
	public void ativaBtnProximo() {
		if(this.btnProximo != null) {
			WsAndroidViewUtil.habilitaView(this.btnProximo);
			this.btnProximo.setClickable(true);
		}
	}
	
	public void desativaBtnFinalizar() {
		// Only clickability changes here; unlike Próximo, the button's look is left as it is.
		if(this.btnFinalizar != null) {
			this.btnFinalizar.setClickable(false);
		}
	}
	
	public void ativaBtnFinalizar() {
		if(this.btnFinalizar != null) {
			this.btnFinalizar.setClickable(true);
		}
	}	
	
	public String getPesquisaResultadoDescricao(){
		// Reads the current text from the edit box, so it includes any unsaved edits.
		return this.txtDescricao.getText().toString();
	}
	
    public ViewGroup getRootView(){
		return this.rootView;
	}
    
    /**
     * Finalizar is always created but only added when the result is editable; each button that is
     * added has weight 1, so they split the width equally.
     */
    private View getRodape(final int qtdPerguntas) {
    	WsLinearLayout layBotoes = new WsLinearLayout(this.activity);
    	layBotoes.setOrientation(WsLinearLayout.HORIZONTAL);
    	layBotoes.setGravity(Gravity.BOTTOM);
    	
    	this.btnFinalizar = new WsButton(this.activity);
    	this.btnFinalizar.setText("standard.pesquisa.resultado.btn.finalizar");
    	this.btnFinalizar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
    	
    	if(this.isPesquisaResultadoEditavel){
    		layBotoes.addView(this.btnFinalizar , new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1F));
    	}
    	
		// Quanto tiver o primeira pergunta, cria a função do btnProximo
		if(qtdPerguntas > 0) {
			this.btnProximo = new WsButton(this.activity);
	    	this.btnProximo.setText("standard.pesquisa.resultado.btn.proximo");
	    	this.btnProximo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R2.drawable.ic_medium_proximo, 0);
	    	layBotoes.addView(this.btnProximo , new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1F));
		}
    	
    	return layBotoes;
    }
    
    private void preencherDadosIniciais(final DadosIniciaisPesquisaResultadoTO dados) {
    	// Fills the header. The start date goes through DateUtil and, together with the start
    	// hour, is placed into a single message.
    	this.lblNomePesquisa.setText(dados.getPesquisa().getNomePesquisa());
    	this.txtDescricao.setText(dados.getPesquisaResultadoTO().getDescricao());
    	
    	// Data e hora do inicio da pesquisa
    	this.lblDtHrInicioValor.setText(AppMessages.get("standard.pesquisa.realizada.label.inicio.data.hora",
    				new Object[]{
					DateUtil.dateToString(dados.getPesquisaResultadoTO().getDataInicioEntrevista()),
					dados.getPesquisaResultadoTO().getHoraInicioEntrevista()
    				}));
    	
    	// Sets the tab count right away; atualizarPesquisaPerguntaList loads the list and sets the
    	// count again on the UI thread.
    	atualizarQtdPesqRealizadas(dados.getPerguntaTOList().size());
    	atualizarPesquisaPerguntaList(dados.getPerguntaTOList());
    }
    
    
    private View getTabListagem() {
    	// The caller ignores the return value; the layout is used through the field
    	// layTabListagem, which the question tab's factory adds.
    	this.layTabListagem = new WsLinearLayout(this.activity);
    	layTabListagem.setOrientation(LinearLayout.VERTICAL);
    	
    	this.lstPesquisaResultadoList = new PesquisaResultadoListView(activity);
	    layTabListagem.addView(this.lstPesquisaResultadoList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	    
	    return layTabListagem;
    }
    
    /**
     * Constroi as perguntas na lista dinamicamente de acordo com os objetos do tipo
     * PerguntaTO
     */
    private View getPerguntas(String idPesquisa, String idPesquisaResultado,
    		List<PerguntaTO> perguntaLista, boolean isPesquisaEdicao){

        // configureHandler and atualizarItemSimplesSelecao find this layout later by the
        // "LISTAPERGUNTAS" tag.
        final WsLinearLayout layListaPergunta = new WsLinearLayout(this.activity);
        layListaPergunta.setOrientation(LinearLayout.VERTICAL);
        layListaPergunta.setPadding(5, 0, 5, 15);
        layListaPergunta.setTag("LISTAPERGUNTAS");
        
        // One builder is reused for every question. Children are added in list order, and
        // configureHandler relies on that order.
        final PesquisaResultadoCriarPerguntaLayout criarPergunta = new PesquisaResultadoCriarPerguntaLayout(activity);

        for (final PerguntaTO perguntaTO : perguntaLista) {
        	// Passes false as isTelaPergunta, so the builder builds each question for this result
        	// screen.
        	boolean isTelaPergunta = false;
        	layListaPergunta.addView(criarPergunta.initGUIPerguntaDinamica(idPesquisa, idPesquisaResultado, perguntaTO, isTelaPergunta, isPesquisaEdicao, this.isPesquisaResultadoEditavel));
    	}
        
        final WsScrollView layScroll = new WsScrollView(this.activity);
        layScroll.addView(layListaPergunta, new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	
    	return layScroll;
    }
    
    public void configureHandler(List<PerguntaTO> perguntaCabecalhoList, List<PerguntaTO> perguntaList)
	{
		
    	// Registers validation targets with the activity's handler: one per header question, plus
    	// one for the question tab when there are questions.
    	final AndroidHandlerValidation handler = this.activity.getHandler();
		
		if(perguntaCabecalhoList != null && perguntaCabecalhoList.size() > 0) {
			View viewPergunta = null;
			int numeroPergunta = 0;
			String numPergunta = "";
			for (final PerguntaTO perguntaTO : perguntaCabecalhoList) {
				numeroPergunta = perguntaTO.getPesquisaPerguntaTO().getNumeroPergunta();
				numPergunta = String.valueOf(numeroPergunta);
				// Looked up through the root view, so this finds the layout only after the header
				// tab's content has been built.
				final View viewPerguntas = this.getRootView().findViewWithTag("LISTAPERGUNTAS");
				
				if(viewPerguntas instanceof WsLinearLayout) {
					final WsLinearLayout layoutPerguntas = (WsLinearLayout) viewPerguntas;
					
					// Assumes question number n is child n-1; for example, question 3 is read from
					// child index 2. This holds when header questions are numbered 1..n in list
					// order.
					View viewLayoutPergunta = layoutPerguntas.getChildAt(numeroPergunta-1);
					// The input view is first looked up by an id equal to the question number; if
					// that finds nothing, the id is the hash code of the question TO.
					viewPergunta = (View) viewLayoutPergunta.findViewById(numeroPergunta);
					// Se nao encontrar pelo numero da pergunta, busca pelo hashcode
					if(viewPergunta == null){
						viewPergunta = (View) viewLayoutPergunta.findViewById(perguntaTO.getPesquisaPerguntaTO().hashCode());	
					}
					// Keyed by the question number. Each entry pairs the question's input with the
					// header tab indicator, so a failed check can point at both.
					handler.add(numPergunta, AppMessages.get("standard.pesquisa.pergunta", numPergunta), 
							new View[]{viewPergunta, this.tabWidget.getChildAt(0)});
				}
			}
		}

		
		if(perguntaList != null && perguntaList.size() > 0) {
			// One entry for the whole question list, linked to tab 1's indicator.
			handler.add("pergunta", "standard.pesquisa.perguntas", 
					new View[]{this.tabWidget.getChildAt(1)});
		}
	}
    
    public void atualizarPesquisaPerguntaList(final List<PerguntaTO> perguntaTOList) {
    	// runOnUiThread lets this run safely from any thread; the progress dialog is closed before
    	// the list is refreshed.
    	this.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				PesquisaResultadoFrame.this.lstPesquisaResultadoList.atualizarPesquisaPerguntaList(perguntaTOList);
				// Keeps the tab title's count in step with the list just loaded.
				atualizarQtdPesqRealizadas(perguntaTOList.size());
			}
		});
    }
    
    public void atualizarPesquisaResultado(PesquisaResultadoTO to){
    	// Sets the text only when it differs, which avoids resetting the box while it already
    	// shows the same description.
    	if(!to.getDescricao().equals(this.txtDescricao.getText().toString())){
    		this.txtDescricao.setText(to.getDescricao());
    	}
    	
    }
    
    public void atualizarPesquisaPergunta(final String idPesquisaPergunta, final boolean isPerguntaRespondida) {
    	// This overload finds the list item by question id; the one below passes the whole TO.
    	this.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				PesquisaResultadoFrame.this.lstPesquisaResultadoList.atualizarPesquisaPergunta(idPesquisaPergunta, isPerguntaRespondida);
			}
		});
    }
    
    public void atualizarPesquisaPergunta(final PerguntaTO perguntaTO, final boolean isPerguntaRespondida) {
    	this.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				PesquisaResultadoFrame.this.lstPesquisaResultadoList.atualizarPesquisaPergunta(perguntaTO, isPerguntaRespondida);
			}
		});
    }
    
    public void atualizarItemSimplesSelecao(final int numeroPergunta, final PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO){
    	final View perguntaListView = getRootView().findViewWithTag("LISTAPERGUNTAS");
    	// The tag includes the question number; for example, question 4 is found as
    	// "WsPesquisaSimplesSelecao_4".
    	final View view = perguntaListView.findViewWithTag("WsPesquisaSimplesSelecao_" + numeroPergunta);
    	
    	// Changes nothing if no option was chosen or the tagged view is not an edit box.
    	if(pesquisaTabelaOrigemTO != null && view instanceof WsEditText){
    		((WsEditText) view).setText(pesquisaTabelaOrigemTO.getDescricao());
    	}
    }
    
    private void atualizarQtdPesqRealizadas(final int qtdPerguntas) {
    	// The list key is used for any count other than exactly 1; for example, 3 keeps the list
    	// key and 1 switches to the single key.
    	String strPesquisa = AppMessages.get("standard.pesquisa.resultado.label.aba.pergunta.lista", qtdPerguntas);
		if(qtdPerguntas == 1) {
			strPesquisa = AppMessages.get("standard.pesquisa.resultado.label.aba.pergunta", qtdPerguntas);
		}
		// Writes into the title TextView of tab 1's standard indicator. The chosen text is itself
		// passed through AppMessages.get again, together with the count.
		final TextView text = (TextView) this.tabWidget.getChildAt(1).findViewById(android.R.id.title);
		text.setText(AppMessages.get(strPesquisa, qtdPerguntas));
    }
    
    public void finalizarPesquisaResultado(final String mensagem){
		// After the success dialog is dismissed, the activity's voltarFinalizar takes over.
		WsDialog.showSucessoDialog(mensagem, new DialogOnClickListener() {
			
			@Override
			public void onClickHandler(final DialogInterface dialog, final int which) throws Exception {
				PesquisaResultadoFrame.this.activity.voltarFinalizar();
			}
		});
	}
}
