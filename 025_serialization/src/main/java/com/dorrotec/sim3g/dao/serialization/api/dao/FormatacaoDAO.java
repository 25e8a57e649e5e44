package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFormatacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Formatacao;
import com.dorrotec.sim3g.validation.api.entity.FormatacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO for Formatacao entities. It declares an empty constructor that may throw DAOException, so
 * callers must handle that checked exception on creation.
 */
public class FormatacaoDAO extends PocketDAO implements IFormatacaoDAO {
    
    /** Construtor da classe. */
    public FormatacaoDAO() throws DAOException {
    }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    // Entity type this DAO reads and writes.
    return Formatacao.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // A new FormatacaoValidacao is created on every call.
    return new FormatacaoValidacao();
  }
    
    /** 
     * Metodo nao implementado ainda!!
     * 
     * @param cat
     * 
     * @return List Formatacao
     * 
     * @throws Exception 
     */
    public List buscaPorCatalogo(Catalogo cat) throws Exception {
        return null; 
    }
        
    /** 
     * Metodo nao implementado ainda!!
     * 
     * @param nomProgramaSimulador
     * 
     * @return List Formatacao
     * 
     * @throws Exception 
     */
    public List buscaPorChave(String nomProgramaSimulador) throws Exception {
        return null; 
    }  
}
