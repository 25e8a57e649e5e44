package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFuncionalidadeDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.FuncionalidadeConsulta;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.validation.api.entity.FuncionalidadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO for Funcionalidade entities. Besides the entity type and the validator, it builds a
 * FuncionalidadeConsulta for queries.
 */
public class FuncionalidadeDAO extends PocketDAO implements IFuncionalidadeDAO {
	
  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // New validator per call; it checks Funcionalidade entities.
    return new FuncionalidadeValidacao();
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    // Entity type this DAO is bound to; it pairs with FuncionalidadeValidacao.
    return Funcionalidade.class;
  }
    
    /**
     * Nao faz nada!
     * 
     * @param termo
     * @param idnAtivo
     * @param idWsAmbiente
     * @param idModulo
     * @param TO
     * @param locale
     * @param numPagina
     * @param qtdeConsulta
     * 
     * @return null
     */
    public List pesquisar(String termo, Byte[] idnAtivo, Long[] idWsAmbiente, Long[] idModulo, Class TO, String locale, int numPagina, int qtdeConsulta) {
        return null;
    }
    
    /** 
     * Nao faz nada!
     * 
     * @param valor
     * @param idnAtivo
     * @param idWsAmbiente
     * @param idModulo
     * 
     * @return 0
     */
    public int getListCount(String valor, Byte[] idnAtivo, Long[] idWsAmbiente, Long[] idModulo) {
        return 0;
    }
    
  /** 
    * Cria a consulta de funcionalidades.
    * 
    * @return FuncionalidadeConsulta
    */
  public IConsulta criaConsulta() throws DAOException {
    // The consulta is given this DAO's manager field. A new consulta is built on every call, so no
    // query state is shared between callers.
    return new FuncionalidadeConsulta(manager);
  }
    
    /**
     * Metodo nao fazendo nada!
     * 
     * @param codigo
     * 
     * @return null
     */
    public String getCodigoById(String codigo) {
      return null;      
    }
}
