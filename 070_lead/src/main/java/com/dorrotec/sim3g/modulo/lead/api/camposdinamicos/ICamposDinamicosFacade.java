/*
 * Stateful contract for saving dynamic-field answers: two setters hold a list of answer objects
 * and an origin id, and save declares repository and DAO failures.
 */
package com.dorrotec.sim3g.modulo.lead.api.camposdinamicos;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.lead.api.to.OperacaoCadRespostaTO;

import java.util.List;

public interface ICamposDinamicosFacade {

	void save() throws RepositoryException, DAOException;

	void setOperacaoCadRespostaTOList(List<OperacaoCadRespostaTO> operacaoCadRespostaTOList);

	void setIdLocalOrigem(long idLocalOrigem);

}
