/*
 * Holds one supplier's numeric key and three text fields taken from a Parceiro record, read back
 * through getters. The constructor has package access, so code outside this package gets instances
 * through FornecedorEntityFactory.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.fornecedor.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class FornecedorEntity implements IEntity<FornecedorEntity> {
    long pk;
    String nomeParceiro;
    String nomeParceiroFantasia;
    String numeroMatricula;

    FornecedorEntity(long pk, String nomeParceiro, String nomeParceiroFantasia, String numeroMatricula) {
        this.pk = pk;
        this.nomeParceiro = nomeParceiro;
        this.nomeParceiroFantasia = nomeParceiroFantasia;
        this.numeroMatricula = numeroMatricula;
    }

    @Override
    public Identity<FornecedorEntity> getId() {
        // A new Identity is built from pk on each call; none is stored.
        return new Identity<FornecedorEntity>(pk);
    }

    @Override
    public String toString() {
        return nomeParceiro;
    }

    public String getNomeParceiro() {
        return nomeParceiro;
    }

    public String getNomeParceiroFantasia() {
        return nomeParceiroFantasia;
    }

    public String getNumeroMatricula() {
        return numeroMatricula;
    }
}
