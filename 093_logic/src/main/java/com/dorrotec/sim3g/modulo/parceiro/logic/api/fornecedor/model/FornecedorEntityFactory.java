package com.dorrotec.sim3g.modulo.parceiro.logic.api.fornecedor.model;

import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class FornecedorEntityFactory {

    public FornecedorEntity createFrom(Parceiro fornecedor) {
        // Copies the Parceiro id and three text fields in constructor order. A null Parceiro gives
        // null instead of throwing.
        return (fornecedor == null ? null : new FornecedorEntity(fornecedor.getIdParceiro(), 
                fornecedor.getNomeParceiro(), fornecedor.getNomeParceiroFantasia(), fornecedor.getNumeroMatricula()
        ));
    }
}
