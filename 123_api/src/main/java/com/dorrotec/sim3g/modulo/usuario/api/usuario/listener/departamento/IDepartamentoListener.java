/*
 * Slick grid listener for DepartamentoTO rows that adds three callbacks. Each callback receives a
 * list of ComboTO entries, one each for user, department and general combo data.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.listener.departamento;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.departamento.DepartamentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IDepartamentoListener extends ISlickGridListener<DepartamentoTO> {

	void atualizaUsuario(List<ComboTO> usuarioTOList);

	void atualizaDepartamento(List<ComboTO> usuarioTOList);

	void atualizaComboToList(List<ComboTO> usuarioTOList);
}
