/*
 * Loads the advances for a user between a start and an end date into VIAGEMADIANTAMENTOLIST, using
 * the same DAO search as the single-date command but with DATAFINAL filled in.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemAdiantamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;

import java.util.Date;

public class BuscaViagemAdiantamentoListPorUsuarioEIntervaloBO extends Object implements ICommand {

    @Override
    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Date dataIni = (Date) ctx.get("DATAINICIAL");
        Date dataFim = (Date) ctx.get("DATAFINAL");
        // This optional filter is read through getUnsafe, so a missing key reaches busca as null.
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        IDAOFactoryService fcty = DAOFactory.getFactory();
        
        // The arguments to busca are the start date, the end date, the user and the filter, in
        // that order.
        ctx.set("VIAGEMADIANTAMENTOLIST", 
                    ((IViagemAdiantamentoDAO)fcty.getDaoByEntity(ViagemAdiantamento.class))
                        .busca(dataIni, dataFim, usuario, idnEnviaClient));
    }
}
