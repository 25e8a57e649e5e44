/*
 * Declares TipoAgenda access: a lookup by sigla and a paged search by descricao, codigo and
 * situacoes.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;

public interface ITipoAgendaDAO extends IDAO {

	public TipoAgenda getTipoAgendaPorSgl(String sigla);

	/**
	 * Returns a SearchReturn and declares no checked exception.
	 */
	public SearchReturn getList(String descricao, String codigo, Byte[] situacoes, int inicio, int quantidade, Class class1);

}
