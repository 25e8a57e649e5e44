/*
 * Adds one lookup returning a single ChamadoReabertura for a Chamado, declared to throw the
 * checked DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoReabertura;

public interface IChamadoReaberturaDAO
    extends IDAO
{
    ChamadoReabertura buscarUltimaReaberturaPorChamado(Chamado chamado)
        throws DAOException;

}
