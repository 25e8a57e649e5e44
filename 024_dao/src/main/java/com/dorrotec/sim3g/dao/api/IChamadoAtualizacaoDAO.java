/*
 * Adds one query returning a typed ChamadoAtualizacao list for a given Chamado, which can fail
 * with the checked DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;

import java.util.List;

public interface IChamadoAtualizacaoDAO
    extends IDAO
{
    public List<ChamadoAtualizacao> ordenaAtualizacaoPorData(Chamado chamado) throws DAOException;
}
