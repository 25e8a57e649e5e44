/*
 * Combines IDAO with IEntidadeVinculoAnonimizavelDAO and adds search overloads. One returns a
 * SearchReturn filtered also by categoria and a set of ids; the other returns a raw List paired
 * with getCountGrupo.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.IEntidadeVinculoAnonimizavelDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;
import java.util.Set;

public interface IGrupoParceiroDAO extends IDAO, IEntidadeVinculoAnonimizavelDAO {
	/**
	 * tamanho comes before inicio here, the reverse of the List overload below.
	 */
	public SearchReturn getList(String nome, String referencia, Byte[] situacao, Long categoria, int tamanho, int inicio, Set<Long> ids, Class clazz);
	
	public List getList(String nome, String referencia, Byte[] situacao, int inicio, int tamanho, Class clazz);
	
	public int getCountGrupo(String nome, String referencia, Byte[] situacao);
		
}
