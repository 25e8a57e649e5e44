/*
 * Grid listener for agenda types. Besides the inherited grid callbacks, it receives the unpaged
 * option list used to fill the parent-type combo.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoAgendaListener extends ISlickGridListener<TipoAgendaTO> {

    /**
     * 
     * @param tipoAgenda Tipo agenda não paginado
     */
    void atualizaComboTipoAgendaSuperior(List<ComboTO> tipoAgenda);

	
}
