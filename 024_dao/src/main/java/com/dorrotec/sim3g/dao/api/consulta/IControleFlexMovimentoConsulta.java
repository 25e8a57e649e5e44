package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IControleFlexMovimentoConsulta extends IConsulta {

	/**
	 * idnProcessado is a primitive byte, so null cannot be passed and values range from -128 to
	 * 127.
	 */
	public void idnProcessado(byte idnProcessado);
	/**
	 * Traz apenas os registros relacionados a pedidos não finalizados no movimento. Pedidos sem estampa (autual) não serão carregados
	 */
	public void pedidosNaoFinalizados();
	/**
	 * Utilizar apenas para popular o objeto. Não irá exectuar a consulta.
	 */
	public void retornaVazio();
}
