/*
 * Data access object for TipoDataComemorativa records on the PocketDAO base. getAcessedClass tells
 * the inherited operations which entity class to handle, and getValidador returns a freshly built
 * TipoDataComemorativaValidacao each time, so validation state is never carried between calls.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoDataComemorativaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.sim3g.validation.api.entity.TipoDataComemorativaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoDataComemorativaDAO extends PocketDAO implements ITipoDataComemorativaDAO {

    @Override
    public Class getAcessedClass() {
        return TipoDataComemorativa.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoDataComemorativaValidacao();
    }

	public SearchReturn getList(String codigo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, int first,
			int rowsPg, Class clazz) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}

}
