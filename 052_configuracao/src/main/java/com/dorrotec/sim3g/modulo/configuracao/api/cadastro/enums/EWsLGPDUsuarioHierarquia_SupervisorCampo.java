/*
 * Describes columns of an entity by name, each marked as anonymizable or not, with an optional
 * linked entity class and a flag that defaults to allowing a null linked entity. Through
 * IWsLGPDEntidadeCampo any constant answers for the whole enum: getCampos and
 * getCamposAnonimizaveis scan values() and collect names, and getCampoEnum maps a name back to its
 * constant. Both constants here are built with anonimizavel false, so getCamposAnonimizaveis gives
 * an empty set while getCampos gives two names.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioHierarquia_SupervisorCampo implements IWsLGPDEntidadeCampo {

    // @formatter:off
    IDNPADRAO("idnpadrao", false),
    /**
     * Each constant uses the (String, boolean) constructor, which leaves entidadeVinculo null and
     * isPermiteEntidadeNula true.
     */
    IDNUSUARIORESPONSAVEL("idnusuarioresponsavel", false); // @formatter:on

    private Class entidadeVinculo = null;
    /**
     * Only the constructor taking a class and a boolean changes this from true.
     */
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    private EWsLGPDUsuarioHierarquia_SupervisorCampo(final String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    private EWsLGPDUsuarioHierarquia_SupervisorCampo(final String campo, final Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    private EWsLGPDUsuarioHierarquia_SupervisorCampo(final String campo, final Class entidadeVinculo,
            final boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    private EWsLGPDUsuarioHierarquia_SupervisorCampo(final String campo, final boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    private EWsLGPDUsuarioHierarquia_SupervisorCampo(final String campo, final boolean anonimizavel,
            final Class entidadeVinculo) {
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
        final Set<String> resultado = new HashSet<String>();
        // Iterates every constant, not just the receiver, so the result is the same whichever
        // constant it is called on; a new HashSet is returned on each call.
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
        // Case-sensitive exact match on the column name; an unknown or null name falls through to
        // null.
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
