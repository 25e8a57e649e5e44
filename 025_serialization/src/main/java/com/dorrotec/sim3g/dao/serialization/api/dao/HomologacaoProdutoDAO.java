/*
 * Adapts PocketDAO to HomologacaoProduto entities and adds one working query: getList(Long) asks
 * the inherited factory for the entity manager of the accessed class, filters with an equality
 * criterion on atendimento and returns the matches. The paged getList and getCountList return null
 * and 0 without querying.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.validation.api.entity.HomologacaoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class HomologacaoProdutoDAO extends PocketDAO implements IHomologacaoProdutoDAO {
  
  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    return new HomologacaoProdutoValidacao();
  }

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    return HomologacaoProduto.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.dao.api.IHomologacaoProdutoDAO#getList(java.lang.Long, java.lang.String, int, int, java.lang.Class)
   */
  public List getList(Long numAtendimento, String nomProduto, int posicao, int paginacao, Class clazz) throws DAOException{
    	return null;
    }
  
  public List getList(Long numAtendimento) throws DAOException {
    try {
      // Going through getAcessedClass keeps the search on the same type this DAO declares.
      Search tppSearch = factory.getEntityManager(getAcessedClass()).createSearch();
      // Keeps only records whose atendimento equals the given number, e.g. 42 yields just the
      // records linked to atendimento 42.
      tppSearch.add(CriterionUtil.eq("atendimento", numAtendimento));
      return tppSearch.list();
    } catch (PersistenceException e) {
      // Wraps the persistence failure in DAOException so callers handle one exception type.
      throw new DAOException(e);
    }
  }
    
    /**
     * Nao implementado.
     * 
     * @param numAtendimento
     * @param nomProduto
     * 
     * @return 0
     */
    public int getCountList(Long numAtendimento, String nomProduto) {
        return 0;
    }
}
