/*
 * Holds the columns of a user-hierarchy record as an enum, each with a lowercase key, an
 * anonimizavel flag, an optional linked entity class and a nullable-link flag. There is a single
 * constant. The set and lookup methods iterate values() independent of the receiving constant and
 * return fresh HashSets.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioHierarquia_HierarquiaCampo implements IWsLGPDEntidadeCampo {

    /**
     * getCampoEnum matches on the key string given here, not on the constant name, so callers must
     * pass "idnenviaclient".
     */
    IDNENVIACIENTE(
            "idnenviaclient"
            , false
    );

    private Class entidadeVinculo = null;
    private final String campo;
    private final boolean anonimizavel;
    /**
     * Stays true, since the only constant uses the two-argument constructor.
     */
    private boolean isPermiteEntidadeNula = true;

    EWsLGPDUsuarioHierarquia_HierarquiaCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDUsuarioHierarquia_HierarquiaCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDUsuarioHierarquia_HierarquiaCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    /**
     * The only constructor that can set isPermiteEntidadeNula to false. It always marks the column
     * anonimizavel.
     */
    EWsLGPDUsuarioHierarquia_HierarquiaCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDUsuarioHierarquia_HierarquiaCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
        this.entidadeVinculo = entidadeVinculo;
    }

    @Override
    public Class getEntidadeVinculo() {
        return this.entidadeVinculo;
    }

    @Override
    public String getCampo() {
        return this.campo;
    }

    @Override
    public boolean isAnonimizavel() {
        return this.anonimizavel;
    }

    @Override
    public Set<String> getCamposAnonimizaveis() {
        // The only constant is not anonimizavel, so this always returns an empty set.
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioHierarquia_HierarquiaCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        // Returns {"idnenviaclient"}.
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioHierarquia_HierarquiaCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioHierarquia_HierarquiaCampo.values()) {
            // An exact, case-sensitive comparison. A null or unmatched argument falls through to
            // return null.
            if (e.getCampo().equals(campo)) {
                return e;
            }
        }

        return null;
    }

    @Override
    public boolean isPermiteEntidadeNula() {
        return this.isPermiteEntidadeNula;
    }
}
