/*
 * Tracks price tables as a Set of Long values that can be altered by value, cleared or read.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.componente;

import java.util.Set;

public interface ILocalTabelaPrecoComponente {

    void alteraLocalTabelaPreco(Long valor);

    void removeTodas();

    Set<Long> getTabelasPreco();

}
