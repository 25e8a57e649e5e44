/*
 * Gives access to ServicoRealizado records through two routes: a consulta object built on the
 * inherited manager, and a Search for the records tied to one ProjetoAgricolaArea. getAcessedClass
 * reports ServicoRealizado.class, which busca also uses to pick its entity manager from the
 * inherited factory. getValidador returns a new ServicoRealizadoValidacao per call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IServicoRealizadoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ServicoRealizadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.validation.api.entity.ServicoRealizadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServicoRealizadoDAO extends PocketDAO implements IServicoRealizadoDAO {

    public Class getAcessedClass() {
        return ServicoRealizado.class;
    }

    public EntityValidator getValidador() {
        return new ServicoRealizadoValidacao();
    }
    
    /**
     * Each call wraps the inherited manager in a new ServicoRealizadoConsulta rather than reusing
     * one.
     */
    public IConsulta criaConsulta() {
        return new ServicoRealizadoConsulta(manager);
    }

    public List busca(Atendimento atendimento) throws DAOException {
        throw new DAOException("Não implementado");
    }

    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new DAOException("Não implementado");
    }

    public List busca(Date dataInicio, Date dataFim, Local local) throws DAOException {
        throw new DAOException("Não implementado");
    }

    public List findByProjetoAgricola(ProjetoAgricola projetoAgricola) throws DAOException {
        throw new DAOException("Não implementado");
    }

    /**
     * Filters on the projetoAgricolaArea property by equality with the given entity. It uses an
     * entity manager fetched from factory for getAcessedClass rather than the manager field.
     */
    public List busca(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException {
        try {
            Search srch = factory.getEntityManager(this.getAcessedClass()).createSearch();
            srch.add(CriterionUtil.eq("projetoAgricolaArea", projetoAgricolaArea));
            List list = srch.list();
            // A null result from srch.list becomes an empty ArrayList, so callers can iterate
            // without a null check.
            return list == null ? new ArrayList(0) : list;
        } catch (PersistenceException pe) {
            // The DAOException is built with its no-argument constructor, and pe is not passed to
            // it.
            throw new DAOException();
        }
    }

    public List getListResumo(Long idProjetoAgricola, Long[] idAreas, Class<?> classTO) {
        return null;
    }

    public SearchReturn getListByProjetoAgricola(String key, Long[] projetoAgricolaArea, Long idProjetoAgricola, Date datade,
            Date dataate, Long[] servico, BigDecimal tamanhoArea, String tempo, Long[] estagio, BigDecimal valorTotalServico,
            String observacao, Long[] operador, int first, int rowsPg, Class classTO) {
        return null;
    }

    public Long getIdPontoGpsArea(long idServicoRealizado) {
        return null;
    }


}
