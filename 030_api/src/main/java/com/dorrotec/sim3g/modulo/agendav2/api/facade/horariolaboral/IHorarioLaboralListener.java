/*
 * Grid listener for working schedules. It also receives plain schedule lists, one changed item,
 * the users linked to a schedule, a user combo list and the linked ANS list.
 * atualizaHorarioLaboralList and atualizaHorarioLaboral take the same list type.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.sim3g.modulo.agendav2.api.to.ANSHorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.HorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.UsuarioHorarioLaboralTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IHorarioLaboralListener extends ISlickGridListener<HorarioLaboralTO> {

	void atualizaHorarioLaboralList(List<HorarioLaboralTO> horarioLaboralTOs);

	void atualizaUsuariosList(List<UsuarioHorarioLaboralTO> usuarios);

	void atualizaUsuarios(List<ComboTO> usuariosByEntidades);

	void atualizaHorarioLaboral(List<HorarioLaboralTO> horarioLaboralTOs);

	void atualizaItem(HorarioLaboralTO horarioLaboralTO);

    void atualizaANSList(List<ANSHorarioLaboralTO> ansTO);
}
