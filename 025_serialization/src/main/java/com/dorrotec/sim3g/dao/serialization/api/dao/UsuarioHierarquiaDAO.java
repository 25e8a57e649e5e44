/*
 * Binds the PocketDAO base to UsuarioHierarquia records and answers the superiors of a user from
 * the list held on the Usuario object instead of through a query. getAcessedClass and getValidador
 * tell the base which entity class it handles and which validator checks it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioHierarquiaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.validation.api.entity.UsuarioHierarquiaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UsuarioHierarquiaDAO extends PocketDAO implements IUsuarioHierarquiaDAO {

	public UsuarioHierarquiaDAO() {
	}

	/**
	 * Names the entity class the inherited PocketDAO operations act on.
	 */
	public Class getAcessedClass() {
		return UsuarioHierarquia.class;
	}

	/**
	 * A new UsuarioHierarquiaValidacao is created on each call, so no validator state is shared.
	 */
	public EntityValidator getValidador() {
		return new UsuarioHierarquiaValidacao();
	}

	public UsuarioHierarquia busca(Usuario usuario, Usuario superior) throws DAOException {
		throw new DAOException("nao implementado");
	}

	public List busca(Usuario superior) throws DAOException {
		throw new DAOException("nao implementado");
	}

	/**
	 * Reads superiors straight from the Usuario rather than querying storage, and swaps a null
	 * list for an empty ArrayList so callers can iterate without a null check; a non-null list is
	 * returned as the object holds it.
	 */
	public List buscaSuperiores(Usuario usuario) throws DAOException {
		List usuarioSuperiorList = usuario.getUsuarioSuperiorList();
		if (usuarioSuperiorList == null) {
			// Capacity 0 suffices because nothing is ever added to this placeholder list here.
			usuarioSuperiorList = new ArrayList(0);
		}
		return usuarioSuperiorList;
	}

	public int verifyUsuarioInUsuarioHierarquia(Usuario usuario, Usuario superior) throws DAOException {
		return 0;
	}
	public SearchReturn getList(String termo, String descricao, Usuario usuario, Byte[] idnAtivo, boolean isVinculados, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
      return null;
	}

	  public SearchReturn buscaSuperiores(Long idUsuario, Boolean isPrincipal, boolean isResponsavel, int first, int rowsPg, Class clazz) throws DAOException {
	      return null;
	  }
          public Set<Long> getIdsUsuarioSuperiorPorUsuario(Long idUsuario) {

            return null;
          }
	
}
