/*
 * Data access object for WsDadoAcessoSequence records on top of PocketDAO. PocketDAO does the
 * storage work, and this subclass names the stored entity class and the validator that checks it;
 * busca, taking a user and a serial, does not consult storage.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWsDadoAcessoSequenceDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsDadoAcessoSequence;
import com.dorrotec.sim3g.validation.api.entity.WsDadoAcessoSequenceValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("squid:S00101")
public class WsDadoAcessoSequenceDAO extends PocketDAO implements IWsDadoAcessoSequenceDAO {

    public WsDadoAcessoSequenceDAO() throws DAOException{
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WsDadoAcessoSequence.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new WsDadoAcessoSequenceValidacao();
    }

    @Override
    public List busca(Usuario usuario, String serial) throws DAOException {
        throw new UnsupportedOperationException("Not implemented. Yet!");
    }
}
