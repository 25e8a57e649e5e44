package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;

import java.util.List;

/**
 * Options belong to one field; both lookups are keyed by the field id.
 */
public interface IWsConfigCampoOpcaoFixoDAO extends IDAO {
	
	/**
	 * campo is a primitive long, so a null field id cannot be passed.
	 */
	SearchReturn getList(long campo, int firstResult, int maxResults, Class classe);
	
	/**
	* Pesquisa os campos opção ativos para o id do campo passado.
	* 
	* @param idCampo
	* @return
	*/
	List<WsConfigCampoOpcaoFixo> getWsConfigCamposOpcaoFixo(long idCampo);

	/**
	 * Busca as opções do campo com o mesmo descritivo. (Exceto o registro passado)
	 * 
	 * @param campo
	 * @param opcao
	 * @param descritivo
	 * @return
	 */
	WsConfigCampoOpcaoFixo getWsConfigCamposOpcaoFixoDuplicados(long campo, long opcao, String descritivo);

}
