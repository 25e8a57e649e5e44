/*
 * Builds the attendance screen: a bold header with the client name, a spinner of the client's
 * locals, an action menu and a tab host with summary, optional edit and search tabs. The
 * constructor builds the view tree, sets it as the activity's content and registers the local
 * spinner for validation. preencheDadosIniciais then fills the spinner and header. Choosing a
 * local informs the activity and its controller and rebuilds the summary list inside the summary
 * tab. Of the listener callbacks, only the client and local updates keep state; the others are
 * empty.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.MenuListViewService;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteEditarService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClientePesquisaService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteResumoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosIniciaisClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AtendimentoFrame implements IClienteFacade.IClienteControllerListener {
	
	/**
	 * Owning activity; it supplies the ids, route data, saved tab and spinner positions, the
	 * controller and the validation handler.
	 */
	AtendimentoActivity activity_do_atendimento;
	private ClienteTO clienteTO;
	
	
	/**
	 * Last non-null data passed to preencheDadosIniciais; stays null until then.
	 */
	DadosIniciaisClienteTO dados_iniciais_do_cliente;
	
	/**
	 * Content of the summary tab; its children are replaced each time
	 * carregaInformacoesAtendimento runs.
	 */
	LinearLayout tabResumo;
	/**
	 * Most recent summary list; null until a local is first loaded, kept so that a later empty
	 * selection can clear it.
	 */
	ListView itensDoResumo;
	
	WsSpinner cmb_Local;
	
	protected TabHost tabHost;
	
	WsLabel labelNomeCliente;
	
	public AtendimentoFrame(AtendimentoActivity activity) {
		
		// Must be set first, because inicializaTela reads currentTab from this activity.
		this.activity_do_atendimento = activity;
		// tabResumo has to exist before inicializaTela runs, since the summary tab's factory
		// returns it while the tabs are added.
		tabResumo = new LinearLayout(activity);
		tabResumo.setOrientation(LinearLayout.VERTICAL);
		tabResumo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.setContentView(inicializaTela(activity));
		// Runs after the screen is built because it registers cmb_Local, which inicializaTela
		// creates.
		this.configureHandler();						
	}
	
	private  ViewGroup inicializaTela(Activity activity){
		
		LinearLayout raiz = new LinearLayout(activity);
		raiz.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setOrientation(LinearLayout.VERTICAL);
		
		WsLinearLayout layoutNomeCliente = new WsLinearLayout(activity);
		layoutNomeCliente.setOrientation(LinearLayout.HORIZONTAL);
		labelNomeCliente = new WsLabel(activity);
		labelNomeCliente.setTypeface(null,Typeface.BOLD_ITALIC);
		
		labelNomeCliente.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layoutNomeCliente.setBackgroundColor(Color.GRAY);
		layoutNomeCliente.addView(labelNomeCliente,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		raiz.addView(layoutNomeCliente,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		LinearLayout lLocal = new LinearLayout(activity);
		lLocal.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout layout_tipo1 = new LinearLayout(activity);
		layout_tipo1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layout_tipo1.setOrientation(LinearLayout.VERTICAL);
			
		Drawable img = activity.getResources().getDrawable(R2.drawable.ic_local);
		cmb_Local = new WsSpinner(activity,img );				
		cmb_Local.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		lLocal.addView(cmb_Local);
		raiz.addView(lLocal);			
		
	    // Action menu built from the IMenuClienteResumoService implementations that
	    // MenuListViewService provides.
	    ListView menuList = MenuListViewService.criaMenuListView(IMenuClienteResumoService.class, activity);
	    raiz.addView(menuList);
	    
	    raiz.addView(criaTab(activity));
	    // A negative currentTab means no saved tab, so the host stays on its first tab. Tab
	    // indices depend on which tabs exist: without edit services the search tab is index 1
	    // instead of 2.
	    if(activity_do_atendimento.currentTab >=0){
	    	this.tabHost.setCurrentTab(activity_do_atendimento.currentTab);
	    }
	    
		return raiz;		
	}

	private ViewGroup criaTab(final Activity activity){
		LinearLayout panel = new LinearLayout(activity);		
		panel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		panel.setBackgroundColor(Color.WHITE);

		tabHost = new TabHost(activity.getApplicationContext(), null);
		tabHost.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		TabWidget tabWidget = new TabWidget(activity.getApplicationContext());
		// TabHost.setup() looks up children with the ids tabs and tabcontent, so both ids must be
		// set before setup is called.
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout frameLayout = new FrameLayout(activity.getApplicationContext());
		frameLayout.setId(android.R.id.tabcontent);
		// TabHost lays its children out like a FrameLayout, stacking them; this top padding keeps
		// tab content from being drawn under the tab strip.
		frameLayout.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL, 0, 0);

		tabHost.addView(frameLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tabHost.setup();

		TabHost.TabSpec tabChild1 = tabHost.newTabSpec("Child_1");

		tabChild1.setIndicator(AppMessages.get("atendimento.aba.resumo"), activity.getResources().getDrawable(R2.drawable.ic_tab_atendimento_resumo));
		tabChild1.setContent(new TabHost.TabContentFactory() {

			
			@Override
			public View createTabContent(String tag) {
				return tabResumo;
			}
		});
		tabHost.addTab(tabChild1);
		// The edit tab is added only when at least one edit service is loaded.
		if(MenuListViewService.carregaServicos(IMenuClienteEditarService.class).size() > 0){
				TabHost.TabSpec tabChild2 = tabHost.newTabSpec("Child_2");
				tabChild2.setIndicator(AppMessages.get("Edição"), activity.getResources().getDrawable(R2.drawable.ic_tab_parceiro_edicao));
				tabChild2.setContent(new TabHost.TabContentFactory() {
					public View createTabContent(String tag) {
						// The edit menu is built only when the host asks for this tab's content.
						return criaTabEditar(activity);
					}
				});
				tabHost.addTab(tabChild2);
		}
		
		TabHost.TabSpec tabChild3 = tabHost.newTabSpec("Child_3");
		tabChild3.setIndicator(AppMessages.get("atendimento.aba.consulta"), activity.getResources().getDrawable(R2.drawable.ic_tab_atendimento_consulta));
		tabChild3.setContent(new TabHost.TabContentFactory() {
			public View createTabContent(String tag) {
				// The search menu is built only when the host asks for this tab's content.
				return criaTabPesquisa(activity);
			}
		});
		tabHost.addTab(tabChild3);
		panel.addView(tabHost);
		
		return panel;
	}
	
	/**
	 * Fills the spinner, picks the first selection and installs the listener that loads the
	 * summary for each chosen local.
	 */
	private void criaComboLocal(final Activity activity, List<ComboTO> locais) {
		List lc = ModelUtil.configureComboToList(locais, true,false);				
		cmb_Local.setDados( lc);
		// Selection priority: in route mode the route's IDLOCAL is selected and the spinner is
		// locked; otherwise a saved position of 0 or more is restored; otherwise the default item
		// is used.
		if(activity_do_atendimento.isRota()) {
			String idLocal =  activity_do_atendimento.getDadosRota().get("IDLOCAL")+""; 	
			cmb_Local.selectItemByChave(idLocal);
			cmb_Local.setEnabled(false);
		}else if(activity_do_atendimento.comboPosition >= 0){
			cmb_Local.setSelection(activity_do_atendimento.comboPosition);
		}	else {
			WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(cmb_Local);
		}			
		cmb_Local.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				ComboTO to = cmb_Local.getSelectedItem();
				
				// The activity is told of every change, even when the chosen item has no id.
				activity_do_atendimento.alterarLocal(to.getId());
				if(to.getId() !=null){

					try {
				    	activity_do_atendimento.getController().selecionaLocal(to.getId());
						carregaInformacoesAtendimento(to.getIdLong(),tabResumo);
						// The id is non-null in this branch, so its long value is stored; if an
						// earlier call throws, this line is skipped and the previous id remains.
						activity_do_atendimento.setIdLocal(to.getId() != null ? to.getIdLong() : 0L);
						}			    		
				    catch (Exception e) {
						e.printStackTrace();
					}					
																										
				}else{					
					// The id is null here, so this stores 0, the value MapeamentoPontoLocalService
					// and MapeamentoPontoSedeService treat as no local before opening their
					// screens.
					activity_do_atendimento.setIdLocal(to.getId() != null ? to.getIdLong() : 0L);
					// An empty adapter replaces a non-empty summary so that data for the previous
					// local is no longer shown.
					if(itensDoResumo != null && itensDoResumo.getCount() != 0)
						itensDoResumo.setAdapter(new ArrayAdapter<String>(activity_do_atendimento, android.R.layout.simple_list_item_1, new ArrayList<String>()));
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
			
		});
		
		if (!activity_do_atendimento.isRota() && activity_do_atendimento.comboPosition < 0)
			WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(cmb_Local);
	
	}	
		
	/**
	 * Passes the user, client, unit and the given local to the informative menu under fixed keys,
	 * then shows the resulting list as the only child of layoutRaiz.
	 */
	protected void carregaInformacoesAtendimento(long idLocal, LinearLayout layoutRaiz) {

		HashMap<String, Long> parametrosDaTela = new HashMap<String, Long>();
		parametrosDaTela.put("IDUSUARIO", new Long(activity_do_atendimento.getIdUsuario()));
		parametrosDaTela.put("IDCLIENTE", new Long(activity_do_atendimento.getIdCliente()));
		parametrosDaTela.put("IDUNIDADE", new Long(activity_do_atendimento.getIdUnidade()));
		parametrosDaTela.put("IDLOCAL", new Long(idLocal));

		itensDoResumo = MenuListViewService.criaMenuInformativoListView(IMenuResumoAtendimentoService.class, activity_do_atendimento, parametrosDaTela);

		// Removing the old views first keeps a single summary list in the tab.
		layoutRaiz.removeAllViews();
		layoutRaiz.addView(itensDoResumo);

	}
	
	private View criaTabEditar(final Activity activity) {
		return MenuListViewService.criaMenuListView(IMenuClienteEditarService.class, activity);
	}
	
	private View criaTabPesquisa(final Activity activity) {
		return MenuListViewService.criaMenuListView(IMenuClientePesquisaService.class, activity);
	}	
	
	/**
	 * A null argument is ignored, so the spinner and header keep their content; otherwise the
	 * spinner is filled first and then the name is set.
	 */
	public void preencheDadosIniciais(DadosIniciaisClienteTO dados) throws Exception {
		if (dados != null) {
			dados_iniciais_do_cliente = dados;
			criaComboLocal(activity_do_atendimento, dados_iniciais_do_cliente.getLocalList());	
			setaNomeCliente(dados);
		}

	}
	
	@Override
	public void atualizaGruposParceiro(List<ComboTO> grupos) {	}

	/**
	 * Expects dados.getCliente() to be non-null.
	 */
	public void setaNomeCliente(DadosIniciaisClienteTO dados){
		labelNomeCliente.setText(dados.getCliente().getNomeCliente());
	}
	
	public void atualizaLocalSelecionado(String id, String sglSemaforo, List<BloqueioTO> bloqueioTOList) {	}

	@Override
	public void atualizarResultadoPesquisa(List<ParceiroTO> clientes) { }
	
	@Override
	public void atualizaResultadoPesquisaClientes(List<ClienteTO> clientes,
			long quantidadePesquisa, long quantidadeTotal) { }

	public void atualizaClienteSelecionado(ClienteTO cliente, List<ComboTO> locaisDoCliente) { 	}
	
	/**
	 * The stored client is later read by MapeamentoPontoLocalService for the client id and name.
	 */
	@Override
	public void atualizaClienteSelecionado(ClienteTO cliente) {
		clienteTO = cliente;
	}
	
	
	@Override
	public void atualizaLocalSelecionado(String id) throws Exception {		
		// Selects the spinner entry whose key equals id.
		cmb_Local.selectItemByChave(id);
	}

	public void configureHandler(){
		// The cast requires the activity's handler to be an AndroidHandlerValidation; cmb_Local is
		// registered under the key "local" with the label "Local".
		AndroidHandlerValidation v = (AndroidHandlerValidation) activity_do_atendimento.getHandler();		
		v.add("local","Local", new View[]{cmb_Local});
	}
	
	/**
	 * Unlike criaComboLocal, this sets the list exactly as given, without
	 * ModelUtil.configureComboToList, and leaves the selection and the listener unchanged.
	 */
	public void atualizarLocais(List<ComboTO> locais) {		
		cmb_Local.setDados(locais);		
	}

	public ClienteTO getClienteTO() {
		return clienteTO;
	}
	
	public void setClienteTO(ClienteTO clienteTO) {
		this.clienteTO = clienteTO;
	}	
}
