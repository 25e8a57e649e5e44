/*
 * DAO for PesquisaPreco that lists the price records tied to one Atendimento. It runs a Search on
 * this DAO's manager and wraps persistence failures in a DAOException keyed by the entity name.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IPesquisaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPrecoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PesquisaPrecoDAO extends PocketDAO implements IPesquisaPrecoDAO {

    public PesquisaPrecoDAO() throws DAOException {
        super();
    }

    public EntityValidator getValidador() {
        return new PesquisaPrecoValidacao();
    }

    public Class getAcessedClass() {
        return PesquisaPreco.class;
    }

    /**
     * Matches the atendimento property against the given entity. The list from search.list() is
     * returned as List<PesquisaPreco> without checking its element types.
     */
    public List<PesquisaPreco> buscaPorAtendimento(Atendimento atendimento) throws DAOException {
        try {
            Search search = this.manager.createSearch();
            search.add(CriterionUtil.eq("atendimento", atendimento));
            return search.list();
        } catch (PersistenceException e) {
            // The message key exception.dao takes the entity name PesquisaPreco as its single
            // argument.
            throw new DAOException("exception.dao", new Object[]{"PesquisaPreco"}, e);
        }
    }

    @Override
    public SearchReturn getListPesquisaPreco(long idAtendimento, Class klass) {
        return null;
    }
}
