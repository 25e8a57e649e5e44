/*
 * Declares no members of its own, so it carries only what IConsulta provides.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface ICulturaConsulta extends IConsulta {
}
