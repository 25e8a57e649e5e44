/*
 * Extends IDAO with a lookup by numeric id, a count and a paged list that share six filters, and a
 * ComboTO list filtered by description.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoTelefoneDAO extends IDAO {

	public TipoTelefone buscaTipoTelefone(long id) throws DAOException;

	public int getCountTipoTelefone(String nome, String sigla, String descricao, Byte[] ativo, Byte[] exibir, Byte[] preferencia);

	/**
	 * pagina and tamanho page the rows, and classe sets the element type of the returned raw List.
	 */
	public List getTipoTelefoneList(String nome, String sigla, String descricao, Byte[] ativo, Byte[] exibir, Byte[] preferencia, int pagina, int tamanho, Class classe);
	
	public List<ComboTO> getListComboTO(String descricao);
}
