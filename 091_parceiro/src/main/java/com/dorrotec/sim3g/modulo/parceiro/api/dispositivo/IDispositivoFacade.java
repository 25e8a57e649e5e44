/*
 * Declares what a device screen drives: listing, searching with status filters and paging, looking
 * up vehicle and user choices by typed text, adding, and saving or cancelling by id. Every data
 * method returns void. The delegator works with IDispositivoListener.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.dispositivo;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IDispositivoFacade {
	
	void getVeiculoTOList(String currentValue) throws Exception;

	void getUsuarioTOList(String currentValue) throws Exception;

	void cancelar(Long[] ids) throws Exception;

	void addDispositivo(DispositivoTO dispositivo) throws Exception;

	void save(Long[] ids) throws Exception;

	EventDelegatorFactory.IEventDelegator<IDispositivoListener> getEventDelegator();

	void list() throws Exception;

	void pesquisar(String campoPesquisar, Byte[] status, int inicio, int limite) throws Exception;

}
