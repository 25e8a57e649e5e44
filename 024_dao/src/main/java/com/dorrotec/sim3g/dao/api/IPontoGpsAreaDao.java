/*
 * Declares bulk removal by an id array and four searches for a Usuario and a Byte situacao. Each
 * search is keyed on a different kind of link: local, sede point, occurrence and service.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IPontoGpsAreaDao extends IDAO {

	/**
	 * Takes a Long[] array, so individual elements may be null.
	 */
	public void removeByIds(final Long[] idRegistros) throws DAOException;

	public List buscaPorVinculoLocal(Usuario usuario, Byte situacao) throws DAOException;

	public List buscaPorVinculoPontoSede(Usuario usuario, Byte situacao) throws DAOException;

	public List buscaPorVinculoOcorrencia(Usuario usuario, Byte situacao) throws DAOException;

	public List buscaPorVinculoServico(Usuario usuario, Byte situacao) throws DAOException;

}
