package com.dorrotec.sim3g.modulo.agendav2.api.bo.notificacao;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAgendaNotificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaAgendaNotificacaoPorUsuarioBO implements ICommand {

    /*
     * Objectivo: Buscar todas notificacao de um usuario, ou somente as que devem ser enviadas para o celular.
     * 
     * Entrada: USUARIO - objeto contendo a informacao do usuario. IDNENVIACLIENT - constante indicando de deve enviar todos, ou somente os que
     * devem ser enviados para o celular.
     * 
     * Saida: AGENDANOTIFICACAOLIST - contem as notificacao solicitadas.
     */
    public void execute(Context ctx) throws BusinessObjectException, DAOException {
        // Parametros de entrada
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        // IDNENVIACLIENT is optional here; a null value is handled just below.
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");

        // Only 1 passes through as given; null or any other value becomes -1, so the DAO only ever
        // receives 1 or -1. For example 0 or 2 are both sent as -1.
        if (idnEnviaClient == null || idnEnviaClient.byteValue() != (byte) 1) {
            idnEnviaClient = new Byte((byte) -1);
        }

        IDAOFactoryService fac = DAOFactory.getFactory();
        IAgendaNotificacaoDAO dao = (IAgendaNotificacaoDAO) fac.getDaoByEntity(AgendaNotificacao.class);
        List lst = dao.busca(usuario, idnEnviaClient);
        // retorna as notificacoes filtradas
        ctx.set("AGENDANOTIFICACAOLIST", lst);
    }
}
