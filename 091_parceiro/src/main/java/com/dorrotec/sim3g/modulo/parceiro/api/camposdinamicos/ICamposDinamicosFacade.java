/*
 * Contract for saving dynamic-field answers: save takes no arguments, so what it stores comes from
 * the answer list and source local id set beforehand.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.camposdinamicos;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadRespostaTO;

import java.util.List;

public interface ICamposDinamicosFacade {
	
	void setOperacaoCadRespostaTOList(List<OperacaoCadRespostaTO> operacaoCadRespostaTOList);
	
	void setIdLocalOrigem(long idLocalOrigem);
	
	void save() throws RepositoryException, DAOException;
}
