/*
 * Filters agricultural projects by one related entity at a time: atendimento, local, parceiro,
 * safra or filial. Each of these calls gives one eq criterion on the matching field to
 * manager.search and passes the returned list to setaLista. Any PersistenceException is wrapped in
 * a DAOException. The calls are independent searches, so a second filter call runs its own search
 * and does not add its criterion to the first.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Date;
import java.util.List;

/**
 * Consulta de projetoagricola
 * 
 * @see IProjetoAgricolaConsulta
 * 
 */
public class ProjetoAgricolaConsulta extends SerializationConsulta implements IProjetoAgricolaConsulta {

	public ProjetoAgricolaConsulta(EntityManager em) {
		super(em);
	}

	@Override
	public void atendimento(Atendimento atendimento) throws DAOException {
		try {
			setaLista(manager.search(CriterionUtil.eq("atendimento", atendimento)));
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar por Atendimento", e);
		}
	}

	@Override
	public void cultura(Cultura cultura) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void local(Local local) throws DAOException {
		try {
			setaLista(manager.search(CriterionUtil.eq("local", local)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void locais(List<Local> locais) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void parceiro(Parceiro parceiro) throws DAOException {
		try {
			setaLista(manager.search(CriterionUtil.eq("parceiro", parceiro)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void safra(Safra safra) throws DAOException {
		try {
			setaLista(manager.search(CriterionUtil.eq("safra", safra)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void culturas(List<Cultura> safras) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void usuario(Usuario usuario, boolean assumir) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void safraVigenteNaoEncerrada(Date data) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void filial(Local filial) throws DAOException {
		try {
			setaLista(manager.search(CriterionUtil.eq("filial", filial)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

}
