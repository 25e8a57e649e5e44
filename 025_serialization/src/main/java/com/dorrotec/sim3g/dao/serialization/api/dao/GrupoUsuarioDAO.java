package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IGrupoUsuarioDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.GrupoUsuarioConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.validation.api.entity.GrupoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

/**
 * DAO for GrupoUsuario entities. It supplies the entity type, the validator and a consulta.
 * getList has three overloads that differ in argument order and return type.
 */
public class GrupoUsuarioDAO extends PocketDAO implements IGrupoUsuarioDAO {
    
    /** Construtor da classe. */
    public GrupoUsuarioDAO() throws DAOException {
    }       

  /* (non-Javadoc)
   * @see com.dorrotec.persistence.api.dao.PersistenceDAO#getAcessedClass()
   */
  public Class getAcessedClass() {
    // Entity type handled by this DAO.
    return GrupoUsuario.class;
  }	

  /* (non-Javadoc)
   * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
   */
  public EntityValidator getValidador() {
    // Each call returns a new validator.
    return new GrupoUsuarioValidacao();
  }

    public IConsulta criaConsulta() throws DAOException {
        // A new GrupoUsuarioConsulta is built per call over this DAO's manager field.
        return new GrupoUsuarioConsulta(manager);
    }

	/**
	 * Nao implementado.
	 *
	 * @param termo Termo da busca.
	 * @param descricao Descrição do grupo.
	 * @param idnAtivo SIM;NAO
	 * @param idCatalogo
	 * @param first Posição do primeiro obj a ser exibido.
	 * @param rowsPg Quantidade de objetos por página.
	 * @param idsNotIn Longs não aceitos.
	 * @param clazz
	 *
	 * @return null
	 */
	public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, Long idCatalogo, int first, int rowsPg, Set<Long> idsNotIn, Class clazz){
		// This overload takes idCatalogo and idsNotIn and returns a SearchReturn.
		return null;
	}

	/**
	 * Nao implementado.
	 *
	 * @param termo
	 * @param grupoUsuario
	 * @param idnAtivo
	 * @param idsNotIn
	 * @param to
	 *
	 * @return nunca retorna.
	 */
	public List getList(String termo, String grupoUsuario, Byte[] idnAtivo, Set<Long> idsNotIn, Class to) {
		// RuntimeException is unchecked, so this signature declares nothing to callers.
		throw new RuntimeException("Not implemented yet");
		
	}

	/**
	 * Nao implementado.
	 * 
	 * @param descricao 
	 * @param idnAtivo 
	 * @param termo 
	 * @param first 
	 * @param rowsPg 
	 * @param classTO 
	 * 
	 * @return null
	 */
	public SearchReturn getList(String descricao, Byte[] idnAtivo, String termo, int first, int rowsPg, Class classTO) {
		return null;
	}
}
