package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * Per the javadocs, each filter chooses between rows with and rows without an associated user or
 * local.
 */
public interface IParceiroPositivacaoConsulta extends IConsulta {

	/**
	 * Adiciona um filtro para obter Parceiros positivados com ou sem usuário associado
	 * @param isNull
	 */
	void usuarioIsNull(boolean isNull);
	
	/**
	 * Adiciona um filtro para obter Parceiros positivados com ou sem local associado
	 * @param isNull
	 */
	void localIsNull(boolean isNull);
}
