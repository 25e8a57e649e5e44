/*
 * Reads the PerfilAcesso stored under PERFILACESSO, asks the Regra DAO for the rules tied to it,
 * and writes that list to REGRALIST. In GravaPerfilAcessoRegraListBOChain this supplies the
 * profile's current rules, which a converter step then maps to REGRALISTANTIGAS.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.perfilacesso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRegraDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Regra;

import java.util.List;

public class BuscaRegraListPorPerfilAcessoBO implements ICommand {
    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        PerfilAcesso perfilAcesso = (PerfilAcesso) contexto.get("PERFILACESSO");
        IRegraDAO dao = (IRegraDAO) DAOFactory.getDao(Regra.class);
        List<Regra> list = dao.busca(perfilAcesso);
        contexto.set("REGRALIST", list);
    }
}
