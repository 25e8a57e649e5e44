/*
 * Grid listener for DataComTO rows. It adds four combo callbacks, for months, days, years and date
 * types, each taking a List<ComboTO>.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IDataComListener extends ISlickGridListener<DataComTO> {

	public abstract void atualizaComboMeses(List<ComboTO> agendaPrioridades);

	public abstract void atualizaComboDias(List<ComboTO> agendaPrioridades);

	public abstract void atualizaComboAnos(List<ComboTO> agendaPrioridades);

	public abstract void atualizarTipoDataComemorativa(List<ComboTO> agendaPrioridades);



}
