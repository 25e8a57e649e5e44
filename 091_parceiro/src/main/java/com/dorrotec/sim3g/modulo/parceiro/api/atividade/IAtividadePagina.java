/*
 * Paging state for activity searches: row window, advancing, totals and load-button flag.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

public interface IAtividadePagina {

	int getFirstRows();

	int getMaxRows();

	void next();

	void all();

	int showLoadButton();

	void configRowsTemporario();

	void addTotal(long total);

}
