package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.validation.api.entity.GrupoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

/**
 * DAO for GrupoParceiro entities. getList is overloaded: one version returns a List, and another
 * takes idCatalogo and idsNotIn and returns a SearchReturn.
 */
public class GrupoParceiroDAO extends PocketDAO implements IGrupoParceiroDAO {
  
  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    // Entity type handled by this DAO; it pairs with the validator below.
    return GrupoParceiro.class;
  }

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // A new validator is created on every call.
    return new GrupoParceiroValidacao();
  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO#getList(java.lang.String, java.lang.String, java.lang.Byte[], int, int, java.lang.Class)
   */
  public List getList(String codigo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class classTO) {
    // UnsupportedOperationException is unchecked, so the signature declares nothing to callers.
    throw new UnsupportedOperationException("Not implemented, yet!");
  }

  /* (non-Javadoc)
   * @see com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO#getCountGrupo(java.lang.String, java.lang.String, java.lang.Byte[])
   */
  public int getCountGrupo(String codigo, String descricao, Byte[] idnAtivo) {
    throw new UnsupportedOperationException("Not implemented, yet!");
  }
    
    /**
     * Nao implementado.
     *
     * @param termo
     * @param descricao
     * @param idnAtivo
     * @param idCatalogo
     * @param first
     * @param rowsPg
     * @param idsNotIn
     * @param clazz
     *
     * @return null
     */
    public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, Long idCatalogo, int first, int rowsPg, Set<Long> idsNotIn, Class clazz){
	    // This overload returns a SearchReturn, not a List. Callers must pick it by the idCatalogo
	    // and idsNotIn arguments.
	    return null;
    }

	/**
	 * Nao implementado.
	 * 
	 * @param sglParceiro - termo do filtro 
	 * @param intRandomico - quantidade
	 * @param to - retorno desejado
	 *
	 * @return null
	 */
	public List buscaValoresParaAnonimizacao(String sglParceiro, int intRandomico, Class to) {
		return null;
	}

	/**
	 * Nao implementado.
	 * 
	 * @param idOriginalParceiro - id da entidade que se deseja anonimizar
	 * @param to - retorno desejado
	 *
	 * @return null
	 */
	public Object buscaEntidadeAnonima(Long idOriginalParceiro, Class to){
		return null;
	}

}
