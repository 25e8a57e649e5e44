/*
 * Stands alone without extending IConsulta, and declares two void methods, one of which takes a
 * byte.
 */
package com.dorrotec.sim3g.dao.api.consulta;

public interface IResponsavelSincConsulta {
	void somenteResponsavel();

	void responsavel(byte respSinc);
}
