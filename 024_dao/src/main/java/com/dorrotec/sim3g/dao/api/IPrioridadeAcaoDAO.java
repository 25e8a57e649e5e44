/*
 * Declares PrioridadeAcao queries: the next order value, a filtered paged list with a matching
 * count, and an unfiltered search.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IPrioridadeAcaoDAO extends IDAO{

	public long getProximaOrdem();
	
	public List getList(String nome, String descricao, Byte[] aEdicoes, int inicio, int quantidade, Class modelClass);

	/**
	 * Takes the same filters as getList, without inicio, quantidade and modelClass.
	 */
	public int getCount(String nome, String descricao, Byte[] aEdicoes);
	
	public List busca() throws DAOException;
	
}
