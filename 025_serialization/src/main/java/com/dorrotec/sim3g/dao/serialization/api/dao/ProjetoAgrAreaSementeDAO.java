/*
 * Persists ProjetoAgrAreaSemente records over PocketDAO. persist clears the ERP export flag of
 * modified lazy entities before delegating, and getValidador supplies a fresh
 * ProjetoAgrAreaSementeValidacao. buscaPorArea fetches every record of one ProjetoAgricolaArea
 * through the entity manager selected by getAcessedClass.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaSementeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgrAreaSementeValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class ProjetoAgrAreaSementeDAO extends PocketDAO implements IProjetoAgrAreaSementeDAO {
    @Override
    public IPrimaryKey persist(IPrimaryKey element)
            throws DAOException, ValidationException
    {
        // A modified entity must be exported to the ERP again
        if (
                ((element instanceof ILazy)) && (((ILazy)element)
                        .modificado())) {
            ((ProjetoAgrAreaSemente)element).setIdnExportadoERP(
                    (byte)0);
        }
        // The reset happens before super.persist; elements that are not lazy, or not modified,
        // keep their flag, and a modified ILazy that is not a ProjetoAgrAreaSemente fails the
        // cast.
        return super.persist(element);
    }

    public Class getAcessedClass()
    {
        return ProjetoAgrAreaSemente.class;
    }

    public EntityValidator getValidador()
    {
        return new ProjetoAgrAreaSementeValidacao();
    }

    public ProjetoAgrAreaSemente busca(ProjetoAgricolaArea projetoAgricolaArea)
    {
        throw new RuntimeException("N\u00e3o implementado");
    }

    public List buscaPorArea(ProjetoAgricolaArea projetoAgricolaArea)
            throws DAOException
    {
        try
        {
            Search srch = this.factory.getEntityManager(getAcessedClass())
                    .createSearch();
            // Matches the area entity itself on the projetoAgricolaArea property.
            srch.add(CriterionUtil.eq("projetoAgricolaArea", projetoAgricolaArea));

            List list = srch.list();
            // A null result becomes an empty list so callers need no null check; a
            // PersistenceException is rethrown as DAOException.
            return list == null ? new ArrayList(0) : list;
        } catch (PersistenceException e) {
            throw new DAOException();
        }
    }

}
