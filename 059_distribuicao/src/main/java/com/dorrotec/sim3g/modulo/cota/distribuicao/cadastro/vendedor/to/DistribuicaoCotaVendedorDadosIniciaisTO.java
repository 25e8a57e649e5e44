/*
 * Mutable holder pairing a list of DistribuicaoCotaVendedorTO rows with two totals kept as
 * Strings, unlike the BigDecimal saldo fields on each row; accessors store and return the same
 * list reference without copying.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to;

import java.util.List;

public class DistribuicaoCotaVendedorDadosIniciaisTO {

    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    List<DistribuicaoCotaVendedorTO> itens;
    String totalSaldoInicio;
    String totalSaldoDisponivel;

    public List<DistribuicaoCotaVendedorTO> getItens() {
        return itens;
    }

    public void setItens(List<DistribuicaoCotaVendedorTO> itens) {
        this.itens = itens;
    }

    public String getTotalSaldoInicio() {
        return totalSaldoInicio;
    }

    public void setTotalSaldoInicio(String totalSaldoInicio) {
        this.totalSaldoInicio = totalSaldoInicio;
    }

    public String getTotalSaldoDisponivel() {
        return totalSaldoDisponivel;
    }

    public void setTotalSaldoDisponivel(String totalSaldoDisponivel) {
        this.totalSaldoDisponivel = totalSaldoDisponivel;
    }
}
