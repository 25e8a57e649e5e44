/*
 * Supplies the attendance-summary entry for the most recent invoice of a location and, when that
 * entry is chosen, opens NotaFiscalActivity with the invoice's fields. getInformacao looks up the
 * last invoice by the IDLOCAL parameter and returns at most one Informativo, keyed by the invoice
 * id. executar later reloads the invoice by that key. Both methods share the isNotaFiscal flag:
 * getInformacao sets it on each call, and executar starts the activity only while it is true, so a
 * getInformacao call that finds nothing or fails stops later taps from opening anything.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.resumoatendimento.service;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.Informativo;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.pedido.android.api.notafiscal.NotaFiscalActivity;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalFacade;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalFacadeFactory;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UltimaNotaFiscalResumoAtendimentoService implements IMenuResumoAtendimentoService {

	/**
	 * Starts true, so executar can open the invoice even before getInformacao has run; it is set
	 * false when the last lookup found no invoice or threw.
	 */
	boolean isNotaFiscal = true;
	
	@Override
	public void executar(Activity activity) {
		// Only the overload that receives the Informativo is usable, since the invoice key comes
		// from it; this one always throws.
		throw new RuntimeException("Metodo executar da classe "+getClass().getName()+" nao deve ser utilizado");
	}

	@Override
	public void executar(Activity activity, Informativo informativo) {
		try {
			// A null key means there is nothing to open, so nothing happens. The activity must be
			// an AtendimentoActivity, or the cast throws and the catch below logs it and passes it
			// to the handler.
			if (informativo.getChave()!= null) {
				AtendimentoActivity atendimentoActivity = (AtendimentoActivity)activity;
				INotaFiscalFacadeFactory notaFiscalFacadeFactory = ServiceManager.get(INotaFiscalFacadeFactory.class);
				INotaFiscalFacade notaFiscalFacade;
				notaFiscalFacade = notaFiscalFacadeFactory.novo();
				NotaFiscalTO notaFiscalTO = notaFiscalFacade.buscarNotaFiscal(informativo.getChave());
				if (notaFiscalTO!= null) {
					// Raw map whose keys are used exactly as written; each carries one field of
					// the reloaded invoice, e.g. VALORFATURADO holds the billed value.
					HashMap parametros = new HashMap();
					parametros.put("CLIENTE", notaFiscalTO.getCliente());
					parametros.put("DATAEMISSAO", notaFiscalTO.getDataEmissao());
					parametros.put("IDNOTAFICAL", notaFiscalTO.getIdNotaFiscal());
					parametros.put("LOCAL", notaFiscalTO.getLocal());
					parametros.put("NUMERONOTAFISCAL", notaFiscalTO.getNumeroNotaFiscal());
					parametros.put("QUANTIDADEFATURADA", notaFiscalTO.getQuantidadeFaturada());
					parametros.put("VALORFATURADO", notaFiscalTO.getValorFaturado());
					if (isNotaFiscal) {
						atendimentoActivity.iniciarActivity(NotaFiscalActivity.class.getName(),parametros);
					}
				} 
			}
		} catch (Exception e) {
			Log.getLogger(getClass()).error("Erro ao criar facade NotaFiscalFacade.",e);
			AndroidExceptionHandler.handle(e);
		} 

	}

	@Override
	public String getLabel() {
		return "Último faturamento:";
	}

	@Override
	public int getImage() {
		return R2.drawable.sim_pocket_pedido2;
	}

	@Override
	public int getOrdem() {
		return 4;
	}

	@Override
	public String getTitulo() {
		return getLabel();
	}

	@Override
	public List<Informativo> getInformacao(HashMap parametros)
	{
		List<Informativo> informacoes = new ArrayList<Informativo>();
		try {
			// Unboxing throws if IDLOCAL is missing or null; the catch then clears isNotaFiscal
			// and the empty list is returned.
			long idLocal = (Long)parametros.get("IDLOCAL");
			INotaFiscalFacadeFactory notaFiscalFacadeFactory = ServiceManager.get(INotaFiscalFacadeFactory.class);
			INotaFiscalFacade notaFiscalFacade = notaFiscalFacadeFactory.novo();
			NotaFiscalTO notaFiscalTO = notaFiscalFacade.buscaUltimaNotaFiscal(idLocal);
			String data = "";
			String valor = ""; 
			if (notaFiscalTO != null){
				isNotaFiscal = true;
				data = DateUtil.dateToString(notaFiscalTO.getDataEmissao());
				// The entry text is the formatted date followed by the formatted value in
				// parentheses, built as data + " (" + valor + " )".
				valor = DecimalUtils.formatar(notaFiscalTO.getValorFaturado(),1,true);
				// The invoice id, as a string, becomes the Informativo key that executar later
				// passes to buscarNotaFiscal.
				informacoes.add(new Informativo(String.valueOf((notaFiscalTO.getIdNotaFiscal())),data+" (" +valor+" )", getTitulo(), getImage()));
			}else{
				isNotaFiscal = false;
			}
		} catch (Exception e) {
			isNotaFiscal = false;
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
