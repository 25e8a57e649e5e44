/*
 * Ties PocketDAO to TipoJustificativaPonto and returns a new TipoJustificativaPontoValidacao on
 * each getValidador call. The paged list and count queries throw UnsupportedOperationException for
 * any arguments.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaPontoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.validation.api.entity.TipoJustificativaPontoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoJustificativaPontoDAO extends PocketDAO implements ITipoJustificativaPontoDAO {

	@Override
	public EntityValidator getValidador() {
        return new TipoJustificativaPontoValidacao();
    }

	@Override
	public Class getAcessedClass() {
		return TipoJustificativaPonto.class;
	}

	@Override
	public List getList(String termo, String descricao, Byte[] idnAtivo,
			int first, int rowsPg, Class clazz) {
		// Both queries take the same filter set (termo, descricao, idnAtivo), so getList and
		// getCount stay paired if either changes.
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

	@Override
	public int getCount(String termo, String descricao, Byte[] idnAtivo) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

}
