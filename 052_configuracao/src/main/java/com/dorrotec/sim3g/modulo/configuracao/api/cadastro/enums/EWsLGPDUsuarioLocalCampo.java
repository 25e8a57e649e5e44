/*
 * Declares which columns of this entity take part in anonymization handling and exposes them
 * through IWsLGPDEntidadeCampo. The only constant, idnusuarioresponsavel, is built with
 * anonimizavel false, so getCampos returns that one name while getCamposAnonimizaveis returns an
 * empty set. The aggregate methods loop over values() rather than reading the receiving constant,
 * so calling them on any constant gives the whole enum's answer.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioLocalCampo implements IWsLGPDEntidadeCampo {

    // @formatter:off
    IDNUSUARIORESPONSAVEL("idnusuarioresponsavel", false); // @formatter:on

    private Class entidadeVinculo = null;
    /**
     * Defaults to true; only the (String, Class, boolean) constructor overrides it, and no
     * constant here uses that constructor.
     */
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    private EWsLGPDUsuarioLocalCampo(final String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    private EWsLGPDUsuarioLocalCampo(final String campo, final Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    private EWsLGPDUsuarioLocalCampo(final String campo, final Class entidadeVinculo,
            final boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    private EWsLGPDUsuarioLocalCampo(final String campo, final boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    private EWsLGPDUsuarioLocalCampo(final String campo, final boolean anonimizavel, final Class entidadeVinculo) {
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
        // A new set is built per call, so callers may modify the result without affecting the
        // enum.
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
        // Linear scan by exact, case-sensitive name; returns null rather than throwing when no
        // constant matches.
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
