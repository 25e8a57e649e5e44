/*
 * Ties the inherited PocketDAO behaviour to the TempoLembrete entity. It names the entity through
 * getAcessedClass and pairs it with TempoLembreteValidacao through getValidador.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITempoLembreteDAO;
import com.dorrotec.sim3g.entity.api.model.TempoLembrete;
import com.dorrotec.sim3g.validation.api.entity.TempoLembreteValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TempoLembreteDAO extends PocketDAO  implements ITempoLembreteDAO {

	/**
	 * Names TempoLembrete as the entity class this DAO is bound to.
	 */
	public Class getAcessedClass() {
		return TempoLembrete.class;
	}

	/**
	 * Builds a new TempoLembreteValidacao on each call, so callers do not share validator state.
	 */
	public EntityValidator getValidador() {
		return new TempoLembreteValidacao();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITempoLembreteDAO#buscaAtivos()
	 */
	public List buscaAtivos() throws DAOException {
		// TODO Auto-generated method stub
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITempoLembreteDAO#getList(java.lang.String, java.lang.String, java.lang.Long, java.lang.Byte[], java.lang.Byte[], int, int, java.lang.Class)
	 */
	public SearchReturn getList(String termo, String descricao, Long tempo,
			Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg,
			Class clazz) {
		// TODO Auto-generated method stub
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	
}
