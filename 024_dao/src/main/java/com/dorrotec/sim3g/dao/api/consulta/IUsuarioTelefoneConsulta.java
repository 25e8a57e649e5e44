/*
 * Query type that adds no members to IConsulta and only gives this query its own type.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IUsuarioTelefoneConsulta extends IConsulta {

}
