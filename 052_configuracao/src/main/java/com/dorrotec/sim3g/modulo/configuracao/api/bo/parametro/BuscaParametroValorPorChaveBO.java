/*
 * Resolves a parameter's value, optionally converted, on top of BuscaParametroPorChaveBO. execute
 * runs that lookup first, reads back the Parametro it left under PARAMETRO, then replaces that
 * entry with the value itself and writes the same value under the key. Callers therefore find a
 * plain value, not the entity, under PARAMETRO afterwards.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parametro;

public class BuscaParametroValorPorChaveBO implements ICommand {

    private String chave = null;
    /**
     * Null publishes the raw value unchanged. Only Boolean.class and Integer.class trigger a
     * conversion; any other class also leaves the value as stored.
     */
    private Class returnType = null;
    /**
     * Used when the key has no row, and when a Boolean parameter holds something other than "1" or
     * "0".
     */
    private Object defaultValue = null;

    public BuscaParametroValorPorChaveBO() {
    }

    public BuscaParametroValorPorChaveBO(String chave) {
        this.chave = chave;
    }

    public BuscaParametroValorPorChaveBO(String chave, Class returnType) {
        this.chave = chave;
        this.returnType = returnType;
    }

    public BuscaParametroValorPorChaveBO(String chave, Class returnType, Object defaultValue) {
        this.chave = chave;
        this.returnType = returnType;
        this.defaultValue = defaultValue;
    }

    public void execute(Context ctx) throws Exception {
        String chave = this.chave != null ? this.chave : (String) ctx.get("CHAVE");
        new BuscaParametroPorChaveBO(chave).execute(ctx);
        Parametro parametro = (Parametro) ctx.get("PARAMETRO");

        if (parametro != null) {
            Object valor = parametro.getValor();
            if (returnType != null) {
                if (returnType.equals(Boolean.class)) {
                    // Only the exact strings "1" and "0" count as booleans: "1" gives true and "0"
                    // gives false. Any other text, such as "S", takes defaultValue, or true when
                    // no default was given.
                    if(valor.equals("1") || valor.equals("0")) {
                        valor = new Boolean(valor.equals("1"));
                    } else {
                        valor = (defaultValue != null) ? defaultValue : new Boolean(true); //padrao
                    }
                } else if (returnType.equals(Integer.class)) {
                    // Parsed with the Integer(String) constructor, so a value such as "abc" makes
                    // execute throw NumberFormatException.
                    Integer valor1 = new Integer((String) valor);
                    valor = valor1;
                }
            }
            ctx.set("PARAMETRO", valor);
            ctx.set(chave, valor);
        } else {
            // The default is published as given, without conversion to returnType, and may be
            // null.
            ctx.set("PARAMETRO", defaultValue);
            ctx.set(chave, defaultValue);
        }
    }
}
