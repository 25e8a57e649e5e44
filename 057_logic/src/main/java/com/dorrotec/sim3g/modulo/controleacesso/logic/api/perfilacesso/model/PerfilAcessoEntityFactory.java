/*
 * Builds PerfilAcessoEntity objects from two sources: a stored PerfilAcesso, through the factory
 * the repository hands to its superclass, and a PerfilAcessoTO transfer object. Both paths turn
 * the byte flags into booleans, treating exactly 1 as true and any other value as false. Both
 * return null for null input.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.modulo.controleacesso.api.to.perfilacesso.PerfilAcessoTO;

public class PerfilAcessoEntityFactory implements IFactory<PerfilAcesso> {

    @Override
    public PerfilAcessoEntity createFrom(PerfilAcesso perfilAcesso) {
        PerfilAcessoEntity entity;
        if (perfilAcesso == null) {
            entity = null;
        } else {
            String descricao = null;
            if (perfilAcesso.getDescricao() != null) {
                descricao = perfilAcesso.getDescricao();
            }
            boolean idnAdministrador;
            // Only the value 1 maps to true. 0 and any other byte, for example 2, become false.
            if (perfilAcesso.getIdnAdministrador() == 1) {
                idnAdministrador = true;
            } else {
                idnAdministrador = false;
            }
            boolean idnAtivo;
            if (perfilAcesso.getIdnAtivo() == 1) {
                idnAtivo = true;
            } else {
                idnAtivo = false;
            }

            entity = new PerfilAcessoEntity(perfilAcesso.getPK(), descricao, idnAtivo, idnAdministrador);
        }

        return entity;
    }

    public PerfilAcessoEntity createNew(PerfilAcessoTO to) {
        PerfilAcessoEntity entity;
        if (to == null) {
            entity = null;
        } else {
            // The TO carries its id as text. "42" gives pk 42, while a null or non-numeric id
            // makes Long.parseLong throw NumberFormatException.
            long pk = Long.parseLong(to.getIdPerfilAcesso());
            
            boolean idnAtivo;
            if(to.getIdnAtivo() == 1){
                idnAtivo = true;
            } else {
                idnAtivo = false;
            }
            
            boolean idnAdministrador = to.getIdnAdministrador() == 1;

            entity = new PerfilAcessoEntity(pk, to.getDescricao(), idnAtivo, idnAdministrador);
        }
     
        return entity;
    }
}
