/*
 * Grid listener for SafraTO rows that adds one callback, atualizaComboCultura, which receives a
 * list of ComboTO entries.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.SafraTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IAnoAgricolaListener extends ISlickGridListener<SafraTO> {

	public void atualizaComboCultura(List<ComboTO> combos);	

}
