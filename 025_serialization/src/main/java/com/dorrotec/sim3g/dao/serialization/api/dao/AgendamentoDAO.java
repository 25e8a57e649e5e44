/*
 * Binds Agendamento to the PocketDAO base with AgendamentoValidacao; updating the execution date
 * is not backed by storage.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAgendamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Agendamento;
import com.dorrotec.sim3g.validation.api.entity.AgendamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;

public class AgendamentoDAO extends PocketDAO implements IAgendamentoDAO {
	public AgendamentoDAO() throws DAOException {
		super();
	}
	public Class getAcessedClass() {
		return Agendamento.class;
	}
	public EntityValidator getValidador() {
		return new AgendamentoValidacao();
	}
	/**
	 * Every call throws RuntimeException, which is unchecked, not the declared DAOException or
	 * ValidationException, so catches for those exceptions will not stop it.
	 */
	public void atualizarDataExecucao(long idAgendamento, String horaExecucao, Date dataExecucao)
			throws DAOException, ValidationException {
		throw new RuntimeException("Método não implementado");
	}
}
