/*
 * Extends IConsulta with one void operation that takes a Set of Long values.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Set;

public interface IAjudaConsulta extends IConsulta {

    public void moduloAmbiente(Set<Long> modulos);
}
