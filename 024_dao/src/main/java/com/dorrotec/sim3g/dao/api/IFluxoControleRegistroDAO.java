/*
 * Extends IDAO with registro queries for a FluxoControle, either as a raw List or as the single
 * one ultimo returns. It also adds a search by date range and GrupoDocumento.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;

import java.util.Date;
import java.util.List;

public interface IFluxoControleRegistroDAO extends IDAO {
	
	public List busca(FluxoControle fluxoControle) throws DAOException;
	
	public FluxoControleRegistro ultimo(FluxoControle fluxoControle) throws DAOException;
	
	public List busca(Date dataInicial, Date dataFinal, GrupoDocumento grupo) throws DAOException;

}
