/*
 * Gives PocketDAO access to AtendimentoRuptura records. getAcessedClass and getValidador pair that
 * type with a new AtendimentoRupturaValidacao. The two queries each take a Search from the manager
 * field inherited from PocketDAO. busca lists without adding any criterion, while
 * buscaPorAtendimento first narrows by the atendimento property. Both turn a PersistenceException
 * into a DAOException with the key exception.dao and the entity name as its only argument.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoRupturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AtendimentoRupturaDAO extends PocketDAO implements IAtendimentoRupturaDAO {

    /**
     * A new validator is built on every call, so no validator state is shared between calls or
     * callers.
     */
    public EntityValidator getValidador() {
        return new AtendimentoRupturaValidacao();
    }

    public Class getAcessedClass() {
        return AtendimentoRuptura.class;
    }

    public List busca() throws DAOException {
        try {
            // No criterion is added before list, so the search is not narrowed by any property.
            Search search = manager.createSearch();
            return search.list();
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[]{"AtendimentoRuptura"}, e);
        }
    }

    public List<AtendimentoRuptura> buscaPorAtendimento(Atendimento atendimento) throws DAOException {
        try {
            Search search = manager.createSearch();
            // The value compared with the atendimento property is the Atendimento entity itself,
            // not its id.
            search.add(CriterionUtil.eq("atendimento", atendimento));
            return search.list();
        } catch (PersistenceException e) {
            throw new DAOException("exception.dao", new Object[]{"AtendimentoRuptura"}, e);
        }
    }

    @Override
    public List getListResumo(Long idAtendimento, Class<?> class1) {
        return null;
    }
}
