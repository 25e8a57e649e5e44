package com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.facade;

import com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.to.LimiteCotaMovimentoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * getList returns nothing, so the loaded movements reach the screen only through listeners
 * registered on the event delegator. save receives only the ids of the movements to persist.
 */
public interface ILimiteCotaMovimentoFacade {
  /**
   * Get event delegator
   * @return {@link com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator} object
   */
  public EventDelegatorFactory.IEventDelegator<ILimiteCotaMovimentoListener> getEventDelegator();
  
  /**
   * Obtém uma lista com os movimentos de limite de cota por controle de cota selecionado.
   * @throws Exception
   */
  public void getList() throws Exception;
  
  /**
   * Salva os movimentos de limite de cota informados.
   * 
   * @param idsControleCotaMovimento
   * @throws Exception the exception
   */
  public void save(Long[] idsControleCotaMovimento) throws Exception;
  
  /**
   * Adiciona novo {@link com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.to.LimiteCotaMovimentoTO} vindo dos campos de novo
   * @param to
   * @throws WSException
   */
  void add(LimiteCotaMovimentoTO to) throws WSException;
}
