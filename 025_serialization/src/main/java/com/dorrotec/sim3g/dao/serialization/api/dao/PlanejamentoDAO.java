/*
 * Connects Planejamento entities and PlanejamentoValidacao to the PocketDAO base. Each query it
 * adds throws a RuntimeException on entry, before any argument is read. So the permission-filtered
 * list, its count, getClassMapping and getIdListPorAgendamento give no result through this DAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class PlanejamentoDAO extends PocketDAO implements IPlanejamentoDAO {

	public PlanejamentoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return Planejamento.class;
	}

	public EntityValidator getValidador() {
		return new PlanejamentoValidacao();
	}

	/**
	 * The unchecked exception is not the declared DAOException, so a caller that catches only
	 * DAOException will see it propagate.
	 */
	public <T> List<T> getPlanejamentoListPorPermissao(Usuario usuarioLogado, String termo, String descricao, Date inicio, Date fim, String[] idnAtivo, String[] idnFinalizado, int firstResult, int maxResults) throws DAOException {
		throw new RuntimeException("Método não implementado");
	}

	public int getPlanejamentoListPorPermissaoCount(Usuario usuarioLogado, String termo, String descricao, Date inicio, Date fim, String[] idnAtivo, String[] idnFinalizado) throws DAOException {
		throw new RuntimeException("Método não implementado");
	}

	public List<Class> getClassMapping() {
		throw new RuntimeException("Método não implementado");
	}

	/**
	 * diaSemana, diaMes and clazz are never read, so the call fails the same way for any values.
	 */
	@Override
	public <T> List<T> getIdListPorAgendamento(int diaSemana, int diaMes, Class<T> clazz) {
		throw new RuntimeException("Método não implementado");
	}

}
