/*
 * Records the column idnpadrao of this entity as not anonymizable and serves it through
 * IWsLGPDEntidadeCampo. The single constant is built with the (String, boolean) constructor, so
 * getEntidadeVinculo returns null, isPermiteEntidadeNula returns true, getCampos returns
 * {"idnpadrao"} and getCamposAnonimizaveis returns an empty set. The set and lookup methods
 * iterate values(), so they reflect every constant and not only the receiver.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioTipoUsuarioCampo implements IWsLGPDEntidadeCampo {

    // @formatter:off
    IDNPADRAO("idnpadrao", false); // @formatter:on

    /**
     * Assigned only by constructors taking a Class; none of them is used here.
     */
    private Class entidadeVinculo = null;
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    private EWsLGPDUsuarioTipoUsuarioCampo(final String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    private EWsLGPDUsuarioTipoUsuarioCampo(final String campo, final Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    private EWsLGPDUsuarioTipoUsuarioCampo(final String campo, final Class entidadeVinculo,
            final boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    private EWsLGPDUsuarioTipoUsuarioCampo(final String campo, final boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    private EWsLGPDUsuarioTipoUsuarioCampo(final String campo, final boolean anonimizavel, final Class entidadeVinculo) {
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
        // Starts empty and stays empty for this enum, since no constant is anonymizable; an empty
        // set is returned, never null.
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
        // Only "idnpadrao" matches; any other string, including null, gives null.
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
