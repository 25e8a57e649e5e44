/*
 * Shows the agricultural-projects page of a service visit inside AtendimentoActivity, drawing its
 * views through an AgricolaFrame. The options menu combines a search box that filters the project
 * list with one entry per service button that the activity supplies, and the button with id 3
 * starts a new project in a separate activity. Selected projects can be removed inside one
 * transaction, cloned through a dialog, or given production data. After a removal, or on return
 * from the project activity, the frame reloads and redraws its data. The activity is shared
 * through InstanceManager, so every constructor path ends with the same activity reference.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;
import com.dorrotec.bo.api.transaction.RollBackTransactionBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.ProjetoAgricolaListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.agricola.AgricolaClonarDialog;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.agricola.ProducaoDialog;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.AgricolaFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.PropriedadeRuralValidation;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.ArrayList;
import java.util.List;

public class AgricolaFragment extends Fragment implements IPaginaAtendimentoAction {

	/**
	 * Host activity for this page: it is passed to the one-argument constructor or fetched from
	 * InstanceManager when the framework uses the empty constructor.
	 */
	private AtendimentoActivity atendimentoActivity;
	/**
	 * Frame that owns the root view and the project list. It is built eagerly by the one-argument
	 * constructor and lazily in onCreateView otherwise.
	 */
	private AgricolaFrame tela;
	private AgricolaClonarDialog agricolaClonarDialog;
	private SearchView searchView;
	private MenuItem item;
	private ArrayList<IBotaoService> servicosList;

	public AgricolaFragment() {
		// The framework recreates fragments through the public empty constructor, so the activity
		// is fetched from the registry that the other constructor fills.
		this.atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
	}
	
	public AgricolaFragment(AtendimentoActivity atendimentoActivity) {
		this.atendimentoActivity = atendimentoActivity;
		tela = new AgricolaFrame(atendimentoActivity, this);
		// Registers the activity under its class name so a later empty-constructor instance of
		// this or a sibling page fragment can find it.
		InstanceManager.putInstancia(AtendimentoActivity.class.getCanonicalName(), atendimentoActivity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(this.atendimentoActivity == null){
			atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
		}
		// The frame is null only when the empty constructor was used, so it is built here before
		// its root view is returned.
		if(tela == null){
			tela = new AgricolaFrame(atendimentoActivity, this);
		}
		return tela.getRootView();
	}	

	public AtendimentoActivity getAtendimentoActivity() {
		return atendimentoActivity;
	}

	@Override
	public void atualizar() {
		tela.atualizar();
		// Enables the options menu so onCreateOptionsMenu runs for this page. The action bar is
		// then painted the same gray (189, 189, 189) as the other visit pages.
		setHasOptionsMenu(true);
		getAtendimentoActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.rgb(189, 189, 189)));
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// The search entry uses id 10, outside the 0-based ids given to the service buttons below,
		// so its id never matches those of the services.
		item = menu.add(Menu.NONE, 10, Menu.NONE, AppMessages.get("button.procurar"));
		searchView = new SearchView(atendimentoActivity);
		searchView.setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT));
	
		item.setIcon(R2.drawable.ic_mono_search);
		MenuItemCompat.setActionView(item, searchView);
	    MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

		SearchManager mSearchManager = (SearchManager) atendimentoActivity.getSystemService(Context.SEARCH_SERVICE);
		searchView.setSearchableInfo(mSearchManager.getSearchableInfo(atendimentoActivity.getComponentName()));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override public boolean onQueryTextSubmit(String query) {
				return false;
			}
		    // Each keystroke filters the project list through its adapter's Filter. Returning
		    // false leaves the default query handling in place.
		    @Override public boolean onQueryTextChange(String query) {
		    	((ProjetoAgricolaListViewAdapter)tela.projetosAgricolasList.getExpandableListAdapter()).getFilter().filter(query);
		        return false;
		    }
		});
		
		// Service entries take their list index as both item id and order. For example, the fourth
		// service gets id 3, the id that onOptionsItemSelected uses to start a new project.
		servicosList =  (ArrayList<IBotaoService>) getAtendimentoActivity().getServicos();
		for (int i = 0; i < servicosList.size(); i++) {
			IBotaoService item = servicosList.get(i);
			menu.add(Menu.NONE, i, i, item.getLabel()).setIcon(item.getImage()).
				setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only ids 0 and 3 reach the superclass, and only id 3 acts. It first checks that the
		// visit has started; if that check throws, its message is shown as a warning instead of
		// opening the project screen. The result is false in every case, so the event is never
		// marked as consumed here.
		if (item.getItemId() == 0 || item.getItemId() == 3) {
			super.onOptionsItemSelected(item);
			switch (item.getItemId()) {
				case 3:
					try{
						atendimentoActivity.getAtendimentoEdicaoFacade().validarAtendimentoInicializado();
						iniciaTelaProjetoAgricola();
					}catch(Exception e){
						WsDialog.showAvisoDialog(AppMessages.get(e.getMessage(), AppMessages.get("label.validacao.atendimento.agricola")));
					}
					break;
				default: break;
			}
		}
		return false;
	}

	@Override
	public void atendimentoIniciado() {
	}

	@Override
	public void atualizarLocal() {
		tela.updateDadosTela();
	}

	public void abrirClonarDialog() {
		// The dialog is created only when at least one project is selected. An empty selection
		// does nothing.
		if(tela.getIdsProjetosSelecionados().size() > 0){
			agricolaClonarDialog = new AgricolaClonarDialog(atendimentoActivity, 
											(ArrayList<String>) tela.getIdsProjetosSelecionados(), null, this);
			agricolaClonarDialog.configureHandler(atendimentoActivity.getHandler());
		}
	}

	/**
	 * Removes every given project inside one transaction. If any removal fails, the error is
	 * reported and the whole transaction is rolled back. The list is reloaded afterwards either
	 * way, so the screen matches what is actually stored.
	 */
	public void removeProjetosAgricolas(List<String> idsProjetos) throws Exception{
		try {
			new BeginTransactionBO().execute(null);
			for (String idProjeto : idsProjetos) {
				atendimentoActivity.getControllerAgricola().removerProjetoAgricola(idProjeto);
			}
			new CommitTransactionBO().execute(null);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			new RollBackTransactionBO().execute(null);
		}
		atualizarListaAgricola();
	}

	private void atualizarListaAgricola() throws Exception{
		// Posted to the UI thread because the frame's views are updated. A failed search is only
		// logged, and the frame still redraws with whatever data it already holds.
		atendimentoActivity.runOnUiThread(new Runnable() {  
			@Override public void run() {
				try {
					tela.setProjetosAgricola(atendimentoActivity.getControllerAgricola()
							.buscarProjetosAgricola(String.valueOf(atendimentoActivity.getIdCliente()), 
									String.valueOf(atendimentoActivity.getIdLocal()),
									null, String.valueOf(-1000000000L)));
				} catch (Exception e) {
					Log.getLogger(getClass()).error(e.getLocalizedMessage());
				}
				tela.updateDadosTela();
			}  
		});
	}

	@SuppressWarnings("unchecked")
	private void iniciaTelaProjetoAgricola(){
		try {
			if (!atendimentoActivity.isPermiteProjetoAgricolaParceiroProspect()){
				WsDialog.showAvisoDialog("standard.pedido.msg.agricola.cliente.prospect.iniciar");
			} else {
				if(atendimentoActivity.executarTarefa()){
					if(atendimentoActivity.isParceiroAtivo() && atendimentoActivity.isLocalAtivo()){
						// The target activity class is loaded by name through the custom class
						// loader, not referenced directly.
						Intent i = new Intent(atendimentoActivity, ActivityClassLoader.customClassLoader.loadClass("com.dorrotec.sim3g.modulo.agricola.android.api.projetoagricola.ProjetoAgricolaActivity"));
						Long idLocal = atendimentoActivity.getIdLocal();
						Local local = DAOFactory.getDao(Local.class).findByPk(idLocal);
						EntityValidatorTemplate val = new EmptyEntityValidator();
						// Runs the rural-property validation on the visit's current location
						// before the editor is launched.
						val.get("local").add(new PropriedadeRuralValidation()).value(local);
						val.isValid(null);
						i.putExtra("NOVOPROJETO", 1);
						i.putExtra("IDUSUARIO", atendimentoActivity.getIdUsuario());
						i.putExtra("IDUNIDADE", atendimentoActivity.getIdUnidade());
						i.putExtra("IDCLIENTE", atendimentoActivity.getIdCliente());
						i.putExtra("IDLOCAL", String.valueOf(idLocal));
						i.putExtra("IDATENDIMENTO", atendimentoActivity.getIdAtendimento());
						i.putExtra("IDTIPOATENDIMENTO", Long.valueOf(atendimentoActivity.getController().getAtendimentoTO().getIdTipoAtendimento()));
						if (atendimentoActivity.getContato() != null) {
							i.putExtra("IDCONTATO", Long.valueOf(atendimentoActivity.getContato()));
						}
						startActivityForResult(i, CODIGO_RESULTADO);
					}else{
						// Reached only when partner or location is inactive, so one suffix is
						// always appended. Example: both inactive gives
						// "standard.pedido.msg.agricola.cliente.local.inativo", and an active
						// location with an inactive partner gives
						// "standard.pedido.msg.agricola.cliente.inativo".
						String mesagem = "standard.pedido.";
						if(!atendimentoActivity.isLocalAtivo()){
							if(!atendimentoActivity.isParceiroAtivo()){
								mesagem += "msg.agricola.cliente.local.inativo";
							}else{
								mesagem += "msg.agricola.local.inativo";
							}
						}else if(!atendimentoActivity.isParceiroAtivo()){
							mesagem += "msg.agricola.cliente.inativo";
						}
						WsDialog.showAvisoDialog(atendimentoActivity, mesagem);
					}
				}
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public void removeItensSelecionados() {
		try{
			// Removal failures are already handled inside removeProjetosAgricolas. This catch
			// covers exceptions thrown by the list reload.
			removeProjetosAgricolas(tela.getIdsProjetosSelecionados());
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	    // Only results from the project activity started by iniciaTelaProjetoAgricola refresh the
	    // frame, whatever the result code.
	    if (requestCode == CODIGO_RESULTADO) {
	    	tela.updateDadosTela();
	    }
	}
	
	private static final int CODIGO_RESULTADO = 55;

	public void abreProducaoDialog() {
		new ProducaoDialog(atendimentoActivity);		
	}	
	
	public void updateDadosTela() {
		tela.updateDadosTela();
	}

}
