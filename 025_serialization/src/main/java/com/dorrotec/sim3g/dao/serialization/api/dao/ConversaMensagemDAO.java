/*
 * Binds the PocketDAO storage base to ConversaMensagem through getAcessedClass and adds no queries
 * of its own. getValidador returns null, so no entity validator is supplied.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConversaMensagemDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO com métodos para gerenciar dados da conversa mensagem.
 */
public class ConversaMensagemDAO extends PocketDAO implements IConversaMensagemDAO {

    @Override
    public EntityValidator getValidador() {
        return null;
    }

    @Override
    public Class getAcessedClass() {
        return ConversaMensagem.class;
    }
}
