/*
 * Declares the operations on services recorded for one agricultural area: adding, cancelling,
 * saving and deleting records, paged and filtered lookups, and keeping images with descriptions.
 * The lookup methods declared void give nothing back to the caller directly. The only other outlet
 * this interface exposes is the listener delegator from getEventDelegator, whose listeners work on
 * ProjetoAgricolaServicoTO rows.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.servico.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.servico.listener.IProjetoAgricolaServicoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.servico.to.ProjetoAgricolaServicoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IProjetoAgricolaServicoFacade {

	EventDelegatorFactory.IEventDelegator<IProjetoAgricolaServicoListener> getEventDelegator();

	/**
	 * Metodo que cadastra um servico para o projeto agricola area
	 * 
	 * @param projetoAgricolaServicoTO
	 * @throws Exception 
	 */
	void add(ProjetoAgricolaServicoTO projetoAgricolaServicoTO) throws Exception;

	/**
	 * cancelar and save take arrays of record ids and so act on several records in one call,
	 * unlike delete, which takes a single id.
	 */
	void cancelar(Long[] ids) throws Exception;

	void save(Long[] ids) throws Exception;

	void getList() throws WSException;

	void getTipoServicoList(String term) throws WSException;

	void getServicoList(String term, Long idTipoServico, int firstResult, int maxResults) throws WSException;

	void getEstagioList(String descricao, int firstResult, int maxResults) throws WSException;

	void getTalhaoList(String termoTalhao) throws WSException;

	void getList(String term, Long[] idsTalhao, Date dataInicio, Date dataFim, Long[] idsEstagio, BigDecimal tamanhoArea, String tempo, Long[] idsServico, BigDecimal valorTotalServico, String observacao, Long[] idsUsuario, int firstResult, int maxResults) throws WSException;

	void getTamanhoArea(Long idServico) throws WSException;
	
	void delete(Long id) throws Exception;
	
	ProjetoAgricolaServicoTO getServico(Long idServico)throws DAOException;
	
	void removerImagem(Long idImagem)throws DAOException;
	
	/**
	 * The Long ids in this list are of the kind that getImagem, getImagemDescricao,
	 * atualizarImagemDescricao and removerImagem take.
	 */
	List<Long> getImagemIdList(Long idServico)throws DAOException;
	
	String getImagemDescricao(Long idImagem)throws DAOException;
	
	void atualizarImagemDescricao(Long idImagem,String imagemDescricao)throws Exception;
	
	byte[] getImagem(Long idImagem)throws DAOException;
	 
	/**
	 * Takes the image bytes and a service id, and returns a Long of the same type the other image
	 * methods use as an image id.
	 */
	Long adicionarImagem(byte[] imagem, Long idServico)throws Exception;
	
}
