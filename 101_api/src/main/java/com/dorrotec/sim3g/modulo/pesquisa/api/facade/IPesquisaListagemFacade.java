/*
 * Listing side of surveys: a listener delegator, three overloads that load listing data with a
 * growing list of parameters, and a lookup of one survey by a String key.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaListagemListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IPesquisaListagemFacade {

    EventDelegatorFactory.IEventDelegator<IPesquisaListagemListener> getEventDelegatorListagem();

    DadosIniciaisPesquisaListagemTO getDadosIniciaisPesquisaListagemTO() throws Exception;

    DadosIniciaisPesquisaListagemTO getDadosIniciaisPesquisaListagemTO(String safraFiltro) throws Exception;

	/**
	 * The widest overload: besides the safra filter, it takes a survey id and a novaPesquisa flag.
	 */
	DadosIniciaisPesquisaListagemTO getDadosIniciaisPesquisaListagemTO(
			String safraFiltro, long idPesquisa, boolean novaPesquisa) throws Exception;

	PesquisaTO buscarPesquisa(String string) throws WSException;

}
