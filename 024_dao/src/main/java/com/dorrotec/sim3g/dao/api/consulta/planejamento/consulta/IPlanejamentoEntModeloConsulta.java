/*
 * Extends IConsulta with planejamento overloads, by long id or by Planejamento entity, and a
 * listaEntidadeBean method returning IEntidadeBean results.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IEntidadeBean;
import com.dorrotec.sim3g.entity.api.model.Planejamento;

import java.util.List;

public interface IPlanejamentoEntModeloConsulta extends IConsulta
{

    /**
     * Unlike the entity overload, this one declares no DAOException.
     */
    public void planejamento(long idPlanejamento);

    public void planejamento(Planejamento planejamento) throws DAOException;

    public List<IEntidadeBean> listaEntidadeBean() throws DAOException;

}
