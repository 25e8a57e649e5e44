/*
 * Callbacks that receive agenda data from IAgendaFacade through its delegator: the user as a
 * ComboTO, the scheduling types, the commemorative dates and the pending invites.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConvitePendenteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IAgendaListener {
    public abstract void atualizaUsuario(ComboTO usuario);

    public abstract void updateTiposAgendamento(List<TipoAgendaTO> tiposAgendamento);

    public abstract void atualizaDatasComemorativas(List<DataComemorativaTO> datasComemorativaTO);

    public abstract void atualizaConvitesPendentes(List<AgendaConvitePendenteTO> convitesPendentes);
}
