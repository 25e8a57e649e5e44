/*
 * Declares one paged access-profile search for a priority id that returns SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface IPrioridadeAcaoPerfAcessoDAO extends IDAO{
	
	/**
	 * idPrioridade is a primitive long, and idPerfilAcessoLista is a Set<Long>, so any repeated
	 * ids are already merged.
	 */
	public SearchReturn getListPerfilAcesso(String nome, String descricao, Byte[] aEdicoes, long idPrioridade, int inicio, int quantidade, Class modelClass, Set<Long> idPerfilAcessoLista);

}
