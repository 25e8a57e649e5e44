/*
 * Extends IConsulta with two void methods, usuario taking a Usuario and vigenciaRelatorio taking a
 * Date.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public interface IRelatorioUsuarioConsulta extends IConsulta{
	void usuario(Usuario usuario);
	void vigenciaRelatorio(Date vigencia);
}
