/*
 * Builds the debit and credit view of a client's financial titles. onCreate reads the user,
 * client, local and unit ids from the intent extras and creates the financial and credit-limit
 * facades. It loads the available credit limit unless sim3g.limitecredito.modelo is SEPL, then
 * builds FinanceiroDebitoCreditoFrame from the initial titles data and subscribes that frame to
 * both facades' events. atualizarTitulos later changes local and unit and refreshes the data
 * through the facades.
 */
package com.dorrotec.sim3g.modulo.financeiro.android;

import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosIniciaisTitulosTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.LimiteCreditoDisponivelTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;

@SuppressWarnings("unused")
public class FinanceiroDebitoCreditoActivity extends ClassLoaderActivity {

	/* FACTORY DA FACADE DE FINANCEIROS */
	private IFinanceiroFacadeFactory financeiroFactory;
	
	/* FACADE DO MODULO DE FINANCEIROS */
	private IFinanceiroFacade financeiroFacade;
	
	/*FRAME DA TELA*/
	private FinanceiroDebitoCreditoFrame tela;
	
	/** LIMITE DE CREDITO */
	private LimiteCreditoDisponivelTO limite;
	
	/*FACTORY DA FACADE DO MODULO DE LIMITE DE CREDITO*/
	private ILimiteCreditoDisponivelFacadeFactory limiteCreditoFactory;
	
	/*FACADE DO MODULO DE LIMITE DE CREDITO*/
	private ILimiteCreditoDisponivelFacade limiteCreditoFacade;
	/* LOCAL */
	private long idLocal;
	
	/* USUARIO */
	private long idUsuario;
	
	/* CLIENTE */
	private long idCliente;
	
	/* UNIDADE */
	private long idUnidade;
	
	private static final String CMBLOCALPOS = "CMBLOCALPOS";
	private static final String CMBFILIALPOS = "CMBFILIALPOS";
	
	/**
	 * These stay -1 unless a saved instance state supplies a position under the keys above.
	 */
	protected int cmbLocalPos = -1;
	protected int cmbFilialPos = -1;
	
	/**
	 * True when the credit-limit model is SEPL; limite is then null, and atualizarTitulos clears
	 * the frame's list instead of refreshing the limit.
	 */
	private boolean isLimiteDeCreditoPorSegmento;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Restores the spinner positions written by onSaveInstanceState before the frame is built;
		// a missing key keeps -1.
		if (savedInstanceState != null){
			if (savedInstanceState.containsKey(CMBLOCALPOS)){
				this.cmbLocalPos = savedInstanceState.getInt(CMBLOCALPOS);
			}
			if (savedInstanceState.containsKey(CMBFILIALPOS)){
				this.cmbFilialPos = savedInstanceState.getInt(CMBFILIALPOS);
			}
		}
		
		Bundle bundle = this.getIntent().getExtras();
		
		idUsuario = bundle.getLong("IDUSUARIO");
		idCliente = bundle.getLong("IDCLIENTE");
		idLocal = bundle.getLong("IDLOCAL");
		idUnidade = bundle.getLong("IDUNIDADE");
		
		financeiroFactory = ServiceManager.get(IFinanceiroFacadeFactory.class);
		limiteCreditoFactory = ServiceManager.get(ILimiteCreditoDisponivelFacadeFactory.class);
		
		try {
			financeiroFacade = financeiroFactory.novo();
			limiteCreditoFacade = limiteCreditoFactory.novo();
			
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			String parametro = getParam.getString("sim3g.limitecredito.modelo");
			
			// Any value other than SEPL loads one limit for the client, local, unit and user taken
			// from the intent.
			if(parametro.equals("SEPL")){
				limite = null;
				setLimiteDeCreditoPorSegmento(true);
			}else{
				limite = limiteCreditoFacade.getLimiteCreditoDisponivel(idCliente, idLocal, idUnidade, idUsuario);
				setLimiteDeCreditoPorSegmento(false);
			}
			
			DadosIniciaisTitulosTO dados = financeiroFacade.getDadosIniciais(idCliente, idLocal, idUsuario, null, null, null, null, false);
			
			try {
				// The local id in the initial data replaces the one from the intent; a null or
				// non-numeric value fails to parse and sets idLocal to 0.
				idLocal = Long.parseLong(dados.getIdLocal());
			} catch (Exception e) {
				idLocal = 0;
			}
			
			tela = new FinanceiroDebitoCreditoFrame(this, dados);
			
		} catch (Exception e) {
			// tela is assigned last in the try, so any failure above leaves it null and no
			// listeners are registered below.
			AndroidExceptionHandler.handle(e);
		}
		
		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("standard.financeiro.financeiro.debito.credito"));
		if (tela != null) {
			financeiroFacade.getEventDelegatorListener().addListener(tela);
			limiteCreditoFacade.getEventDelegatorListener().addListener(tela);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A position is written only when the frame and that spinner exist; otherwise the key is
		// absent and onCreate keeps -1.
		if (outState != null && tela != null){
			if (tela.cmbLocal != null) {
				this.cmbLocalPos = tela.cmbLocal.getSelectedItemPosition();
				outState.putInt(CMBLOCALPOS, cmbLocalPos);
			}
			if (tela.cmbFilial != null){
				this.cmbFilialPos = tela.cmbFilial.getSelectedItemPosition();
				outState.putInt(CMBFILIALPOS, cmbFilialPos);
			}
		}
	}
	
	/**
	 * LIMITE DE CREDITO
	 */
	public LimiteCreditoDisponivelTO getLimite() {
		return limite;
	}

	public void setLimite(LimiteCreditoDisponivelTO limite) {
		this.limite = limite;
	}
	
	public long getIdUsuario() {
		return idUsuario;
	}

	public long getIdCliente() {
		return idCliente;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public long getIdUnidade() {
		return idUnidade;
	}

	public boolean isLimiteDeCreditoPorSegmento() {
		return isLimiteDeCreditoPorSegmento;
	}

	public void setLimiteDeCreditoPorSegmento(boolean isLimiteDeCreditoPorSegmento) {
		this.isLimiteDeCreditoPorSegmento = isLimiteDeCreditoPorSegmento;
	}
	
	public void atualizarTitulos(String local, String filial) throws Exception {
		// A null argument maps to 0; for example, local "12" and filial null give idLocal 12 and
		// idUnidade 0. Non-numeric text throws to the caller.
		idLocal = (local == null) ? 0 : Long.parseLong(local);
		idUnidade = (filial != null) ? Long.parseLong(filial) : 0;
		if(!isLimiteDeCreditoPorSegmento)
			limiteCreditoFacade.atualizarLimiteCredito(idCliente, idLocal, idUnidade, idUsuario);
		else
			tela.limparLista();
		// Totals are refreshed in both branches, using the new local.
		financeiroFacade.atualizarTotaisTitulos(idCliente, idLocal);
	}

	public boolean exibirComboFilial() throws Exception {
		String parametro = ServiceManager.get(IGetParam.class).getString("sim3g.limitecredito.modelo");
		
		// Only these four model codes return true; SEPL or any other value returns false.
		if (parametro.equals("PAFI") ||
		    parametro.equals("PFUS") ||
		    parametro.equals("LPFI") ||
		    parametro.equals("LPFU")) {
			return true;
		} else {
			return false;
		}
	}
	
}
