/*
 * Declares the operations a client can call on degenerative occurrences and on their links to
 * cultures. Almost every method returns void, so list and search output can only reach a caller
 * through listeners added to one of the two event delegators, one for occurrence rows and one for
 * occurrence–culture link rows. None of the culture-link methods takes an occurrence id, so the
 * occurrence they work on must come from state held by the facade instance, alongside the id given
 * to setIdOcorrenciaDegenerativa.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.listener.IOcorrenciaDegenerativaCulturaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.listener.IOcorrenciaDegenerativaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to.OcorrenciaDegenerativaCulturaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to.OcorrenciaDegenerativaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IOcorrenciaDegenerativaFacade {
  public void setIdOcorrenciaDegenerativa(Long id);

  /**
   * Typed for IOcorrenciaDegenerativaListener, which adds a combo-list callback to the grid
   * callbacks.
   */
  public EventDelegatorFactory.IEventDelegator<IOcorrenciaDegenerativaListener> getEventDelegator();
  /**
   * A second, separate delegator, so link-row listeners and occurrence-row listeners are
   * registered apart.
   */
  public EventDelegatorFactory.IEventDelegator<IOcorrenciaDegenerativaCulturaListener> getEventDelegatorOcorrenciaDegenerativaCultura();

  public void add(OcorrenciaDegenerativaTO ocorrencia) throws Exception;

  /**
   * save and cancelar take arrays so that one call covers several rows, while remove takes a
   * single id.
   */
  public void save(Long[] ids) throws Exception;

  public void remove(Long id) throws Exception;

  public void cancelar(Long[] ids) throws Exception;

  /**
   * Pages through results using inicio and quantidade, and declares only DAOException where most
   * methods declare Exception.
   */
  public void searchTipoOcorrencia(String descricao,
                                   int inicio,
                                   int quantidade) throws DAOException;

  public void getTipoOcorrenciaList(String descricao) throws DAOException;

  public void getList() throws Exception;

  /**
   * Filtering overload of getList: idsCultura and ativo are arrays, so several values of each can
   * be passed in one call.
   */
  public void getList(String descricao, String observacao, String tipoOcorrenciaDescricao, Long[] idsCultura, Byte[] ativo, int inicio, int quantidade) throws Exception;

  public void dialogOcorrenciaDegenerativaCultura() throws Exception;

  public void searchOcorrenciaDegenerativaCulturaVinculadaList(String descricao,
                                                               String culturaDescricao,
                                                               Byte[] ativo,
                                                               int inicio,
                                                               int quantidade) throws Exception;

  /**
   * Has the same parameter list as the Vinculada search above and differs only in which set of
   * link rows it is named for.
   */
  public void searchOcorrenciaDegenerativaCulturaDesvinculadaList(String descricao,
                                                                  String culturaDescricao,
                                                                  Byte[] ativo,
                                                                  int inicio,
                                                                  int quantidade) throws Exception;

  public void addOcorrenciaDegenerativaCultura(Long[] idsCultura) throws Exception;

  public void saveOcorrenciaDegenerativaCultura(Long[] ids) throws Exception;

  public void removerOcorrenciaDegenerativaCultura(Long[] ids) throws Exception;

  /**
   * The only link method that takes a whole transfer object rather than ids.
   */
  public void alterarOcorrenciaDegenerativaCultura(OcorrenciaDegenerativaCulturaTO ocorrenciaDegenerativaCultura) throws Exception;
}
