/*
 * Extends IDAO with one method returning a typed ComboTO list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoIrrigacaoDAO extends IDAO {

	public List<ComboTO> getComboToList();

}
