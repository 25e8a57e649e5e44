/*
 * Describes the columns of a user-branch record as enum constants, each with a lowercase key, an
 * anonimizavel flag, an optional linked entity class and a nullable-link flag. The set and lookup
 * methods scan values() regardless of the receiving constant and return new unordered HashSets.
 * Any constant can therefore serve as the entry point.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioFilial_FilialCampo implements IWsLGPDEntidadeCampo {

    /**
     * Left out of anonymization, with no linked entity.
     */
    IDNPADRAO(
            "idnpadrao"
            , false
    ),
    /**
     * Linked to Local. The constructor taking a key and a Class makes it anonimizavel and allows a
     * null link.
     */
    LOCALFILIAL(
            "localfilial"
            , Local.class
    );

    private Class entidadeVinculo = null;
    private final String campo;
    private final boolean anonimizavel;
    /**
     * True for both constants, because neither uses the four-argument constructor, which alone can
     * set it to false.
     */
    private boolean isPermiteEntidadeNula = true;

    EWsLGPDUsuarioFilial_FilialCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDUsuarioFilial_FilialCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDUsuarioFilial_FilialCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDUsuarioFilial_FilialCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDUsuarioFilial_FilialCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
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
        // For this enum the result is {"localfilial"}, since IDNPADRAO is skipped.
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioFilial_FilialCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioFilial_FilialCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioFilial_FilialCampo.values()) {
            // Case-sensitive exact match: getCampoEnum("localfilial") gives LOCALFILIAL, and
            // anything else, including null, gives null.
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
