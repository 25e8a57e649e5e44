/*
 * Keeps a mutable set of price table keys that callers toggle one key at a time or empty in one
 * call. The getter returns the live set, so changes made through it show up here.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTabelaPrecoComponente;

import java.util.HashSet;
import java.util.Set;

public class LocalTabelaPrecoComponente implements ILocalTabelaPrecoComponente {

    private Set<Long> tabelasPreco = new HashSet<>();

    public LocalTabelaPrecoComponente() {
    }


    /**
     * A key already in the set is removed and any other key is added, so two calls with the same
     * key leave the set as it was.
     */
    public void alteraLocalTabelaPreco(Long chave) {
        if (tabelasPreco.contains(chave))
            tabelasPreco.remove(chave);
        else
            tabelasPreco.add(chave);
    }

    public Set<Long> getTabelasPreco() {
        return tabelasPreco;
    }

    @Override
    public void removeTodas() {
        tabelasPreco.clear();
    }
}
