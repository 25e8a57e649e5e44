package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;
import java.util.List;

/**
 * Interface DAO para objetos <code>ProjetoAgricolaArea</code>.
 *
 */
public interface IProjetoAgricolaAreaDAO extends IDAO {
	
	
	
	/**
     * Busca os objetos <code>ProjetoAgricolaArea</code> associados a um LocalAreaSubArea e um ProajetoAgricola
     * 
     * @param areaSubArea Área ao qual o objeto está associado
     * @param projetoAgricola Projeto Agrícola ao qual o objeto está associado
     * @return um objeto ProjetoAgricolaArea ou null se não encontrar um
     * @throws DAOException em caso de erro.
     */
	public ProjetoAgricolaArea busca(LocalAreaSubArea areaSubArea, ProjetoAgricola projetoAgricola) throws DAOException;
	
	
	
	/**
	 * Busca os objetos <code>ProjetoAgricolaArea</code> associados a um Local.
	 * 
	 * @param local Local ao qual o objeto está associado
	 * @param usuario Usuário associado ao objeto
	 * @param safra Safra na qual as áreas estão associadas
	 * @return ArrayList cujos objetos são do tipo ProjetoAgricolaArea
	 * @throws DAOException em caso de erro
	 */
	List busca(Local local, Usuario usuario, Safra safra) throws DAOException;
	
	
	
	/**
	 * Busca os objetos <code>ProjetoAgricolaArea</code> associados a um Usuário.
	 * 
	 * @param usuario Usário ao qual o objeto está associado
	 * @param status Status do projeto agrícola (Integer.MIN_VALUE indica que todos os status devem ser considerados)
	 * @return ArrayList cujos objetos são do tipo ProjetoAgricolaArea
	 * @throws DAOException em caso de erro
	 */
	List busca(Usuario usuario, Byte status) throws DAOException;
	
	
	
	/**
	 * Busca a soma das áreas dos projetos agrícolas associados a um Local e Safra.
	 * 
	 * @param local Projeto Agrícola ao qual o objeto Local está associado
	 * @param safra Safra ao qual o objeto área está associado.
	 * @return O valor da soma das áreas de todos os projetos agrícolas, ou BigDecimal.ZERO caso não tenha projetos para o Local
	 * @throws DAOException em caso de erro.
	 */
	BigDecimal buscaAreaTotal(Local local, Safra safra) throws DAOException;
	
	
	
	/**
	 * Busca objetos <code>ProjetoAgricolaArea</code> associados a um projeto agrícola
	 * 
	 * @param projetoAgricola Projeto Agrícola ao qual o objeto está associado
	 * @return ArrayList cujos objete são do tipo ProjetoAgricola
	 * @throws DAOException Em caso de erro
	 */
	public List findByProjetoAgricola(ProjetoAgricola projetoAgricola) throws DAOException;
	
	
	
	/**
	 * Busca objetos <code>ProjetoAgricolaArea</code> associados a um projeto agrícola
	 * @param idSafra
	 * @param nome
	 * @param pagina
	 * @param tamanhoPagina
	 * @return
	 * @throws DAOException
	 */
	SearchReturn findByProjetoAgricolaComboTO(Long idSafra, String nome, int pagina, int tamanhoPagina) throws DAOException;

	/**
	 * Lista Projeto Agrícola para exibição em combo
	 * @param idSafra
	 * @param nome
	 * @return
	 * @throws DAOException
	 */
	List findByProjetoAgricolaComboTO(Long idSafra, String nome) throws DAOException;

	/**
	 * Boolean check on one area link. It is the counterpart of
	 * IProjetoAgrAreaProducaoDAO.verificaTransmitido for production records, but this one declares
	 * DAOException.
	 */
	boolean foiTransmitido(ProjetoAgricolaArea projetoAgricolaArea) throws DAOException;
	
	/**
	 * Recupera o ID do Ponto GPS Área associado ao Projeto Agríciola Área.
	 * @param idProjetoAgricolaArea ID do Projeto Agríciola Área
	 * @return
	 */
	Long getIdPontoGpsArea(long idProjetoAgricolaArea);
	
	/**
	 * Recupera uma lista com os objetos Parceiro e Local por Área associados a 
	 * um Projeto Agrícola.
	 * 
	 * @param idProjetoAgricola ID do Projeto Agrícola
	 * @param idsCultura IDs das Culturas
	 * @param pagina Página
	 * @param tamanhoPagina Tamanho da Página
	 * @param resultClass Classe do resultado
	 * @return SearchReturn contendo uma lista com os objetos Parceiro e Local por Área
	 */
	SearchReturn getListByProjetoAgricola(Long idProjetoAgricola, String nome, Long[] idsLocal, 
			Long[] idsCultura, Long[] idsParceiro, int pagina, int tamanhoPagina, 
			Class<?> resultClass);
	
	
	/**
	 * Lista de Parceiro e Local por Área associados a um Projeto Agrícola
	 * 
	 * @param idsSafra IDs da Safra
	 * @param idsCultura IDs da Cultura
	 * @param idsLocal IDs do Local
	 * @param idsParceiro IDs do Parceiro
	 * @param idsNivelTecnologico IDs do Nível Tecnológico
	 * @param idsUf IDs do UF
	 * @param idsCidade IDs da Cidade
	 * @param resultClass Classe do resultado
	 * @param ordenacao Ordenar por Parceiro (0) ou por Local (1)
	 * @return SearchReturn contendo a lista.
	 */
	SearchReturn getParceiroLocalList(Long[] idsSafra, Long[] idsCultura, Long[] idsLocal, 
			Long[] idsParceiro,	Long[] idsNivelTecnologico, Long[] idsUf, Long[] idsCidade, 
			Long[] idsRegiao, String situacao, Long[] idsUsuario,Long idSafraAtual,
			Long idCultura, String nome, Long idPontoGps,  
			int pagina, int tamanhoPagina, Class<?> resultClass, int ordenacao);
	
	/**
	 * Carrega dados de Projeto Agricola + Área - Retorna resultClass  
	 * @param idsSafra
	 * @param idsCultura
	 * @param idsLocal
	 * @param idsParceiro
	 * @param idsNivelTecnologico
	 * @param idsUsuario
	 * @return
	 */
	List getProjetoAgricolaEAreaList(Long[] idsSafra, Long[] idsCultura, Long[] idsLocal, 
			Long[] idsParceiro, Long[] idsNivelTecnologico,
			Long[] idsUsuario, String nome, Long idPontoGps, String situacao, 
			Long idUsuario, int ordenacao, Long idSafraAtual, Class<?> resultClass);
	
	/**
	 * Lists project info for one Local and one Parceiro, each row built as resultClass. Unlike
	 * getParceiroLocalList it takes single IDs, has no paging and returns a plain List.
	 */
	List buscaProjetoAgricolaInfo(Long idLocal, Long idParceiro, Class resultClass);
	
}
