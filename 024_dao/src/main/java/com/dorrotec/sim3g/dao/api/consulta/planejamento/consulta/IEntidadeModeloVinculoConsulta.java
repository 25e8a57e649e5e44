/*
 * Extends IConsulta with a planejamento method that takes a long idPlanejamento and a list method
 * returning EntidadeModeloVinculo entities, both declaring DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.EntidadeModeloVinculo;

import java.util.List;

public interface IEntidadeModeloVinculoConsulta extends IConsulta
{
    public void planejamento(long idPlanejamento) throws DAOException;

    public List<EntidadeModeloVinculo> list() throws DAOException;

}
