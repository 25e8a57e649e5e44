/*
 * Binds the PocketDAO base to TipoJustificativa records and supplies the lookups specific to that
 * entity. Every method here that goes beyond naming the accessed class ends by throwing instead of
 * returning a value.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoJustificativaDAO extends PocketDAO implements ITipoJustificativaDAO {

	public TipoJustificativaDAO() throws DAOException {
		super();
	}
	
	@Override
	public Class getAcessedClass() {
		return TipoJustificativa.class;
	}

	@Override
	public EntityValidator getValidador() {
        // The RuntimeException is unchecked, so code that asks for a validator before persisting
        // compiles without a handler but stops here.
        throw new RuntimeException("não implementado");
    }

	@Override
	public TipoJustificativa buscaPadrao() throws DAOException {
		// Unlike the list and count methods, this one signals with the checked DAOException named
		// in its signature.
		throw new DAOException("Não implementado...");
	}

	@Override
	public List getList(String termo, String descricao, Byte[] idnPadrao,
			Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public int getCountTipoJust(String termo, String descricao, Byte[] idnPadrao,
			Byte[] idnAtivo) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

}
