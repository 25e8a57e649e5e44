/*
 * Extends IDAO with one paged SearchReturn query filtered by an sgl string and a long origem.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface INotificacaoDAO extends IDAO {
	
	SearchReturn getNotificacaoByIdOrigemESgl(String sgl, long origem, int currentPage, int maxItens, Class<?> Classe);
}
