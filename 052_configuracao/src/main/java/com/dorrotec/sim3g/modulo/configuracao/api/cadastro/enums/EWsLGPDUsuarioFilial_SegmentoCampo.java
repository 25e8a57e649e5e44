/*
 * Describes the columns of a user-segment record as enum constants, each with a lowercase key, an
 * anonimizavel flag, an optional linked entity class and a nullable-link flag. The set and lookup
 * methods iterate values() and ignore the receiving constant, so every constant returns the same
 * results. Each call returns a newly built HashSet.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import com.dorrotec.sim3g.entity.api.model.Segmento;

import java.util.HashSet;
import java.util.Set;

public enum EWsLGPDUsuarioFilial_SegmentoCampo implements IWsLGPDEntidadeCampo {

    /**
     * The two-argument constructor with false makes it not anonimizavel, with no linked class and
     * a null link allowed by default.
     */
    IDNPADRAO(
            "idnpadrao"
            , false
    ),
    /**
     * Linked to Segmento. The constructor taking only a key and a Class fixes anonimizavel to
     * true.
     */
    SEGMENTO(
            "segmento"
            , Segmento.class
    );

    /**
     * Non-null only for SEGMENTO, so getEntidadeVinculo returns null for IDNPADRAO.
     */
    private Class entidadeVinculo = null;
    private final String campo;
    private final boolean anonimizavel;
    private boolean isPermiteEntidadeNula = true;

    EWsLGPDUsuarioFilial_SegmentoCampo(String campo) {
        this.campo = campo;
        this.anonimizavel = true;
    }

    EWsLGPDUsuarioFilial_SegmentoCampo(String campo, boolean anonimizavel) {
        this.campo = campo;
        this.anonimizavel = anonimizavel;
    }

    EWsLGPDUsuarioFilial_SegmentoCampo(String campo, Class entidadeVinculo) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
    }

    EWsLGPDUsuarioFilial_SegmentoCampo(String campo, Class entidadeVinculo, boolean isPermiteEntidadeNula) {
        this.campo = campo;
        this.anonimizavel = true;
        this.entidadeVinculo = entidadeVinculo;
        this.isPermiteEntidadeNula = isPermiteEntidadeNula;
    }

    EWsLGPDUsuarioFilial_SegmentoCampo(String campo, boolean anonimizavel, Class entidadeVinculo) {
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
        // Only SEGMENTO passes the flag check, so the result is {"segmento"}.
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioFilial_SegmentoCampo.values()) {
            if (e.isAnonimizavel()) {
                resultado.add(e.getCampo());
            }
        }

        return resultado;
    }

    @Override
    public Set<String> getCampos() {
        // Collects the keys of all constants, here {"idnpadrao", "segmento"}.
        Set<String> resultado = new HashSet<>();
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioFilial_SegmentoCampo.values()) {
            resultado.add(e.getCampo());
        }

        return resultado;
    }

    @Override
    public IWsLGPDEntidadeCampo getCampoEnum(String campo) {
        for (IWsLGPDEntidadeCampo e : EWsLGPDUsuarioFilial_SegmentoCampo.values()) {
            // Every constant has a non-null key, so calling equals on getCampo cannot throw. An
            // unmatched or null argument yields null.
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
