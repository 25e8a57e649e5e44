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

import java.util.Date;
import java.util.List;

/*
 * Objectivo: Buscar todas notificacao de um usuario a partir da data inicial informada, ou somente as que devem
 * ser enviadas para o celular.
 * 
 * Entrada: USUARIO - objeto contendo a informacao do usuario. IDNENVIACLIENT - constante indicando de deve enviar todos, ou somente os que devem
 * ser enviados para o celular. DATAINICIAL - indica a partir de qual data seran buscadas as notificacoes
 * 
 * Saida: AGENDANOTIFICACAOLIST - contem as notificacao solicitadas.
 */
public class BuscaAgendaNotificacaoPorUsuarioEIntervaloBO implements ICommand {

    /**
     * Same flag handling and output key as the per-user search; DATAINICIAL is passed to the DAO
     * unchanged, with no check here.
     */
    public void execute(Context ctx) throws BusinessObjectException, DAOException {

        // Parametros de entrada
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Date dataInicial = (Date) ctx.get("DATAINICIAL");
        // IDNENVIACLIENT may be missing; the normalization below covers that case.
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");

        // Collapses the flag to 1 or -1: null, 0 or any value other than 1 is sent to the DAO as
        // -1.
        if (idnEnviaClient == null || idnEnviaClient.byteValue() != (byte) 1) {
            idnEnviaClient = new Byte((byte) -1);
        }

        IDAOFactoryService fac = DAOFactory.getFactory();
        IAgendaNotificacaoDAO dao = (IAgendaNotificacaoDAO) fac.getDaoByEntity(AgendaNotificacao.class);
        // The DAO receives its arguments in this order: user, flag, start date.
        List lst = dao.busca(usuario, idnEnviaClient, dataInicial);

        ctx.set("AGENDANOTIFICACAOLIST", lst);
    }

}
