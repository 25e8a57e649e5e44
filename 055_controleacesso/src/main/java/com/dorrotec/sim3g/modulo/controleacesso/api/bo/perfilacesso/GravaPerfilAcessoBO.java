/*
 * Takes the PerfilAcesso from the PERFILACESSO context key and passes it to the DAO's persist. It
 * builds nothing itself, so an earlier step or the caller must place the profile there.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.perfilacesso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class GravaPerfilAcessoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        PerfilAcesso perfilAcesso = (PerfilAcesso) contexto.get("PERFILACESSO");
        DAOFactory.getDao(PerfilAcesso.class).persist(perfilAcesso);
    }
}
