/*
 * Loads the advances for a user from a start date into VIAGEMADIANTAMENTOLIST in the context,
 * passing null as the DAO search's end date.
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

public class BuscaViagemAdiantamentoListPorUsuarioEDataBO implements ICommand {

    @Override
    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Date dataIni = (Date) ctx.get("DATAINICIAL");
        // Read through getUnsafe rather than get, so this key may be absent; the value, null
        // included, goes to busca unchanged.
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        IDAOFactoryService fcty = DAOFactory.getFactory();
        
        // The null second argument is the end-date slot that the interval variant fills with
        // DATAFINAL.
        ctx.set("VIAGEMADIANTAMENTOLIST", 
                    ((IViagemAdiantamentoDAO)fcty.getDaoByEntity(ViagemAdiantamento.class))
                        .busca(dataIni, null, usuario, idnEnviaClient));
    }
}
