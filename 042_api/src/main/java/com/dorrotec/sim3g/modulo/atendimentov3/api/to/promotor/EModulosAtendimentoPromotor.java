/*
 * Lists the attendance sections with fixed identifiers, 1 through 7 in declaration order.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

public enum EModulosAtendimentoPromotor
{
	ACAO(1),
	CONCORRENCIA(2),
	RUPTURA(3), 
	VALIDADE(4), 
	SUGESTAO(5), 
	PESQUISA(6), 
	OBSERVACAO(7);
	public int identificador;
	private EModulosAtendimentoPromotor(int m)
	{
		identificador = m;
	}
}
