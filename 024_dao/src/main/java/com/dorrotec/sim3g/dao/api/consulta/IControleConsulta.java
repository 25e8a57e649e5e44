/*
 * Extends IConsulta with one void operation that takes a Set of Long values.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Set;

public interface IControleConsulta extends IConsulta {

    public void funcionalidade(Set<Long> funcionalidades);
}
