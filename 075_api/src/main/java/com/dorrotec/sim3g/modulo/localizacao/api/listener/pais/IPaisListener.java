/*
 * Grid listener for PaisTO rows that also receives combo options as a ComboTO list through
 * atualizaComboToList.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.listener.pais;

import com.dorrotec.sim3g.modulo.localizacao.api.to.PaisTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IPaisListener extends ISlickGridListener<PaisTO>
{
	void atualizaComboToList(List<ComboTO> comboTOs);	
}
