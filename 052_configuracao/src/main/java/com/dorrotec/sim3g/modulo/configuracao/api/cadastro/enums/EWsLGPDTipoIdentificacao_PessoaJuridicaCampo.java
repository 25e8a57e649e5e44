/*
 * Describes the columns of one entity as enum constants, each with a lowercase key, an
 * anonimizavel flag, an optional linked entity class and a flag saying whether that link may be
 * null. The set and lookup methods scan values() and ignore the constant they are called on, so
 * any constant gives the same answers. Each call builds a fresh HashSet with no defined order.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDTipoIdentificacao_PessoaJuridicaCampo implements IWsLGPDEntidadeCampo {

    /**
     * Built by the two-argument constructor, so anonimizavel is false, entidadeVinculo stays null
     * and isPermiteEntidadeNula keeps its default of true.
     */
    CNPJ(
            "cnpj"
            , false
    );

    private Class entidadeVinculo = null;
    private final String campo;
    private final boolean anonimizavel;
    /**
     * Defaults to true. Only the constructor taking a Class and then a boolean overrides it, so
     * every other constructor leaves it true.
     */
    private boolean isPermiteEntidadeNula = true;

    EWsLGPDTipoIdentificacao_PessoaJuridicaCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDTipoIdentificacao_PessoaJuridicaCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDTipoIdentificacao_PessoaJuridicaCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDTipoIdentificacao_PessoaJuridicaCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDTipoIdentificacao_PessoaJuridicaCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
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
        // CNPJ is the only constant and is not anonimizavel, so this returns an empty set while
        // getCampos returns {"cnpj"}.
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDTipoIdentificacao_PessoaJuridicaCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDTipoIdentificacao_PessoaJuridicaCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (IWsLGPDEntidadeCampo e : EWsLGPDTipoIdentificacao_PessoaJuridicaCampo.values()) {
            // The match is exact and case-sensitive. A null or unknown key never matches, so the
            // loop falls through to return null.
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
