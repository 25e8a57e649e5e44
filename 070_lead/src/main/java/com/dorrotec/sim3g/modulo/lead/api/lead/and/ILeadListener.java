/*
 * Callback receiving replacement lists of state and city combo options for the lead's location
 * fields.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead.and;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ILeadListener {

	void atualizarEstados(List<ComboTO> estadoTOList);

	void atualizarCidades(List<ComboTO> cidadeTOList);

}
