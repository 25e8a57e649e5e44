/*
 * Declares the identification fields of a lead record, cpf and cnpj, and which of them may be
 * anonymized. CPF takes the default of true, while CNPJ is built with anonimizavel false. The two
 * set methods therefore differ: getCampos returns cpf and cnpj, and getCamposAnonimizaveis returns
 * only cpf. Neither constant has a linked entity class, and both allow a null link.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * Enum WsLGPDTipoIdentificacao_LeadCampo
 *
 */
public enum EWsLGPDTipoIdentificacao_LeadCampo implements IWsLGPDEntidadeCampo {

    CPF("cpf"),
    /**
     * The (String, boolean) constructor keeps this key in getCampos but drops it from
     * getCamposAnonimizaveis.
     */
    CNPJ("cnpj", false);

    private Class entidadeVinculo = null;
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    /**
     * Final and set by every constructor; constructors without a boolean argument fix it to true.
     */
    private final boolean anonimizavel;

    EWsLGPDTipoIdentificacao_LeadCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDTipoIdentificacao_LeadCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDTipoIdentificacao_LeadCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDTipoIdentificacao_LeadCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDTipoIdentificacao_LeadCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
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
        // Tracing the constants: CPF passes the check and is added, CNPJ fails it and is skipped,
        // giving a one-element set.
        for (EWsLGPDTipoIdentificacao_LeadCampo e : EWsLGPDTipoIdentificacao_LeadCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (EWsLGPDTipoIdentificacao_LeadCampo e : EWsLGPDTipoIdentificacao_LeadCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        // Linear scan over both constants; cnpj still returns CNPJ even though it is not
        // anonymizable, so callers that care must check isAnonimizavel on the result.
        for (EWsLGPDTipoIdentificacao_LeadCampo campoAtual : EWsLGPDTipoIdentificacao_LeadCampo.values()) {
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
