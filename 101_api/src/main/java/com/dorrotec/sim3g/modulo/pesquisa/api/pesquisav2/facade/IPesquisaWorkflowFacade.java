/*
 * Service contract for a survey's workflow. It loads a workflow by id, lists professionals,
 * clients and contacts, and fills in a list of templates. The load and list methods return void,
 * so their results can only leave through side effects such as the four event delegators.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqClienteListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqContatoListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqProfissionalListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesquisaWorkflowListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.TemplateTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IPesquisaWorkflowFacade {

	void getWorkflowById(long idPesquisa) throws Exception;

	EventDelegatorFactory.IEventDelegator<IPesquisaWorkflowListener> getEventDelegator();

	EventDelegatorFactory.IEventDelegator<IPesqProfissionalListener> getProfissionalEventDelegator();

	EventDelegatorFactory.IEventDelegator<IPesqClienteListener> getClienteEventDelegator();
	
	EventDelegatorFactory.IEventDelegator<IPesqContatoListener> getContatoEventDelegator();

	/**
	 * Unlike the IPesquisaFacade versions, these list queries take no userId, only a name, two int
	 * values for the result window and a Class.
	 */
	void getProfissionalList(final String nome, final int qtd, final int inicio,final Class classDefSession) throws Exception;

	void getClienteList(final String nome, final int qtd, final int inicio,final Class classDefSession) throws Exception;

	/**
	 * Takes a caller-supplied List of TemplateTO, while IPesquisaFacade.populateTemplateList takes
	 * no arguments.
	 */
	void populateTemplateList(List<TemplateTO> lista) throws Exception;

	void getContatoList(String nome, int qtd, int inicio, Class classDefSession) throws Exception;

}
