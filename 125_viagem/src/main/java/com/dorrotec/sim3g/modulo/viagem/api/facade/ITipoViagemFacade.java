/*
 * Declares trip-type operations: listing unfiltered or by name, order and status within a numeric
 * range, adding from a TipoViagemTO, and saving or cancelling by id arrays. Every method returns
 * void; the ITipoViagemListener delegator is exposed.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.sim3g.modulo.viagem.api.listener.ITipoViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.TipoViagemTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoViagemFacade 
{
	public EventDelegatorFactory.IEventDelegator<ITipoViagemListener> getEventDelegator();
	public void getList() throws Exception;
	public void getList(String pNome, String order, Byte[] situacoes, int inifinitial, int inifinal) throws Exception;
	
	public void save(Long[] tipoviagem) throws Exception;
	public void addTipoViagem(TipoViagemTO tipoviagem) throws Exception;
	public void cancelar(Long[] tipoviagem)  throws Exception;
}
