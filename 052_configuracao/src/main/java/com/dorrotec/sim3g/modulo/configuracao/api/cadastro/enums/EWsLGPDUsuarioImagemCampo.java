/*
 * Names the one column, imagem, that this entity exposes for anonymization handling, and answers
 * field queries through IWsLGPDEntidadeCampo. The constant uses the one-argument constructor, so
 * it is anonymizable, has no linked class and keeps the default that a null linked entity is
 * allowed. Set queries walk values() and build a fresh HashSet each time, so here both getCampos
 * and getCamposAnonimizaveis return {"imagem"}.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioImagemCampo implements IWsLGPDEntidadeCampo {

    // @formatter:off
    IMAGEM("imagem");// @formatter:on

    /**
     * Stays null for IMAGEM because no constructor taking a class is used.
     */
    private Class entidadeVinculo = null;
    private boolean isPermiteEntidadeNula = true;
    private final String campo;
    private final boolean anonimizavel;

    private EWsLGPDUsuarioImagemCampo(final String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    private EWsLGPDUsuarioImagemCampo(final String campo, final Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    private EWsLGPDUsuarioImagemCampo(final String campo, final Class entidadeVinculo,
            final boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    private EWsLGPDUsuarioImagemCampo(final String campo, final boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    private EWsLGPDUsuarioImagemCampo(final String campo, final boolean anonimizavel, final Class entidadeVinculo) {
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
        // Returns the first constant whose column name equals the argument; with one constant,
        // only "imagem" matches and anything else yields null.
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
