/*
 * Extends IDAO with two lookups keyed by a Long: getIdList returns a raw List and may throw
 * DAOException, while getMiniatura returns a single AtendimentoImagem and declares no checked
 * exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;

import java.util.List;

public interface IAtendimentoImagemDAO extends IDAO
{
	public List getIdList(Long idAtendimento) throws DAOException;
	public AtendimentoImagem getMiniatura(Long idAtendimentoImagem);
}
