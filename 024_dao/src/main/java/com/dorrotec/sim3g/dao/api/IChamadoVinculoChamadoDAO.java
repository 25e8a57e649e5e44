/*
 * Adds one lookup that takes two Chamado arguments, pai then filho, and returns a single
 * ChamadoVinculoChamado, declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoVinculoChamado;

public interface IChamadoVinculoChamadoDAO
    extends IDAO
{
    public ChamadoVinculoChamado buscaPorPaiEFilho(Chamado pai, Chamado filho) throws DAOException;
}
