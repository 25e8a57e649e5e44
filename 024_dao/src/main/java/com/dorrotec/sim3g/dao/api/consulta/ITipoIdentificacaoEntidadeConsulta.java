/*
 * Extends IConsulta and adds no methods of its own, so it only narrows the type.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface ITipoIdentificacaoEntidadeConsulta extends IConsulta {
	
}
