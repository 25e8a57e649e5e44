/*
 * Creates a facade bound to one user; an id of 0 gives the facade a null user identity.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produtividade.api.facade.IProdutividadeFacade;
import com.dorrotec.sim3g.modulo.produtividade.api.facade.IProdutividadeFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.aentity.UsuarioEntity;

public class ProdutividadeFacadeFactory implements IProdutividadeFacadeFactory {

    @Override
    public IProdutividadeFacade create(Long idUsuario) {
        Identity<UsuarioEntity> id = null;
        // idUsuario is unboxed for this comparison, so a null argument throws
        // NullPointerException.
        if (idUsuario != 0) {
            id = Identity.createFrom(idUsuario);
        }
        return new ProdutividadeFacade(id);
    }



}
