/*
 * Callback that receives a list of ComboTO entries through atualizarModulos.
 */
package com.dorrotec.sim3g.modulo.logotipo.api.facade;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ILogotipoFacadeListener {
	void atualizarModulos(List<ComboTO> lista);
}
