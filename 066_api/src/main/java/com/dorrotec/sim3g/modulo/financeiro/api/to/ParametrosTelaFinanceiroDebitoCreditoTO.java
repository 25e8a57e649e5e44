/*
 * Bundles idUsuario, idCliente, idLocal and idFilial into one value set in the constructor. The
 * fields are private and there are no setters, so an instance never changes after it is built.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

public class ParametrosTelaFinanceiroDebitoCreditoTO {

    private long idUsuario;
    private long idCliente;
    private long idLocal;
    private long idFilial;

    public ParametrosTelaFinanceiroDebitoCreditoTO(long idUsuario, long idCliente, long idLocal, long idFilial) {
        this.idUsuario = idUsuario;
        this.idCliente = idCliente;
        this.idLocal = idLocal;
        this.idFilial = idFilial;
    }

    public long getIdUsuario() {
        return idUsuario;
    }

    public long getIdCliente() {
        return idCliente;
    }

    public long getIdLocal() {
        return idLocal;
    }

    public long getIdFilial() {
        return idFilial;
    }
}
