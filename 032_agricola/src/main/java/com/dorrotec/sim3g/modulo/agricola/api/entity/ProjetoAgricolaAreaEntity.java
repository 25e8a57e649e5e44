/*
 * Wraps one agricultural project area and gathers the records tied to it: realized services,
 * product recommendations, productions, product applications, identified occurrences and rentals.
 * Each getter runs a fresh DAO query filtered with inProjetoAgricolaArea. The paired setNovaArea
 * methods overwrite the area size on an already fetched list in memory and return the same list.
 * Persisting those changes is left to the caller.
 */
package com.dorrotec.sim3g.modulo.agricola.api.entity;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IOcorrenciaIdentificadaConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoAplicacaoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoRecomendadoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaLocacaoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IServicoRealizadoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.math.BigDecimal;
import java.util.List;

public class ProjetoAgricolaAreaEntity {
    private ProjetoAgricolaArea projetoAgricolaArea;
    /**
     * Fetched once in the constructor and reused by getProjetoAgrAreaProducaoList; the other
     * getters obtain their DAO on every call.
     */
    private IDAO daoProjetoAgrAreaProducao;

    /**
     * Throws DAOException if the production DAO cannot be obtained, so no instance exists without
     * it.
     */
    public ProjetoAgricolaAreaEntity(ProjetoAgricolaArea area) throws DAOException {
        projetoAgricolaArea = area;
        daoProjetoAgrAreaProducao = DAOFactory.getDao(ProjetoAgrAreaProducao.class);
    }

    /**
     * Creates a new query on each call, so every call goes back to the DAO and returns a fresh
     * list.
     */
    public List<ServicoRealizado> getServicoRealizadoList() throws DAOException {
        IDAO dao = DAOFactory.getDao(ServicoRealizado.class);
        IServicoRealizadoConsulta consulta = (IServicoRealizadoConsulta) dao.criaConsulta();
        consulta.inProjetoAgricolaArea(projetoAgricolaArea);
        return consulta.list();
    }

    /**
     * Sets each element's tamanhoArea to novaArea and returns the same list instance, saving
     * nothing. For example, three services sized 10, 12 and 15 with novaArea 20 all end at 20. An
     * empty list comes back unchanged, and a null list throws NullPointerException.
     */
    public List<ServicoRealizado> setNovaAreaServico(List<ServicoRealizado> servicos, BigDecimal novaArea) throws DAOException {
        for (ServicoRealizado servico : servicos) {
            servico.setTamanhoArea(novaArea);
        }
        return servicos;
    }

    /**
     * Same per-call query pattern as the realized-service list, run against ProdutoRecomendado.
     */
    public List<ProdutoRecomendado> getProdutoRecomendacaoList() throws DAOException {
        IDAO dao = DAOFactory.getDao(ProdutoRecomendado.class);
        IProdutoRecomendadoConsulta consulta = (IProdutoRecomendadoConsulta) dao.criaConsulta();
        consulta.inProjetoAgricolaArea(projetoAgricolaArea);
        return consulta.list();
    }

    /**
     * In-memory overwrite of tamanhoArea, as for services; the caller must persist the returned
     * list.
     */
    public List<ProdutoRecomendado> setNovaAreaRecomendacao(List<ProdutoRecomendado> recomendacaoes, BigDecimal novaArea) throws DAOException {
        for (ProdutoRecomendado recomendacao : recomendacaoes) {
            recomendacao.setTamanhoArea(novaArea);
        }
        return recomendacaoes;
    }

    /**
     * Uses the DAO cached in the field instead of asking DAOFactory again.
     */
    public List<ProjetoAgrAreaProducao> getProjetoAgrAreaProducaoList() throws DAOException {
        IProjetoAgrAreaProducaoConsulta consulta = (IProjetoAgrAreaProducaoConsulta) daoProjetoAgrAreaProducao.criaConsulta();
        consulta.inProjetoAgricolaArea(projetoAgricolaArea);
        return consulta.list();
    }

    public List<ProdutoAplicacao> getProdutoAplicacaoList() throws DAOException {
        IDAO dao = DAOFactory.getDao(ProdutoAplicacao.class);
        IProdutoAplicacaoConsulta consulta = (IProdutoAplicacaoConsulta) dao.criaConsulta();
        consulta.inProjetoAgricolaArea(projetoAgricolaArea);
        return consulta.list();
    }

    /**
     * Overwrites tamanhoArea on each application in place and returns the same list; nothing is
     * saved here.
     */
    public List<ProdutoAplicacao> setNovaAreaAplicacao(List<ProdutoAplicacao> aplicacoes, BigDecimal novaArea) throws DAOException {
        for (ProdutoAplicacao aplicacao : aplicacoes) {
            aplicacao.setTamanhoArea(novaArea);
        }
        return aplicacoes;
    }

    public List<OcorrenciaIdentificada> getOcorrenciaIdentificadaList() throws DAOException {
        IDAO dao = DAOFactory.getDao(OcorrenciaIdentificada.class);
        IOcorrenciaIdentificadaConsulta consulta = (IOcorrenciaIdentificadaConsulta) dao.criaConsulta();
        consulta.inProjetoAgricolaArea(projetoAgricolaArea);
        return consulta.list();
    }

    /**
     * Same in-place overwrite for identified occurrences; empty input yields the same empty list.
     */
    public List<OcorrenciaIdentificada> setNovaAreaOcorrenciaIdentificada(List<OcorrenciaIdentificada> ocorrencias, BigDecimal novaArea) throws DAOException {
        for (OcorrenciaIdentificada ocorrenciaIdentificada : ocorrencias) {
            ocorrenciaIdentificada.setTamanhoArea(novaArea);
        }

        return ocorrencias;
    }

    /**
     * Returns the rentals of the area, which have no setNovaArea counterpart in this class.
     */
    public List<ProjetoAgrAreaLocacao> getLocacoes() throws DAOException {
        IDAO dao = DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
        IProjetoAgrAreaLocacaoConsulta consulta = (IProjetoAgrAreaLocacaoConsulta) dao.criaConsulta();
        consulta.inProjetoAgricolaArea(projetoAgricolaArea);

        return consulta.list();
    }
}
