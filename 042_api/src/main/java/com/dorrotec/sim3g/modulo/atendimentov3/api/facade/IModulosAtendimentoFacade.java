/*
 * Saves and reads module settings as plain strings, with one save/get pair for atendimento and one
 * for promotor. Saves declare DAO and validation errors, and reads declare WSException.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public interface IModulosAtendimentoFacade {

	void savePromotor(String modulo) throws DAOException, ValidationException;
	
	void saveAtendimento(String modulo) throws DAOException, ValidationException;
	
	String getModulosAtendimento() throws WSException;
	
	String getModulosPromotor() throws WSException;
}
