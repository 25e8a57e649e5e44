/*
 * Provides data access for UnidadeMedida records on top of PocketDAO by naming the entity class
 * and validator it works with. The lookup with a body, buscaPorSigla, runs an exact-match search
 * through the inherited manager and returns at most one record.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.validation.api.entity.UnidadeMedidaValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class UnidadeMedidaDAO extends PocketDAO implements IUnidadeMedidaDAO {

   public UnidadeMedidaDAO() throws DAOException {
      super();
   }

   public Class getAcessedClass() {
      return UnidadeMedida.class;
   }

   /**
    * Each call builds a new validator instance rather than reusing one.
    */
   public EntityValidator getValidador() {
      return new UnidadeMedidaValidacao();
   }

   public List buscaPorTipo(String sgl, Boolean idnsativo) throws DAOException {
      throw new DAOException("Nao implementado");
   }

   public UnidadeMedida buscaPorSigla(String sigla) throws DAOException {
      try {
         Search search = manager.createSearch();
         // The criterion is an exact eq on the sglUnidadeMedida property, not the ilike match that
         // the other DAOs use for sigla.
         search.add(CriterionUtil.eq("sglUnidadeMedida", sigla));
         List list = search.list();
         // Null is returned both when the search yields null and when it yields an empty list.
         // With several matches, only the first in the order the search returns is used: two rows
         // matching "KG" give the first one.
         return list != null && list.size() > 0 ? (UnidadeMedida) list.get(0) : null;
      } catch (PersistenceException e) {
         // The DAOException wraps only the cause, without the entity-name message used by the
         // other DAOs here.
         throw new DAOException(e);
      }
   }

   public Object[] getListTO(Class clazz, String codigo, String descricao, String sigla, String tipoUnidadeMedida,
         Byte[] idnAtivo, Byte[] idnCota, String termo, int first, int rowPg) {
      throw new RuntimeException("Nao implementado");
   }

   public java.util.List<ComboTO> getListComboTO(String term) {
      // XXX: implementar esse método.
      return null;
   }

   public java.util.List<ComboTO> getListByProdutoOrCompendio(String term, Long produto, Long produtoCompendio) {
      // TODO: implementar esse método
      return null;
   }

   public SearchReturn getListComboTO(String term, int first, int rowsPg) {
      // TODO: implementar esse método
      return null;
   }

}
