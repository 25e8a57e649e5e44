/*
 * Facade contract for maintaining credit limit types. Every method except getEventDelegator
 * returns void, so the event delegator for ITipoLimiteCreditoListener is the only outward channel
 * the interface exposes.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.listener.ITipoLimiteCreditoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tipolimitecredito.to.TipoLimiteCreditoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ITipoLimiteCreditoFacade {

	public void add(TipoLimiteCreditoTO tipoLimiteCredito) throws Exception;

	public void cancelar(Long[] ids) throws Exception;

	public EventDelegatorFactory.IEventDelegator<ITipoLimiteCreditoListener> getEventDelegator();

	public void getList() throws Exception;

	public void save(Long[] ids) throws Exception;

	public void getList(String descricao, String sglTipoLimteCredito, String sglLogicaExceder, 
			Byte[] idnAtivo, Byte[] idnPadrao, String filtro, int inicio, int quantidade)  throws Exception;

	/**
	 * Unlike the other lookups, this one declares no checked exception.
	 */
	public void getSglLogicaExcederList(String filtro, int inicio, int quantidade);

}
