/*
 * Grid listener for UnidadeFederativaTO rows that also receives combo options as a ComboTO list
 * through atualizaComboToList, in the same shape as the country listener.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.listener.unidadefederativa;

import com.dorrotec.sim3g.modulo.localizacao.api.to.UnidadeFederativaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IUnidadeFederativaListener extends ISlickGridListener<UnidadeFederativaTO>
{
	void atualizaComboToList(List<ComboTO> comboTOs);
}
