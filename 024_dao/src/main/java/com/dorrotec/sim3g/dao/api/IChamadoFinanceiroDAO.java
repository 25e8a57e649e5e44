/*
 * Adds one lookup from a Chamado to a single ChamadoFinanceiro, declared to throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoFinanceiro;

public interface IChamadoFinanceiroDAO
    extends IDAO
{
    public ChamadoFinanceiro buscaPorChamado(Chamado chamado) throws DAOException;
}
