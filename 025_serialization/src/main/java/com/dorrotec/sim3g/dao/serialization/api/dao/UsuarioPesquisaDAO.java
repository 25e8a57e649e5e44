/*
 * Binds the PocketDAO base to UsuarioPesquisa records through getAcessedClass, while getValidador
 * supplies no validator object; a single message constant is shared by the exceptions its
 * operations raise.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class UsuarioPesquisaDAO extends PocketDAO implements IUsuarioPesquisaDAO {

  /**
   * Keeps the exception text in one place for every method below that throws
   * UnsupportedOperationException.
   */
  private static final String NAO_IMPLEMENTADO = "Não implementado";

  /**
   * Returns null, so any caller using the validator must handle its absence.
   */
  public EntityValidator getValidador() {
    return null;
  }
  /**
   * Names the entity class the inherited PocketDAO operations act on.
   */
  public Class getAcessedClass() {
    return UsuarioPesquisa.class;
  }

  public void removePorUsuarioEPesquisa(Usuario usuario, Pesquisa pesquisa) {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public void removeTodosPorPesquisa(Pesquisa pesquisa) {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
    
  }

  public List busca(Usuario usuario,Byte idnEnviaClient, Date dataFimVigenciaPesquisa) {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public List getUsuariosIdsByPesquisa(long idPesquisa) {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }
  public List getGruposIdsByPesquisa(long idPesquisa) {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }
  public List getPerfilIdsByPesquisa(long idPesquisa) {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public boolean isUsuarioVinculadoComPesquisa(Pesquisa p, Usuario u) throws Exception {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public List getByPesquisa(Pesquisa p) throws Exception {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public boolean isUsuarioVinculadoComPesquisaPF(Pesquisa p, Usuario u) throws Exception {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public List getListUsuario(long idusuario) throws DAOException {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public Set<Long> getIdsUsuarioVinculadoPesquisa(Long idPesquisa){
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public Set<Long> getIdsGrupoUsuarioVinculadoPesquisa(Long idPesquisa){
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public SearchReturn getSearchOnUsuario(long idPesquisa, String termo, Long[] profissional, String login, Byte[] idnAtivo, int first, int rowsPg, Class clazz){
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public SearchReturn getSearchOnGrupo(long idPesquisa, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public SearchReturn getSearchOnPerfil(long idPesquisa, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public List getListOnUsuario(long idPesquisa, String termo, Long[] profissional, String login, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }

  public List getListOnGrupo(long idPesquisa, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
    
  }

  public List getListOnPerfil(long idPesquisa, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
    throw new UnsupportedOperationException(NAO_IMPLEMENTADO);
  }
  
}
