/*
 * Loads mapping data for a client through two getList overloads that return void, so results reach
 * callers through side effects such as IMapeamentoListener listeners.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.IMapeamentoListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IMapeamentoFacade {
	
	void getList(Long idCliente) throws Exception;
	
	/**
	 * Filtered and paged form taking many arrays and strings, with inicio and total as ints.
	 */
	void getList(Long idCliente, String nomeGrupo, Long[] cultura, Long[] cultivar, String municipio, String fazenda , String latitude, String longitude, Long[] vendedoresLocal, Long[] vendedores, Long[] grupoVendedores, Byte[] sit, Long[] segmentos, int inicio, int total) throws Exception;
	
	EventDelegatorFactory.IEventDelegator<IMapeamentoListener> getEventDelegator();

}
