package com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio;

import com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.to.TipoBloqueioTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Set;

/**
 * @title ITipoBloqueioFacade.java
 * @description Classe de Facade Interface para Tipo Bloqueio
*/
public interface ITipoBloqueioFacade {

  public EventDelegatorFactory.IEventDelegator<ITipoBloqueioListener> getEventDelegator();

  public void getList() throws Exception;

  /**
   * The flag filters are boxed Byte arrays, so each can hold several values. Offset and limit page
   * the rows.
   */
  public void getList(String value, String sglTipoBloqueio, String sglTipoSemaforo, Set<String> codigosBloqueio,
                      Byte[] idnRequerAprovacao, Byte[] idnRequerAutorizacao, Byte[] idnPermite,
                      Byte[] idnPermiteFinalizarPedido, Byte[] idnAtivo, int offset, int limit) throws Exception;

  public void save(Long[] ids) throws Exception;

  /**
   * This facade names the method cancel, while the other facades use cancelar.
   */
  public void cancel(Long[] ids) throws Exception;

  /**
   * Remove o Tipo de Bloqueio informado
   *
   * @param idTipoBloqueio
   *        Identificador do tipo de bloqueio
   */
  void remove(Long idTipoBloqueio) throws Exception;

  /**
   * Altera a ordem dos tipos de bloqueio
   *
   * @param rows
   *        lista de id's dos tipos de bloqueio
   */
  void ordenarTipoBloqueio(String[] rows) throws Exception;

  public void add(TipoBloqueioTO tipoBloqueio) throws Exception;
}
