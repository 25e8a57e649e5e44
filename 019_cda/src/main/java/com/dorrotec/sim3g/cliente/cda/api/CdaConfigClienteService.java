/*
 * Client order configuration that overrides only the ERP choice, reporting internal development as
 * the ERP in use.
 */
package com.dorrotec.sim3g.cliente.cda.api;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.EPedidoConfigErp;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.configcliente.PedidoConfigCliente;

public class CdaConfigClienteService extends PedidoConfigCliente {
    @Override
    public EPedidoConfigErp erpUtilizado() { return EPedidoConfigErp.DESENVOLVIMENTO_INTERNO; }
}
