/*
 * Reports TipoJustificativaItem as the class this PocketDAO subclass handles. The constructor only
 * delegates to the base, passing on any DAOException it raises.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaItemDAO;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoJustificativaItemDAO extends PocketDAO implements ITipoJustificativaItemDAO {

    public TipoJustificativaItemDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return TipoJustificativaItem.class;
    }

    @Override
    public EntityValidator getValidador() {
        // RuntimeException is unchecked, so callers need no handler to compile but still stop here
        // at run time.
        throw new RuntimeException("não implementado");
    }

		@Override
		public List getList(String termo, String descricao, Byte[] idnAtivo,
				int first, int rowsPg, Class clazz) {
			// UnsupportedClassVersionError is an Error, not an Exception, so a catch of Exception
			// does not intercept it; the count method below behaves the same way.
			throw new UnsupportedClassVersionError("Not implemented, yet!");

		}

		@Override
		public int getCountTipoJustItem(String termo, String descricao,
				Byte[] idnAtivo) {
			throw new UnsupportedClassVersionError("Not implemented, yet!");

		}
}
