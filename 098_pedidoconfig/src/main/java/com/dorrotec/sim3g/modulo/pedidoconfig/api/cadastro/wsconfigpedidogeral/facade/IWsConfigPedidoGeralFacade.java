/*
 * Declares the operations for general order-config parameters: filtered and paged listing,
 * cancelling, saving by id, adding, and removing one entry. Each operation returns void, so
 * callers can only observe outcomes through the listeners registered on getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.listener.IWsConfigPedidoGeralListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.to.PedidoConfigGeralTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IWsConfigPedidoGeralFacade {

	EventDelegatorFactory.IEventDelegator<IWsConfigPedidoGeralListener> getEventDelegator();

	public void getList() throws Exception;

	public void getList(String filtro, Byte[] idnAtivos, int primeiroRegistro, int qtdLinhas) throws Exception;

	public void cancelar(Long[] ids) throws WSException;

	public void save(Long[] ids) throws Exception;

	public void add(PedidoConfigGeralTO pedidoConfigGeral) throws WSException;

	/**
	 * Takes a single primitive id, unlike cancelar and save, which take arrays of Long.
	 */
	public void remove(long id) throws WSException;

}
