/*
 * Handles persistence and lookup of ProjetoAgrAreaLocacao records over PocketDAO. persist zeroes
 * the ERP export flag of modified lazy entities before delegating. criaConsulta builds a
 * ProjetoAgrAreaLocacaoConsulta on the inherited manager. busca queries the entity manager chosen
 * by getAcessedClass for all records of one ProjetoAgricolaArea.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocacaoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ProjetoAgrAreaLocacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgrAreaLocacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjetoAgrAreaLocacaoDAO extends PocketDAO implements IProjetoAgrAreaLocacaoDAO {
    @Override
    public IPrimaryKey persist(IPrimaryKey element)
            throws DAOException, ValidationException
    {
        // A modified entity must be exported to the ERP again
        if (
                ((element instanceof ILazy)) && (((ILazy)element)
                        .modificado())) {
            ((ProjetoAgrAreaLocacao)element).setIdnExportadoERP(
                    (byte)0);
        }
        // The flag is cleared before super.persist, so the stored copy carries it; a modified
        // ILazy element that is not a ProjetoAgrAreaLocacao fails the cast with
        // ClassCastException.
        return super.persist(element);
    }

    /**
     * The signature declares DAOException although the body is empty, so code constructing this
     * DAO must handle that checked exception.
     */
    public ProjetoAgrAreaLocacaoDAO()
            throws DAOException
    {
    }

    public Class getAcessedClass()
    {
        return ProjetoAgrAreaLocacao.class;
    }

    public EntityValidator getValidador()
    {
        return new ProjetoAgrAreaLocacaoValidacao();
    }

    public IConsulta criaConsulta()
    {
        // Each call returns a new consulta bound to this DAO's manager field, so every query built
        // from it shares that manager.
        return new ProjetoAgrAreaLocacaoConsulta(this.manager);
    }

    public List busca(ProjetoAgricolaArea projetoAgricolaArea)
            throws DAOException
    {
        try {
            // The entity manager is looked up from the factory on every call, keyed by the class
            // from getAcessedClass; the criterion matches the area entity on the
            // projetoAgricolaArea property.
            Search srch = this.factory.getEntityManager(getAcessedClass())
                    .createSearch();
            srch.add(CriterionUtil.eq("projetoAgricolaArea", projetoAgricolaArea));

            List list = srch.list();
            // An absent result is turned into an empty list; a PersistenceException surfaces as a
            // DAOException.
            return list == null ? new ArrayList(0) : list;
        } catch (PersistenceException e) {
            throw new DAOException();
        }
    }

    public SearchReturn getListByProjetoAgricola(Long idProjetoAgricola, Long[] projetoAgricolaArea, String termo, Date datade, Date dataate, Long[] tipoLocacao, String sglTipoAcordoPagamento, BigDecimal valorArrendamentoArea, String observacao, Long[] profissional, int first, int rowsPg, Class clazz) {
        return null;
    }

}
