/*
 * Builds the command chain that prepares the order form. It registers, in this order, steps that
 * check for an existing order, load active order types, the user's branches and user-branch links,
 * the default local, active price tables, payment conditions and active billing types, ending with
 * NovoPedidoBO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePadraoBO;
import com.dorrotec.sim3g.entity.api.field.ReturnUsuarioFilialLocalFilial;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaFiliaisPorUsuarioBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaUsuarioFilialListPorUsuarioBO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco.BuscaTabelasPrecoAtivasBO;

public class InicializaFormPedidoBOChain extends ACommandChain {

    protected void prepare() {
        this.add(new VerificaPedidoBO());
        this.add(new BuscaTipoPedidoListAtivoBO());
        this.add(new BuscaFiliaisPorUsuarioBO());
        this.add(new BuscaUsuarioFilialListPorUsuarioBO());
        // The value stored here under LOCALPADRAO is what NovoPedidoBO, added last, reads to fill
        // the order's billing, sale and pickup branches.
        this.add(new BuscaEntidadePadraoBO("USUARIOFILIALLIST", new ReturnUsuarioFilialLocalFilial(), "LOCALPADRAO"));
        this.add(new BuscaTabelasPrecoAtivasBO());
        this.add(new BuscaCondicaoPagamentoPorTabelaPrecoBO());
        this.add(new BuscaTipoCobrancaAtivoBO());
        this.add(new NovoPedidoBO());
    }
}
