/*
 * Lists the columns of one entity as enum constants, each with a lowercase key, an anonimizavel
 * flag, an optional linked entity class and a flag saying whether that link may be null. The set
 * and lookup methods scan values() rather than using the receiving constant, so any constant
 * yields the same answers. Each call returns a new HashSet.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDTipoIdentificacao_UsuarioCampo implements IWsLGPDEntidadeCampo {

    /**
     * Uses the one-argument constructor, so it is anonimizavel, has no linked class and allows a
     * null link. getCampos and getCamposAnonimizaveis therefore both return {"cpf"}.
     */
    CPF(
            "cpf"
    );

    private Class entidadeVinculo = null;
    private final String campo;
    private final boolean anonimizavel;
    private boolean isPermiteEntidadeNula = true;

    EWsLGPDTipoIdentificacao_UsuarioCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDTipoIdentificacao_UsuarioCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDTipoIdentificacao_UsuarioCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    /**
     * The only constructor that can set isPermiteEntidadeNula to false. It fixes anonimizavel to
     * true.
     */
    EWsLGPDTipoIdentificacao_UsuarioCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    /**
     * Sets the flag and the linked class but leaves isPermiteEntidadeNula at its default of true.
     */
    EWsLGPDTipoIdentificacao_UsuarioCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
        this.entidadeVinculo = entidadeVinculo;
    }

    @Override
    public Class getEntidadeVinculo() {
        return this.entidadeVinculo;
    }

    @Override
    public String getCampo() {
        return this.campo;
    }

    @Override
    public boolean isAnonimizavel() {
        return this.anonimizavel;
    }

    @Override
    public Set<String> getCamposAnonimizaveis() {
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDTipoIdentificacao_UsuarioCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDTipoIdentificacao_UsuarioCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (IWsLGPDEntidadeCampo e : EWsLGPDTipoIdentificacao_UsuarioCampo.values()) {
            // Exact equals on the key: getCampoEnum("cpf") returns CPF, while "CPF" or null
            // returns null.
            if (e.getCampo().equals(campo)) {
                return e;
            }
        }

        return null;
    }

    @Override
    public boolean isPermiteEntidadeNula() {
        return this.isPermiteEntidadeNula;
    }
}
