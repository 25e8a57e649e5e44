package com.dorrotec.sim3g.modulo.produtividade.api;

/**
 * Códigos de período da pesquisa de produtividade; 0 quer dizer sem filtro de período.
 */
public final class EProdutividadePeriodo {

	public static final Integer DIA = Integer.valueOf(1);

	public static final Integer SEMANA = Integer.valueOf(2);

	public static final Integer MES = Integer.valueOf(3);

	public static final Integer ANO = Integer.valueOf(4);

	private EProdutividadePeriodo() {
	}
}
