/*
 * Selects agricultural project areas by deletion flag, by project or by the area they came from.
 * Every filter builds a fresh Search on the inherited manager, adds one criterion and stores the
 * result through setaLista. The overload that takes another IProjetoAgricolaConsulta chains two
 * queries. It first lists the projects that query currently yields, then matches areas whose
 * projetoAgricola is among them.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaAreaConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.List;

/**
 * Consulta de projetoAgricolaArea
 * 
 * @see IProjetoAgricolaAreaConsulta
 * 
 */
public class ProjetoagricolaAreaConsulta extends SerializationConsulta implements IConsulta, IProjetoAgricolaAreaConsulta {

	public ProjetoagricolaAreaConsulta(EntityManager em) {
		super(em);
	}

	public void naoDeletadas() throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.nullOrZeroByte("idnDeletado"));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProjetoAgricola(ProjetoAgricola projeto) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("projetoAgricola", projeto));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void inProjetoAgricola(IProjetoAgricolaConsulta projetoConsulta) throws DAOException {
		try {
			Search search = manager.createSearch();
			List projetoList = projetoConsulta.list();
			search.add(CriterionUtil.in("projetoAgricola", projetoList));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Matches areas by equality on localAreaSubAreaOrigem, the LocalAreaSubArea the area
	 * originated from.
	 */
	public void localAreaSubAreaOrigem(LocalAreaSubArea localAreaSubAreaOrigem) throws DAOException {
		try {
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("localAreaSubAreaOrigem", localAreaSubAreaOrigem));
			setaLista(search.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}
}
