/*
 * Extends IConsulta with planejamento selectors, by id or by Planejamento entity, and with list
 * methods returning IPlanejamentoMetricaEntidadeBean results under NotaFiscal, Pedido, Sql and
 * Atendimento names, plus an IPlanejamentoMetricaGeralBean list for Funcao; every method declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IPlanejamentoMetricaEntidadeBean;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IPlanejamentoMetricaGeralBean;
import com.dorrotec.sim3g.entity.api.model.Planejamento;

import java.util.List;

public interface IPlanejamentoMetricaConsulta extends IConsulta
{

    public void planejamento(long idPlanejamento) throws DAOException;

    public void planejamento(Planejamento planejamento) throws DAOException;

    public List<IPlanejamentoMetricaEntidadeBean> listaPlanejamentoMetricaNotaFiscalBean() throws DAOException;

    public List<IPlanejamentoMetricaEntidadeBean> listaPlanejamentoMetricaPedidoBean() throws DAOException;

    public List<IPlanejamentoMetricaEntidadeBean> listaPlanejamentoMetricaSqlBean() throws DAOException;

    public List<IPlanejamentoMetricaGeralBean> listaPlanejamentoMetricaFuncaoBean() throws DAOException;

    public List<IPlanejamentoMetricaEntidadeBean> listaPlanejamentoMetricaAtendimentoBean() throws DAOException;

    /**
     * Returns a raw List with no element type, so callers must cast each element.
     */
    public List listaCodigoList() throws DAOException;

}
