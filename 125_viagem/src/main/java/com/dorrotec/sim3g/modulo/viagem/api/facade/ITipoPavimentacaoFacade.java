/*
 * Declares paving-type operations: listing unfiltered or by name, order and status within a
 * numeric range, adding from a ViagemPavimentacaoTO, and saving or cancelling by id arrays. Every
 * method returns void; the ITipoPavimentacaoListener delegator is exposed.
 */
package com.dorrotec.sim3g.modulo.viagem.api.facade;

import com.dorrotec.sim3g.modulo.viagem.api.listener.ITipoPavimentacaoListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPavimentacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoPavimentacaoFacade 
{
	public EventDelegatorFactory.IEventDelegator<ITipoPavimentacaoListener> getEventDelegator();

	public void getList() throws Exception;

	public void getList(String pNome, String order, Byte[] situacoes, int inifinitial, int inifinal) throws Exception;
	
	public void save(Long[] tipoPavimentacao) throws Exception;

	public void addViagemTipoPavimentacao(ViagemPavimentacaoTO tipoPavimentacao) throws Exception;

	public void cancelar(Long[] tipoPavimentacao)  throws Exception;
}
