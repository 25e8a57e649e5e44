/*
 * Contract for a listing screen of cota records. It supplies the initial combo data, runs searches
 * and saves a single CotaTO. Search and save return nothing, so callers see their outcomes through
 * the ICotaListagemFacadeListener callbacks reached from getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cota.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cota.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cota.to.DadosIniciaisListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.cota.to.ParametroPesquisaCotaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICotaListagemFacade {
	
	DadosIniciaisListagemTO getDadosIniciais() throws Exception;

	void pesquisar(ParametroPesquisaCotaTO parametro) throws Exception;
	
	void gravar(CotaTO cotaTO) throws Exception;
	
	EventDelegatorFactory.IEventDelegator<ICotaListagemFacadeListener> getEventDelegator();
	
}
