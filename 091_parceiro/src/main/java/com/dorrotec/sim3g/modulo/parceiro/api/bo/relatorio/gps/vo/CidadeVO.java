/*
 * Pairs a Cidade with a raw list, clientes, that starts empty; callers add to it in place through
 * the public field or getter, or swap it out with setClientes.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps.vo;

import com.dorrotec.sim3g.entity.api.model.Cidade;

import java.util.ArrayList;
import java.util.List;

public class CidadeVO {
    public Cidade cidade;
    public List clientes;

    public CidadeVO(Cidade cidade) {
        this.cidade = cidade;
        // Capacity zero, so nothing is allocated until the first add; each instance gets its own
        // list.
        this.clientes = new ArrayList(0);
    }

    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    public List getClientes() {
        return clientes;
    }

    public void setClientes(List clientes) {
        this.clientes = clientes;
    }

}
