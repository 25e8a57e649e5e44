/*
 * Binds the PocketDAO storage base to ConversaSituacao through getAcessedClass and adds no queries
 * of its own. getValidador returns null, so no entity validator is supplied.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConversaSituacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaSituacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO com métodos para gerenciar dados da conversa situação.
 */
public class ConversaSituacaoDAO extends PocketDAO implements IConversaSituacaoDAO {

    @Override
    public EntityValidator getValidador() {
        return null;
    }

    @Override
    public Class getAcessedClass() {
        return ConversaSituacao.class;
    }
}
