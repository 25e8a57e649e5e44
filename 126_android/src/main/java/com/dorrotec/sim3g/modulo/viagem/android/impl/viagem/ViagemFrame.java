package com.dorrotec.sim3g.modulo.viagem.android.impl.viagem;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.OnHoraChangedListener;
import com.dorrotec.android.view.listener.TextWatcher;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAdiantamentoListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAtendimentoListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemDespesaListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemPercursoListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The frame acts as the trip listener and as the listener of the adiantamento, despesa,
 * atendimento and percurso lists. It only shows totals on the Resumo tab, so the per-item
 * callbacks below do nothing.
 */
public class ViagemFrame implements
		IViagemListener,
		IViagemAdiantamentoListagemListener,
		IViagemDespesaListagemListener,
		IViagemAtendimentoListener,
		IViagemPercursoListagemListener {

	private WsLinearLayout rootView;
	//Widgets tab Inicial
	private WsLabel lblNumero;
	private WsLabel lblProfissional;
	private WsSpinner cmbProfissional;
	private WsSpinner cmbUnidade;
	private WsLabel lblDataSaida;
	private WsDatePicker dtDataSaida;
	private WsLabel lblDataChegada;
	private WsDatePicker dtDataChegada;
	private WsLabel lblHoraSaida;
	private WsTimePicker tpHoraSaida;
	private WsLabel lblHoraChegada;
	private WsTimePicker tpHoraChegada;
	//Widgets tab Complemento
	private WsEditText txtOrigem;
	private WsEditText txtDestino;
	private WsTextArea txtObservacao;
	//tab resumo
	private WsEditTextNumericoTeclado txtAdiantamento;
	private WsButton txtReembolso;
	private WsEditTextNumericoTeclado txtDespesa;
	private WsEditTextNumericoTeclado txtSaldo; 
	private WsButton txtAtendimentos;
	//botões
	private WsButton btnGravar; 
	private WsButton btnFinalizar; 
	//Suporte controle das tabs.
	private WsLinearLayout layTabCadastro;
	private WsLinearLayout layTabComplemento;
	private WsLinearLayout layTabResumo;
	private TabHost tabHost;
	private ViagemActivity activity;

	/**
	 * These indexes must match the order of the addTab calls in getCorpo, because configureHandler
	 * looks up tab indicators by position in the TabWidget. Reordering the tabs without updating
	 * these values would point validation at the wrong tab.
	 */
	private class CodigoTab {
		public static final int CADASTRO = 0;
		public static final int COMPLEMENTO = 1;
		public static final int RESUMO = 2;	
	}

		
	/**
	 * Widgets are built before anything uses them. The profissional and unidade spinners and the
	 * origem, destino and observacao fields already have listeners when preencherDadosIniciais
	 * fills them, so each of those listeners ignores its first callback. Actions are wired only
	 * for an editable trip, so a read-only frame has no footer and no listeners.
	 */
	public ViagemFrame(ViagemActivity activity, DadosIniciaisViagemTO dadosIniciais) {
		this.activity = activity;	
		initGUI(dadosIniciais.isEditavel(), dadosIniciais.isFinalizada());
		if (dadosIniciais.isEditavel()) {
			configureActions(dadosIniciais.isFinalizada());
		}	
		configureHandler();
		preencherDadosIniciais(dadosIniciais);
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	private void initGUI(boolean isEditavel, boolean isFinalizada) 	{
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		
		//Corpo:
		rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		// The body has weight 1 and the footer weight 0, so the buttons keep their natural height
		// and the tabs fill the rest.
		if (isEditavel) {
			//rodapé (  botões )
			rootView.addView(getRodape(isFinalizada), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
		}
	}
	
	private void configureActions(boolean isFinalizada) {
		btnGravar.setOnClickListener(new OnClickListener() {@Override public void onClickHandler(View view) throws Exception {
			activity.gravarViagem();
		}});
		// Same condition as in getRodape. When isFinalizada is true, btnFinalizar was never
		// created.
		if (!isFinalizada) {
			btnFinalizar.setOnClickListener(new OnClickListener() {@Override public void onClickHandler(View view) throws Exception {
				activity.finalizarViagem();
			}});
		}
		cmbProfissional.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			//Essa variável booleana evita que, ao ser aberto o formulário pela primeira vez, o onItemSelected seja diaparado, porque ao realizar o setDados do Spinner, ele posiciona o cursos no primeiro item da lista, causando o disparo do método.  
			boolean primeiraVez = true;
			
			@Override	public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {	}
			@Override public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				//Para evitar o disparo desnecessário do método quando a Activity for aberta.
				if (!primeiraVez) {
					// The first selection event is consumed by the flag. Every later one reports
					// the id of the selected item, not the position.
					activity.alterarProfissional(ViewUtil.getIdComboTO(cmbProfissional.getSelectedItem()));
				} else {
					primeiraVez = false;
				}
			}
		});
		cmbUnidade.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			//Essa variável booleana evita que, ao ser aberto o formulário pela primeira vez, o onItemSelected seja diaparado, porque ao realizar o setDados do Spinner, ele posiciona o cursos no primeiro item da lista, causando o disparo do método.  
			boolean primeiraVez = true;
			
			@Override	public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {	}
			@Override public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				//Para evitar o disparo desnecessário do método quando a Activity for aberta.
				if (!primeiraVez) {
					activity.alterarUnidade(ViewUtil.getIdComboTO(cmbUnidade.getSelectedItem()));
				} else {
					primeiraVez = false;
				}
			}
		});
		
		dtDataSaida.setOnDataChangedListener(new OnDataChangedListener() {
			@Override public void onDataChangedHandle(Date data) throws Exception {
				activity.alterarDataSaida(data);
			}
		});
		dtDataChegada.setOnDataChangedListener(new OnDataChangedListener() {
			@Override public void onDataChangedHandle(Date data) throws Exception {
				activity.alterarDataChegada(data);
			}
		});
		tpHoraSaida.setOnHoraChangedListener(new OnHoraChangedListener() {
			@Override public void onHoraChangedHandle(String hora) throws Exception {
				activity.alterarHoraSaida(hora);
			}
		});
		tpHoraChegada.setOnHoraChangedListener(new OnHoraChangedListener() {
			@Override public void onHoraChangedHandle(String hora) throws Exception {
				activity.alterarHoraChegada(hora);
			}
		});
		txtOrigem.addTextChangedListener(new TextWatcher() {
			//Essa variável booleana evita que, ao ser aberto o formulário pela primeira vez, o onTextChanged seja disparado, porque o cursor é inserido no campo no item da lista, causando o disparo do método.  
			boolean primeiraVez = true;
			
			@Override public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
				//Para evitar o disparo desnecessário do método quando a Activity for aberta.
				if (!primeiraVez) {
					activity.notificarAlteracaoOrigem();
				} else {
					primeiraVez = false;
				}
			}
			@Override public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception {	}
			@Override public void afterTextChangedHandler(Editable s) throws Exception { }
		});
		txtDestino.addTextChangedListener(new TextWatcher() {
			//Essa variável booleana evita que, ao ser aberto o formulário pela primeira vez, o onTextChanged seja disparado, porque o cursor de digitação (|)inserido no campo ZERO causa o disparo do método.  
			boolean primeiraVez = true;

			@Override public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
				//Para evitar o disparo desnecessário do método quando a Activity for aberta.
				if (!primeiraVez) {
					activity.notificarAlteracaoDestino();
				} else {
					primeiraVez = false;
				}				
			}
			@Override public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception { }
			@Override public void afterTextChangedHandler(Editable s) throws Exception { }
		});
		txtObservacao.addTextChangedListener(new TextWatcher() {
			//Essa variável booleana evita que, ao ser aberto o formulário pela primeira vez, o onTextChanged seja disparado, porque o cursor é inserido no campo no item da lista, causando o disparo do método.  
			boolean primeiraVez = true;
			
			@Override public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
				//Para evitar o disparo desnecessário do método quando a Activity for aberta.
				if (!primeiraVez) {
					activity.notificarAlteracaoObservacao();
				} else {
					primeiraVez = false;
				}				
			}
			@Override public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception { }
			@Override public void afterTextChangedHandler(Editable s) throws Exception { }
		});
	}
	
	/**
	 * Labels are read here, so this must run after initGUI. Each View array is the path the
	 * handler follows to show an error: the tab first, then the widget inside it.
	 */
	public void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		//Para parametrizar a validação, deve seguir o fluxo de navegação na Activity. Usar os participantes (pais) na hierarquia de layout como base.
		View tabCabecalho = tabHost.getTabWidget().getChildAt(CodigoTab.CADASTRO);
		View tabComplemento = tabHost.getTabWidget().getChildAt(CodigoTab.COMPLEMENTO);
		View tabResumo = tabHost.getTabWidget().getChildAt(CodigoTab.RESUMO);

		handler.add("usuarioProfissional", 		lblProfissional.getText().toString(), 	new View[] { tabCabecalho, cmbProfissional } ); 
		handler.add("dataSaida", 						lblDataSaida.getText().toString(),		new View[] { tabCabecalho, dtDataSaida } ); 
		handler.add("dataChegada", 					lblDataChegada.getText().toString(),	new View[] { tabCabecalho, dtDataChegada } );
		handler.add("horaSaida", 						lblHoraSaida.getText().toString(),		new View[] { tabCabecalho, tpHoraSaida } ); 
		handler.add("horaChegada", 					lblHoraChegada.getText().toString(),	new View[] { tabCabecalho, tpHoraChegada } );
		// This entry has no widget of its own. It points only at the Cadastro tab and uses a
		// message key as its label instead of label text.
		handler.add("viagemPercursoList",	"standard.viagem.percursos", 	new View[] { tabCabecalho } );
	}

	/**
	 * Preenche os dados iniciais da viagem nos campos da tela.
	 * @param dadosIniciais
	 */
	private void preencherDadosIniciais(DadosIniciaisViagemTO dadosIniciais) {
		// This replaces the label text set in getTabCadastro with the message followed by the trip
		// number.
		lblNumero.setText(AppMessages.get("viagem.cadastro.numeroviagem.consulta") + " " + dadosIniciais.getNumeroViagem());
		
		// The list has to be loaded before selecting by key, because selectItemByChave searches
		// the items already set.
		cmbProfissional.setDados(dadosIniciais.getProfissionalList());
		cmbProfissional.selectItemByChave(dadosIniciais.getIdProfissional());
		// Same order as for profissional: load the unidade list first, then select the id.
		atualizarUnidadeList(dadosIniciais.getUnidadeList());
		atualizarUnidade(dadosIniciais.getIdUnidade());
		//tab cabecalho 
		dtDataSaida.setDate(dadosIniciais.getDataSaida());
		dtDataChegada.setDate(dadosIniciais.getDataChegada());
		tpHoraSaida.setValue(dadosIniciais.getHoraSaida());
		tpHoraChegada.setValue(dadosIniciais.getHoraChegada());
		//tab complemento
		txtOrigem.setText(dadosIniciais.getOrigem());
		txtDestino.setText(dadosIniciais.getDestino());
		txtObservacao.setText(dadosIniciais.getObservacao());
		//tab resumo
		atualizarSomaAdiantamentos(dadosIniciais.getQuantidadeAdiantamentos(), dadosIniciais.getSomaValorAdiantamentos());
		atualizarSomaDespesas(dadosIniciais.getQuantidadeDespesas(), dadosIniciais.getSomaValorDespesas());
		atualizarSaldoViagem(dadosIniciais.getSaldo());
		atualizarSomaReembolsos(dadosIniciais.getSomaKmReembolsos(), dadosIniciais.getSomaValorReembolsos());
		atualizarSomaAtendimentosViagem(dadosIniciais.getQuantidadeAtendimentos(), dadosIniciais.getSomaValorAtendimentos());
		
		if (!dadosIniciais.isEditavel()) {
			desabilitarCampos();
		}
	}	

	private View getCorpo() {	
		//Inicializa o conteúdo das tabs
		getTabCadastro();
		getTabComplemento();
		getTabResumo();

		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		//Necessário para garantir a aplicação correta de pesos (weights) na concepção do corpo da tela.
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		//layout container de todos os elementos do componente TabHost
		tabHost = new TabHost(activity, null); //xml convencional é  R.id.tabhost
		// TabHost.setup() looks up its TabWidget and FrameLayout by these framework ids. Without
		// them setup fails, as it would with an XML layout that omitted them.
		tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		TabWidget tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);			//xml convencional é  R.id.tabcontent
		//Ajuste necessário para os "botoes" do widget TAB não esconderem os primeiros campos do tab.
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		
		tabHost.addView(tabContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// setup() must run after the TabWidget and content FrameLayout are attached and before the
		// first addTab.
		tabHost.setup();

		
		TabHost.TabSpec tabCadastro = tabHost.newTabSpec("cadastro");
		tabCadastro.setIndicator(AppMessages.get("cadastro"), activity.getResources().getDrawable(R2.drawable.ic_tab_viagem));
		tabCadastro.setContent(new TabHost.TabContentFactory() {
			@Override
			  public View createTabContent(String tag) {
				ScrollView wrapper = new ScrollView(activity);
				// getTabCadastro returns the layout built in getCorpo, so the fields held by this
				// frame are the ones displayed. The ScrollView only adds scrolling.
				wrapper.addView(ViagemFrame.this.getTabCadastro());
			     return wrapper;
			}
		});
		tabHost.addTab(tabCadastro);

		TabHost.TabSpec tabComplemento = tabHost.newTabSpec("complemento");
		tabComplemento.setIndicator(AppMessages.get("complemento"), activity.getResources().getDrawable(R2.drawable.ic_tab_viagem_complemento));
		tabComplemento.setContent(new TabHost.TabContentFactory() {
			@Override
			  public View createTabContent(String tag) {
				ScrollView wrapper = new ScrollView(activity);
				wrapper.addView(ViagemFrame.this.getTabComplemento());
			     return wrapper;
			}
		});
		tabHost.addTab(tabComplemento);

		TabHost.TabSpec tabResumo = tabHost.newTabSpec("resumo");
		tabResumo.setIndicator(AppMessages.get("resumo"), activity.getResources().getDrawable(R2.drawable.ic_tab_viagem_resumo));
		tabResumo.setContent(new TabHost.TabContentFactory() {
			@Override
			  public View createTabContent(String tag) {
				ScrollView wrapper = new ScrollView(activity);
				wrapper.addView(ViagemFrame.this.getTabResumo());
			     return wrapper;
			}
		});
		tabHost.addTab(tabResumo);
		
		return layCorpo;
	}

	
	
	private View getRodape(boolean isFinalizada) {
		WsLinearLayout layBotoes = new WsLinearLayout(activity);
		layBotoes.setOrientation(LinearLayout.HORIZONTAL);
		layBotoes.setGravity(Gravity.BOTTOM);
	
		btnGravar = new WsButton(activity);
		btnGravar.setText("standard.viagem.gravar.viagem.abreviado");
		btnGravar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_gravar, 0, 0, 0);
		layBotoes.addView(btnGravar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		// btnFinalizar exists only when the trip is not finalized. configureActions checks the
		// same flag before touching it, so both checks must stay in step.
		if (!isFinalizada) {
			btnFinalizar = new WsButton(activity);
			btnFinalizar.setText("standard.viagem.finalizar.viagem.abreviado");
			btnFinalizar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
			layBotoes.addView(btnFinalizar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		}
		return layBotoes;
	}

	private View getTabCadastro() {
		if (layTabCadastro == null) {
			layTabCadastro = new WsLinearLayout(activity);
			layTabCadastro.setOrientation(LinearLayout.VERTICAL);
				lblNumero = (new WsLabel(activity, AppMessages.get("viagem.cadastro.numeroviagem"), true));
				layTabCadastro.addView(lblNumero);
				lblProfissional = new WsLabel(activity, "profissional", true);
				layTabCadastro.addView(lblProfissional);
				cmbProfissional = new WsSpinner(activity);
				layTabCadastro.addView(cmbProfissional);
				WsLabel lblUnidade = new WsLabel(activity, "unidade", true);
				layTabCadastro.addView(lblUnidade);
				cmbUnidade = new WsSpinner(activity);
				layTabCadastro.addView(cmbUnidade);
				lblDataSaida = new WsLabel(activity, "standard.viagem.data.saida", true);
				layTabCadastro.addView(lblDataSaida);
				dtDataSaida = new WsDatePicker(activity);
				layTabCadastro.addView(dtDataSaida);
				lblHoraSaida = new WsLabel(activity, "standard.viagem.hora.saida", true);
				layTabCadastro.addView(lblHoraSaida);
				tpHoraSaida = new WsTimePicker(activity, true);
				layTabCadastro.addView(tpHoraSaida);
				lblDataChegada = new WsLabel(activity, "standard.viagem.data.chegada", true);
				layTabCadastro.addView(lblDataChegada);
				dtDataChegada = new WsDatePicker(activity);
				layTabCadastro.addView(dtDataChegada);
				lblHoraChegada = new WsLabel(activity, "standard.viagem.hora.chegada", true);
				layTabCadastro.addView(lblHoraChegada);
				tpHoraChegada = new WsTimePicker(activity, true);
				layTabCadastro.addView(tpHoraChegada);
		}
		return layTabCadastro;
	}

	private View getTabComplemento() {
		if (layTabComplemento == null) {
			layTabComplemento = new WsLinearLayout(activity);
			layTabComplemento.setOrientation(LinearLayout.VERTICAL);
				WsLabel lblOrigem = new WsLabel(activity, "standard.viagem.origem", true);
				layTabComplemento.addView(lblOrigem);
				txtOrigem = new WsEditText(activity);
				layTabComplemento.addView(txtOrigem);
				WsLabel lblDestino = new WsLabel(activity, "standard.viagem.destino", true);
				layTabComplemento.addView(lblDestino);
				txtDestino = new WsEditText(activity);
				layTabComplemento.addView(txtDestino);
				WsLabel lblObservacao = new WsLabel(activity, "observacao", true);
				layTabComplemento.addView(lblObservacao);
				txtObservacao = new WsTextArea(activity);
				// Observacao is capped at 4000 characters.
				txtObservacao.setMaxLength(4000);
				txtObservacao.setLimitTexting(true);
				txtObservacao.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				layTabComplemento.addView(txtObservacao);
		}
		return layTabComplemento;
	}

	private View getTabResumo() {
		if (layTabResumo == null) {
			layTabResumo = new WsLinearLayout(activity);
			layTabResumo.setOrientation(LinearLayout.VERTICAL);
				
				WsLabel lblAdiantamento = new WsLabel(activity, "standard.viagem.adiantamento", true);
				layTabResumo.addView(lblAdiantamento);
				txtAdiantamento = new WsEditTextNumericoTeclado(activity);
				// The resumo fields only display totals. Their click listener is cleared and their
				// input type set to plain text, and txtSaldo later receives text with a word
				// suffix, not just a number.
				txtAdiantamento.setOnClickListener(null);
				txtAdiantamento.setInputType(InputType.TYPE_CLASS_TEXT);
				layTabResumo.addView(txtAdiantamento);
				WsLabel lblReembolso = new WsLabel(activity, "standard.viagem.reembolso.km", true);
				layTabResumo.addView(lblReembolso);
				// A button drawn with the platform edit-text style, so it lines up visually with
				// the numeric fields around it.
				txtReembolso = new WsButton(activity, null, android.R.attr.editTextStyle);
				//Ajusta o gravity para alinhar o texto do botão Reembolso à direita 
				txtReembolso.setGravity(Gravity.RIGHT);
				layTabResumo.addView(txtReembolso);
				WsLabel lblDespesa = new WsLabel(activity, "standard.viagem.despesa", true);
				layTabResumo.addView(lblDespesa);
				txtDespesa = new WsEditTextNumericoTeclado(activity);
				txtDespesa.setOnClickListener(null);
				txtDespesa.setInputType(InputType.TYPE_CLASS_TEXT);
				layTabResumo.addView(txtDespesa);
				WsLabel lblSaldo = new WsLabel(activity, AppMessages.get("standard.viagem.saldo"), true);
				layTabResumo.addView(lblSaldo);
				txtSaldo = new WsEditTextNumericoTeclado(activity);
				txtSaldo.setOnClickListener(null);
				txtSaldo.setInputType(InputType.TYPE_CLASS_TEXT);
				layTabResumo.addView(txtSaldo);
				WsLabel lblAtendimentos = new WsLabel(activity, "standard.viagem.atendimentos", true);
				layTabResumo.addView(lblAtendimentos);				
				txtAtendimentos = new WsButton(activity, null, android.R.attr.editTextStyle);
				//Ajusta o gravity para alinhar o texto do botão Atendimentos à direita 
				txtAtendimentos.setGravity(Gravity.RIGHT);
				layTabResumo.addView(txtAtendimentos);
		}
		return layTabResumo;
	}

	
	/**
	 *  Exposição dos dados 
	 */
	public String getOrigem() {
		// An empty field returns an empty string, not null.
		return txtOrigem.getText().toString();
	}
	
	public String getDestino() {
		return txtDestino.getText().toString();
	}
	
	public String getObservacao() {
		return txtObservacao.getText().toString();
	}
	
	private void desabilitarCampos() {
		cmbProfissional.setEnabled(false);
		cmbUnidade.setEnabled(false);
		// The spinners and text fields are disabled, while the date and time pickers are only made
		// non-clickable.
		dtDataSaida.setClickable(false);		
		dtDataChegada.setClickable(false);		
		tpHoraSaida.setClickable(false);		
		tpHoraChegada.setClickable(false);		
		txtOrigem.setEnabled(false);		
		txtDestino.setEnabled(false);		
		txtObservacao.setEnabled(false);		
	}

	public void gravarViagem(String mensagem){
		((AndroidHandlerValidation)activity.getHandler()).resetErros();
		WsDialog.showSucessoDialog(mensagem);
	}
	
	public void finalizarViagem(String mensagem){
		((AndroidHandlerValidation)activity.getHandler()).resetErros();
		// Once finalized, the fields are locked in the same way as for a non-editable trip.
		desabilitarCampos();
		// The survey check waits for the user to close the success dialog, so the two dialogs are
		// never shown together.
		WsDialog.showSucessoDialog(mensagem, new DialogOnClickListener(){
			@Override public void onClickHandler(DialogInterface dialog, int which) throws Exception {
				//Somente após o usuário tomar ciência do SUCESSO da finalização, se houver configuração de pesquisa, ela será disparada.
				abreDialogPesquisa();	
			}
		});
	}

	/**
	 * Verifica se o usuário possui alguma configuração de pesquisa com disparo automático do tipo Viagem (VIA).
	 * Se existir, pede confirmação e, se positiva, abre a tela de pesquisa.
	 */
	@SuppressWarnings("unchecked")
	protected void abreDialogPesquisa() throws WSException {
		//Validação 
		boolean dispararPesquisa = false;

		try {
			IPesquisaListagemFacadeFactory factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);
			IPesquisaListagemFacade facade = factory.createNew(activity.getIdUsuarioLogado());
	
			DadosIniciaisPesquisaListagemTO dado = facade.getDadosIniciaisPesquisaListagemTO();
			// A null map is treated as empty. Values are copied into a list only to iterate them.
			List<String> listaDisparosAuto = new ArrayList<String>(dado.getDispararAutoMap()!=null? dado.getDispararAutoMap().values():Collections.<String>emptyList());
			for (String s : listaDisparosAuto) {
				// Null values are skipped. The match is by substring, so any value containing
				// "VIA" enables the survey, and the first match stops the loop.
				if (s!=null && s.contains("VIA")){
					dispararPesquisa = true;												
					break;
				}
			}
		} catch (Exception e) {
			// Any failure while loading survey configuration is logged and treated as "no survey".
			// Because of this, voltarFinalizar below still runs and the user is never left on the
			// finalized screen.
			Log.getLogger(this.getClass()).error("Erro ao recuperar pesquisas:" + Arrays.toString(e.getStackTrace()));
		}

		if (dispararPesquisa){
			
			WsDialog.showConfirmation("pesquisa.configuracao.disponivel", new DialogOnResultListener(){
				@Override public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						//prepara parametros auxiliares.
						HashMap<String,Long> parametros = new HashMap<String, Long>();
						// The activity is started by class name with an empty parameter map.
						activity.iniciarActivity("com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem.PesquisaListagemActivity",parametros);
					} 
					// voltarFinalizar runs whatever the answer. On OK it runs after the survey
					// activity is started, and on cancel it runs alone.
					activity.voltarFinalizar();
				}
			});
		} else {
			activity.voltarFinalizar();
		}
	}

	/**
	 * Provê a lista de Unidades às quais o profissional está vinculado.
	 * @param unidades
	 */
	public void atualizarUnidadeList(List<ComboTO> unidades) {
		cmbUnidade.setDados(unidades);
	}


	/**
	 * Seleciona o item na lista de Unidades às quais o profissional está vinculado.
	 * @param idUnidade
	 */
	public void atualizarUnidade(String idUnidade) {
		cmbUnidade.selectItemByChave(idUnidade);
	}

	
	/**
	 * Exibe o saldo da viagem, indicando se é crédito ou devolução.
	 * @param saldo
	 */
	public void atualizarSaldoViagem(BigDecimal saldo) {
		StringBuffer sb = new StringBuffer();
		sb.append(DecimalUtils.formatar(saldo, 1, false));
		// BigDecimal compareTo ignores scale, so 0 and 0.00 both count as zero and get no suffix.
		// For example, 150.00 is shown with the credito text, -20.00 with the devolucao text, and
		// 0.00 with the number alone. A null saldo would throw here.
		if (saldo.compareTo(DecimalUtils.zero()) > 0) {
			sb.append(" (" + AppMessages.get("credito") + ")");
		} else if (saldo.compareTo(DecimalUtils.zero()) < 0) {
			sb.append(" (" + AppMessages.get("devolucao") + ")");
		}
		txtSaldo.setText(sb.toString());
	}

	/*
	 * Atualiza os campos do TAB resumo pertinentes ao processamento dos adiantamentos
	 */
	@Override public void atualizarSomaAdiantamentos(long quantidadeAdiantamentos, BigDecimal somaValorAdiantamentos) {
		// Only the sum is shown. The quantity is ignored.
		txtAdiantamento.setValue(somaValorAdiantamentos);
	}
	
	@Override
	public void atualizarAdiantamentos(List<ViagemAdiantamentoTO> adiantamentos) {
		// NADA A FAZER
	}
	
	@Override
	public void removerViagemAdiantamento(String idViagemAdiantamento) {
		// NADA A FAZER
	}

	/*
	 * Atualiza o campo de despesas do TAB resumo
	 */
	@Override public void atualizarSomaDespesas(long quantidadeDespesas, BigDecimal somaValorDespesas) {
		// Only the sum is shown. The quantity is ignored.
		txtDespesa.setValue(somaValorDespesas);
	}
	
	@Override
	public void atualizarDespesas(List<ViagemDespesaTO> despesas) {
		// NADA A FAZER
	}

	@Override
	public void removerViagemDespesa(String idViagemDespesa) {
		// NADA A FAZER
	}

	@Override public void atualizarSomaAtendimentosViagem(long quantidadeAtendimentos, BigDecimal somaValor) {
		// The message receives the count and the formatted sum as its two arguments.
		txtAtendimentos.setText(AppMessages.get("standard.viagem.rs.por.atendimento", new Object[] { Long.valueOf(quantidadeAtendimentos), DecimalUtils.formatar(somaValor, 1) }));
	}

	@Override
	public void adicionarViagemAtendimento(ViagemAtendimentoTO atendimento) {
		// NADA A FAZER
	}
	
	@Override
	public void removerViagemAtendimento(ViagemAtendimentoTO atendimento) {
		// NADA A FAZER
	}

	@Override
	public void atualizarSomaPercursos(long quantidadePercursos,
			long somaKmPercursos, BigDecimal somaValorPercursos) {
		// NADA A FAZER
	}

	@Override
	public void atualizarPercursos(List<ViagemPercursoTO> percursos) {
		// NADA A FAZER
	}
	
	@Override
	public void removerViagemPercurso(String idViagemPercurso) {
		// NADA A FAZER
	}
	

	/*
	 * Atualiza o campo de reembolsos do TAB resumo
	 */
	@Override public void atualizarSomaReembolsos(long somaKmReembolsos, BigDecimal somaValorReembolsos) {
		// The message receives the km total and the value total. The value is passed as the raw
		// BigDecimal.
		txtReembolso.setText(AppMessages.get("standard.viagem.km.rs", new Object[] { Long.valueOf(somaKmReembolsos), somaValorReembolsos }));
	}
}
