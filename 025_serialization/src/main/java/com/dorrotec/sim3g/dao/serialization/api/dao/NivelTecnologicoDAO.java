/*
 * Serves the NivelTecnologico entity and lists its active records. findTodosAtivos walks every
 * stored object from the inherited manager and keeps those whose active flag is exactly 1,
 * building a new list. It wraps storage failures in DAOException. It also names the accessed class
 * and a fresh validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.INivelTecnologicoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.validation.api.entity.NivelTecnologicoValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NivelTecnologicoDAO extends PocketDAO implements INivelTecnologicoDAO {

	public NivelTecnologicoDAO() throws DAOException {

	}

	@Override
	public Class getAcessedClass() {
		return NivelTecnologico.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new NivelTecnologicoValidacao();
	}

	public List findTodosAtivos() throws DAOException {
		try {
			// Reads every stored record, so cost grows with the whole store, not with the number
			// of active records.
			Iterator it = manager.getAll();
			List retorno = new ArrayList();

			while (it.hasNext()) {
				// Every stored object must be a NivelTecnologico, or the cast throws
				// ClassCastException.
				NivelTecnologico nivel = (NivelTecnologico) it.next();
				// Only the value 1 counts as active. Example: records flagged 1, 0 and 2 yield a
				// list holding just the first.
				if (nivel.getIdnAtivo() == 1)
					retorno.add(nivel);

			}
			return retorno;
		} catch (PersistenceException e) {
			// Only the persistence failure is wrapped; runtime errors from the loop propagate
			// unchanged.
			throw new DAOException(e);
		}
	}

	@Override
	public ICodigo busca(String id) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	@Override
	public List<ComboTO> getListComboTO(String term) {
		return null;
	}

	@Override
	public SearchReturn getList(String termo, String descricao,
			Byte[] idnAtivo, int first, int rowsPg, Class classe) {
		return null;
	}

}
