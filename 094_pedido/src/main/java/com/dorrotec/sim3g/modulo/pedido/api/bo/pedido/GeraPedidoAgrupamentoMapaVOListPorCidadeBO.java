package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;

import java.util.Collections;
import java.util.List;

public class GeraPedidoAgrupamentoMapaVOListPorCidadeBO extends ABuscaPedidoBOTemplate {


    protected void executeSearch(Context contexto, IPedidoConsulta pedidoConsulta) {
        List consulta = pedidoConsulta.listValorTotalPorCidade();
        Collections.sort(consulta);
        // The highest valor is taken from the last element after the natural sort. An empty result
        // leaves it null.
        Number valorMaximo = consulta.isEmpty() ? null : ((IPedidoConsulta.PontoGeograficoVO)consulta.get((consulta.size()-1))).getValor();
        contexto.set("VALORMAXIMO", valorMaximo);
        contexto.set("PONTOGEOGRAFICOLIST", consulta);
    }

}
