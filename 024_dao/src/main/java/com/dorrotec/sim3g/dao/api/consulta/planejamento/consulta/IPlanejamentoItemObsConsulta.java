/*
 * Extends IConsulta with a Planejamento selector, modelo and modeloIsNull keyed by an
 * IEntidadeBean, a no-argument metricaIsNull, and two result methods returning either a
 * List<Object> or a typed IModeloMetricaObservacaoBean list.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IEntidadeBean;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IModeloMetricaObservacaoBean;
import com.dorrotec.sim3g.entity.api.model.Planejamento;

import java.util.List;

public interface IPlanejamentoItemObsConsulta extends IConsulta
{

    public void planejamento(Planejamento planejamento) throws DAOException;

    public void modeloIsNull(IEntidadeBean entidade) throws DAOException;

    /**
     * Has the same shape as modelo in IPlanejamentoItemMetricaConsulta: a long idModelo plus the
     * IEntidadeBean.
     */
    public void modelo(long idModelo, IEntidadeBean entidade) throws DAOException;

    public void metricaIsNull() throws DAOException;

    public List<Object> mapModeloMetricaObservacaoBean(IEntidadeBean bean) throws DAOException;

    public List<IModeloMetricaObservacaoBean> listaModeloMetricaObservacaoBean(IModeloMetricaObservacaoBean bean) throws DAOException;

}
