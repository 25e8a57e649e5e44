/*
 * Contract for the sales-suggestion facade: paged loading and search, cancelling or removing
 * suggestions, saving count and sales history, and linking professionals to a suggestion. Most
 * operations return void, and the listener registered through addListener declares the grid,
 * history and success callbacks through which such outcomes can reach the caller.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoVendaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaContagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaHistoricoTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;

import java.util.Date;
import java.util.Set;
import com.dorrotec.util.api.exception.WSException;

public interface ISugestaoVendaFacade {

	/**
	 * Paged by a start offset and a limit count.
	 */
	void getDadosIniciaisSugestao(int start, int limit) throws Exception;

	void pesquisar(Date dtIni, Date dtFim, String nome, boolean ativo, int start, int limit) throws Exception;

	/**
	 * Takes an array of ids, unlike removerSugestaoVenda, which takes a single id.
	 */
	void cancelarSugestaoVenda(Long[] id) throws Exception;

	void removerSugestaoVenda(Long id) throws Exception;

	void gravarSugestaoVenda(Long[] lista) throws Exception;

	void gravarHistoricoContagem(SugestaoVendaContagemTO data) throws Exception;

	void gravarHistoricoVenda(SugestaoVendaHistoricoTO data) throws Exception;

	void addSugestaoVenda(SugestaoVendaTO sugestao) throws Exception;

	void addListener(ISugestaoVendaFacadeListener listener);

	void removeListener(ISugestaoVendaFacadeListener listener);
	
	void gravarProfissionaisSugestaoVenda(Long[] lstProfissionais, Long idSugestaoVenda) throws Exception;

	public SugestaoVendaTO getSugestaoVendaTO(String comando) throws DAOException;
	
	/**
	 * Returns a Set, so each professional id appears at most once.
	 */
	Set<Long> getIdsProfissionais(Long idSugestaoVenda, boolean isPajb, Long idProfissionalPrincipal) throws Exception;

	/**
	 * Declares WSException instead of Exception and pages by first and rowsPg.
	 */
	void getProdList(String term, int first, int rowsPg) throws WSException;
}
