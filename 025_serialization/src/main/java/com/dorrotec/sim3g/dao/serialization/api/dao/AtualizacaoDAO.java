/*
 * Gives PocketDAO access to Atualizacao records and pairs that type with a new
 * AtualizacaoValidacao on each call. busca() takes a Search from the inherited manager and lists
 * it without adding any criterion. A PersistenceException becomes a DAOException keyed
 * exception.dao, with the entity name as its argument.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAtualizacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Atualizacao;
import com.dorrotec.sim3g.validation.api.entity.AtualizacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class AtualizacaoDAO extends PocketDAO implements IAtualizacaoDAO {

    public EntityValidator getValidador() {
        return new AtualizacaoValidacao();
    }

    public Class getAcessedClass() {
        return Atualizacao.class;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.dao.api.IAtualizacaoDAO#busca()
     */
    public List busca() throws DAOException {
        try {
            // No criterion is added, so list is not narrowed by any property.
            Search search = manager.createSearch();
            return search.list();
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[]{"Atualizacao"}, e);
        }
    }

    @Override
    public List busca(Date dataAtt) throws DAOException {
        //TODO pocket android
        return null;
    }
}
