/*
 * Shows the registration page of a service visit: a CadastroFrame lists the client's contacts and
 * locations, and the options menu holds the activity's service buttons. A location chosen through
 * setIdLocal is the target for two actions, a GPS capture of the headquarters point and area
 * mapping, and both do nothing while no location is set. Results with request codes 3 and 2
 * refresh the contacts or the locations, and a location refresh also clears the stored location
 * choice. As in the other pages, the host activity is shared through InstanceManager.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.MapeamentoAreaActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.CadastroFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;
import com.dorrotec.sim3g.modulo.gps.android.api.GPSActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;

import java.util.ArrayList;
import java.util.HashMap;

public class CadastroFragment extends Fragment implements IPaginaAtendimentoAction{
	
	private String TAG = this.getClass().getSimpleName();
	
	private CadastroFrame telaCadastro;
	private AtendimentoActivity atendimentoActivity;
	private ArrayList<IBotaoService> servicosList;
	/**
	 * Location chosen in the frame for GPS or mapping. It stays null until setIdLocal is called
	 * and is cleared by atualizarLocal.
	 */
	private Long idLocal = null;
	
	public CadastroFragment() {
		// Used when the framework recreates the fragment; the activity comes from the registry
		// filled by the one-argument constructor.
		this.atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
	}
	
	public CadastroFragment(AtendimentoActivity atendimentoActivity) {
		this.atendimentoActivity = atendimentoActivity;
		telaCadastro = new CadastroFrame(atendimentoActivity, this);
		InstanceManager.putInstancia(AtendimentoActivity.class.getCanonicalName(), atendimentoActivity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(this.atendimentoActivity == null){
			atendimentoActivity = (AtendimentoActivity) InstanceManager.getInstancia(AtendimentoActivity.class.getCanonicalName());
		}
		// Null only after the empty constructor, so the frame is built lazily before its view is
		// returned.
		if(telaCadastro == null){
			telaCadastro = new CadastroFrame(atendimentoActivity, this);
		}
		return telaCadastro.getRootView();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Always false, so no menu event is consumed by this page.
		return false;
	}

	public AtendimentoActivity getAtendimentoActivity() {
		return atendimentoActivity;
	}

	@Override
	public void atualizar() {
		telaCadastro.atualizar();
		setHasOptionsMenu(true);
		// Marks this page in the activity's page indicator and paints the action bar the shared
		// gray (189, 189, 189).
		getAtendimentoActivity().getTela().updateViewPageIndicator(R2.drawable.ic_atendimento_pagina_7);
		getAtendimentoActivity().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.rgb(189, 189, 189)));
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		// Each service button gets its list index as item id and order, and is shown in the bar
		// when there is room.
		servicosList =  (ArrayList<IBotaoService>) getAtendimentoActivity().getServicos();
		for (int i = 0; i < servicosList.size(); i++) {
			IBotaoService item = servicosList.get(i);
			menu.add(Menu.NONE, i, i, item.getLabel()).setIcon(item.getImage()).
				setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
	}

	@Override
	public void atendimentoIniciado() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	    // Request code 3 refreshes only the contact views. Code 2 first clears the controller's
	    // location cache so the reload reads fresh data, then refreshes locations here and, when
	    // it exists, on the client summary page as well. Other codes are ignored.
	    if (requestCode == 3) {
	    	telaCadastro.atualizaViewContatos();
		} else if(requestCode == 2){
			atendimentoActivity.getController().limparCacheLocal();
			telaCadastro.atualizaViewLocais();
			if(getAtendimentoActivity().getTelaResumoClienteFragment() != null){
				getAtendimentoActivity().getTelaResumoClienteFragment().atualizaViewLocais();
			}
		}
	}

	@Override
	public void atualizarLocal() {
		telaCadastro.atualizaViewLocais();
		// A location refresh may remove the chosen location, so the selection is dropped and GPS
		// and mapping stay idle until a new one is set.
		idLocal = null;
	}

	public void atualizarValores() {
		telaCadastro.atualizaViewContatos();
	}

	public PontoGpsTO getPontoGpsSede(IClienteFacade facadeCliente) throws Exception{
		// Returns null when the facade has no headquarters point; otherwise the value is cast to
		// PontoGpsTO, and any other type would throw ClassCastException.
		Object ponto = facadeCliente.getPontoSede();
		return ponto == null ? null : (PontoGpsTO)ponto;
	}

	public void iniciaMapeamento() {
		if(idLocal != null){
			iniciaMapeamentoPontoLocalService(idLocal, atendimentoActivity.getIdCliente(), 
					atendimentoActivity.getClienteFacade().getClienteTO().getNomeCliente(), 
					Sim3gThreadLocal.getUsuario().getIdUsuario());
		}
	}
		
	@SuppressWarnings("unchecked")
	public void iniciaGps(){
		try{
			// Does nothing without a chosen location. The location is first selected in the client
			// facade so the headquarters lookup below reads that location's point.
			if(idLocal != null){ 
				IClienteFacade facadeCliente = atendimentoActivity.getClienteFacade();
				facadeCliente.selecionaLocal(String.valueOf(idLocal));
				HashMap<String, Object> parametros = new HashMap<String, Object>();
				// Tells the GPS activity to accept a single point, using the given message key.
				parametros.put("APENASUMPONTO", "gps.validacao.pontospontosede");
				PontoGpsTO ponto = getPontoGpsSede(facadeCliente);
				// When a headquarters point already exists, its key, altitude, latitude, longitude
				// and order are copied into a one-element parcelable list passed as "PONTOS".
				// Without a point, only the single-point flag is sent.
				if(ponto != null){
					ArrayList<PontoGPSTOParcelable> listaPontoParcel = new ArrayList<PontoGPSTOParcelable>();
					PontoGPSTOParcelable p = new PontoGPSTOParcelable();
					p.setChave(ponto.getChave());
					p.setAltitude(ponto.getAltitude());
					p.setLatitude(ponto.getLatitude());
					p.setLongitude(ponto.getLongitude());
					p.setOrdem(ponto.getOrdem());
					listaPontoParcel.add(p);
					parametros.put("PONTOS", listaPontoParcel);
				}
				atendimentoActivity.iniciarActivityForResult(GPSActivity.class.getName(), parametros, 1037);
			}
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}
	}

	private void iniciaMapeamentoPontoLocalService(Long idLocal, Long idCliente, String nomeCliente, Long idUsuario) {
		// Passes the location, user, client id and client name to the mapping activity, which is
		// launched through the host activity with request code 1038.
		HashMap<String, Object> parametros = new HashMap<String, Object>();
    	parametros.put("IDLOCAL", idLocal);
    	parametros.put("IDUSUARIO", idUsuario);
		parametros.put("IDCLIENTE", idCliente);
		parametros.put("CLIENTENOME", nomeCliente);
		atendimentoActivity.iniciarActivityForResult(MapeamentoAreaActivity.class.getName(), parametros, 1038);
	}

	public void setIdLocal(Long idLocal){
		this.idLocal = idLocal;
	}
}
