/*
 * Extends IDAO with a paged query and a lookup by a Set of ids, both returning SearchReturn. It
 * also adds a single default lookup and a ComboTO list switched by a boolean.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface ITipoOportunidadeDAO extends IDAO {

	public SearchReturn getList(String nome, String sigla, Byte[] ativo, Byte[] padrao, int primeiro, int quantidade, Class clazz);

	public SearchReturn getOportunidadeByID(Set<Long> ids, Class classe);

	/**
	 * Declared to throw Exception rather than DAOException, so callers must catch or rethrow the
	 * broad type.
	 */
	public TipoOportunidade getPipelinePadrao() throws Exception;

	public List<ComboTO> getComboTOList(boolean active);

}
