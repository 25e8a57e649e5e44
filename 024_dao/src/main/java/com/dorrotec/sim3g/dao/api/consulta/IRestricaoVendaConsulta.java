/*
 * Extends IConsulta with fifteen void methods. Each takes only a boolean flag and declares no
 * checked exception, and none returns a value.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IRestricaoVendaConsulta extends IConsulta {
	/**
	 * Every method in this interface has this same shape: a boolean in, nothing out.
	 */
	void produtoIsNull(boolean isNull);

	void grupoProdutoIsNull(boolean isNull);

	void marcaIsNull(boolean isNull);

	void linhaSecaoIsNull(boolean isNull);

	void linhaDepartamentoIsNull(boolean isNull);

	void localFilialIsNull(boolean isNull);

	void regiaoIsNull(boolean isNull);

	void segmentoIsNull(boolean isNull);

	void tipoCobrancaIsNull(boolean isNull);

	void tabelaPrecoIsNull(boolean isNull);

	void condicaoPagamentoIsNull(boolean isNull);

	void parceiroIsNull(boolean isNull);

	void parceiroFabricanteIsNull(boolean isNull);

	void usuarioIsNull(boolean isNull);

	void usuarioSuperiorIsNull(boolean isNull);
}
