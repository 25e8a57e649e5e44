/*
 * Marker extension of IConsulta that declares no methods of its own.
 */
package com.dorrotec.sim3g.dao.api.consulta.planejamento.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IPlanejamentoItemDeleteConsulta extends IConsulta
{

}
