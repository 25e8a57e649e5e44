/*
 * Grid listener for ServicoTO rows. Through atualizaComboToList it also receives a list of combo
 * options.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.ServicoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IServicoListener extends ISlickGridListener<ServicoTO>{
	
	public void atualizaComboToList( List<ComboTO> lista );

}
