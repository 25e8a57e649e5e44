/*
 * Extends IConsulta with two argument-free void operations, and neither declares a checked
 * exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IControleCotaMovimentoConsulta extends IConsulta {

    public void somenteNaoProcessados();
    public void somenteDePedidosNaoFinalizadoOuSemPedido();
}
