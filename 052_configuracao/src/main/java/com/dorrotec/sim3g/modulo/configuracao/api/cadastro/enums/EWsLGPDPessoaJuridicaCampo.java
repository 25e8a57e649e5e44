/*
 * Lists the legal-entity fields, pairing each constant with its lowercase key and the flags read
 * through IWsLGPDEntidadeCampo. All six constants use the single-argument constructor, so each is
 * anonymizable, has no linked entity class and allows a null link. The collection and lookup
 * methods iterate values() on every call and never read the receiving constant's own state, so any
 * constant can serve as the entry point.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * Enum WsLGPDPessoaJuridicaCampo
 *
 */
public enum EWsLGPDPessoaJuridicaCampo implements IWsLGPDEntidadeCampo {

    DATAFUNDACAO("datafundacao"),
    NUMEROFUNCIONARIOS("numerofuncionarios"),
    VALORFATURAMENTO("valorfaturamento"),
    VALORCAPITALSOCIAL("valorcapitalsocial"),
    VALORCAPITALSUBSCRITO("valorcapitalsubscrito"),
    VALORCAPITALINTEGRAL("valorcapitalintegral");

    /**
     * Stays null for all six constants, since none of them passes a class.
     */
    private Class entidadeVinculo = null;
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    EWsLGPDPessoaJuridicaCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDPessoaJuridicaCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDPessoaJuridicaCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDPessoaJuridicaCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    /**
     * Constructor for a key whose anonymizable flag is set explicitly together with a linked
     * class; the null-link flag keeps its default of true.
     */
    EWsLGPDPessoaJuridicaCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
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
        // Builds a new HashSet on each call, so callers can change it freely; its iteration order
        // need not follow declaration order.
        Set<String> resultado = new HashSet<>();
        for (EWsLGPDPessoaJuridicaCampo e : EWsLGPDPessoaJuridicaCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (EWsLGPDPessoaJuridicaCampo e : EWsLGPDPessoaJuridicaCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        // Returns the first constant whose key equals the argument, so valorfaturamento gives
        // VALORFATURAMENTO; no match, including null, gives null.
        for (EWsLGPDPessoaJuridicaCampo campoAtual : EWsLGPDPessoaJuridicaCampo.values()) {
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
