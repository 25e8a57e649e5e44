/*
 * Listener for the local agency facade: grid callbacks for LocalAgenciaTO rows come from
 * ISlickGridListener, and atualizaComboToList adds delivery of ComboTO option lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.localagencia.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.to.LocalAgenciaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ILocalAgenciaFacadeListener extends ISlickGridListener<LocalAgenciaTO> {

	public void atualizaComboToList(List<ComboTO> list);

}
