/*
 * Extends IDAO with one lookup that needs a TipoProducaoAgricola, a Cultura and a Safra together,
 * returning a TipoProdAgrVigencia or throwing DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

public interface ITipoProdAgrVigenciaDAO extends IDAO {

	public TipoProdAgrVigencia busca(TipoProducaoAgricola tipoProdAgric, Cultura cultura, Safra safra) throws DAOException;

}
