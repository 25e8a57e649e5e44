/*
 * Queries sync log records through the WsSyncLog DAO using filters taken from the shared context.
 * It writes the result back under WSSYNCLOGLIST, which is where ConverteSyncLogVOBO reads the list
 * to build detail VOs.
 */
package com.dorrotec.sim3g.modulo.sync.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWsSyncLogDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsSyncLog;

import java.util.Date;

/**
 * Classe responsavel por buscar uma lista de sincronizações(WsSyncLog) de acordo com os critérios passados
 * 
 */
public class BuscaWsSyncLogListBO implements ICommand {

    /**
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context ctx) throws Exception {
        /*
         * Recuperando os parametros do contexto
         */
        Date dataInicial = (Date) ctx.get("DATAINICIAL");
        Date dataFinal = (Date) ctx.get("DATAFINAL");
        Boolean idnUsuario = (Boolean) ctx.get("IDNUSUARIOSVAZIOS");
        // The user and the finished and updated flags are read with getUnsafe, while the date
        // range and the empty-user flag use get. All six values reach busca in this order.
        Usuario usuario = (Usuario) ctx.getUnsafe("USUARIO");
        Boolean idnFinalizado = (Boolean) ctx.getUnsafe("IDNFINALIZADO");
        Boolean idnAtualizado = (Boolean) ctx.getUnsafe("IDNATUALIZADO");

        IWsSyncLogDAO dao = (IWsSyncLogDAO) DAOFactory.getDao(WsSyncLog.class);

        ctx.set("WSSYNCLOGLIST", dao.busca(dataInicial, dataFinal, idnUsuario, usuario, idnFinalizado, idnAtualizado));
    }
}
