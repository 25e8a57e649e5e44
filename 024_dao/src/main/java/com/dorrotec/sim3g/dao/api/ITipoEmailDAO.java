/*
 * Extends IDAO with a filtered list and a count that take the same six filters, the list adding
 * paging ints and a Class. It also adds lookups by id and for the default entry, and a ComboTO
 * list built from one empresaIds String.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoEmailDAO extends IDAO {

	public List getTipoEmailList(String nome, String sigla, String descricao, Byte[] status, Byte[] ativo, Byte[] padrao, int primeiro, int quantidade, Class classe);

	public int getCountTipoEmail(String nome, String sigla, String descricao, Byte[] status, Byte[] ativo, Byte[] padrao);

	public TipoEmail buscaTipoEmail(long id);
	public TipoEmail buscaTipoEmailPadrao();

	public List<ComboTO> getListComboTO(String empresaIds);

}
