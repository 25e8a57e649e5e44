/*
 * Serves UsuarioFilial links for a user mostly from the list already loaded on the Usuario object
 * rather than from a query, and builds UsuarioFilialConsulta queries over the inherited manager.
 * busca(Usuario, Byte) hands that list back directly, while buscaPadrao walks the same list to
 * pick the user's default branch link. criaConsulta passes the manager field from PocketDAO to the
 * query object, so queries share whatever manager the base holds.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioFilialDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.UsuarioFilialConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.validation.api.entity.UsuarioFilialValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UsuarioFilialDAO extends PocketDAO  implements IUsuarioFilialDAO {

	public UsuarioFilialDAO() throws DAOException {		
	}
	/**
	 * The query object receives the inherited manager, so it runs against the same store as this
	 * DAO.
	 */
	public IConsulta criaConsulta(){
		return new UsuarioFilialConsulta(manager);
	}
	/**
	 * idnEnviaClient plays no part in the result; the list comes straight from the Usuario, and a
	 * null usuario ends in NullPointerException.
	 */
	public List busca(Usuario usuario, Byte idnEnviaClient)
			throws DAOException {
		return usuario.getUsuarioFilialList();
	}

	public UsuarioFilial busca(Usuario usuario, Local filial) throws DAOException {		
		throw new DAOException("Não implementado...");
	}

	/**
	 * Names the entity class the PocketDAO base operates on for this DAO.
	 */
	public Class getAcessedClass() {	
		return UsuarioFilial.class;
	}

	public EntityValidator getValidador() {
		return new UsuarioFilialValidacao();
	}

	/**
	 * Returns the first link in list order that belongs to usuario and has idnPadrao equal to 1,
	 * or null when none does; for example, links flagged 0, 1, 1 yield the second one. A null list
	 * fails with NullPointerException at the iterator call.
	 */
	public UsuarioFilial buscaPadrao(Usuario usuario) throws DAOException {
		List ufList = usuario.getUsuarioFilialList();
		Iterator iterator = ufList.iterator();
		UsuarioFilial filial;
		while (iterator.hasNext()) {
			filial = (UsuarioFilial)iterator.next();
			// Both conditions must hold, so a link flagged as default but owned by another user is
			// passed over.
			if (filial.getUsuario().getPK() == usuario.getPK() && filial.getIdnPadrao() == 1) {
				return filial;
			}
		}
		return null;
	}

    public SearchReturn getList(String termo, String descricao, String sigla, Long idUsuario, Long idLocalFilial, Long idSegmento, boolean isVinculados, boolean isSegmento, int first, int rowsPg, Set<Long> idsNotIn, Class clazz) {
      
      return null;
    }

    public SearchReturn getFilialList(String termo, int first, int rowsPg, Class clazz) {
        return null;
    }
}
