/*
 * Declares the operations for managing product applications: filtered listing, lookups of choices
 * for related fields (units, products, compendium products, withdrawal periods, plots), adding,
 * deleting, cancelling and saving rows, and handling images attached to a record. Most of these
 * methods return void. Apart from thrown exceptions, the interface's only other way to reach
 * callers is the listener delegator from getEventDelegator, which is typed to the application row
 * object. So results of the void lookups cannot come back as return values.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.listener.IProjetoAgricolaAplicacaoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.to.ProjetoAgricolaAplicacaoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IProjetoAgricolaAplicacaoFacade {
	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaAplicacaoListener> getEventDelegator();

	public void getList() throws Exception;

	/**
	 * Most filters come as id arrays, a text, or a pair of bounds (dates, area size, dosage).
	 * vazao and percentualAcerto are single values. The ints inicio and quantidade close the list,
	 * as they also do on getProdutoList and getProdutoCompList.
	 */
	public void getList(final String descricao, final Date dataInicio,final Date dataFim, final Long[] idsProjetoAgricolaArea, final Long[] idsProduto, 
			final BigDecimal tamanhoAreaMinimo, final BigDecimal tamanhoAreaMaximo, final Long[] idsUnidadeMedida, final BigDecimal dosagemMinima, final BigDecimal dosagemMaxima,
			final BigDecimal vazao, final Date dataAplicacaoInicio,final  Date dataAplicacaoFim, final BigDecimal percentualAcerto, final String modoAplicacao,final  String resultadoAplicacao,
			final Long[] idsUsuario,final Long[] idsProdutoCompendio,final Long[] idsProdutoCarencia, final int inicio, final int quantidade) throws Exception;
	
	public void getUnidadeMedidaList(final String filtro) throws WSException;
	
	public void getProdutoList(final String filtro, final int inicio, final int quantidade) throws WSException;
	
	public void getProdutoCarenciaList(final Long idProduto,final Long idProdutoCompendio) throws Exception;
	
	public void getProdutoCompList(final String filtro, final int inicio, final int quantidade) throws WSException;
	
	public void getTalhaoList(final String filtro) throws WSException;
	
	/**
	 * getAplicacao is the one read here that hands its row straight back to the caller rather than
	 * returning void.
	 */
	public ProjetoAgricolaAplicacaoTO getAplicacao(final Long id) throws DAOException;

	/**
	 * save and cancelar take arrays of ids and so cover several rows in one call, while add and
	 * delete handle a single row.
	 */
	public void save(final Long[] ids) throws Exception;
	
	public void add(final ProjetoAgricolaAplicacaoTO aplicacao) throws Exception;
	
	public void delete(final Long id) throws Exception;
	
	public void cancelar(final Long[] ids) throws Exception;

	/**
	 * Returns a Long. The remaining image methods are keyed by a Long idImagem, and
	 * getImagemIdList gives such ids for a record id idPrjAgr.
	 */
	public Long adicionarImagem(byte[] arquivo, Long idPrjAgr) throws Exception;
	
	public void removerImagem(Long idImagem) throws DAOException;
	
	public List<Long> getImagemIdList(Long idPrjAgr) throws DAOException;
	
	public byte[] getImagem(Long idImagem) throws DAOException;
	
	public String getImagemDescricao(Long idImagem) throws Exception;
	
	public void atualizarImagemDescricao(Long idImagem, String descricao) throws Exception;
 	
	public void getModoELocal(Long idAplicacao) throws DAOException;
	
	public void getTamanhoArea(Long idProjetoAgricolaArea) throws WSException;
}
