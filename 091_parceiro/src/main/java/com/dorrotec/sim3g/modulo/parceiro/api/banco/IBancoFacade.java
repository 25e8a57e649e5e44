package com.dorrotec.sim3g.modulo.parceiro.api.banco;

import com.dorrotec.sim3g.modulo.parceiro.api.to.BancoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Listing, searching and saving return void, so their results reach callers through the listeners
 * obtained from getEventDelegator().
 */
public interface IBancoFacade {

	/**
	 * Lista bancos.
	 * 
	 * @throws Exception the exception
	 */
	public void listar() throws Exception;

	/**
	 * Pesquisar banco.
	 * 
	 * @param descricao the descricao
	 * @throws Exception the exception
	 */
	public void pesquisar(String descricao) throws Exception;

	/**
	 * Gravar um banco.
	 * 
	 * @param bancoTO the banco to
	 * @throws Exception the exception
	 */
	public void gravar(BancoTO bancoTO) throws Exception;

	/**
	 * Gets the event delegator.
	 * 
	 * @return the event delegator
	 */
	public EventDelegatorFactory.IEventDelegator<IBancoListener> getEventDelegator();
}
