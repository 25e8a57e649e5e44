/*
 * Bundles idCliente, idLocal and the tituloTela string, all set once in the constructor. There are
 * no setters, so an instance keeps these values for its whole life.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

public class ParametrosTelaFinanceiroTO {

    private long idCliente;
    private long idLocal;
    private String tituloTela;

    public ParametrosTelaFinanceiroTO(long idCliente, long idLocal, String tituloTela) {
        this.idCliente = idCliente;
        this.idLocal = idLocal;
        this.tituloTela = tituloTela;
    }

    public long getIdCliente() {
        return idCliente;
    }

    public long getIdLocal() {
        return idLocal;
    }

    public String getTituloTela() {
        return tituloTela;
    }
}
