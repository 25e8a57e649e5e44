/*
 * Ties the LocalIdentificacao entity to the PocketDAO base by reporting its entity class and
 * validator, and implements ILocalIdentificacaoDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalIdentificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.validation.api.entity.LocalIdentificacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LocalIdentificacaoDAO extends PocketDAO implements ILocalIdentificacaoDAO {

    @Override
    public EntityValidator getValidador() {
        // A new LocalIdentificacaoValidacao is built on every call, so no validator instance is
        // shared between callers.
        return new LocalIdentificacaoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return LocalIdentificacao.class;
    }

    @Override
    public String buscarLocalIdentificacao(long idEntidade) {
        return null;
    }

}
