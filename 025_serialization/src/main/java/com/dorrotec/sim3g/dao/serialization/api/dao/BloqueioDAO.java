/*
 * Data access for Bloqueio records on PocketDAO. It names Bloqueio as the accessed class and
 * returns a new BloqueioValidacao on each call. Its query object is a CidadeConsulta built on the
 * manager this DAO inherits.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IBloqueioDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.CidadeConsulta;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.validation.api.entity.BloqueioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Collection;
import java.util.List;

public class BloqueioDAO extends PocketDAO implements IBloqueioDAO {
  
  public BloqueioDAO() throws DAOException{
  }
  
  public Class getAcessedClass() {
    return Bloqueio.class;
  }

  public EntityValidator getValidador() {
    return new BloqueioValidacao();
  }

  public List busca(Collection parceiroList, Collection localList) throws DAOException {
    throw new UnsupportedOperationException("Not implemented. Yet!");
  }

  public List busca(Local local) throws DAOException {
    throw new DAOException("Nao implementado");
  }
  
  /**
   * Each call builds a new CidadeConsulta over this DAO's inherited manager, so the query and this
   * DAO work through the same manager instance.
   */
  public IConsulta criaConsulta() throws DAOException{
    return new CidadeConsulta(this.manager);  
  }

  public List busca(Regiao regiao) throws DAOException {
    throw new DAOException("nao implmentado");
  }
  
}
