/*
 * Filters performed-service records by agricultural project area or by attendance, and can keep
 * only rows not flagged as deleted. The filters follow one pattern: build a single criterion on
 * the inherited manager, run it, pass the result to setaLista and turn any PersistenceException
 * into a DAOException. The area can be given as a list, as an entity or as its numeric key, so
 * callers can filter with whatever form of the area they hold.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.IServicoRealizadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.List;

public class ServicoRealizadoConsulta extends SerializationConsulta implements IServicoRealizadoConsulta {

	public ServicoRealizadoConsulta(EntityManager em) {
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

	/**
	 * Keeps rows whose idnDeletado is null or a zero byte.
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
	public void inProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("projetoAgricolaArea", projetoAgricolaArea));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProjetoAgricolaArea(long projetoAgricolaAreaId) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("projetoAgricolaArea", projetoAgricolaAreaId));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void atendimento(Atendimento atendimento) throws DAOException {
		try {
			// Hands the criterion to manager.search directly, where the area filters build a
			// Search object first.
			setaLista(manager.search(CriterionUtil.eq("atendimento", atendimento)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void ordenaPorData(boolean ordenaPorDataDesc) throws DAOException {
		throw new DAOException("Não implementado");
	}


}
