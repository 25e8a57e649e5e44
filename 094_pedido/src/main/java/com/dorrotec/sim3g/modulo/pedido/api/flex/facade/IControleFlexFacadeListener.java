/*
 * Callbacks through which the control-flex facade pushes screen state: the available balance, the
 * amount to release, the location options as combo entries, the selected location and the chosen
 * client.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public interface IControleFlexFacadeListener {
    void updateSaldoDisponivel(BigDecimal saldoDisponivel);
    void updateSaldoALiberar(BigDecimal saldoDisponivel);
    void updateLocalList(List<ComboTO> locais);
    void updateLocal(String local);
    void updateCliente(ClienteTO clienteTO);

}
