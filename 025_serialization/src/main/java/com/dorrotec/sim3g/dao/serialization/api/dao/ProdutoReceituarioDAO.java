/*
 * Data access for ProdutoReceituario on the PocketDAO base. It adds buscaAtivos, which loads every
 * stored record through the inherited manager and keeps only those whose active byte matches 1.
 * Persistence failures reach callers as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IProdutoReceituarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;
import com.dorrotec.sim3g.validation.api.entity.ProdutoReceituarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("rawtypes")
public class ProdutoReceituarioDAO extends PocketDAO implements IProdutoReceituarioDAO {

	public ProdutoReceituarioDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoReceituario.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ProdutoReceituarioValidacao();
	}

	@Override
	public List buscaAtivos() throws DAOException {
		// Byte.valueOf("1") parses to the byte value 1. This is the value each record is compared
		// against through the ByteComparator built on ReturnIdnAtivo.
		byte idnAtivo = Byte.valueOf("1");
		try {
			// Filtering happens on the full getAll() list, so the work grows with the total number
			// of records, not with how many are active.
			return BuscaByte.filtraPorCampo(this.manager.getAll(), idnAtivo, new ByteComparator(new ReturnIdnAtivo()));
		} catch (PersistenceException e) {
			// The PersistenceException is kept as the cause, together with the message key
			// exception.dao and the entity label.
			throw new DAOException("exception.dao", "Produto Receituario", e);
		}
	}

}
