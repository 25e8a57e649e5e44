/*
 * Supplies a summary menu entry that shows the client's available credit limit and opens
 * CreditoDisponivelAtendimentoResumoActivity. getInformacao reads the local, unit, client and user
 * ids from the map. When parameter sim3g.limitecredito.modelo is "SEPL", it returns a fixed
 * message. Otherwise it asks the credit limit facade for the available value and returns it after
 * the currency symbol. Any failure there clears isCreditoDisponivel, and executar(Activity,
 * Informativo) opens the screen only while that flag is true, so the flag depends on getInformacao
 * having run first.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.service;

import android.app.Activity;

import com.dorrotec.android.api.tela.botoes.Informativo;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.financeiro.android.resumo.CreditoDisponivelAtendimentoResumoActivity;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.LimiteCreditoDisponivelTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreditoDisponivelResumoAtendimentoService implements
		IMenuResumoAtendimentoService {
 
	/**
	 * Shared by getInformacao and executar. It starts true, so the screen opens if executar runs
	 * before any lookup. Any exception in getInformacao sets it false, and only the non-SEPL
	 * branch sets it true again.
	 */
	boolean isCreditoDisponivel =true;
	@Override
	public void executar(Activity activity) {
		// Only the overload that takes an Informativo is supported; this one always throws.
		throw new RuntimeException("Metodo executar na classe "+ getClass().getName() + " nao deve ser utilizado");
	}
	
	@Override
	public void executar(Activity activity, Informativo informativo ) {
		try {
			// Any other Activity type throws ClassCastException here, which is caught below and
			// passed to AndroidExceptionHandler.
			AtendimentoActivity _activity = (AtendimentoActivity) activity;
			
			// Uses the same four keys that getInformacao reads back.
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			
			parametros.put("IDLOCAL", _activity.getIdLocal());
			parametros.put("IDCLIENTE", _activity.getIdCliente());
			parametros.put("IDUSUARIO", _activity.getIdUsuario());
			parametros.put("IDUNIDADE", _activity.getIdUnidade());

			if(isCreditoDisponivel){
				_activity.iniciarActivity(CreditoDisponivelAtendimentoResumoActivity.class.getName(), parametros);
			}

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	public String getLabel() {
		return AppMessages.get("financeiro.limitecredito.resumoatendimento.limitedisponivel");
	}
	
	public int getImage() {
		return 1;
	}

	public int getOrdem() {
		return 1;
	}

	public String getTitulo() {
		return getLabel();
	}

	public List<Informativo> getInformacao(HashMap parametros) {
		
		List<Informativo> informacoes = new ArrayList<Informativo>();
		
		try{
			// If a key is missing, unboxing throws NullPointerException. The catch turns that into
			// isCreditoDisponivel = false and an empty list.
			long idLocal = (Long) parametros.get("IDLOCAL");
			long idUnidade = (Long) parametros.get("IDUNIDADE");
			long idCliente = (Long) parametros.get("IDCLIENTE");
			long idUsuario = (Long) parametros.get("IDUSUARIO");

			IGetParam getParam= ServiceManager.get(IGetParam.class);
			// If getString returns null, equals throws, and that also ends in the catch.
			if(getParam.getString("sim3g.limitecredito.modelo").equals("SEPL")){
				informacoes.add(new Informativo("2", AppMessages.get("financeiro.limitecredito.por.divisao.comercial"), getTitulo(), getImage()));
			}else{
			
				ILimiteCreditoDisponivelFacadeFactory limiteCreditoDisponivelFacadeFactory = ServiceManager.get(ILimiteCreditoDisponivelFacadeFactory.class);
					ILimiteCreditoDisponivelFacade limiteCreditoDisponivelFacade = limiteCreditoDisponivelFacadeFactory.novo();
					
					isCreditoDisponivel = true;
					
					LimiteCreditoDisponivelTO limiteCreditoTO = limiteCreditoDisponivelFacade.getLimiteCreditoDisponivel(idCliente, idLocal, idUnidade, idUsuario);
		
					String simbolo = AppMessages.get("simbolo.monetario");
					// The value is formatted by DecimalUtils with argument 1, then joined to the
					// symbol with one space, giving symbol + " " + formatted value.
					String valorFormatado = DecimalUtils.formatar(limiteCreditoTO.getValorDisponivel(), 1);
					
				
					informacoes.add(new Informativo("2", simbolo + " " + valorFormatado, getTitulo(), getImage()));
			}
		}catch(Exception e){
			// Errors are swallowed, not logged. The caller gets an empty list, and executar stops
			// opening the detail screen until a later lookup succeeds.
			isCreditoDisponivel = false;
		}
			
		
		
		return informacoes;
	}

	@Override
	public boolean seta() {
		return false;
	}

	public boolean isAlinharInformacaoEsquerda() {
		return false;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}

}
