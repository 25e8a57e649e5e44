/*
 * Data-access object for ObservacaoAprovacaoParceiro entities built on PocketDAO, which receives
 * the handled entity class and a matching validator through the two overrides below.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacaoParceiro;
import com.dorrotec.sim3g.validation.api.entity.ObservacaoAprovacaoParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ObservacaoAprovacaoParceiroDAO extends PocketDAO implements IObservacaoAprovacaoParceiroDAO {

    /**
     * Only delegates to the PocketDAO constructor; any DAOException raised there reaches the
     * caller unchanged.
     */
    public ObservacaoAprovacaoParceiroDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return ObservacaoAprovacaoParceiro.class;
    }

    /**
     * A new ObservacaoAprovacaoParceiroValidacao is created on every call.
     */
    @Override
    public EntityValidator getValidador() {
        return new ObservacaoAprovacaoParceiroValidacao();
    }
}
