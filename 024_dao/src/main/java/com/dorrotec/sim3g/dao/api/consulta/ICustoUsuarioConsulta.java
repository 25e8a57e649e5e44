/*
 * Extends IConsulta with void operations that take a month and year, an optional int dias, a date
 * range or a Usuario. It also has getSomatorioValor, which returns a Number.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public interface ICustoUsuarioConsulta extends IConsulta {

	public Number getSomatorioValor();
	public void mes(int mes, int ano);
	/**
	 * Same overload pair as IAtendimentoConsulta.mes, where the three-argument form adds an int
	 * dias.
	 */
	public void mes(int mes, int ano, int dias);
	public void periodo(Date dtBase, Date dtLimite);
	public void usuario(Usuario usuario);
	
}
