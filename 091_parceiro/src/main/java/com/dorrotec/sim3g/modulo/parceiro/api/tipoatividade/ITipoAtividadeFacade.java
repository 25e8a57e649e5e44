/*
 * Facade contract for tipo atividade, offering an event delegator of ITipoAtividadeListener, an
 * unfiltered list and a filtered, paged list, plus save, cancelar and addTipoAtividade.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipoatividade;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * @title ITipoAtividadeFacade.java
 * @description Classe de Facade Interface para Tipo Atividade
*/
public interface ITipoAtividadeFacade {

  public EventDelegatorFactory.IEventDelegator<ITipoAtividadeListener> getEventDelegator();

  public void getList() throws Exception;

  /**
   * idnAtivo is a boxed Byte array, so it can hold several flag values or null entries.
   */
  public void getList(String value, String nomeAgrupamento, Byte[] idnAtivo, int offset, int limit)
      throws Exception;

  public void save(Long[] ids) throws Exception;

  public void cancelar(Long[] ids) throws Exception;

  public void addTipoAtividade(TipoAtividadeTO tipoAtividade) throws Exception;

}
