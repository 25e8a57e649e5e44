/*
 * Tracks paging for the activity list: a page size from a configuration parameter (default 10),
 * the current page, and the total that the facade reports through addTotal after each search.
 * addTotal pulls the current page back if it lies past the last one.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.atividade;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.IAtividadePagina;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

public class AtividadePagina implements IAtividadePagina {

	private final int ZERO = 0;
	private final int ONE = 1;

	private final int LIMITE_ATIVIDADE_EM_TELA;

	private int maxRows;
	private int firstRows;
	private int paginaAtual;
	private long totalDeRegistros;

	public AtividadePagina() throws WSException {
		LIMITE_ATIVIDADE_EM_TELA = ServiceManager.get(IGetParam.class).getInt("totvs.sfa.limite.atividade.tela", 10);

		maxRows = LIMITE_ATIVIDADE_EM_TELA;
		firstRows = ZERO;

		paginaAtual = ZERO;
		totalDeRegistros = ZERO;
	}

	@Override
	public int getFirstRows() {
		return firstRows;
	}

	@Override
	public int getMaxRows() {
		return maxRows;
	}

	@Override
	public void next() {
		maxRows = LIMITE_ATIVIDADE_EM_TELA;
		firstRows = getQuantidadeRegistrosEmTela();
		paginaAtual += ONE;
	}

	private int getQuantidadeRegistrosEmTela() {
		// Rows shown through the current page; with 10 per page on page 1 this gives 20, which
		// next() uses as the next offset.
		return (paginaAtual + ONE) * LIMITE_ATIVIDADE_EM_TELA;
	}

	@Override
	public int showLoadButton() {
		return !isUltimaPagina() ? 1 : 0;
	}

	private boolean isUltimaPagina() {
		return paginaAtual == getUltimaPagina();
	}

	@Override
	public void all() {
		firstRows = getQuantidadeRegistrosEmTela();
		// 0 is the max-rows value used for all remaining rows. Jumping to the last page hides the
		// load button.
		maxRows = 0;
		paginaAtual = getUltimaPagina();
	}

	private int getUltimaPagina() {
		// Uses integer division, so 25 rows at 10 per page give last page 2, and 10 rows or fewer
		// give 0.
		return (totalDeRegistros == 0 || totalDeRegistros <= LIMITE_ATIVIDADE_EM_TELA) ? ZERO : (int) Math.ceil(totalDeRegistros / LIMITE_ATIVIDADE_EM_TELA);
	}

	@Override
	public void addTotal(long total) {
		this.totalDeRegistros = total;
		atualizaPaginaAtual();
	}

	@Override
	public void configRowsTemporario() {
		this.maxRows = getQuantidadeRegistrosEmTela();
		this.firstRows = ZERO;
	}

	private void atualizaPaginaAtual() {
		if (this.paginaAtual > getUltimaPagina()) {
			this.paginaAtual = getUltimaPagina();
		}
	}
}
