/*
 * Callbacks for the cota listing: one call delivers a full search result list, and the other a
 * single changed CotaTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cota.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cota.to.CotaTO;

import java.util.List;

public interface ICotaListagemFacadeListener {
	
	void atualizaResultadoPesquisa(List<CotaTO> resultadoPesquisaTOList);
	
	void atualizaItem(CotaTO cotaTO);
	
}
