/*
 * Declares the single identification field, keyed cpf, for a spouse record, with the flags read
 * through IWsLGPDEntidadeCampo. CPF uses the one-argument constructor, so it is anonymizable, has
 * no linked entity class and allows a null link. Because there is only one constant, getCampos and
 * getCamposAnonimizaveis both return a one-element set holding cpf. getCampoEnum returns CPF for
 * cpf and null for anything else.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * Enum WsLGPDTipoIdentificacao_ConjugeCampo
 *
 */
public enum EWsLGPDTipoIdentificacao_ConjugeCampo implements IWsLGPDEntidadeCampo {

    CPF("cpf");

    private Class entidadeVinculo = null;
    /**
     * Defaults to true; only the three-argument constructor can change it.
     */
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    EWsLGPDTipoIdentificacao_ConjugeCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDTipoIdentificacao_ConjugeCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDTipoIdentificacao_ConjugeCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    /**
     * Lets a constant opt out of anonymization by passing false, leaving entidadeVinculo null.
     */
    EWsLGPDTipoIdentificacao_ConjugeCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDTipoIdentificacao_ConjugeCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
        this.entidadeVinculo = entidadeVinculo;
    }

    @Override
    public Class getEntidadeVinculo() {
        return entidadeVinculo;
    }

    @Override
    public String getCampo() {
        return campo;
    }

    @Override
    public boolean isAnonimizavel() {
        return this.anonimizavel;
    }

    @Override
    public Set<String> getCamposAnonimizaveis() {
        Set<String> resultado = new HashSet<>();
        // Scans every constant rather than reading this one's flag, so the result depends only on
        // the enum's declarations.
        for (EWsLGPDTipoIdentificacao_ConjugeCampo e : EWsLGPDTipoIdentificacao_ConjugeCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        // Holds every key, whether or not it is anonymizable.
        Set<String> resultado = new HashSet<>();
        for (EWsLGPDTipoIdentificacao_ConjugeCampo e : EWsLGPDTipoIdentificacao_ConjugeCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (EWsLGPDTipoIdentificacao_ConjugeCampo campoAtual : EWsLGPDTipoIdentificacao_ConjugeCampo.values()) {
            // The match is exact and case-sensitive, so CPF or Cpf would not find this constant.
            if (campoAtual.getCampo().equals(campo)) {
                return campoAtual;
            }
        }

        return null;
    }

    @Override
    public boolean isPermiteEntidadeNula() {
        return isPermiteEntidadeNula;
    }
}
