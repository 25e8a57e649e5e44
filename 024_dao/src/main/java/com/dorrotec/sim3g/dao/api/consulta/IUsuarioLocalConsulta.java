/*
 * Extends IConsulta. usuario and local each take a Set of Long, and tipoVinculoClienteNotNull
 * takes nothing.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Set;

public interface IUsuarioLocalConsulta
				extends IConsulta {

	void usuario(Set<Long> usuario);

	void local(Set<Long> local);

	void tipoVinculoClienteNotNull();
}
