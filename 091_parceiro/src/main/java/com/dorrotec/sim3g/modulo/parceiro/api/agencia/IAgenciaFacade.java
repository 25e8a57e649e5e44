/*
 * Facade for agency operations whose search, list, lookup and save methods all return void.
 * Listeners of type IAgenciaListener are reached through the event delegator, and they receive
 * agency, bank and city lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.agencia;

import com.dorrotec.sim3g.modulo.parceiro.api.to.AgenciaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAgenciaFacade
{
	abstract public EventDelegatorFactory.IEventDelegator<IAgenciaListener> getEventDelegator();
	abstract public void pesquisar(String infoPesquisa) throws Exception;
	abstract public void listar() throws Exception;
	abstract public void pesquisarBancos(String current) throws Exception;
	abstract public void pesquisarCidades(String current) throws Exception;
	abstract public void gravar(AgenciaTO agenciaTO) throws Exception;
}
