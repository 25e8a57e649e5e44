/*
 * Declares the identification field of a natural-person record: a single CPF constant keyed by
 * cpf, with the anonymization and entity-link flags read through IWsLGPDEntidadeCampo. CPF comes
 * from the one-argument constructor, so it is anonymizable, has no linked class and allows a null
 * link. Each set method returns a new one-element set holding cpf, and getCampoEnum maps cpf back
 * to CPF.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * Enum WsLGPDTipoIdentificacao_PessoaFisicaCampo
 *
 */
public enum EWsLGPDTipoIdentificacao_PessoaFisicaCampo implements IWsLGPDEntidadeCampo {

    CPF("cpf");

    private Class entidadeVinculo = null;
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    /**
     * Used by CPF; fixes anonimizavel to true and leaves both link fields at their declared
     * defaults.
     */
    EWsLGPDTipoIdentificacao_PessoaFisicaCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDTipoIdentificacao_PessoaFisicaCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDTipoIdentificacao_PessoaFisicaCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDTipoIdentificacao_PessoaFisicaCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    /**
     * Sets both the anonymizable flag and the linked class; isPermiteEntidadeNula keeps its
     * default of true.
     */
    EWsLGPDTipoIdentificacao_PessoaFisicaCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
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
        // Reads each constant's flag through isAnonimizavel rather than this constant's field, so
        // it gives the same answer from any receiver.
        for (EWsLGPDTipoIdentificacao_PessoaFisicaCampo e : EWsLGPDTipoIdentificacao_PessoaFisicaCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (EWsLGPDTipoIdentificacao_PessoaFisicaCampo e : EWsLGPDTipoIdentificacao_PessoaFisicaCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        // Returns on the first equal key; because keys are compared as strings, two constants
        // sharing a key would leave the later one unreachable.
        for (EWsLGPDTipoIdentificacao_PessoaFisicaCampo campoAtual : EWsLGPDTipoIdentificacao_PessoaFisicaCampo.values()) {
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
