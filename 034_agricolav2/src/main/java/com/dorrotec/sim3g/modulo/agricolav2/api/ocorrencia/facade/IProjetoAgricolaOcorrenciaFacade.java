/*
 * Declares the operations on occurrences recorded for an agricultural area: lookup lists for
 * filters and form fields, filtered occurrence listing, saving, cancelling and deleting
 * occurrences, and managing their attached images. The list and lookup methods return void, and
 * the only other channel this interface exposes is the event delegator from getEventDelegator. The
 * single-occurrence and image methods return their results directly.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.listener.IProjetoAgricolaOcorrenciaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to.ProjetoAgricolaOcorrenciaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IProjetoAgricolaOcorrenciaFacade {

	/**
	 * The delegator is typed to IProjetoAgricolaOcorrenciaListener, so anything delivered through
	 * it arrives as calls on that listener.
	 */
	EventDelegatorFactory.IEventDelegator<IProjetoAgricolaOcorrenciaListener> getEventDelegator();
	
	void getTamanhoArea(Long idOcorrencia) throws WSException;
	void getTipoOcorrenciaList(String locale) throws WSException, Exception;
	void getTalhaoList(String locale) throws WSException;
	void getProdutoCompendioList(String locale, String nome, String procurarPor) throws WSException;
	void getProdutoList() throws WSException;
	void getProdutoList(String locale, String nome, String procurarPor, Long[] ids) throws WSException;
	void getNivelComprometimentoList(String locale) throws WSException;
	/**
	 * Paging here takes start and end, while getEstagioList below takes maxResult before start, so
	 * the two are not interchangeable.
	 */
	void getOcorrenciaDegenerativaList(String locale, String descricao, int start, int end) throws WSException, Exception;
	void getEstagioList(String locale, int maxResult, int start) throws WSException;
	void getList(String locale, Long[] idTipoOcorrencia, Date dtIni, Date dtFim, Long[] idTalhao, BigDecimal pctPerda, Long[] idDegenerativo, Long[] idEstagio, BigDecimal tamArea, String codigoProdutoTexto, Long[] idUsuarios, int start, int end) throws WSException;
	void getList() throws WSException;
	void save(Long[] ids) throws Exception;
	void add(ProjetoAgricolaOcorrenciaTO to)throws Exception;
	ProjetoAgricolaOcorrenciaTO getOcorrencia(Long id) throws DAOException;
	Long adicionarImagem(byte[] imagem, Long idOcorrencia) throws Exception;
	byte[] getImagem(Long idImagem) throws DAOException;
	void delete(Long id) throws Exception;
	void atualizarImagemDescricao(Long idImagem, String descricao) throws Exception;
	String getImagemDescricao(Long idImagem) throws DAOException;
	List<Long> getImagemIdList(Long id) throws  DAOException;
	void removerImagem(Long idImagem) throws DAOException;
	void atualizaQuebrasAlateradas(Long idAreaTalhao);
	void addRecomendacaoAplicacao(Long[] idAreas) throws WSException;
	void removeRecomendacaoAplicacao(Long[] idAreas) throws WSException;
	void cancelar(Long[] ids )throws Exception;
}
