/*
 * Declares operations on Motivo records: listing unfiltered or by name and status with ordering
 * and a numeric range, adding from a MotivoTO, and saving or cancelling by id arrays. Every method
 * returns void; getEventDelegator exposes the IMotivoListener delegator.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.sim3g.modulo.viagem.api.listener.IMotivoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.MotivoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IMotivoFacade 
{
	public EventDelegatorFactory.IEventDelegator<IMotivoListener> getEventDelegator();
	public void getList() throws Exception;
	public void getList(String pNome, Byte[] pSituacoes, String order, int inifinitial, int inifinal) throws Exception;		
	public void save(Long[] motivo) throws Exception;
	public void add(MotivoTO motivo) throws Exception;
	public void cancelar(Long[] motivo)  throws Exception;

}
