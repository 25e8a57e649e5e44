/*
 * Contract for reading a partner's available credit: getLimiteCreditoDisponivel returns limit,
 * used and available amounts in one transfer object, and the listener type registered through the
 * event delegator receives that same object type.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.facade;

import com.dorrotec.sim3g.modulo.limitecredito.api.listener.ILimiteCreditoDisponivelFacadeListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ILimiteCreditoDisponivelFacade {
	public void atualizarLimiteCredito(long idLimiteCreditoForcado, long idParceiroForcado, long idLocalForcado, long idUsuarioForcado) throws Exception;
	
	public List<ComboTO> buscarSegmentoLista(long idSegmentoForcado)
			throws Exception;
	
	public EventDelegatorFactory.IEventDelegator<ILimiteCreditoDisponivelFacadeListener> getEventDelegatorListener();
	
	public LimiteCreditoDisponivelTO getLimiteCreditoDisponivel(long idParceiroForcado, long idLocalForcado, long idLimiteCreditoForcado, long idUsuarioForcado) throws Exception;
	
	/**
	 * Adds a segment id to the four ids of the other overload; both put the partner id first,
	 * whereas atualizarLimiteCredito puts the credit-limit id first, so argument order must be
	 * checked when switching calls.
	 */
	public LimiteCreditoDisponivelTO getLimiteCreditoDisponivel(long idParceiroForcado, long idLocalForcado, long idLimiteCreditoForcado, long idUsuarioForcado, long idSegmentoForcado) throws Exception;
	

}
