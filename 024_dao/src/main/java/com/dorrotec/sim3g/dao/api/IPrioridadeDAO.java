/*
 * Declares Prioridade lookups: a full list shaped by modelClass, and searches by TipoUrgencia
 * alone or paired with TipoImpacto.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Prioridade;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

import java.util.List;

public interface IPrioridadeDAO extends IDAO {

	public List getList(Class modelClass);
		
	/**
	 * This two-argument overload returns one Prioridade for a specific urgency and impact pair.
	 */
	public Prioridade busca(final TipoUrgencia tipoUrgencia, final TipoImpacto tipoImpacto) throws DAOException;
	
	/**
	 * This one-argument overload returns a List of matches for an urgency. Overload choice is by
	 * arity, so a bare null argument is not ambiguous here.
	 */
	public List busca(final TipoUrgencia tipoUrgencia) throws DAOException;
	
	
}
