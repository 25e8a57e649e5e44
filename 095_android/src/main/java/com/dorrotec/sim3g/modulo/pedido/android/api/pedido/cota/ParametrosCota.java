/*
 * Keeps the quota screen's last filter choices in static fields, so they are shared across the
 * process and outlive any frame instance. The frame writes all four before opening product search
 * and reads them when refilling. A null means it falls back to the facade's default.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cota;

import java.util.Date;

public class ParametrosCota {
	private static String idUnidade;
	private static String idProfissional;
	private static String idGrupoProduto;
	private static Date data;

	public static String getIdUnidade() {
		return idUnidade;
	}

	public static void setIdUnidade(String idUnidade) {
		ParametrosCota.idUnidade = idUnidade;
	}

	public static String getIdProfissional() {
		return idProfissional;
	}

	public static void setIdProfissional(String idProfissional) {
		ParametrosCota.idProfissional = idProfissional;
	}

	public static String getIdGrupoProduto() {
		return idGrupoProduto;
	}

	public static void setIdGrupoProduto(String idGrupoProduto) {
		ParametrosCota.idGrupoProduto = idGrupoProduto;
	}

	public static Date getData() {
		return data;
	}

	public static void setData(Date data) {
		ParametrosCota.data = data;
	}
}
