/*
 * Declares the operations behind an agricultural project recommendation: saving, cancelling and
 * filtering recommendations, lookup lists for products, plots, measurement units and area,
 * managing the applications attached to a recommendation, and storing images. Lookup and list
 * methods return void and declare WSException, so their results can only reach listeners on the
 * event delegator. The recommendation, image and image-id methods return values directly and
 * declare DAOException instead.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.listener.IProjetoAgricolaRecomendacaoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.to.ProjetoAgricolaRecomendacaoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IProjetoAgricolaRecomendacaoFacade {

	/**
	 * limpaSlickAplicacao declares no exception, unlike every other operation here.
	 */
	public void limpaSlickAplicacao();

	public EventDelegatorFactory.IEventDelegator<IProjetoAgricolaRecomendacaoListener> getEventDelegator();
	
	public void save(Long[] ids) throws Exception;
	
	public void delete(Long id) throws Exception;

	public void cancelar(Long[] ids) throws Exception;

	public void add(ProjetoAgricolaRecomendacaoTO projetoAgricolaRecomendacao) throws Exception;

	public void getList() throws WSException;

	public void getProdutoList() throws WSException;

	/**
	 * One of three getProdutoList overloads: no arguments, a paged name search, or a filter by
	 * name, type, holder and technological substances.
	 */
	public void getProdutoList(String produto, int inicio, int quantidade) throws WSException;

	public void getTalhaoList(String descricao) throws WSException;

	public void getProdutoCompendioList(String descricao, String titular, String tipoClasseAgronomica) throws WSException;

	public void getProdutoCompList(String descricao, int inicio, int quantidade) throws WSException;

	/**
	 * Each range filter comes as a minimum and maximum pair (dates, area, quantity), list filters
	 * come as id arrays, and inicio and quantidade page the result.
	 */
	public void getList(String titulo, Date dataInicial, Date dataFinal, Long[] idsCultura, Long[] idsTalhao, BigDecimal areaMinima, BigDecimal areaMaxima, Long[] idsSafra, BigDecimal quantidadeMinima, BigDecimal quantidadeMaxima, BigDecimal produtividadeAlvo, Date dataInicioAplicacao, Date dataFimAplicacao, String observacao, Long[] idsProduto, Long[] idsProdutoComposto, int inicio, int quantidade) throws WSException;
	
	public void getUnidadeMedidaList(String descricao, Long idProduto, Long idSubstTecnologica) throws WSException;
	
	public void getProdutoList(String nome, String tipo, String titular,  Long[] idSubstTecnologica) throws WSException;
	
	public void getTamanhoArea(Long idTalhao) throws WSException;

	/**
	 * Returns a ProjetoAgricolaRecomendacaoTO directly instead of sending it through a listener.
	 */
	public ProjetoAgricolaRecomendacaoTO getRecomendacao(Long id) throws DAOException;;

	public List<Long> getImagemIdList(Long idImagem) throws DAOException;

	public byte[] getImagem(Long idImagem) throws DAOException;;

	/**
	 * Stores the image bytes for the given id and returns a Long, the value the image methods
	 * below take as idImagem.
	 */
	public Long adicionarImagem(byte[] nova, Long id) throws Exception;

	public void removerImagem(Long idImagem) throws DAOException;;

	/**
	 * Takes two id arrays in one call: ids to remove and ids to keep as modified.
	 */
	public void adicionaModificado(Long[] idsRemover, Long[] ids) throws WSException;
	
	/**
	 * addAplicacao and removeAplicacao take arrays, so several applications change in one call.
	 */
	public void addAplicacao(Long[] ids) throws WSException;
	
	public void removeAplicacao(Long[] ids) throws WSException;

	public String getImagemDescricao(Long idImagem) throws DAOException;;

	public void atualizarImagemDescricao(Long idImagem, String descricao) throws Exception;
}
