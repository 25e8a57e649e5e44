/*
 * Read model of a country: key, description, code, abbreviation and nationality. The constructor
 * is package-private, so only classes in this package, such as PaisEntityFactory, can build one.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class PaisEntity implements IEntity<PaisEntity> {

    long pk;
    String descricao;
    String codigo;
    String sigla;
    String nacionalidade;

    PaisEntity(long pk, String descricao, String codigo, String sigla, String nacionalidade) {
        this.pk = pk;
        this.descricao = descricao;
        this.codigo = codigo;
        this.sigla = sigla;
        this.nacionalidade = nacionalidade;
    }

    public Identity<PaisEntity> getId() {
        return new Identity<PaisEntity>(pk);
    }

    @Override
    public String toString() {
        return descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getSigla() {
        return sigla;
    }

    public String getNacionalidade() {
        return nacionalidade;
    }
}
