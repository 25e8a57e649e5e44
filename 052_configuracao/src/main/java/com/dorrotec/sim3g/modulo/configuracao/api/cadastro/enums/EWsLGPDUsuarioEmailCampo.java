/*
 * Enumerates the columns of a user e-mail record as constants, each with a lowercase key, an
 * anonimizavel flag, an optional linked entity class and a nullable-link flag. The collection and
 * lookup methods iterate values() regardless of the receiving constant and return fresh HashSets.
 * Callers may modify a result without affecting later calls.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioEmailCampo implements IWsLGPDEntidadeCampo {

    EMAIL(
            "email"
    ),
    /**
     * Built with anonimizavel false, so getCamposAnonimizaveis returns only {"email"} while
     * getCampos returns {"email", "idnpadrao"}.
     */
    IDNPADRAO(
            "idnpadrao"
            , false
    );

    /**
     * Stays null for both constants, since neither uses a constructor that takes a Class.
     */
    private Class entidadeVinculo = null;
    private final String campo;
    private final boolean anonimizavel;
    private boolean isPermiteEntidadeNula = true;

    EWsLGPDUsuarioEmailCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDUsuarioEmailCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDUsuarioEmailCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDUsuarioEmailCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    /**
     * Unlike the four-argument constructor, this one does not touch isPermiteEntidadeNula, which
     * keeps its default of true.
     */
    EWsLGPDUsuarioEmailCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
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
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioEmailCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioEmailCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioEmailCampo.values()) {
            // Loops in declaration order and returns the first constant whose key equals the
            // argument exactly; otherwise it returns null.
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
