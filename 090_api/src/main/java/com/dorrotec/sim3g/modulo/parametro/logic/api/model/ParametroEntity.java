/*
 * Read-side model of one parameter: its key, value, minimum and maximum as strings, plus the
 * record's primary key. The constructor is package-private, so instances come from code in this
 * package, such as the factory.
 */
package com.dorrotec.sim3g.modulo.parametro.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ParametroEntity implements IEntity<ParametroEntity> {

    long pk;
    
    String chave;
    String valor;
    String valorMinimo;
    String valorMaximo;

    ParametroEntity(long pk, String chave, String valor, String valorMinimo, String valorMaximo) {
        this.pk = pk;
        this.chave = chave;
        this.valor = valor;
        this.valorMinimo = valorMinimo;
        this.valorMaximo = valorMaximo;
    }

    /**
     * A new Identity is built from pk on every call.
     */
    @Override
    public Identity<ParametroEntity> getId() {
        return new Identity<ParametroEntity>(pk);
    }    
    
    public String getChave() {
        return chave;
    }

    public String getValor() {
        return valor;
    }

    public String getValorMinimo() {
        return valorMinimo;
    }

    public String getValorMaximo() {
        return valorMaximo;
    }
}
