/*
 * Manages ProjetoAgrAreaLocatario records over PocketDAO. persist resets the ERP export flag of
 * modified lazy entities before delegating. buscaPorLocator filters the full list from getList in
 * memory by the owning ProjetoAgrAreaLocacao's key. getListLocatarioPorLocacao asks the entity
 * manager for a match through a search criterion on a raw id.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocatarioDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgrAreaLocatarioLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgrAreaLocatarioValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProjetoAgrAreaLocatarioDAO extends PocketDAO implements IProjetoAgrAreaLocatarioDAO {
    @Override
    public IPrimaryKey persist(IPrimaryKey element)
            throws DAOException, ValidationException
    {
        // A modified entity must be exported to the ERP again
        if (
                ((element instanceof ILazy)) && (((ILazy)element)
                        .modificado())) {
            ((ProjetoAgrAreaLocatario)element).setIdnExportadoERP(
                    (byte)0);
        }
        // The reset precedes super.persist; unmodified or non-lazy elements keep their flag, and a
        // modified ILazy of another class fails the cast.
        return super.persist(element);
    }

    public ProjetoAgrAreaLocatarioDAO()
            throws DAOException
    {
    }

    public Class getAcessedClass()
    {
        return ProjetoAgrAreaLocatario.class;
    }

    public EntityValidator getValidador()
    {
        return new ProjetoAgrAreaLocatarioValidacao();
    }

    public List buscaPorLocator(ProjetoAgrAreaLocacao locator)
            throws DAOException
    {
        // locator must be non-null for getPK, and every element of getList must be a
        // ProjetoAgrAreaLocatarioLazy for the cast below; the result is sized to the whole list as
        // an upper bound.
        List l = getList();
        List retorno = new ArrayList(l.size());
        long pkLocator = locator.getPK();
        for (Iterator iterator = l.iterator(); iterator.hasNext(); ) {
            ProjetoAgrAreaLocatarioLazy locatario = (ProjetoAgrAreaLocatarioLazy)iterator.next();
            // Compares the stored foreign key id with the locator's primary key. For example, with
            // entries pointing to 5, 7 and 5 and a locator whose PK is 5, two entries are returned
            // in list order.
            if (locatario.getIdProjetoAgrAreaLocacao() == pkLocator) {
                retorno.add(locatario);
            }
        }
        return retorno;
    }

    public SearchReturn getListLocatarioPorArea(Long idProjetoAgricolaArea, Class clazz) {
        return null;
    }

    public List getListLocatarioPorLocacao(Long idProjetoAgrAreaLocacao)
            throws DAOException
    {
        try {
            Search srch = this.factory.getEntityManager(getAcessedClass())
                    .createSearch();
            // Unlike the area searches in the sibling DAOs, the criterion value here is the Long
            // id rather than an entity.
            srch.add(CriterionUtil.eq("projetoAgrAreaLocacao", idProjetoAgrAreaLocacao));

            List list = srch.list();
            // Null results become an empty list; persistence failures become DAOException.
            return list == null ? new ArrayList(0) : list;
        } catch (PersistenceException e) {
            throw new DAOException();
        }
    }

}
