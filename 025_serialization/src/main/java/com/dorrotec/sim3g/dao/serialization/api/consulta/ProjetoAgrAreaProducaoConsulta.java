/*
 * Narrows production records of agricultural project areas by matching fields through the
 * EntityManager held in the inherited manager field. Each filter builds one criterion, runs it and
 * passes the result to setaLista, so in this class separate filter calls are never merged into one
 * search. How successive results combine is left to SerializationConsulta. A PersistenceException
 * from the search layer is rethrown as a DAOException, which keeps callers on the DAO exception
 * type.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

import java.util.Date;
import java.util.List;

public class ProjetoAgrAreaProducaoConsulta extends SerializationConsulta implements IProjetoAgrAreaProducaoConsulta {

	public ProjetoAgrAreaProducaoConsulta(EntityManager em) {
		super(em);
	}

	@Override
	public void inProjetoAgricolaArea(List projetoAgricolaAreaList) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.in("projetoAgricolaArea", projetoAgricolaAreaList));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("projetoAgricolaArea", projetoAgricolaArea));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Keeps only rows whose idnDeletado flag is null or a zero byte.
	 */
	public void naoDeletados() throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.nullOrZeroByte("idnDeletado"));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProjetoAgricolaArea(long pkArea) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("projetoAgricolaArea", pkArea));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inTipoProducaoAgricola(TipoProducaoAgricola tpa) throws DAOException {
		throw new DAOException("Não implementado!");
	}

	@Override
	public void atendimento(Atendimento atendimento) throws DAOException {
		try {
			setaLista(manager.search(CriterionUtil.eq("atendimento", atendimento)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}

	}

	@Override
	public void ordenaPorData(boolean ordena) throws DAOException {
		throw new DAOException("Não implementado!");
	}

	@Override
	public void data(Date data) throws DAOException {
		throw new DAOException("Não implementado!");
	}

	@Override
	public void datale(Date data) throws DAOException {
		throw new DAOException("Não implementado!");
	}

	@Override
	public void datage(Date data) throws DAOException {
		throw new DAOException("Não implementado!");
	}

}
