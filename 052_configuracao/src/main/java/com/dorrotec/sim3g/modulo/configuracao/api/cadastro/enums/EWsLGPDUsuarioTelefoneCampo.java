/*
 * Maps the columns of this entity to anonymization rules: operadora and telefone are anonymizable
 * through the one-argument constructor, while idnpadrao is excluded by passing false. Callers use
 * any constant to ask for all column names, the anonymizable subset, or the constant for a name,
 * and each of these walks values() in declaration order.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioTelefoneCampo implements IWsLGPDEntidadeCampo {

    // @formatter:off
    OPERADORA("operadora"),
    TELEFONE("telefone"),
    /**
     * With this entry, getCampos yields {operadora, telefone, idnpadrao} and
     * getCamposAnonimizaveis yields {operadora, telefone}, in HashSet order rather than
     * declaration order.
     */
    IDNPADRAO("idnpadrao", false); // @formatter:on

    private Class entidadeVinculo = null;
    /**
     * Only the (String, Class, boolean) constructor can set this to false; every constant here
     * keeps true.
     */
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    private EWsLGPDUsuarioTelefoneCampo(final String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    private EWsLGPDUsuarioTelefoneCampo(final String campo, final Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    private EWsLGPDUsuarioTelefoneCampo(final String campo, final Class entidadeVinculo,
            final boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    private EWsLGPDUsuarioTelefoneCampo(final String campo, final boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    private EWsLGPDUsuarioTelefoneCampo(final String campo, final boolean anonimizavel, final Class entidadeVinculo) {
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
        return anonimizavel;
    }

    @Override
    public Set<String> getCamposAnonimizaveis() {
        // Filters on each constant's own flag, so a constant added with the one-argument
        // constructor has its name appear here automatically.
        final Set<String> resultado = new HashSet<String>();
        for (final IWsLGPDEntidadeCampo campoEnum : values()) {
            if (campoEnum.isAnonimizavel()) {
                resultado.add(campoEnum.getCampo());
            }
        }
        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        final Set<String> resultado = new HashSet<String>();
        for (final IWsLGPDEntidadeCampo campoEnum : values()) {
            resultado.add(campoEnum.getCampo());
        }
        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(final String campo) {
        // Looking up "telefone" returns TELEFONE; "Telefone" returns null because String.equals is
        // case-sensitive.
        for (final IWsLGPDEntidadeCampo subIntegracaoCampo : values()) {
            if (subIntegracaoCampo.getCampo().equals(campo)) {
                return subIntegracaoCampo;
            }
        }
        return null;
    }

    @Override
    public boolean isPermiteEntidadeNula() {
        return isPermiteEntidadeNula;
    }

}
