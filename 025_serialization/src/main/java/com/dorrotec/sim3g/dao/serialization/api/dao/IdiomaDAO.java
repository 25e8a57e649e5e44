/*
 * Lists Idioma records with an unfiltered Search from the inherited manager and wraps a
 * PersistenceException in a DAOException. The filtered list and the count are not served: both
 * throw a RuntimeException on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IIdiomaDAO;
import com.dorrotec.sim3g.entity.api.model.Idioma;
import com.dorrotec.sim3g.validation.api.entity.IdiomaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class IdiomaDAO extends PocketDAO implements IIdiomaDAO {

    @Override
    public EntityValidator getValidador() {
        return new IdiomaValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Idioma.class;
    }

	@Override
	public List<Idioma> buscarIdiomas() throws DAOException {
		// The search is created before the try block, so only a PersistenceException raised by
		// list() is wrapped here.
		Search sch = manager.createSearch();
		try {
			return sch.list();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public List getList(String nome, String siglaDivisao, String siglaPais, String idSegmento,
            Byte[] ativo, Integer first, Integer rowsPg, Class classTO) {
		// Throws on every call regardless of the arguments, so callers must not route filtered
		// listing through this DAO.
		throw new RuntimeException("Não implementado");
	}

	@Override
	public int getCountIdioma(String nome, String siglaDivisao, String siglaPais, String idSegmento, Byte[] ativo) {
		throw new RuntimeException("Não implementado");
	}
}
