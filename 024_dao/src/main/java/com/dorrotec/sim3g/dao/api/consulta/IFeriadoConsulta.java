/*
 * Extends IConsulta with one filter step that takes a month and a year and may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

public interface IFeriadoConsulta extends IConsulta
{ 
    public void buscaFeriadoPorDiaMes(Long mes, Long ano) throws DAOException;
}
