/*
 * Service contract for the data reads behind the consulta: one nota fiscal as a header TO, its
 * product lines, and a list of headers filtered by IParams. Lists come wrapped in CdaSearchReturn,
 * and any call may raise WSException.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.cliente.cda.consulta.CdaSearchReturn;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalProdutoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;

public interface ICdaConsultaNotaFiscalRepository extends IService
{
	/** @param idNotaFiscal - id do {@link NotaFiscal}. */
	public CdaSearchReturn<CdaConsultaNotaFiscalProdutoTO> getItens(long idNotaFiscal) throws WSException;
	
	/**
	 * The filter for the header list travels in params, with idNotaFiscal passed alongside it.
	 */
	public CdaSearchReturn<CdaConsultaNotaFiscalTO> getList(long idNotaFiscal, IParams params) throws WSException;
	/** @param idNotaFiscal - id do {@link NotaFiscal}. */
	public CdaConsultaNotaFiscalTO getNotaFiscal(long idNotaFiscal) throws WSException; 
}
