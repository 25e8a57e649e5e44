package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Interface DAO para objeos <code>ProjetoAgricola</code>
 * 
 */
public interface IProjetoAgricolaDAO extends IDAO {
	
	/**
	 * Busca os objetos <code>ProjetoAgricola</code> associados a um Local, Parceiro, uma Cultura e a um Status.
	 *  
	 * @param local Local ao qual o objeto está associado
	 * @param parceiro Parceiro ao qual o objeto está associado
	 * @param cultura Cultura ao qual o objeto está associado
	 * @param status Status do objeto
	 * @return ArrayList cujos objetos são do tipo ProjetoAgricola
	 * @throws DAOException em caso de erro
	 */
	List busca(Local local, Parceiro parceiro, Cultura cultura, Byte status) throws DAOException;
	
	
	
	/**
	 * Busca os objetos <code>ProjetoAgricola</code> associados a um Local, Parceiro, uma Cultura, a um Status e a uma Data.
	 *  
	 * @param local Local ao qual o objeto está associado
	 * @param parceiro Parceiro ao qual o objeto está associado
	 * @param cultura Cultura ao qual o objeto está associado
	 * @param status Status do objeto
	 * @param data Data na qual o projeto agrícola está vigente
	 * @return ArrayList cujos objetos são do tipo ProjetoAgricola
	 * @throws DAOException em caso de erro
	 */
	List busca(Local local, Parceiro parceiro, Cultura cultura, Byte status, Date data) throws DAOException;
	
	
	
	/**
	 * Busca os objetos <code>Projeto Agrícola</code> associados a um Local, Parceiro e Safra.
	 * 
	 * @param local Local ao qual o projeto está associado
	 * @param parceiro Parceiro ao qual o projeto está associado
	 * @param safra Safra ao qual o objeto está associado
	 * @param cultura Cultura do projeto agrícola associado 
	 * @return ArrayList cujos objetos são do tipo ProjetoAgricola
	 * @throws DAOException em caso de erro 
	 */
	List busca(Local local, Parceiro parceiro,Safra safra, Cultura cultura) throws DAOException;
	
	
	
	/**
	 * Busca os objetos <code>Projeto Agrícola</code> associados a um Local, Parceiro.
	 * 
	 * @param local Local ao qual o projeto está associado
	 * @param parceiro Parceiro ao qual o projeto está associado
	 * @return ArrayList cujos objetos são do tipo ProjetoAgricola
	 * @throws DAOException em caso de erro
	 */
	List busca(Parceiro parceiro, Local local) throws DAOException;
	
	
	
	/**
	 * Busca os objetos <code>ProjetoAgricola</code> associados a um Usuário.
	 * 
	 * @param usuario Usário ao qual o objeto está associado
	 * @param status Status do projeto agrícola (Integer.MIN_VALUE indica que todos os status devem ser considerados)
	 * @return ArrayList cujos objetos são do tipo ProjetoAgricola
	 * @throws DAOException em caso de erro
	 */
	List busca(Usuario usuario, Byte status) throws DAOException;
	
	
	
	/**
	 * Busca os objetos <code>ProjetoAgricola</code> associados a uma safra, cultura, Local, Parceiro, Nível Tecnologico e UF.
	 * 
	 * @param safra Safra ao qual o objeto está associado
	 * @param cultura Cultura ao qual o objeto está associado
	 * @param parceiro Parceiro ao qual o objeto está associado
	 * @param local Local ao qual o objeto está associado
	 * @param nivelTecnologico Nível Tecnologico do projeto agricola.
	 * @param uf Unidade Federetiva associada o objeto.
	 * @param cidade Cidade associada o objeto.
	 * @return ArrayList cujos objetos são do tipo ProjetoAgricola
	 * @throws DAOException em caso de erro
	 */
	List busca(Safra safra, Cultura cultura, Parceiro parceiro, Local local, NivelTecnologico nivelTecnologico,UnidadeFederativa uf, Cidade cidade) throws DAOException;
	
	
	
	/**
	 * Busca a soma das áreas dos projetos agrícolas associados a um Projeto Agrícola.
	 * 
	 * @param projetoAgricola Projeto Agrícola Match
	 * @return O valor da soma das áreas de todos os projetos agrícolas, ou BigDecimal.ZERO caso não tenha projetos para o Local
	 * @throws DAOException em caso de erro
	 */
	BigDecimal buscaAreaTotal(ProjetoAgricola projetoAgricola) throws DAOException;
	
	
	/**
	 * Busca o ID da cultura associada ao projeto agrícola.
	 * 
	 * @param idProjetoAgricola ID do projeto agrícola
	 * @return ID da cultura
	 */
	Long buscaCultura(Long idProjetoAgricola);
	
	
	/**
	 * 
	 * @param safra
	 * @param cultura
	 * @param parceiro
	 * @param local
	 * @param nivelTecnologico
	 * @param uf
	 * @param cidade
	 * @return Solução alternativa para recuperar os dados do projeto estavel - Detalhe
	 * @throws DAOException
	 */
	List buscaDetalhes(Safra safra, Cultura cultura, Parceiro parceiro, Local local, NivelTecnologico nivelTecnologico,UnidadeFederativa uf, Cidade cidade) throws DAOException;
	
	/**
	 * Same seven filters as the buscaDetalhes overload above, plus the
	 * naoConsiderarDataCancelamento flag, which concerns the cancellation date. The shorter
	 * overload takes no such flag.
	 */
	List buscaDetalhes(Safra safra, Cultura cultura, Parceiro parceiro,
			Local local, NivelTecnologico nivelTecnologico,
			UnidadeFederativa uf, Cidade cidade, boolean naoConsiderarDataCancelamento) throws DAOException;
	
	/**
	 * 
	 * @param safra
	 * @param cultura
	 * @param parceiro
	 * @param local
	 * @param nivelTecnologico
	 * @param uf
	 * @param cidade
	 * 
	 * Solução alternativa para recuperar os dados do projeto estavel - Detalhe ordenado por cidade, ja que não tera nem ID
	 * @return
	 * @throws DAOException
	 */
	public List buscaOrdenadoPorCidade(Safra safra, Cultura cultura, Parceiro parceiro,Local local, NivelTecnologico nivelTecnologico,UnidadeFederativa uf, Cidade cidade) throws DAOException;
	
	
	/**
	 * Busca os objetos <code>ProjetoAgricola</code> ordenado por cultura
	 * 
	 * @param safra
	 * @param cultura
	 * @param parceiro
	 * @param local
	 * @param nivelTecnologico
	 * @param uf
	 * @param cidade
	 * @return
	 * @throws DAOException
	 */
	List buscaResumoPorCultura(Safra safra, Cultura cultura, Parceiro parceiro, Local local, NivelTecnologico nivelTecnologico, UnidadeFederativa uf, Cidade cidade) throws DAOException;

			
	/**
	 * Verifica se o usuário é autor ou compartilhado no projeto agricola passado
	 * 
	 * @param nome Nome da ação a ser permitida
	 * @param idUsuario Usuário
	 * @param idProjetoAgricola Projeto Agricola
	 * @return Retorna true se o usuário tem acesso à edição (autor ou compartilhado com esse acesso), ou false caso contrário.
	 */
	boolean canAccess(String nome, Long idUsuario, Long idProjetoAgricola);
	
	/**
	 * Returns a single ProjetoAgricola for the culture, safra and local triple, where the busca
	 * overloads return lists.
	 */
	ProjetoAgricola findByCulturaSafraLocal(Cultura cultura, Safra safra, Local local) throws DAOException;


	/**
	 * @param local
	 * @param parceiro
	 * @param safra
	 * @return Uma lista vazia na impossibilidade de localizar dados para o LocalX - ParceiroX - SafraX
	 * @throws DAOException
	 */
	List findPorSafraLocalParceiro(Local local, Parceiro parceiro, Safra safra) throws DAOException;

	/**
	 * Percorre todos os projetos agricolas existentes e verifica possuem areas cadastradas
	 * 
	 * @return
	 */
	List<Object[]> getListProjetoAgricolaPossuiArea();
	
	/**
	 * Lista ID's de Projetos Agrícola com seus respectivos vínculos com 
	 * outras entidades do sistema.
	 * 
	 * @param idsProjetoAgricola IDs dos projetos agrícola a terem os dados recuperados.
	 * @return Lista composta por arrays de Object contendo o ID do Projeto Agrícola
	 * e o tipo de vinculação (Área, Projeto Agrícola Área e Produção), com mais de
	 * 1 Objeto por arrau.
	 */
	List<Object[]> getListProjetoAgricolaVinculados(Set<Long> idsProjetoAgricola);

	/**
	 * Paged listing of projects. orderby is an array of Long, not a column name. situacao,
	 * idUsuario, idSafraAtual and idCultura narrow the result alongside the ID arrays. pagina and
	 * tamanhoPagina pick the page, and each item is built as resultClass.
	 */
	SearchReturn getListProjetosAgricolas(String nome, Long[] idsSafra, Long[] idsCultura, Long[] orderby, Long[] idsUf, Long[] idsParceiro,
			Long[] idsNivelTecnologico, int pagina, int tamanhoPagina, String situacao, Long idUsuario, Long idSafraAtual, Long idCultura,
			Class resultClass);

	/**
	 * Builds one summary object of type resultClass. The first argument is a single safra ID,
	 * while the cultures come as an array.
	 */
	Object getResumoGeralTO(Long idsSafras, Long[] idsCulturas, Class<?> resultClass);


	/**
	 * Returns a String, not a boolean, so callers have to check its content rather than test it
	 * directly.
	 */
	String isCafe(Long idCultura);


	/**
	 * Sets the IdnImagemAtualizada value of the project with the given ID to valor. Nothing is
	 * returned, so the caller cannot tell from this call whether a project matched.
	 */
	void updateIdnImagemAtualizada(Long idProjetoAgricola, byte valor);
}
