/*
 * Defines the financial title groups, each tied to an index, a tutorial screen, and that screen's
 * search-button and list controls. getInstanceByIndice turns a stored index back into its group.
 */
package com.dorrotec.sim3g.entity.api.enums;

import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public enum EGrupoFinanceiroTitulo {

	LIMITE_CREDITO_DISPONIVEL(0, EWSTutorialTela.CON_FINANCEIRO_LimiteCredito, EWSTutorialControle.CON_FINANCEIRO_LimiteCredito_btnPesquisar,
			EWSTutorialControle.CON_FINANCEIRO_LimiteCredito_lstLimiteCredito),
	
	TITULOS_VENCIDOS(1, EWSTutorialTela.CON_FINANCEIRO_TitulosVencidos, EWSTutorialControle.CON_FINANCEIRO_TitulosVencidos_btnPesquisar,
			EWSTutorialControle.CON_FINANCEIRO_TitulosVencidos_lstTitulosVencidos),
	
	TITULOS_A_VENCER(2, EWSTutorialTela.CON_FINANCEIRO_TitulosAVencer, EWSTutorialControle.CON_FINANCEIRO_TitulosAVencer_btnPesquisar,
			EWSTutorialControle.CON_FINANCEIRO_TitulosAVencer_lstTitulosAVencer),
	
	TITULOS_PAGOS(3, EWSTutorialTela.CON_FINANCEIRO_TitulosPagos, EWSTutorialControle.CON_FINANCEIRO_TitulosPagos_btnPesquisar,
			EWSTutorialControle.CON_FINANCEIRO_TitulosPagos_lstTitulosPagos),
	
	TITULOS_CREDITO(4, EWSTutorialTela.CON_FINANCEIRO_TitulosCredito, EWSTutorialControle.CON_FINANCEIRO_TitulosCredito_btnPesquisar,
			EWSTutorialControle.CON_FINANCEIRO_TitulosCredito_lstCredito);
	
	/**
	 * Indices run from 0 to 4 in declaration order and match the ordinal today, but lookups read
	 * this field, not the ordinal.
	 */
	private final int indice;
	private final EWSTutorialTela tela;
	private final EWSTutorialControle btnPesquisar;
	private final EWSTutorialControle lstView;
	
	private EGrupoFinanceiroTitulo(int indice, EWSTutorialTela tela, EWSTutorialControle btnPesquisar, EWSTutorialControle lstView) {
		this.indice = indice;
		this.tela = tela;
		this.btnPesquisar = btnPesquisar;
		this.lstView = lstView;
	}
	
	/**
	 * @return the indice
	 */
	public int getIndice() {
		return indice;
	}
	
	/**
	 * @return the tela
	 */
	public EWSTutorialTela getTela() {
		return tela;
	}
	
	/**
	 * @return the btnPesquisar
	 */
	public EWSTutorialControle getBtnPesquisar() {
		return btnPesquisar;
	}
	
	/**
	 * @return the lstView
	 */
	public EWSTutorialControle getLstView() {
		return lstView;
	}
	
	/**
	 * Scans the five constants in order and returns the first with a matching index, so indices
	 * must stay unique.
	 */
	public static EGrupoFinanceiroTitulo getInstanceByIndice(int indice) {
		for (EGrupoFinanceiroTitulo titulo : values()) {
			if (titulo.getIndice() == indice) {
				return titulo;
			}
		}
		// Reached for any index outside 0 to 4, such as 5 or -1, so callers must handle null.
		return null;
	}
}
