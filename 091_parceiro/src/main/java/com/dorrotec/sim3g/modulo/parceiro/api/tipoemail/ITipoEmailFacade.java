/*
 * Facade contract for tipo email, offering an event delegator of ITipoEmailListener, an unfiltered
 * list and a filtered, paged list, plus save, cancelar and addTipoEmail.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipoemail;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * @title ITipoEmailFacade.java
 * @description Classe de Facade Interface para TipoEmail
*/
public interface ITipoEmailFacade {

  public EventDelegatorFactory.IEventDelegator<ITipoEmailListener> getEventDelegator();

  public void getList() throws Exception;

  /**
   * The filters are an agrupamento name and id as strings, plus three Byte arrays, value2 to
   * value4.
   */
  public void getList(String value, String nomeAgrupamento, String idAgrupamento, Byte[] value2, Byte[] value3,
                      Byte[] value4, int offset, int limit) throws Exception;

  public void save(Long[] ids) throws Exception;

  public void cancelar(Long[] ids) throws Exception;

  public void addTipoEmail(TipoEmailTO tipoEmail) throws Exception;

}
