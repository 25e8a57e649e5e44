/*
 * Supplies a fresh, empty LocalTabelaPrecoComponente on each createNew call, so no two callers
 * share one set of price table keys.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTabelaPrecoComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTabelaPrecoComponenteFactory;

public class LocalTabelaPrecoComponenteFactory implements ILocalTabelaPrecoComponenteFactory{

    public ILocalTabelaPrecoComponente createNew(){
        return new LocalTabelaPrecoComponente();
    }
}
