package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface IWsAmbienteDAO extends IDAO {

	/**
	 * Returns a primitive long, so the result can never be null.
	 */
	long getAmbiente(String ambiente) throws DAOException;

	/**
	 * Pesquisa os ambientes não vinculados ao módulo passado por parâmetros.
	 * 
	 * @param idModulo
	 * @param classe
	 * @param idsAmbiente
	 * @param pesquisa
	 * @return
	 */
	List pesquisarAmbienteNaoVinculadoModulo(Long idModulo, Class classe, Set<Long> idsAmbiente, String pesquisa);

	/**
	 * No-argument overload of the four-argument buscarAmbientePorModuloAmbiente below.
	 */
	List buscarAmbientePorModuloAmbiente();

	/**
	 * Pesquisa um ambiente de acordo com o módulo e ambiente passados por
	 * parâmetros.
	 * 
	 * @param idsModulo
	 * @param classe
	 * @param idsAmbiente
	 * @param pesquisa
	 * @return
	 */
	List buscarAmbientePorModuloAmbiente(Long idsModulo, Class classe, Set<Long> idsAmbiente, String pesquisa);

	/**
	 * Busca o nome da sigla do ambiente por meio do id do ambiente
	 * 
	 * @param ids
	 * @return
	 */
	List<String> getSglAmbientesByPK(Long[] ids);

}
