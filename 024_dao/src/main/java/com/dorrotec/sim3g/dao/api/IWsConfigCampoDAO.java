package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;
import java.util.Set;

public interface IWsConfigCampoDAO extends IDAO {
	
	/**
	 * Paged search that returns SearchReturn instead of a raw List.
	 */
	SearchReturn getList(String search, int firstResult, int maxResults, Class classe);

	/**
	 * Busca os campos não vinculados
	 * 
	 * @param search
	 * @param classe
	 * @param idsCampos
	 * @param start
	 * @param limit
	 * @param minha
	 * @return
	 */
	SearchReturn getListCamposNaoVinculados(String search, String classe, Set<Long> idsCampos, int start, int limit, Class minha);
	
	/**
	 * Filter overload; each array parameter holds the values for one criterion, and paging mirrors
	 * the simpler getList.
	 */
	SearchReturn getList(String nomeCampo, String rotulo, String nomeEntidade, String nomeTabela,
			Long[] tipos, Long[] associacoes, Byte[] modos, Byte[] obrigatoriedades,
			Byte[] situacoes, int firstResult, int maxResults, Class classe);
	
	/**
	 * Takes no arguments, so the next order is not scoped to any parent record.
	 */
	long getProximaOrdem();

	/**
	 * Listar todos os campos ativos para os IDs passados
	 * @param ids
	 * @return
	 */
	List getCamposById(Long[] ids);

	/**
	 * Lista todas as entidades que podem ser variáveis
	 * 
	 * @param inicio
	 * @param fim
	 * @param idUsuario
	 * @param minha
	 * @return
	 */
	SearchReturn getListVariaveis(int inicio, int fim, long idUsuario, Class minha);

}
