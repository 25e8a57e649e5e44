/*
 * Looks up Conversa entities by their idOrigem field through the PocketDAO manager and wraps
 * persistence failures in DAOException. getValidador returns null, so no entity validator is
 * supplied.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO com métodos para gerenciar dados da Conversa.
 */
public class ConversaDAO extends PocketDAO implements IConversaDAO {

    @Override
    public EntityValidator getValidador() {
        return null;
    }

    @Override
    public Class getAcessedClass() {
        return Conversa.class;
    }

    /**
     * The Conversa whose idOrigem equals idOrigem (the first one found), or null when there is none.
     */
    @Override
    public Conversa findByIdOrigem(long idOrigem) throws DAOException {
        try {
            // manager.search receives only the idOrigem criterion with no ordering. When several
            // conversations share one idOrigem, the one returned is whichever the manager lists
            // first.
            List list = manager.search(CriterionUtil.eq("idOrigem", idOrigem));
            return list != null && list.size() > 0 ? (Conversa) list.get(0) : null;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List<Conversa> findListByIdOrigem(long idOrigem) throws DAOException {
        return null;
    }
}
