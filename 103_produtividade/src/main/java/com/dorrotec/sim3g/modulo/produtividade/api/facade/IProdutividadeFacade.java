/*
 * Contract for fetching productivity metrics grouped into lists under string keys, and for
 * reaching an event delegator typed on IProdutividadeFacadeListener.
 */
package com.dorrotec.sim3g.modulo.produtividade.api.facade;

import com.dorrotec.sim3g.modulo.produtividade.api.to.ProdutividadeItemMetricaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;
import java.util.Map;

public interface IProdutividadeFacade {
	
	/**
	 * idProdutividade and idParceiro are boxed Long and may be null, while idUsuario is a
	 * primitive long that cannot be.
	 */
	Map<String, List<ProdutividadeItemMetricaTO>> buscarDadosIniciaisProdutividade(
			long idUsuario,
			int tipoProdutividade,
			String sglPeriodo,
			Long idProdutividade,
			Long idParceiro,
			boolean ehAdministradorLoja) throws Exception;

	EventDelegatorFactory.IEventDelegator<IProdutividadeFacadeListener> getEventDelegator();
}
