/*
 * Query type that adds no methods of its own, so callers get only what IConsulta offers.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IMixLocalConsulta extends IConsulta {
}
