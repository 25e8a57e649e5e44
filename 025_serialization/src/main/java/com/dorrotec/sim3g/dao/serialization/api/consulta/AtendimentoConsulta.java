/*
 * Query over atendimento entities backed by the serialization EntityManager. Only the Local and
 * Parceiro filters act: each runs one equality search through manager.search and stores the hits
 * with setaLista. Every other filter, count and grouping method throws a RuntimeException. Because
 * that exception is unchecked, a caller catching only DAOException will not intercept it.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.IAtendimentoConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class AtendimentoConsulta extends SerializationConsulta implements IAtendimentoConsulta {
	
	public AtendimentoConsulta(EntityManager em) {
		super(em);
	}

	@Override
	public void cidade(Cidade cidade) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void cliente(Parceiro cliente) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public Number getQuantidadeAtendimentos() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List listOrdenada() throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	/**
	 * Equality filter on the localAtendido property. A PersistenceException from the search
	 * becomes a DAOException with a message about searching by Local.
	 */
	@Override
	public void local(Local localCliente) throws DAOException {
		try {
            setaLista(manager.search(CriterionUtil.eq("localAtendido", localCliente)));
        } catch (PersistenceException e) {
            throw new DAOException("Erro ao buscar por Local", e);
        }
	}

	/**
	 * Same pattern on the parceiroAtendido property, except that the PersistenceException is
	 * wrapped without an added message.
	 */
	@Override
	public void parceiro(Parceiro parceiro) throws DAOException {
		try {
			setaLista(manager.search(CriterionUtil.eq("parceiroAtendido", parceiro)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Runs exactly the same search as local, on localAtendido with the same error message, so here
	 * the two methods give identical results.
	 */
	@Override
	public void localAtendimento(Local local) throws DAOException {
		try {
            setaLista(manager.search(CriterionUtil.eq("localAtendido", local)));
        } catch (PersistenceException e) {
            throw new DAOException("Erro ao buscar por Local", e);
        }
	}

	/**
	 * Both mes overloads and periodo throw a RuntimeException, so no date filter can be applied
	 * through this class.
	 */
	@Override
	public void mes(int mes, int ano) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void mes(int dia, int mes, int ano) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void periodo(Date dataInicio, Date dataFim) {
		throw new RuntimeException("Não implementado");
	}

	/**
	 * Each quantidadePor method throws a RuntimeException instead of returning its grouped list.
	 */
	@Override
	public List quantidadePorCidade() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List quantidadePorCliente() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List quantidadePorLocal() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List quantidadePorTipoAtendimento() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List quantidadePorUnidadeFederativa() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List quantidadePorUsuario() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void tipoAtendimento(TipoAtendimento tipoAtendimento) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void unidadeFederativa(UnidadeFederativa uf) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void usuario(Usuario usuario) {
		throw new RuntimeException("Não implementado");
	}

}
