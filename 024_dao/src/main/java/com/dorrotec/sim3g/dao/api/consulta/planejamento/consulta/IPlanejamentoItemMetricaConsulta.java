/*
 * Extends IConsulta with modelo and modeloIsNull selectors keyed by an IEntidadeBean, selectors
 * for metric codes and planejamento, and two result methods: a typed IModeloMetricaValorBean list
 * that takes a bean argument, and a List<Object> built from an IEntidadeBean.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IEntidadeBean;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IModeloMetricaValorBean;
import com.dorrotec.sim3g.entity.api.model.Planejamento;

import java.util.List;
import java.util.Set;

public interface IPlanejamentoItemMetricaConsulta extends IConsulta
{

    public void modeloIsNull(IEntidadeBean entidade) throws DAOException;

    public void modelo(long idModelo, IEntidadeBean entidade) throws DAOException;

    /**
     * Takes a Set of codes, so any duplicates are gone before the call.
     */
    public void codigoMetrica(Set<String> codigoMetrica) throws DAOException;

    public List<IModeloMetricaValorBean> listaModeloMetricaValorBean(IModeloMetricaValorBean bean) throws DAOException;

    public void planejamentoMetrica(long idPlanejamento) throws DAOException;

    public void planejamento(long idPlanejamento) throws DAOException;

    public void planejamento(Planejamento planejamento) throws DAOException;

    public List<Object> mapModeloMetricaValorBean(IEntidadeBean bean) throws DAOException;

}
