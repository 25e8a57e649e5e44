/*
 * Extends IConsulta: planejamentoMetrica takes a long idPlanejamento and listaMetricaSqlFiltroBean
 * returns IMetricaSqlFiltroBean results; both may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.dao.api.consulta.planejamento.bean.IMetricaSqlFiltroBean;

import java.util.List;

public interface IMetricaSqlFiltroConsulta extends IConsulta
{

    public void planejamentoMetrica(long idPlanejamento) throws DAOException;

    public List<IMetricaSqlFiltroBean> listaMetricaSqlFiltroBean() throws DAOException;

}
