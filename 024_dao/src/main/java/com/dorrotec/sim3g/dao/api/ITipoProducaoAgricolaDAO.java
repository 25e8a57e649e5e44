/*
 * Extends IDAO with buscaAtivos, a ComboTO list built from an empresaIds String, and a sigla
 * lookup returning one TipoProducaoAgricola.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoProducaoAgricolaDAO extends IDAO {

	public List buscaAtivos() throws DAOException;

	public List<ComboTO> getListComboTO(String empresaIds);

	public TipoProducaoAgricola busca(String sigla) throws DAOException;

}
