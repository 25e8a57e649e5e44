/*
 * Holds one federative unit's key, code, description and abbreviation, plus a reference to its
 * country kept as an Identity rather than a loaded object. The fields and constructor are
 * package-private, so new instances come only from code in this package, such as the factory.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;

public class UnidadeFederativaEntity implements IEntity<UnidadeFederativaEntity> {
    long pk;
    String codigo;
    String descricao;
    String sigla;
    Identity<PaisEntity> pais;

    UnidadeFederativaEntity(long pk, String codigo, String descricao, String sigla, Identity<PaisEntity> pais) {
        this.pk = pk;
        this.codigo = codigo;
        this.descricao = descricao;
        this.sigla = sigla;
        this.pais = pais;
    }

    public Identity<UnidadeFederativaEntity> getId() {
        // Each call returns a new Identity object built from pk.
        return new Identity(pk);
    }

    @Override
    public String toString() { return descricao; }

    public String getCodigo() { return codigo; }

    public String getDescricao() { return descricao; }

    public String getSigla() { return sigla; }

    public Identity<PaisEntity> getPais() { return pais; }
}
