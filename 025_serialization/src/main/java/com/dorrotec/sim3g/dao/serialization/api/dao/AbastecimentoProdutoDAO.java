/*
 * Serialization-layer DAO for AbastecimentoProduto records. It supplies the validator and the
 * entity class to PocketDAO, and it lists the records that belong to an atendimento. That lookup
 * runs one equality search on the atendimento field through the inherited manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAbastecimentoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.AbastecimentoProduto;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.validation.api.entity.AbastecimentoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AbastecimentoProdutoDAO extends PocketDAO implements
        IAbastecimentoProdutoDAO {
    public EntityValidator getValidador() {
        return new AbastecimentoProdutoValidacao();
    }

    public Class getAcessedClass() {
        return AbastecimentoProduto.class;
    }

    public List buscaPorAtendimento(Atendimento atendimento)
            throws DAOException {
        try {
            // A new search is created on each call, so criteria from earlier calls do not carry
            // over.
            Search search = manager.createSearch();
            // The atendimento field is compared with the given Atendimento object.
            search.add(CriterionUtil.eq("atendimento", atendimento));
            return search.list();
        } catch (PersistenceException e) {
            // The message key "exception.dao" is given the entity name as its argument, so the
            // text names AbastecimentoProduto.
            throw new DAOException("exception.dao",
                    new Object[] { "AbastecimentoProduto" }, e);
        }
    }

    public List getListResumo(Long idAtendimento, Class<?> clazz) {
        return null;
    }

}
