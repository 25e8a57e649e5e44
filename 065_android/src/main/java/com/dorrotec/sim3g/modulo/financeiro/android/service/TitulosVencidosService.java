/*
 * Supplies a summary menu entry that shows the client's overdue titles and opens
 * FinanceiroActivity on them. getInformacao asks the financial facade for overdue totals by client
 * and local. When the count is above zero it returns one Informativo with the count and formatted
 * value, and it records in isPossuiTitulo whether any titles exist. executar(Activity,
 * Informativo) passes the user, unit, client and local ids plus the VENCIDOS filter, and starts
 * FinanceiroActivity only while that flag is true.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.service;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.Informativo;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.financeiro.android.FinanceiroActivity;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.facade.IFinanceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.financeiro.api.to.VWFinanceiroResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TitulosVencidosService implements
		IMenuResumoAtendimentoService {
	
	/**
	 * Starts true. It is set true when the count is above zero and false when the totals are null
	 * or zero. An exception in getInformacao leaves it unchanged.
	 */
	boolean isPossuiTitulo =true;
	@Override
	public void executar(Activity activity) {
		// Always throws; only the overload that takes an Informativo is meant to be called.
		throw new RuntimeException("Metodo executar da classe "+ getClass().getName() + " nao deve ser utilizado");
	}

	public void executar(Activity activity, Informativo informativo) {
		try {
			AtendimentoActivity _activity = (AtendimentoActivity) activity;

			HashMap<String, Long> parametros = new HashMap<String, Long>();

			parametros.put("IDUSUARIO", _activity.getIdUsuario());
			parametros.put("IDUNIDADE", _activity.getIdUnidade());
			parametros.put("IDCLIENTE", _activity.getIdCliente());
			parametros.put("IDLOCAL", _activity.getIdLocal());
			// VENCIDOS is cast to long because the map holds only Long values.
			parametros.put("TITULO", (long) FinanceiroActivity.VENCIDOS);

			if(isPossuiTitulo){
				_activity.iniciarActivity(FinanceiroActivity.class.getName(), parametros);
			}

		} catch (Exception e) {
			Log.getLogger(getClass()).error("Erro ao iniciar FinanceiroActivity.", e);
			AndroidExceptionHandler.handle(e);
		}
	}

	public int getImage() {
		return R2.drawable.credit;
	}
	
	public String getLabel() {
		return AppMessages.get("financeiro.menuprincipal.label.titulosvencidos");
	}

	public int getOrdem() {
		return 2;
	}

	public String getTitulo() {
		// Fixed literal, unlike getLabel, which reads its text from AppMessages.
		return "Títulos vencidos:"; 
	}

	@SuppressWarnings("rawtypes")
	public List<Informativo> getInformacao(HashMap parametros) {
		List<Informativo> informacoes = new ArrayList<Informativo>();

		try{
			// Only the client and local ids are used here. A missing key throws
			// NullPointerException on unboxing, which is logged and handled below, and the method
			// returns an empty list.
			long idCliente = (Long) parametros.get("IDCLIENTE");
			long idLocal = (Long) parametros.get("IDLOCAL");

			IFinanceiroFacadeFactory financeiroFacadeFactory = ServiceManager.get(IFinanceiroFacadeFactory.class);

			IFinanceiroFacade financeiroFacade = financeiroFacadeFactory.novo();

			VWFinanceiroResumoTO  totalTitulosVencidos = financeiroFacade.getTotaisTitulosVencidos(idCliente, idLocal);
			
			// Null totals and a zero count are both treated as having no titles, so the list stays
			// empty.
			if(totalTitulosVencidos!=null && totalTitulosVencidos.getQuantidadedeRegistro()>0){

				isPossuiTitulo = true;
				
				long quantidadedeRegistro= totalTitulosVencidos.getQuantidadedeRegistro();
				String valorFormatado = DecimalUtils.formatar(totalTitulosVencidos.getValor(), 1, true);
				
				// For example, 3 records whose value formats as V produce "3 Títulos (V )".
				informacoes.add(new Informativo("1", quantidadedeRegistro +" Títulos (" + valorFormatado + " )", getTitulo(), getImage()));

			}else{
				isPossuiTitulo = false;
				}

		}catch(Exception e){
			// Failures here are logged and reported through AndroidExceptionHandler, unlike the
			// credit service, which swallows them.
			Log.getLogger(getClass()).error("Erro ao carregar Titulos Vencidos.", e);
			AndroidExceptionHandler.handle(e);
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
