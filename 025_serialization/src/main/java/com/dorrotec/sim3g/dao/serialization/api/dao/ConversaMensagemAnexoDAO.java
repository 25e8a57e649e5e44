/*
 * Binds the PocketDAO storage base to ConversaMensagemAnexo through getAcessedClass and adds no
 * queries of its own. getValidador returns null, so no entity validator is supplied.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConversaMensagemAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagemAnexo;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO com métodos para gerenciar dados da conversa mensagem anexo.
 */
public class ConversaMensagemAnexoDAO extends PocketDAO implements IConversaMensagemAnexoDAO {

    @Override
    public EntityValidator getValidador() {
        return null;
    }

    @Override
    public Class getAcessedClass() {
        return ConversaMensagemAnexo.class;
    }
}
