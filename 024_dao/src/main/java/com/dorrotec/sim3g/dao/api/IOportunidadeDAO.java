package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Opportunity queries for funnels, paged searches, pipelines and access checks.
 */
public interface IOportunidadeDAO extends IDAO{

	public List getOportunidadeFunil( long idFun, Usuario usuario, Class c );
	/**
	 * Array filters are boxed arrays. inicio and final_list bound the page, and clazz picks the
	 * element type.
	 */
	public SearchReturn getList( long idFilial, String nome, Long[] idsCliente, Long[] idsProduto, Long[] idsEtapa, Long[] idsResponsavel, Long[] idsTipoOportunidade, Long[] idsFunil, Date dataInicial, Date dataFinal, Byte[] situacao, int inicio, int final_list, @SuppressWarnings("rawtypes") Class clazz);

	/**
	 * This and the two methods below are paged by inicio and fim; c picks the element type.
	 */
	public List getListComentario( long idOportunidade, int inicio, int fim, @SuppressWarnings("rawtypes") Class c );
	public List getListHistorico( long idOportunidade, int inicio, int fim, @SuppressWarnings("rawtypes") Class c );
	public List getListAnexo( long idOportunidade, int inicio, int fim, @SuppressWarnings("rawtypes") Class c );

	/**
	 * Retorna um mapa que a chave é o id da oportunidade e o valor é uma lista do tipo situação da aprovação da oportunidade
	 * A lista deve conter somente os ids passados como parâmetro
	 * 
	 * @param idsOportunidade
	 * @return
	 */
	public Map<Long, List<String>> getOportunidadeAprovacaoList(List idsOportunidade);

	public <T> List<T> getOportunidadePipeline(long idUsuario, long idFilial, String tipoData, Class<T> classes);
	/**
	 * Returns only a yes or no for one user and one opportunity.
	 */
	public boolean possuiAcessoOportunidade(long idUsuario, long idOportunidade);


}
