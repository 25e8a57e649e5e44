/*
 * Runs the client-attendance screen of the Android app. onCreate reads the user, client and branch
 * ids from the intent extras, gets a per-user IClienteFacade from ServiceManager, registers the
 * AtendimentoFrame as its event listener and selects the client and branch before filling the
 * initial data. The frame calls back into the navigation, query and save methods, and most of them
 * delegate to that facade. onActivityResult handles each child screen's result inside one DAO
 * transaction: it reloads the locals, saves the headquarters GPS point or the local's mapped area
 * from DadosTelaGPSSingleton, or reruns onCreate. The selected local's combo position and the
 * current tab survive recreation through the saved-state bundle.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.gps.android.api.DadosTelaGPSSingleton;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsAreaTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteParametrosTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AtendimentoActivity extends ClassLoaderActivity implements IAtendimentoActivity {
	
	public static final int PROJETO_AGRICOLA= 1080;
	/**
	 * Bundle keys that onSaveInstanceState writes and onCreate reads back.
	 */
	private static final String COMBOPOS = "COMBOPOS";
	private static final String CURRENTTAB = "CURRENTTAB";
	/**
	 * -1 means nothing was restored, either because there was no saved bundle or because the key
	 * was absent.
	 */
	int comboPosition=-1;
	int currentTab=-1;
	
	/**
	 * Result of the local edit screen; onActivityResult then reloads the locals combo.
	 */
	private static final int REQUEST_CODE_CADASTRO_LOCAL = 15;	
	AndroidHandlerValidation handler = new AndroidHandlerValidation();
	protected IClienteFacadeFactory clienteFacadeFactory;
	protected IClienteFacade clienteFacade;
	protected long idUsuario;
	protected long idCliente;
	protected long idUnidade;
	protected long idLocal;
	private AtendimentoFrame telaAtendimento;
	private Bundle savedInstanceState;
	/**
	 * Request codes that onActivityResult matches to save the headquarters point or the local's
	 * mapped area.
	 */
	public static final int GPS_PONTO_SEDE = 1037;
	public static final int GPS_PONTO_LOCAL = 1038;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// Kept so that onActivityResult can rerun onCreate with the same state when the client
			// edit screen returns.
			this.savedInstanceState=savedInstanceState;
			if(savedInstanceState!=null){
				if(savedInstanceState.containsKey(COMBOPOS)){
					comboPosition=savedInstanceState.getInt(COMBOPOS);
				}
				if(savedInstanceState.containsKey(CURRENTTAB)){
					currentTab=savedInstanceState.getInt(CURRENTTAB);
				}
			}
			// Reset on every creation, so a rerun without a ROTA extra clears any earlier route
			// data.
			dadosRota = null;
			rota = false;
			if (this.getIntent().getExtras() != null) {
				if (this.getIntent().getExtras().containsKey("ROTA")) {
					dadosRota =  (HashMap) this.getIntent().getExtras().get("ROTA");					
					rota = true;
				}
			}
			this.setTitle(AppMessages.get("sistema.titulo")+" - Cliente - Visão 360º");
			telaAtendimento = new AtendimentoFrame(this);

			clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);

			// Extras are required here: if there are none, the calls below throw and the catch
			// block hands the error on. A missing key yields 0 from getLong.
			Bundle parametros = getIntent().getExtras();
			this.idUsuario = parametros.getLong("IDUSUARIO");
			this.idCliente = parametros.getLong("IDCLIENTE");
			this.idUnidade = parametros.getLong("IDUNIDADE");
			
						
			// The facade is per user. Registering the frame lets it receive facade events, and
			// finaliza removes it again.
			this.clienteFacade = clienteFacadeFactory.create(idUsuario);
			this.clienteFacade.getEventDelegator().addListener(telaAtendimento);

			// Only the id identifies the client; the other constructor arguments are placeholders.
			ClienteTO cto = new ClienteTO(this.idCliente,"","","",DateUtil.newDate(),true);
			clienteFacade.selecionarCliente(cto);
			clienteFacade.selecionarFilial(String.valueOf(this.idUnidade));
			// Runs after both selections, so the initial data belong to this client and branch.
			telaAtendimento.preencheDadosIniciais(this.clienteFacade.getDadosIniciaisClienteTO());
		
		  } catch (Throwable e) {
			// Any Throwable, including Errors, goes to the shared handler, and the screen keeps
			// whatever was already built.
			AndroidExceptionHandler.handle(e);
		 
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Null checks cover a creation that failed before the frame or its widgets existed.
		if(telaAtendimento!=null){
			if(telaAtendimento.cmb_Local!=null){
				comboPosition = telaAtendimento.cmb_Local.getSelectedItemPosition();
				outState.putInt(COMBOPOS, comboPosition);
			}
			if(telaAtendimento.tabHost!=null){
				currentTab=telaAtendimento.tabHost.getCurrentTab();
				outState.putInt(CURRENTTAB, currentTab);
			}
		}
	}

	public PontoGpsTO getPontoGpsSede() throws Exception {
		Object pontoSede = clienteFacade.getPontoSede();
		// Casts only when the value is non-null; a value of another type would throw
		// ClassCastException.
		return (pontoSede == null) ? null : (PontoGpsTO) pontoSede;
	}

	public PontoGpsAreaTO getMapeamentoLocal() throws Exception {
		return clienteFacade.getMapeamentoLocal();
	}
	
	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	public long getIdUnidade() {
		return idUnidade;
	}

	public void setIdUnidade(long idUnidade) {
		this.idUnidade = idUnidade;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	/**
	 * Detaches the frame from facade events and always returns null.
	 */
	public Object finaliza() throws Exception {
		
		clienteFacade.getEventDelegator().removeListener(telaAtendimento);
		return null;
	}

	public void selecionaLocal(String idLocal) throws Exception {
		clienteFacade.selecionaLocal(idLocal);
	}

	public IClienteFacade getController() {
		return clienteFacade;
	}

	public ClienteParametrosTO getParametros() {
		return clienteFacade.getParametros();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs after onCreate and on each return to the screen. It refreshes the summary tab for
		// the selected local only when that item has an id, so an entry with a null id is skipped.
		ComboTO cto = telaAtendimento.cmb_Local.getSelectedItem();
		if (cto.getId()!=null) {
			telaAtendimento.carregaInformacoesAtendimento(cto.getIdLong(), telaAtendimento.tabResumo);
		}		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// The whole result is handled in one transaction. Inner catches report their errors
			// and still let it commit; anything thrown outside them rolls it back.
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			// The summary refresh happens for every request code before the code-specific
			// handling.
			ComboTO cto = telaAtendimento.cmb_Local.getSelectedItem();
			if (cto.getId()!=null) {
				telaAtendimento.carregaInformacoesAtendimento(cto.getIdLong(), telaAtendimento.tabResumo);
			}		
			
			if (REQUEST_CODE_CADASTRO_LOCAL == requestCode) {				
				try {
					// Reloads the combo from the facade and reselects the idLocal field's value as
					// a string, for example "0" if it was never set.
					telaAtendimento.atualizarLocais(clienteFacade.getLocais());
					telaAtendimento.atualizaLocalSelecionado(String.valueOf(idLocal));		
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}	
				
			}else if(requestCode==GPS_PONTO_SEDE){
				try{
					// Takes the pending points out of the singleton. Only the first point becomes
					// the new headquarters position (altitude, latitude, longitude).
					List<PontoGPSTOParcelable> lista=DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
					if(lista!=null&&lista.size()>=1){
						PontoGPSTOParcelable pgpt=lista.get(0);
						clienteFacade.alterarPontoSede(pgpt.getAltitude(), pgpt.getLatitude(), pgpt.getLongitude());
					}
					// Removed point ids are passed on even when no new point was returned.
					List<String> removidos=DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
					clienteFacade.removePontoSede(removidos);
				}catch(Exception e){
					AndroidExceptionHandler.handle(e);
				}
			}else if(requestCode==GPS_PONTO_LOCAL){
				// Without a result intent the singleton's pending lists are left untouched.
				if(data!=null){
					ArrayList<PontoGpsTO> pontos;
					List<PontoGPSTOParcelable> lista=DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
					String cor=data.getExtras().getString("COR");
					if(lista!=null&&lista.size()>=1){
						pontos=new ArrayList<PontoGpsTO>();
						for(PontoGPSTOParcelable pontoParcel : lista){
							PontoGpsTO temp=pontoParcel.toPontoGpsTO();
							// Points without a key get "0" before being sent to the facade.
							if(temp.getChave()==null){
								temp.setChave("0");
							}
							pontos.add(temp);
						}
						List<String> removidos=DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
						try{
							clienteFacade.alterarMapeamentoLocal(pontos,removidos,cor);
						}catch(Exception e){
							AndroidExceptionHandler.handle(e);
						}
					}else{
						// With no points, the mapping is updated only when some ids were removed,
						// by sending an empty point list with those ids and the colour.
						List<String> removidos=DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
						if(removidos!=null&&removidos.size()>=1){
							pontos=new ArrayList<PontoGpsTO>();
							try{
								clienteFacade.alterarMapeamentoLocal(pontos,removidos,cor);
							}catch(Exception e){
								AndroidExceptionHandler.handle(e);
							}
						}
					}
				}
			}else if(requestCode==REQUEST_CODE_EDITAR_CADASTRO_LOCAL){
				// Recarrega a tela após a edição do cadastro
				this.onCreate(savedInstanceState);
			}
			// Reached only when no Throwable escaped the branches above.
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Throwable t) {
			try {
				// A failed rollback is only printed; the original error is still reported below.
				DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			} catch (DAOException e) {
				e.printStackTrace();
			}
			AndroidExceptionHandler.handle(t);
		}
	}
	
	/**
	 * Result of the client edit screen; onActivityResult reruns onCreate to reload the whole
	 * screen.
	 */
	private static final int  REQUEST_CODE_EDITAR_CADASTRO_LOCAL = 1;	
	
	@Override
	public Object getHandler() {		
		return handler;
	}
	
	/**
	 * Route map from the ROTA extra; rota is true only when that key was present.
	 */
	HashMap dadosRota;
	protected boolean rota;
	
	/**
	 * Starts the client registration screen by class name with the client and user ids. Its result
	 * makes onActivityResult rebuild the screen.
	 */
	public void irTelaEditarCadastroCliente() {		
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		parametros.put("IDCLIENTE", idCliente);
		parametros.put("IDUSUARIO", idUsuario);
		this.iniciarActivityForResult(
				"com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity",
				parametros, REQUEST_CODE_EDITAR_CADASTRO_LOCAL);
	}


	/**
	 * Validation failures are shown through the handler, not thrown to the caller.
	 */
	public void validarDadosObrigatorios()  {
		try {
			clienteFacade.validaTO();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}


	/**
	 * Request code 2 has no branch in onActivityResult, so its return only refreshes the summary
	 * and commits.
	 */
	private static final int REQUEST_CODE_CADASTRO_CONTATO = 2;
	public void irTelaEditarCadastroContato() {
		
		try{
			// A validation failure skips the navigation and is handled by the catch below.
			clienteFacade.validaTO();
			
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put("IDCLIENTE", idCliente);
			parametros.put("IDLOCAL", idLocal);
			parametros.put("IDUSUARIO", idUsuario);

			this.iniciarActivityForResult(
					"com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.edicao.EdicaoContatoActivity",
					parametros, REQUEST_CODE_CADASTRO_CONTATO);
			
			


		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}
		
	}


	/**
	 * Opens the local edit screen; on return onActivityResult reloads the locals and reselects
	 * idLocal.
	 */
	public void irTelaEditarCadastroLocal() {		
		 
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		parametros.put("IDCLIENTE", idCliente);
		parametros.put("IDUSUARIO", idUsuario);
		this.iniciarActivityForResult(
				"com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.edicao.EdicaoLocalActivity",
				parametros, REQUEST_CODE_CADASTRO_LOCAL);

	}


	/**
	 * Same call as selecionaLocal, but errors are reported instead of thrown. The idLocal field is
	 * not changed here.
	 */
	public void alterarLocal( String idLocal) {
		try{
			clienteFacade.selecionaLocal(idLocal);
			
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}
	}

	public boolean isRota() {
		return rota;
	}

	public HashMap getDadosRota() {
		return dadosRota;
	}

	public AtendimentoFrame getTelaAtendimento() {
		return telaAtendimento;
	}

	public void setTelaAtendimento(AtendimentoFrame telaAtendimento) {
		this.telaAtendimento = telaAtendimento;
	}

	/**
	 * Only the exact string "1" allows inactive clients or locals; null, any other value, or an
	 * error while reading the parameter gives false.
	 */
	public boolean isPermiteClienteOuLocalInativo() {
		
		try {
			IGetParam get = ServiceManager.get(IGetParam.class);
			String isPermitido = get.getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
			if(isPermitido != null && isPermitido.equals("1")){
				return true;
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
		return false;
	}
	
	/**
	 * Checks the local held in the idLocal field; a facade error is reported and treated as
	 * inactive.
	 */
	public boolean isLocalAtivo() {
		
		boolean ativo;
		try {
			ativo = clienteFacade.isLocalAtivo(idLocal);
			
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			ativo = false;
		}
		return ativo;
	}

	public boolean isParceiroAtivo() {
		return clienteFacade.isParceiroAtivo();
	}
	
	/**
	 * A facade error is reported and treated as not a prospect.
	 */
	public boolean isTipoClientProspect() {
		boolean parceiroTipoProspect;
		try {
			parceiroTipoProspect = clienteFacade.isParceiroTipoProspect(getIdCliente());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			parceiroTipoProspect = false;
		}
		return parceiroTipoProspect;
	}

	/**
	 * A facade error is reported and treated as not permitted.
	 */
	public boolean isPermiteAntendimentoClienteProspect() {
		boolean permiteAtendimentoClienteProspect;
		try {
			permiteAtendimentoClienteProspect = clienteFacade.isPermiteAtendimentoClienteProspect(getIdCliente());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			permiteAtendimentoClienteProspect = false;
		}
		return permiteAtendimentoClienteProspect;
	}

	/**
	 * Errors from the facade refresh are reported, not thrown.
	 */
	public void atualizaDadosCliente() {
		try {
			clienteFacade.atualizaDadosCliente();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
}
