/*
 * Serves the MotivoCorteProduto entity and adds a lookup by active flag. That lookup is delegated
 * to the shared FindBy helper rather than written here. It also names the accessed class and
 * returns a new MotivoCorteProdutoValidacao per call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.IMotivoCorteProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;
import com.dorrotec.sim3g.validation.api.entity.MotivoCorteProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class MotivoCorteProdutoDAO extends PocketDAO implements IMotivoCorteProdutoDAO {

    @Override
    public List busca(byte ativos) throws DAOException {
        // The flag is forwarded unchanged, and this DAO itself is passed, so the helper works
        // against this DAO's entity and storage.
        return FindBy.findByAtivo(ativos, this);
    }

    @Override
    public Class getAcessedClass() {
        return MotivoCorteProduto.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new MotivoCorteProdutoValidacao();
    }

}
