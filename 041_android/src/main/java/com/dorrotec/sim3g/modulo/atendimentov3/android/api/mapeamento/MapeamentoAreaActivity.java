/*
 * Hosts the fixed-area mapping screen of a local. onCreate reads the local, user and client ids
 * and the client name from the Intent extras, then hands layout and data loading to
 * MapeamentoAreaFrame. The frame calls back into this activity for those ids and for
 * gravarAreaFixa, which saves a new LocalArea before sub-areas are added. When the GPS screen
 * opened by the frame returns with request code 1084, onActivityResult sends the edited points and
 * removed point ids through the client facade inside a database transaction and rebuilds the
 * sketch. onResume reloads the list and the sketch whenever the screen comes back.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.mapeamento;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.CalculaTamanhoAreaSubAreaListBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.GravaLocalAreaBO;
import com.dorrotec.sim3g.modulo.gps.android.api.DadosTelaGPSSingleton;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity destinada a Listar a Area Fixa de um Local.
 */
@Rule("mobile.regra.acesso.cliente.local.mapeamento.adicionareditar")
public class MapeamentoAreaActivity extends ClassLoaderActivity {
	/**
	 * onCreate reads IDLOCAL, IDUSUARIO, IDCLIENTE and CLIENTENOME; IDLOCALAREA is only written,
	 * by the frame when it opens the sub-area screen.
	 */
	static final public String	IDLOCAL	= "IDLOCAL";

	static final public String	IDLOCALAREA	= "IDLOCALAREA";
	
	static final public String IDUSUARIO	= "IDUSUARIO";

	static final public String IDCLIENTE	= "IDCLIENTE";
	
	static final public String CLIENTENOME = "CLIENTENOME";
	
	public MapeamentoAreaActivity() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("cliente.areafixa")); //$NON-NLS-1$ //$NON-NLS-2$ 

		// Each extra is optional. A missing one leaves its field at 0 or null, and an idLocal of 0
		// makes the frame's mapearArea show a warning instead of opening the GPS screen.
		if(getIntent().getExtras() != null){
			if (getIntent().getExtras().containsKey(IDLOCAL)) {
				idLocal = getIntent().getExtras().getLong(IDLOCAL);
			}
			
			if (getIntent().getExtras().containsKey(IDUSUARIO)) {
				idUsuario = getIntent().getExtras().getLong(IDUSUARIO);
			}
			
			if (getIntent().getExtras().containsKey(IDCLIENTE)) {
				idCliente = getIntent().getExtras().getLong(IDCLIENTE);
			}
			
			if (getIntent().getExtras().containsKey(CLIENTENOME)) {
				cliente = getIntent().getExtras().getString(CLIENTENOME);
			}
		}
		
		
		try {
			// The frame sets the content view and loads the data. If it throws, frame stays null,
			// and onResume checks for that before refreshing.
			this.frame = new MapeamentoAreaFrame(this);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 1084 is the request code the frame's mapearArea passes when it opens the GPS screen.
		// Results for other codes, and a null data Intent, are ignored.
		if (requestCode == 1084) {
			
			if(data != null)
			{
				try{
				
					// The mapping changes and the commit share one transaction, and any Throwable
					// escaping below rolls it back. Errors from the facade calls are passed on to
					// the outer catch, so the transaction is rolled back.
					DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
					// The edited points come from the shared GPS singleton, not from the result
					// Intent; only the color comes back, as the COR extra.
					ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
					String cor = data.getExtras().getString("COR");
					IClienteFacade clienteFacade = null;
					
					//SE TIVER PONTO ADICIONADOS
					if(lista != null && lista.size() >= 1 ){
					
							ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
							PontoGpsTO temp;
							
							for(PontoGPSTOParcelable pontoParcel : lista){
								temp = pontoParcel.toPontoGpsTO();
								
								// Points built from stored ones carry their primary key as chave
								// (see the frame's getPontos). A point without a key is sent with
								// "0", so every entry passed to the facade has a non-null key.
								if (temp.getChave() == null)
									temp.setChave("0");
								pontos.add(temp);							
							}
							
							List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
		
							try {
								
								// The facade is created for the user, and the client and then the
								// local are selected on it before alterarMapeamentoLocal is
								// called.
								IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
								clienteFacade = clienteFacadeFactory.create(this.idUsuario);
								
								clienteFacade.selecionarCliente(new ClienteTO(this.idCliente, this.cliente));
								
								clienteFacade.selecionaLocal("" + this.idLocal);
								
								clienteFacade.alterarMapeamentoLocal(pontos, removidos, cor);
								
							} catch (Exception e) {
								throw e;
							}
					}
					else{
						
						//VERIFICA SE FOI ORDENADO/REMOVIDO ALGO
						List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
						
						//ORDENOU OU REMOVEU ....
						if(removidos != null && removidos.size() >= 1){
							
							ArrayList<PontoGpsTO>  pontos = new ArrayList<PontoGpsTO>();
							try {
								
								IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
								clienteFacade = clienteFacadeFactory.create(this.idUsuario);
								
								clienteFacade.selecionarCliente(new ClienteTO(this.idCliente, this.cliente));
								
								clienteFacade.selecionaLocal("" + this.idLocal);
								
								clienteFacade.alterarMapeamentoLocal(pontos, removidos, cor);
								
							} catch (Exception e) {
								throw e;
							}
						}
					}
					
					// The commit happens only after the facade call returned. The sketch is then
					// rebuilt from the database, so it shows what was just stored.
					DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
					
					this.frame.atualizaCroqui();
					
				}
					
					catch (Throwable throwable) {
					try {
							// A failing rollback is only printed, so the original throwable is
							// still reported to the user below.
							DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
						} catch (DAOException e) {
							e.printStackTrace();
						}
		
						AndroidExceptionHandler.handle(throwable);
				}
			}
		}
	}

	/**
	 * Loads the user and local by their ids into one Context, attaches the frame's LocalArea and
	 * computes its area size. A LocalArea whose PK is 0, such as the unsaved one built by the
	 * frame's novoAction, is then saved, and the saved instance replaces the frame's. After that,
	 * getIdLocalArea returns a real key. The sub-area add button calls this before opening
	 * SubAreaActivity.
	 */
	public void gravarAreaFixa() throws Exception {

		Context contexto = new Context();

		new BuscaEntidadePorClasseEIdBO(getIdUsuario(), Usuario.class).execute(contexto);
		Usuario usuario = (Usuario) contexto.get("USUARIO"); //$NON-NLS-1$

		new BuscaEntidadePorClasseEIdBO(getIdLocal(), Local.class).execute(contexto);
		Local local = (Local) contexto.get("LOCAL"); //$NON-NLS-1$

		// The entities found are put back under USUARIO and LOCAL, next to LOCALAREA, in the
		// Context that the following BOs receive.
		contexto.set("USUARIO", usuario); //$NON-NLS-1$
		contexto.set("LOCAL", local); //$NON-NLS-1$
		contexto.set("LOCALAREA", this.frame.getLocalArea()); //$NON-NLS-1$

		new CalculaTamanhoAreaSubAreaListBO().execute(contexto);

		if (this.frame.getLocalArea().getPK() == 0) {
			new GravaLocalAreaBO().execute(contexto);
			LocalArea localArea = (LocalArea) contexto.get("LOCALAREA"); //$NON-NLS-1$
			this.frame.setLocalArea(localArea);
		}

	}

	long		idLocal;

	MapeamentoAreaFrame	frame;
	
	long		idUsuario;
	
	long		idCliente;
	String		cliente;

	public long getIdLocal() {
		return this.idLocal;
	}
	
	/**
	 * Reads the PK of the frame's current LocalArea, so it is 0 until gravarAreaFixa has saved a
	 * new one.
	 */
	public long getIdLocalArea() {
		return this.frame.getLocalArea().getPK();
	}
	
	public long getIdUsuario()
	{
		return this.idUsuario;
	}
	
	public long getIdCliente()
	{
		return this.idCliente;
	}
	
	@Override
	protected void onResume()
	{
		try
		{
			// Skipped when frame construction failed in onCreate. Otherwise the list and the
			// sketch are reloaded each time the screen returns, e.g. after SubAreaActivity closes.
			if(
				(this.frame != null)
			)
			{
				this.frame.atualizaListView();
				this.frame.atualizaCroqui();
			}
		}
		catch(Exception e)
		{
			AndroidExceptionHandler.handle( e );
		}
		
		super.onResume();
	}
}
