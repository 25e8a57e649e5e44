/*
 * Extends IDAO with one call that maps a PesquisaPrecoConcorrente to a primitive long product id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoConcorrente;

public interface IPesquisaPrecoConcorrenteDAO extends IDAO {

	public long getIdProduto(PesquisaPrecoConcorrente pesquisaPrecoConcorrente);
	
}
