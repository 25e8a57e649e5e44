/*
 * Single update contract: atualizarDataExecucao takes a primitive long id, a status String and a
 * Date, declaring DAOException and ValidationException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;

public interface IAgendamentoDAO extends IDAO {

    public void atualizarDataExecucao(long id, String status, Date dataExecucao) throws DAOException, ValidationException;

}
