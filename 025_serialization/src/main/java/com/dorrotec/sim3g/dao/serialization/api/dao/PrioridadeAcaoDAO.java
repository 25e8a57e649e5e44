/*
 * DAO for PrioridadeAcao over PocketDAO: it supplies the entity class and the validator, and busca
 * lists every stored record through a search on the inherited manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPrioridadeAcaoDAO;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.validation.api.entity.PrioridadeAcaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PrioridadeAcaoDAO extends PocketDAO implements IPrioridadeAcaoDAO {

	@Override
	public EntityValidator getValidador() {
		return new PrioridadeAcaoValidacao();
	}
	@Override
	public Class getAcessedClass() {
		return PrioridadeAcao.class;
	}
	@Override
	public List busca() throws DAOException {
		try {
			Search search = manager.createSearch();
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { "PrioridadeAcao" }, e);
		}
	}
	@Override
	public List getList(String codigo, String descricao, Byte[] codigos,
			int first, int rows, Class classe) {
		return null;
	}
	@Override
	public int getCount(String codigo, String descricao, Byte[] codigos) {
		return 0;
	}
	@Override
	public long getProximaOrdem() {
		return 0;
	}

}
