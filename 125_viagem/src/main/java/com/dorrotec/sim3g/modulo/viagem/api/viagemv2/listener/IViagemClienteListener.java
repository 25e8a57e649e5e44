/*
 * Grid callback contract for ViagemClienteTO rows. It also receives refreshed ComboTO option lists
 * for the client, contact and location selectors.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IViagemClienteListener extends ISlickGridListener<ViagemClienteTO> {

	public void atualizaComboCliente(List<ComboTO> clientesCombo);

	public void atualizaComboContato(List<ComboTO> contatoCombo);

	public void atualizaComboLocal(List<ComboTO> locais);

}
