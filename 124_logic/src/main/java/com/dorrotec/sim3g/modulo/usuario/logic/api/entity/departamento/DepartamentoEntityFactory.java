/*
 * Converts a Departamento model into a DepartamentoEntity, copying its id, descricao, observacao
 * and idnAtivo, and returns null for null input.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.departamento;

import com.dorrotec.sim3g.entity.api.model.Departamento;

public class DepartamentoEntityFactory {

    public DepartamentoEntity create(Departamento departamento){
        return (departamento == null)? null : new DepartamentoEntity(departamento.getIdDepartamento(),
                departamento.getDescricao(), departamento.getObservacao(), departamento.getIdnAtivo());
    }
}
