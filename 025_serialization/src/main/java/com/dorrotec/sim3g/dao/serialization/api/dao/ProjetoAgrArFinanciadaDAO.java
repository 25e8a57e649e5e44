/*
 * Provides persistence for ProjetoAgrArFinanciada on top of PocketDAO. persist clears the ERP
 * export flag on modified lazy entities and then delegates to the parent. getAcessedClass and
 * getValidador supply the entity class and its validator. busca looks up records by their owning
 * ProjetoAgricolaArea through the factory's entity manager for the class that getAcessedClass
 * returns.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IProjetoAgrArFinanciadaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgrArFinanciadaValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class ProjetoAgrArFinanciadaDAO extends PocketDAO implements IProjetoAgrArFinanciadaDAO {
    @Override
    public IPrimaryKey persist(IPrimaryKey element)
            throws DAOException, ValidationException {
        // A modified entity must be exported to the ERP again
        if (
                ((element instanceof ILazy)) && (((ILazy) element)
                        .modificado())) {
            ((ProjetoAgrArFinanciada) element).setIdnExportadoERP(
                    (byte) 0);
        }
        // The reset happens before super.persist, so the saved state already carries it; elements
        // that are not ILazy, or are not modified, keep their current flag. A modified ILazy
        // element must be a ProjetoAgrArFinanciada, otherwise the cast throws ClassCastException.
        return super.persist(element);
    }

    @Override
    public void remove(IPrimaryKey element) throws DAOException
    {
        super.remove(element);
    }

    public Class getAcessedClass()
    {
        return ProjetoAgrArFinanciada.class;
    }

    public EntityValidator getValidador()
    {
        return new ProjetoAgrArFinanciadaValidacao();
    }

    public List busca(ProjetoAgricolaArea projetoAgricolaArea)
            throws DAOException
    {
        try {
            Search srch = this.factory.getEntityManager(getAcessedClass())
                    .createSearch();
            // Matches on the projetoAgricolaArea property, using the area entity itself as the
            // value.
            srch.add(CriterionUtil.eq("projetoAgricolaArea", projetoAgricolaArea));

            List list = srch.list();
            // A null search result becomes an empty list, so callers can iterate without a null
            // check; a PersistenceException surfaces as a DAOException.
            return list == null ? new ArrayList(0) : list;
        } catch (PersistenceException e) {
            throw new DAOException();
        }
    }

    public ProjetoAgrArFinanciada buscaUnique(ProjetoAgricolaArea projetoAgricolaArea)
            throws DAOException
    {
        return null;
    }

}
