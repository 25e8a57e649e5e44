/*
 * Holds the starting state of a product history screen: the client/order combo list, the period
 * bounds, nested order listings, value summaries per string key, and the chosen grouping.
 * Everything is read and written through plain accessors; idAgrupamento is the only field with a
 * default, and the rest stay null until set.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produto.to;

import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.produto.EAgrupamentosProdutos;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DadosIniciaisConsultaProdutoTO {
    private List<ComboTO> clientePedidoList;
    private Date periodoDe;
    private Date periodoAte;
    /**
     * Three levels of string keys lead to each PedidoListagemTO; what each level means is decided
     * by whoever fills the map, not by this class.
     */
    private Map<String, Map<String, Map<String, PedidoListagemTO>>> pedidoLista;
    private Map<String, PedidoListagemResumoValoresTO> resumoValoresLista;
    private long idAgrupamento = EAgrupamentosProdutos.todos.getIdLong();

    public List<ComboTO> getClientePedidoList() {
        return clientePedidoList;
    }

    public void setClientePedidoList(List<ComboTO> clientePedidoList) {
        this.clientePedidoList = clientePedidoList;
    }

    public Date getPeriodoDe() {
        return periodoDe;
    }

    public void setPeriodoDe(Date periodoDe) {
        this.periodoDe = periodoDe;
    }

    public Date getPeriodoAte() {
        return periodoAte;
    }

    public void setPeriodoAte(Date periodoAte) {
        this.periodoAte = periodoAte;
    }

    public Map<String, Map<String, Map<String, PedidoListagemTO>>> getPedidoLista() {
        return pedidoLista;
    }

    public void setPedidoLista(Map<String, Map<String, Map<String, PedidoListagemTO>>> pedidoLista) {
        this.pedidoLista = pedidoLista;
    }

    public Map<String, PedidoListagemResumoValoresTO> getResumoValoresLista() {
        return resumoValoresLista;
    }

    public void setResumoValoresLista(Map<String, PedidoListagemResumoValoresTO> resumoValoresLista) {
        this.resumoValoresLista = resumoValoresLista;
    }

    public long getIdAgrupamento() {
        return idAgrupamento;
    }

    public void setIdAgrupamento(long idAgrupamento) {
        this.idAgrupamento = idAgrupamento;
    }
}
