/*
 * Holds a service type as a primary key, an active flag and a description, read through getters
 * and changed only through the alterar methods. getId wraps the current pk, so it reflects any
 * later alterarPk call.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoServico;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoServicoEntity implements IEntity<TipoServicoEntity> {

    protected long pk;
    protected boolean ativo;
    protected String descricao;
    
    @Override
    public Identity<TipoServicoEntity> getId() {
        return Identity.createFrom(pk);
    }
    
    public boolean isAtivo() {
        return ativo;
    }    

    public String getDescricao() {
        return descricao;
    }
    
    public void alterarPk(long pk) {
        this.pk = pk;
    }
    
    public void alterarAtivo(boolean ativo) {
        this.ativo = ativo;
    }
    
    public void alterarDescricao(String descricao) {
        this.descricao = descricao;
    }

}
