/*
 * Declares listing, add, save, cancel and remove operations on ServicoTO records, plus a paged
 * lookup of tipos de servico and one event delegator for IServicoListener. Every operation returns
 * void, which leaves the delegator as the declared output channel.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.servico;

import com.dorrotec.sim3g.modulo.agricolav2.api.listener.IServicoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ServicoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IServicoFacade {

	public void getList(String cdservico, String descservico, BigDecimal valorservico,
			Long[] idsgsa, Byte[] status, int start, int number) throws Exception;
	
	public void getList() throws Exception;
	
	public void add(ServicoTO servico) throws Exception;
	public void save(Long[] ids) throws Exception;
	public void cancelar(Long[] ids) throws Exception;
	public void remove(Long id)  throws Exception;
	
	/**
	 * Paged lookup by a free-text query; unlike the other methods, it declares WSException.
	 */
	public void getTipoServicoList(String query, int start, int number) throws WSException;
	
	public EventDelegatorFactory.IEventDelegator<IServicoListener> getEventDelegator() ;
	
}
