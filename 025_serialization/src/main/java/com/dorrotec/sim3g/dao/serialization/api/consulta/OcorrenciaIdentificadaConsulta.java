/*
 * Builds occurrence queries through the EntityManager, each wrapped in a try that turns
 * PersistenceException into DAOException. Most filters create a Search, add one criterion and pass
 * search.list() to setaLista. The atendimento filter uses manager.search directly. The three
 * inProjetoAgricolaArea overloads all compare the projetoAgricolaArea property, against a list, an
 * entity's key or a raw key.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

/**
 * <p>
 * Implementação serialization para Ocorrencia IdentificadaConsulta.
 * </p>
 */
public class OcorrenciaIdentificadaConsulta extends SerializationConsulta implements IOcorrenciaIdentificadaConsulta {

    /**
     * <p>
     * Cria uma instância da classe
     * </p>
     * @param manager manager
     */
    public OcorrenciaIdentificadaConsulta(EntityManager manager) {
        super(manager);
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta#inProjetoAgricolaArea(java.util.List)
     */
    @SuppressWarnings("unchecked")
    public void inProjetoAgricolaArea(List areas) throws DAOException {
        try {
            Search search = manager.createSearch();
            // The in criterion matches occurrences whose projetoAgricolaArea is any element of
            // areas.
            search.add(CriterionUtil.in("projetoAgricolaArea", areas));
            setaLista(search.list());
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta#naoDeletados()
     */
    @SuppressWarnings("unchecked")
    public void naoDeletados() throws DAOException {
        try {
            
            Search search = manager.createSearch();
            // The nullOrZeroByte criterion on idnDeletado selects rows where that field is null or
            // a zero byte.
            search.add(CriterionUtil.nullOrZeroByte("idnDeletado"));
            setaLista(search.list());
            
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta#inProjetoAgricolaArea(com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea)
     */
    public void inProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException {
        // Delegates with the area's getPK() value, so a null projetoAgricolaArea throws
        // NullPointerException before any search is built.
        inProjetoAgricolaArea(projetoAgricolaArea.getPK());

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta#inProjetoAgricolaArea(long)
     */
    @SuppressWarnings("unchecked")
    public void inProjetoAgricolaArea(long pkArea) throws DAOException {
        try {

            Search search = manager.createSearch();
            // Compares the projetoAgricolaArea property with the primary key value rather than
            // with an entity instance.
            search.add(CriterionUtil.eq("projetoAgricolaArea", pkArea));
            setaLista(search.list());
            
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta#atendimento(com.dorrotec.sim3g.entity.api.model.Atendimento)
     */
    public void atendimento(Atendimento atendimento) throws DAOException {

        try {
            // Equality on the atendimento property, run in one manager.search call without an
            // explicit Search object.
            setaLista(manager.search(CriterionUtil.eq("atendimento", atendimento)));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }

    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta#ordenaPorData(boolean)
     */
    public void ordenaPorData(boolean asc) throws DAOException {
        throw new DAOException("Não implementado");
        
    }

}
