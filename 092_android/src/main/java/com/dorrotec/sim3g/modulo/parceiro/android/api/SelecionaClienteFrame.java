/*
 * Builds a one-tab screen inside a SelecionaClienteActivity for searching and choosing a client,
 * and receives the search results as the controller listener. The constructor builds the search
 * fields (branch combo, criterion combo, text box, search buttons) and shows them in the tab's
 * shared layout layoutDaTabDeBuscaCliente. A search hides those fields, shows a progress dialog
 * and hands the text, criterion and match mode to the activity's pesquisaClientes;
 * atualizaResultadoPesquisaClientes then adds a result ListView to the same layout and dismisses
 * that dialog. Tapping the tab header or calling closeDialogCliente brings the fields back, and
 * the telaPesquisa flag records which view is showing. Saved values on the activity
 * (comboPosition, comboPosFilial, textoBusca, listview1/listview2) restore earlier combo choices,
 * text and scroll position.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemClickListener;
import com.dorrotec.android.view.listener.AdapterOnItemLongClickListener;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.modulo.parceiro.android.api.adapters.ClienteTOListAdapter;
import com.dorrotec.sim3g.modulo.parceiro.android.api.service.IBotaoClienteCadastro;
import com.dorrotec.sim3g.modulo.parceiro.android.impl.service.BotaoClienteCadastro;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.PesquisaAvancadaSelecionadosTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the client-result, single-client update and search-result callbacks do work; the other
 * listener callbacks are empty or only print, and the tutorial methods report no tutorial.
 */
public class SelecionaClienteFrame implements IClienteFacade.IClienteControllerListener, ITutorialFrame {
    
    /**
     * Holds the data passed to setDadosIniciais; its branch list fills cmbFilial.
     */
    private PesquisaAvancadaSelecionadosTO dadosIniciais;
   
    private SelecionaClienteActivity activitySelecaoCliente;
    
    String textoDoCampoDeBusca;
    
    EditText txtPadraoDaBusca;
    LinearLayout layoutDaTabDeBuscaCliente;
    TabWidget tabWidgetDaTela;
    /**
     * Replaced by a new ListView on every result callback, and null until the first result
     * arrives.
     */
    protected ListView lstClientes;
    protected WsSpinner cmbFilial;
    View viewCamposParaPesquisa;
    /**
     * True while the search fields are showing, and false once a result list has been displayed.
     */
    boolean telaPesquisa;
    /**
     * Rows of the result list map by position to this list, which the click handlers index into.
     */
    private List<ClienteTO> clientesList;
    /**
     * Created by dialogPesquisa and dismissed either by the search runnable or by the result
     * callback, so both share this field.
     */
    private ProgressDialog dialog;
    WsSpinner comboOpcaoBusca;

    /**
     * criaTabParceiro must run before criaTab, because the tab's content factory returns
     * layoutDaTabDeBuscaCliente, which must already hold the search fields.
     */
    public SelecionaClienteFrame(SelecionaClienteActivity activity) {
    	super();
    	activitySelecaoCliente = activity;
    	layoutDaTabDeBuscaCliente = new LinearLayout(activitySelecaoCliente);
	    layoutDaTabDeBuscaCliente.setOrientation(LinearLayout.VERTICAL);
    	
	    
	    viewCamposParaPesquisa = criaTabParceiro(activity);
	    layoutDaTabDeBuscaCliente.addView(viewCamposParaPesquisa);
	    telaPesquisa = true;
	    activitySelecaoCliente.setContentView(criaTab(activitySelecaoCliente));
	    
	    // tabWidgetDaTela is only assigned inside criaTab, so this title lookup has to follow
	    // setContentView; the result callback later replaces this text with the result count.
	    TextView t = (TextView) (tabWidgetDaTela.getChildAt(0)).findViewById(android.R.id.title);
		t.setTypeface(null, Typeface.BOLD);
		t.setText(AppMessages.get("cliente.busca.titulo"));
		t.setTextColor(Color.BLACK);
    }
    
    /**
     * Builds the TabHost in code rather than from XML; setup() needs the two children with the ids
     * android.R.id.tabs and android.R.id.tabcontent, which is why both ids are set before it is
     * called.
     */
    private ViewGroup criaTab(Activity activity) {		
    	
		LinearLayout panel = new LinearLayout(activity);
		panel.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT));
		panel.setBackgroundColor(Color.WHITE);
		
		
		TabHost tabHost = new TabHost(activity.getApplicationContext(), null);
		
		LayoutParams tabHostLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tabHost.setLayoutParams(tabHostLayoutParam);
		
		tabWidgetDaTela = new TabWidget(activity.getApplicationContext());
		
		tabWidgetDaTela.setId(android.R.id.tabs);
		tabHost.addView(tabWidgetDaTela, new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout frameLayout = new FrameLayout(activity.getApplicationContext());
		frameLayout.setId(android.R.id.tabcontent);
		// The top padding equals the normal tab height, so the tab content starts that far below
		// the top of the frame.
		frameLayout.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL, 0, 0);
		tabHost.addView(frameLayout, new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		tabHost.setup();

		final TabSpec tabChild1 = tabHost.newTabSpec("Child_1");
		tabChild1.setIndicator("", activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar));
		// Every tab switch returns the same shared layout, so the search fields and the result
		// list take turns inside this one container.
		tabChild1.setContent(new TabContentFactory() {
				public View createTabContent(String tag) {
					return layoutDaTabDeBuscaCliente;
				}
			});

		tabHost.addTab(tabChild1);
		
		// Tapping the tab header removes everything from the layout, including any result list,
		// and re-adds the search fields, which returns the screen to search mode.
		tabWidgetDaTela.getChildAt(0).setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				if(viewCamposParaPesquisa != null ){
					layoutDaTabDeBuscaCliente.removeAllViews();
					viewCamposParaPesquisa.setVisibility(View.VISIBLE);
					layoutDaTabDeBuscaCliente.addView(viewCamposParaPesquisa);
					telaPesquisa = true;
				}
			}
		});
		
		
		panel.addView(tabHost);
		
		return panel;
	}
    
    /**
     * Builds a vertical column with the branch label and combo first, then the criterion row and
     * the text-and-buttons row added by carregaBarraDePesquisaDeParceiro.
     */
    protected View criaTabParceiro(Activity activity) {
	
		LinearLayout layoutRaiz = new LinearLayout(activitySelecaoCliente);
		layoutRaiz.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT));
		layoutRaiz.setBackgroundColor(Color.WHITE);
		layoutRaiz.setOrientation(LinearLayout.VERTICAL);
		layoutRaiz.setPadding(1, 1, 1, 1);
		
		LinearLayout layoutComboUnidade = new LinearLayout(activitySelecaoCliente);
		layoutComboUnidade.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutComboUnidade.setOrientation(LinearLayout.VERTICAL);

		cmbFilial = new WsSpinner(activitySelecaoCliente, activitySelecaoCliente.getResources().getDrawable(R2.drawable.ic_local));
		cmbFilial.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		// Every branch change is forwarded at once to the activity through selecionaFilial.
		cmbFilial.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				selecionaFilial();		
			}
		});

		
		WsLabel lblUnidade = new WsLabel(activitySelecaoCliente, AppMessages.get("label.unidade")); 
		layoutComboUnidade.addView(lblUnidade);
		layoutComboUnidade.addView(cmbFilial);
		
		layoutRaiz.addView(layoutComboUnidade);
		carregaBarraDePesquisaDeParceiro(activity, layoutRaiz);
		
		return layoutRaiz;
		
	}
    
	/**
	 * Does nothing when the combo has no selected item; otherwise it passes the branch id to the
	 * activity.
	 */
	protected void selecionaFilial() {
		ComboTO to = cmbFilial.getSelectedItem();
		if (to != null) activitySelecaoCliente.selecionaFilial(to.getId());
    }
    
    private void carregaBarraDePesquisaDeParceiro(final Activity activity, LinearLayout layoutRaiz) {
		
    	LinearLayout layoutCombo = new LinearLayout(activity);
    	layoutCombo.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout layoutBotoes = new LinearLayout(activity);
		layoutBotoes.setOrientation(LinearLayout.HORIZONTAL);
		
		// Each criterion id is a power of two, and its position in this list differs from its
		// numeric order, so a saved position of 3 selects id 1024. The id is narrowed to int when
		// a search is sent.
		List<ComboTO> listaDePesquisa = new ArrayList();
		listaDePesquisa.add(new ComboTO(1L, "Nome"));		
		listaDePesquisa.add(new ComboTO(2L, AppMessages.get("chamado.busca.cliente.nome.fantasia")));
		listaDePesquisa.add(new ComboTO(4L, AppMessages.get("local.consulta.matricula")));
		listaDePesquisa.add(new ComboTO(1024L, AppMessages.get("documento.controledocumento.table.documento")));
		listaDePesquisa.add(new ComboTO(64L, AppMessages.get("local.consulta.uf")));
		listaDePesquisa.add(new ComboTO(32L, AppMessages.get("search.cidade.dialog.selection")));
		listaDePesquisa.add(new ComboTO(256L, AppMessages.get("parceiro.pesquisa.label.bairro.combo")));
		listaDePesquisa.add(new ComboTO(512L, AppMessages.get("parceiro.pesquisa.label.logradouro.combo")));
		listaDePesquisa.add(new ComboTO(128L, AppMessages.get("search.todos")));						
		comboOpcaoBusca = new WsSpinner(activity, listaDePesquisa);
		comboOpcaoBusca.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutCombo.addView(comboOpcaoBusca);
		
		// Restores the criterion chosen before, since the activity keeps it as a list position; a
		// negative value keeps the default first item.
		if (((SelecionaClienteActivity)activity).comboPosition >= 0) {
			comboOpcaoBusca.setSelection(((SelecionaClienteActivity)activity).comboPosition);
		}
	
		// A weight of 100 against 1 for each button lets the text box take nearly all of the row's
		// width.
		LayoutParams lpEditText = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 100);		
		txtPadraoDaBusca = new EditText(activity);
		txtPadraoDaBusca.setLayoutParams(lpEditText);
		txtPadraoDaBusca.setTextColor(Color.BLACK);
		txtPadraoDaBusca.setEllipsize(TextUtils.TruncateAt.END);
		txtPadraoDaBusca.setSingleLine();
		txtPadraoDaBusca.setText("");
		txtPadraoDaBusca.setId(R2.id.id_1);
		
		if(activitySelecaoCliente.textoBusca != null){
			txtPadraoDaBusca.setText(activitySelecaoCliente.textoBusca);
		}
			
		layoutBotoes.addView(txtPadraoDaBusca);

		LayoutParams lpBtn = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);

		ImageButton btnBuscaIniciaCom = new ImageButton(activity);
		btnBuscaIniciaCom.setLayoutParams(lpBtn);
		btnBuscaIniciaCom.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar));
		// This button searches with iniciaCom set to true, while the next button passes false;
		// both use the same dialogPesquisa path.
		btnBuscaIniciaCom.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				dialogPesquisa(activity, true);
			}
		});
		
		layoutBotoes.addView(btnBuscaIniciaCom);

		ImageButton btnBuscaContem = new ImageButton(activity);
		btnBuscaContem.setLayoutParams(lpBtn);
		btnBuscaContem.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar_extra));
		btnBuscaContem.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				dialogPesquisa(activity, false);
			}
		});
		
		layoutBotoes.addView(btnBuscaContem);

		// Only the first registered IBotaoClienteCadastro is used, and it is cast to
		// BotaoClienteCadastro, so that service must be that class. When no service is registered,
		// no register button is added and an error is logged.
		List<IBotaoClienteCadastro> lstBotoesCadastrar = ServiceManager.getList(IBotaoClienteCadastro.class);
	        if (lstBotoesCadastrar != null && lstBotoesCadastrar.size() > 0) {            
	        		BotaoClienteCadastro btClienteCadastro = (BotaoClienteCadastro) lstBotoesCadastrar.get(0);
	        		btClienteCadastro.configureBotao(activitySelecaoCliente);
	        		layoutBotoes.addView(btClienteCadastro.getBtAcao());
	        		Log.i("Serviço Cliente", "Serviço de cadastro de cliente registrado.");
	        	
	        } else {
	            Log.e("Serviço Cliente", "Serviço de cadastro de cliente não registrado.");
	            
	        }
		
		layoutRaiz.addView(layoutCombo);
		layoutRaiz.addView(layoutBotoes);

	}

	/**
	 * Hides the search fields before searching. If the activity is not in search mode, it resends
	 * the selected branch first so the search uses the current branch.
	 */
	protected void dialogPesquisa(final Activity activity, final boolean iniciaCom) {
		viewCamposParaPesquisa.setVisibility(View.GONE);
		if(!activitySelecaoCliente.telaPesquisa)
			selecionaFilial();
		
		dialog = new ProgressDialog(activitySelecaoCliente);
		dialog.setMessage(AppMessages.get("label.buscando.parceiros"));
		dialog.setCancelable(false);
		dialog.setIndeterminate(true);	
		// The search starts in the dialog's show callback, so the dialog is on screen before work
		// begins; the dialog cannot be cancelled, so it closes only when it is dismissed.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {	
				
				// The criterion is read when the dialog shows, not when the button was pressed.
				final ComboTO criterioPesquisa = comboOpcaoBusca.getSelectedItem();
				
				new WsViewTask(activitySelecaoCliente) {
					@Override
					protected Void doInBackground(Void... params) {
						// The search call itself is posted back to the UI thread, so
						// pesquisaClientes and the view updates it triggers run on the main
						// thread.
						activitySelecaoCliente.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								try {
									activitySelecaoCliente.pesquisaClientes(txtPadraoDaBusca.getText().toString(), (int)criterioPesquisa.getIdLong(), iniciaCom);
								} catch (Exception e) {
									AndroidExceptionHandler.handle(e);
									// On failure the search fields are shown again, because
									// dialogPesquisa had hidden them and no result list will
									// replace them.
									viewCamposParaPesquisa.setVisibility(View.VISIBLE);	
								}
								finally{
									// Dismissing in finally means the dialog closes whether the
									// search returns or throws.
									dialog.dismiss();
								}
							}
						});
						
						return null;
					}
				};
				
				// Hides the soft keyboard opened by the search text box so it does not cover the
				// results.
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(txtPadraoDaBusca.getWindowToken(), 0);
			}				
		});
		dialog.show();
	}

	/**
	 * Fills the branch combo, then chooses its selection: the position saved on the activity if
	 * there is one, otherwise the default item when the parameter allows it. A telaPesquisa of
	 * false starts a "contains" search at once.
	 */
	public void setDadosIniciais(PesquisaAvancadaSelecionadosTO dadosIniciais, boolean telaPesquisa) throws Exception{
        this.dadosIniciais = dadosIniciais;
        
        if(this.dadosIniciais != null){
        	cmbFilial.setDados(this.dadosIniciais.getFilialList());
	        if(activitySelecaoCliente.comboPosFilial >= 0){
	        	cmbFilial.setSelection(activitySelecaoCliente.comboPosFilial);
	        }else{
			        // A missing parameter (null) is treated like true, so the default branch is
			        // selected unless the parameter is explicitly false.
			        Boolean parametro = ServiceManager.get(IGetParam.class).getBoolean("sim3g.configuracao.idncarregasugestaoautomatica");
					
			        Boolean contemPadrao = WsAndroidViewUtil.SpinnerUtil.isContemItemPadrao(cmbFilial);
					if(contemPadrao && ( parametro==null || parametro )){
						WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(cmbFilial);
					}
	        }
        }
        
        if(!telaPesquisa){
        	dialogPesquisa(activitySelecaoCliente, false);
        }
	}
	public void atualizaClienteSelecionado(ClienteTO clienteSelecionado, List<ComboTO> unidadeDisponivelList) {
		
	}
	public void atualizaLocalSelecionado(String idRepDispon, String codGrupoUnidade, List<BloqueioTO> bloqueioTOList) {
		
	}
	/**
	 * Needs a result list to exist already, since it casts lstClientes' adapter to update the one
	 * client in place.
	 */
	@Override
	public void atualizaClienteSelecionado(ClienteTO clienteSelecionado) {
		if(clienteSelecionado!=null){
			ClienteTOListAdapter adapter= (ClienteTOListAdapter) this.lstClientes.getAdapter();
			adapter.atualizarCliente(clienteSelecionado);
		}
	}
	/**
	 * Each call builds a new ListView and adds it to the shared tab layout. It also dismisses
	 * dialog, so the dialog from dialogPesquisa must exist when results arrive.
	 */
	@Override
	public void atualizaResultadoPesquisaClientes(final List<ClienteTO> clientes, final long quantidadePesquisa, final long quantidadeTotal) {
		this.clientesList = clientes;
		lstClientes = new ListView(activitySelecaoCliente);
		lstClientes.setFastScrollEnabled(true);
		lstClientes.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		lstClientes.setCacheColorHint(Color.TRANSPARENT);
		layoutDaTabDeBuscaCliente.addView(lstClientes);
		
		lstClientes.setAdapter(new ClienteTOListAdapter(activitySelecaoCliente, android.R.layout.simple_list_item_1, clientes));			
		
		// A tap selects the client at that row and starts service for it with the branch selected
		// at that moment.
		lstClientes.setOnItemClickListener(new AdapterOnItemClickListener() {
			@Override
			public void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				if(clientesList != null){
					final ComboTO unidadeTO = cmbFilial.getSelectedItem();
					ClienteTO clienteTO = clientesList.get(position);
					activitySelecaoCliente.selecionaCliente(clienteTO);
					activitySelecaoCliente.inicializaAtendimentoParaParceiroSelecionado(clienteTO, unidadeTO);
				}
			}
		});
		
		// A long press always selects the client and consumes the event. The options menu opens
		// only when the PROMOTORES profile is not active.
		lstClientes.setOnItemLongClickListener(new AdapterOnItemLongClickListener() {
			@Override
			public boolean onItemLongClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				final ComboTO unidadeTO = cmbFilial.getSelectedItem();
				ClienteTO clienteTO = clientesList.get(position);
				activitySelecaoCliente.selecionaCliente(clienteTO);
				if(!Profiles.PROMOTORES.isActive()) {
					activitySelecaoCliente.abrirMenuOpcoesCliente(clienteTO, unidadeTO);
				}
				return true;
			}
		});

		TextView t = (TextView) (tabWidgetDaTela.getChildAt(0)).findViewById(android.R.id.title);
		// For example, 20 found of 350 gives "(20) de (350) " followed by the translated word for
		// clients.
		t.setText("("+ quantidadePesquisa+ ") de ("+ quantidadeTotal+ ") " +AppMessages.get("clientes"));
		dialog.dismiss();
		telaPesquisa = false;
		// listview1 is the row and listview2 its pixel offset from the top, which restores the
		// scroll position saved by the activity; a negative row leaves the list at the top.
		if (activitySelecaoCliente.listview1 >= 0) {
			lstClientes.setSelectionFromTop(activitySelecaoCliente.listview1, activitySelecaoCliente.listview2);
		}
		
	}
	
	@Override
	public void atualizaLocalSelecionado(String idRepresentadaDisponivel) throws Exception {
		
	}
	/**
	 * Only prints each group's description to standard output; no view changes.
	 */
	@Override
	public void atualizaGruposParceiro(List<ComboTO> listaGrupoParceiro) {
		System.out.println("Adicionado mais um grupo");
		for (ComboTO comboTO : listaGrupoParceiro) {
			System.out.println("Descricao: "+comboTO.getDescricao());
		}
		
	}

	/**
	 * Returns false when results were showing: it closes any dialog, removes the list and shows
	 * the fields again. Returns true when the fields were already visible, so the caller can go on
	 * with its own closing.
	 */
	public boolean closeDialogCliente() {
		boolean retorno = false;

		if (viewCamposParaPesquisa != null && viewCamposParaPesquisa.getVisibility() == View.GONE) {
			if(dialog !=null){
				dialog.dismiss();
			}
			viewCamposParaPesquisa.setVisibility(View.VISIBLE);
			layoutDaTabDeBuscaCliente.removeView(lstClientes);	
			telaPesquisa = true;
		} else {
			retorno = true;
		}
		return retorno;
		
	}

	/**
	 * No tutorial is offered for this screen, and the next method reports that no tutorial
	 * sequence is running.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		return null;
	}

	public boolean isTutorialSequenceRunning() {
		return false;
	}

	@Override
	public void atualizarResultadoPesquisa(List<ParceiroTO> parceiros) {
		
	}
	
}
