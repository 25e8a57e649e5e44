package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

/**
 * Both getList variants take inicio and quantidade as paging bounds and use clazz as the element
 * type.
 */
public interface IOportunidadeContatoDAO extends IDAO {

	/**
	 * Busca em todos os contatos utilizados em todas as oportunidades de uma filial
	 * de acordo com o nome dado em filtro
	 * @param filtro
	 * @param idUsuario 
	 * @param idFilial
	 * @param ids
	 * @return
	 */
	<T> List<T> getList(String filtro, Long idUsuario, Long idFilial, Set<Long> ids, int inicio, int quantidade, Class<T> clazz);

	/**
	 * Busca os contatos utilizados em uma oportunidade
	 * de acordo com o nome dado em filtro
	 * @param idOportunidade
	 * @param filtro
	 * @param clazz
	 * @return
	 */
	<T> List<T> getList(long idOportunidade, String filtro, int inicio, int quantidade, Class<T> clazz);

}
