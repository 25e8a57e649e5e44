/*
 * Lists the atendimento modules, each with a number from 1 to 6 in declaration order.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

public enum EModulosAtendimento
{

	VENDA(1), RESUMO_CLIENTE(2), PESQUISA(3), CONSULTA(4), CADASTRO(5), AGRICOLA(6);

	public int identificador;

	private EModulosAtendimento(int m)
	{

		this.identificador = m;
	}

}
