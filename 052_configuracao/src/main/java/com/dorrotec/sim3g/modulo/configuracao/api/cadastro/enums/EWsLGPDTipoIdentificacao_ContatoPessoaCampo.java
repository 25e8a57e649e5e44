/*
 * Declares the identification field for a contact-person record: one constant, CPF, keyed by the
 * string cpf. It is built with the one-argument constructor, so it is anonymizable, links to no
 * entity class and allows a null link. The set methods and getCampoEnum work over values() on each
 * call. Adding a constant here is therefore enough for it to appear in the key sets and be found
 * by lookup.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * Enum WsLGPDTipoIdentificacao_ContatoPessoaCampo
 *
 */
public enum EWsLGPDTipoIdentificacao_ContatoPessoaCampo implements IWsLGPDEntidadeCampo {

    CPF("cpf");

    /**
     * Null for CPF; getEntidadeVinculo passes this value on unchanged.
     */
    private Class entidadeVinculo = null;
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    EWsLGPDTipoIdentificacao_ContatoPessoaCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDTipoIdentificacao_ContatoPessoaCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    /**
     * The only constructor that sets the null-link flag; the anonymizable flag is fixed to true on
     * this path.
     */
    EWsLGPDTipoIdentificacao_ContatoPessoaCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDTipoIdentificacao_ContatoPessoaCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDTipoIdentificacao_ContatoPessoaCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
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
        for (EWsLGPDTipoIdentificacao_ContatoPessoaCampo e : EWsLGPDTipoIdentificacao_ContatoPessoaCampo.values()) {
            // Skips constants built with anonimizavel false; with CPF alone the result is a set
            // holding cpf.
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (EWsLGPDTipoIdentificacao_ContatoPessoaCampo e : EWsLGPDTipoIdentificacao_ContatoPessoaCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (EWsLGPDTipoIdentificacao_ContatoPessoaCampo campoAtual : EWsLGPDTipoIdentificacao_ContatoPessoaCampo.values()) {
            // With a null argument equals returns false, so the loop ends and null is returned.
            if (campoAtual.getCampo().equals(campo)) {
                return campoAtual;
            }
        }

        return null;
    }

    @Override
    public boolean isPermiteEntidadeNula() {
        // True for CPF, since no constant here uses the three-argument constructor.
        return isPermiteEntidadeNula;
    }
}
