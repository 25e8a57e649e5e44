/*
 * Provides data access for UnidadeFederativa records on top of PocketDAO, using the inherited
 * manager field for every lookup. findByAtivo loads all records with manager.getAll and filters
 * them in memory by the byte that ReturnIdnAtivo reads from each entity. findByDescricao and
 * findBySigla instead pass a case-insensitive ilike criterion to the manager. A
 * PersistenceException from any lookup is rethrown as a DAOException whose message carries the
 * entity class name.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IUnidadeFederativaDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.validation.api.entity.UnidadeFederativaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class UnidadeFederativaDAO extends PocketDAO implements IUnidadeFederativaDAO {

   public UnidadeFederativaDAO() throws DAOException {
      super();
   }

   /**
    * The class returned here is the one whose name appears in every DAOException message of this
    * DAO.
    */
   public Class getAcessedClass() {
      return UnidadeFederativa.class;
   }

   /**
    * Each call builds a new validator instance; none is cached or shared between calls.
    */
   public EntityValidator getValidador() {
      return new UnidadeFederativaValidacao();
   }

   public java.util.List findByAtivo(byte ativo) throws DAOException {
      try {
         // The whole table is loaded before filtering, so the cost grows with the number of stored
         // records, not with the number of matches. ByteComparator compares ativo with the value
         // ReturnIdnAtivo reads from each record, so ativo 1 keeps only records whose active flag
         // is 1.
         return BuscaByte.filtraPorCampo(manager.getAll(), ativo, new ByteComparator(new ReturnIdnAtivo()));
      } catch (PersistenceException e) {
         throw new DAOException("Erro ao obter os objetos para a entidade " + getAcessedClass().getName(), e);
      }
   }

   @Override
   public List findByDescricao(String descricao, boolean iniciaCom) throws DAOException {
      try {
         // Unlike findBySigla, descricao is not checked for null or empty here. It goes straight
         // into the ilike criterion on the descricao property, together with iniciaCom.
         return manager.search(CriterionUtil.ilike("descricao", descricao, iniciaCom));
      } catch (PersistenceException e) {
         throw new DAOException("Erro ao obter os objetos para a entidade " + getAcessedClass().getName(), e);
      }
   }

   public java.util.List findBySigla(String sigla, boolean iniciaCom) throws DAOException {
      try {
         java.util.List list;
         // A null or empty sigla returns a new empty mutable list without calling the manager.
         // Callers therefore get a list, never null, and no criterion is built from an empty
         // pattern.
         if (sigla == null || sigla.length() == 0) {
            list = new ArrayList<>();
         } else {
            // An explicit Search is built here instead of calling manager.search, and it holds
            // exactly one ilike criterion on the sigla property.
            Search srch = manager.createSearch();
            srch.add(CriterionUtil.ilike("sigla", sigla, iniciaCom));
            list = srch.list();
         }
         return list;
      } catch (PersistenceException e) {
         throw new DAOException("Erro ao obter os objetos para a entidade " + getAcessedClass().getName(), e);
      }
   }

   public java.util.List getList(String termo, String sigla, String descricao, Byte[] idnAtivo, Long[] pais, Long[] cidade,
         int first, int rowsPg, Class clazz) {
      throw new UnsupportedOperationException("Not implemented, yet!");
   }

   public int getCount(String termo, String sigla, String descricao, Byte[] idnAtivo, Long[] pais) {
      // The five-argument form forwards to the six-argument overload with cidade set to null.
      return getCount(termo, sigla, descricao, idnAtivo, pais, null);
   }

   public int getCount(String termo, String sigla, String descricao, Byte[] idnAtivo, Long[] pais, Long[] cidade) {
      throw new UnsupportedOperationException("Not implemented, yet!");
   }

   public UnidadeFederativa getUnidadeFederativaAnonimizado() {
      throw new UnsupportedOperationException("Not implemented, yet!");
   }

   public java.util.List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
      throw new UnsupportedOperationException("Not implemented, yet!");
   }

   public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
      throw new UnsupportedOperationException("Not implemented, yet!");
   }
}
