/*
 * Wraps one ProjetoAgricolaArea and loads the records tied to it: services done, recommended
 * products, production estimates, applied products, identified occurrences and rentals. Each
 * getter builds a DAO query, filters it with inProjetoAgricolaArea on the wrapped area, and
 * returns the list. Each setNovaArea method takes a list, usually one of those getters' results,
 * writes the same tamanhoArea on every element in place, and returns that list. Nothing here saves
 * the changed items, so the caller must persist them.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.entity;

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
	 * Only the production DAO is fetched once and kept; the other getters look up their DAO on
	 * every call.
	 */
	private IDAO daoProjetoAgrAreaProducao;

	/**
	 * Getting the DAO here means a DAOException from DAOFactory shows up when the wrapper is
	 * built.
	 */
	public ProjetoAgricolaAreaEntity(ProjetoAgricolaArea prjArea) throws DAOException {
		this.projetoAgricolaArea = prjArea;
		this.daoProjetoAgrAreaProducao = DAOFactory.getDao(ProjetoAgrAreaProducao.class);
	}

	/**
	 * There is no caching, so each call runs a new query and reflects the database at that moment.
	 */
	public List<ServicoRealizado> getServicoRealizadoList() throws DAOException {
		IDAO daoSR = DAOFactory.getDao(ServicoRealizado.class);
		IServicoRealizadoConsulta consultaSR = (IServicoRealizadoConsulta) daoSR.criaConsulta();
		consultaSR.inProjetoAgricolaArea(this.projetoAgricolaArea);
		return consultaSR.list();
	}

	/**
	 * Changes the elements of the given list in place and returns the same list object. An empty
	 * list comes back unchanged. A null list throws NullPointerException when the loop starts.
	 */
	public List<ServicoRealizado> setNovaAreaServico(List<ServicoRealizado> servicoRealizadoList,
			BigDecimal novaArea) throws DAOException {
		for (ServicoRealizado ps : servicoRealizadoList) {
			ps.setTamanhoArea(novaArea);
		}

		return servicoRealizadoList;
	}

	public List<ProdutoRecomendado> getProdutoRecomendacaoList() throws DAOException {
		IDAO daoREC = DAOFactory.getDao(ProdutoRecomendado.class);
		IProdutoRecomendadoConsulta consultaREC = (IProdutoRecomendadoConsulta) daoREC.criaConsulta();
		consultaREC.inProjetoAgricolaArea(this.projetoAgricolaArea);
		return consultaREC.list();
	}

	/**
	 * Same in-place rule as setNovaAreaServico. For example, every ProdutoRecomendado in a list of
	 * three gets novaArea as its tamanhoArea.
	 */
	public List<ProdutoRecomendado> setNovaAreaRecomendacao(List<ProdutoRecomendado> recomendacaoList,
			BigDecimal novaArea) throws DAOException {
		for (ProdutoRecomendado pr : recomendacaoList) {
			pr.setTamanhoArea(novaArea);
		}

		return recomendacaoList;
	}

	public List<ProjetoAgrAreaProducao> getProjetoAgrAreaProducaoList() throws DAOException {
		// Reuses the DAO kept by the constructor instead of calling DAOFactory again.
		IProjetoAgrAreaProducaoConsulta consultaEST = (IProjetoAgrAreaProducaoConsulta) this.daoProjetoAgrAreaProducao.criaConsulta();
		consultaEST.inProjetoAgricolaArea(this.projetoAgricolaArea);
		return consultaEST.list();
	}

	public List<ProdutoAplicacao> getProdutoAplicacaoList() throws DAOException {
		IDAO daoAPLI = DAOFactory.getDao(ProdutoAplicacao.class);
		IProdutoAplicacaoConsulta consultaAPLI = (IProdutoAplicacaoConsulta) daoAPLI.criaConsulta();
		consultaAPLI.inProjetoAgricolaArea(this.projetoAgricolaArea);
		return consultaAPLI.list();
	}

	/**
	 * Overwrites tamanhoArea on each ProdutoAplicacao in place and returns the same list.
	 */
	public List<ProdutoAplicacao> setNovaAreaAplicacao(List<ProdutoAplicacao> produtoAplicacaoList, BigDecimal novaArea)
			throws DAOException {
		for (ProdutoAplicacao pa : produtoAplicacaoList) {
			pa.setTamanhoArea(novaArea);
		}

		return produtoAplicacaoList;
	}

	public List<OcorrenciaIdentificada> getOcorrenciaIdentificadaList() throws DAOException {
		IDAO daoPAI = DAOFactory.getDao(OcorrenciaIdentificada.class);

		IOcorrenciaIdentificadaConsulta consultaPAI = (IOcorrenciaIdentificadaConsulta) daoPAI.criaConsulta();
		consultaPAI.inProjetoAgricolaArea(this.projetoAgricolaArea);
		return consultaPAI.list();
	}

	/**
	 * Overwrites tamanhoArea on each OcorrenciaIdentificada in place and returns the same list.
	 */
	public List<OcorrenciaIdentificada> setNovaAreaOcorrenciaIdentificada(List<OcorrenciaIdentificada> ocorrIdentificadaList,
			BigDecimal novaArea) throws DAOException {
		for (OcorrenciaIdentificada ocorrenciaIdentificada : ocorrIdentificadaList) {
			ocorrenciaIdentificada.setTamanhoArea(novaArea);
		}

		return ocorrIdentificadaList;
	}

	/**
	 * Rentals have no setNovaArea method, so a change of area leaves them as they are.
	 */
	public List<ProjetoAgrAreaLocacao> getLocacoes() throws DAOException {
		IDAO dao = DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
		IProjetoAgrAreaLocacaoConsulta consulta = (IProjetoAgrAreaLocacaoConsulta) dao.criaConsulta();
		consulta.inProjetoAgricolaArea(this.projetoAgricolaArea);
		return consulta.list();
	}
}
