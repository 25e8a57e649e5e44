/*
 * Declares the identification fields of a location record and which of them may be anonymized. Of
 * the five constants, CARTAPRODUTOR, CNPJ and INSCRICAOSUFRAMA are built with anonimizavel false.
 * As a result getCamposAnonimizaveis returns only inscricaoestadual and inscricaomunicipal, while
 * getCampos returns all five keys. None carries a linked entity class, and all allow a null link.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * Enum WsLGPDTipoIdentificacao_LocalCampo
 *
 */
public enum EWsLGPDTipoIdentificacao_LocalCampo implements IWsLGPDEntidadeCampo {

    /**
     * Lookups use the key cartaoprodutor, not the constant name, so getCampoEnum("cartaoprodutor")
     * is what returns this constant.
     */
    CARTAPRODUTOR("cartaoprodutor", false),
    CNPJ("cnpj", false),
    /**
     * Built with the one-argument constructor, so it is anonymizable by default.
     */
    INSCRICAOESTADUAL("inscricaoestadual"),
    INSCRICAOMUNICIPAL("inscricaomunicipal"),
    INSCRICAOSUFRAMA("inscricaosuframa", false);

    private Class entidadeVinculo = null;
    /**
     * Left at true for every constant here, because none uses the three-argument constructor.
     */
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    EWsLGPDTipoIdentificacao_LocalCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDTipoIdentificacao_LocalCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDTipoIdentificacao_LocalCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDTipoIdentificacao_LocalCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDTipoIdentificacao_LocalCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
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
    public Set<String> getCamposAnonimizaveis() {
        Set<String> resultado = new HashSet<>();
        // Iterates in declaration order but collects into a HashSet, so the returned set has no
        // guaranteed order.
        for (EWsLGPDTipoIdentificacao_LocalCampo e : EWsLGPDTipoIdentificacao_LocalCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public boolean isAnonimizavel() {
        return this.anonimizavel;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (EWsLGPDTipoIdentificacao_LocalCampo e : EWsLGPDTipoIdentificacao_LocalCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        // Matches on the stored key with equals; an unknown or null key falls through to null, so
        // callers must check the result before use.
        for (EWsLGPDTipoIdentificacao_LocalCampo campoAtual : EWsLGPDTipoIdentificacao_LocalCampo.values()) {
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
