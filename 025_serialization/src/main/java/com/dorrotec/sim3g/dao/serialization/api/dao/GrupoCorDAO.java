/*
 * Adapts PocketDAO to GrupoCor entities via the accessed class and a GrupoCorValidacao validator.
 * The three lookup methods from IGrupoCorDAO do no searching: busca throws the checked
 * DAOException, while getList and getCountGrupoCor throw the unchecked
 * UnsupportedOperationException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IGrupoCorDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.validation.api.entity.GrupoCorValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class GrupoCorDAO extends PocketDAO implements IGrupoCorDAO {
    
  /**
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    return new GrupoCorValidacao();
  }

  /**
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    return GrupoCor.class;
  }
    
  /**
   * Not implemented yet!
   * 
   * @see com.dorrotec.sim3g.dao.api.IGrupoCorDAO#busca(java.lang.String)
   */
  public Tamanho busca(String tamanho) throws DAOException {
    // Callers that already catch DAOException for other DAO calls receive this failure through the
    // same handler.
    throw new DAOException("nao implementado!");
  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.dao.api.IGrupoCorDAO#getList(java.lang.String, java.lang.String, java.lang.Byte[], int, int, java.lang.Class)
   */
  public List getList(String codigo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class classTO) {
    // Being unchecked, this exception is not declared in the signature and passes through handlers
    // that only catch DAOException.
    throw new UnsupportedOperationException("Not implemented, yet!");
  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.dao.api.IGrupoCorDAO#getCountGrupoCor(java.lang.String, java.lang.String, java.lang.Byte[])
   */
  public int getCountGrupoCor(String codigo, String descricao, Byte[] idnAtivo) {
    // Fails the same way as getList, before any argument is read.
    throw new UnsupportedOperationException("Not implemented, yet!");
  }
}
