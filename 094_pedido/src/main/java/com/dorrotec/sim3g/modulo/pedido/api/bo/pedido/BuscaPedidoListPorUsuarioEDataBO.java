package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

/**
 * Lista de Pedidos por data e usuário e a situação do pedido (enviados ou não para o sistema
 * sim3g cliente).
 * @parameter Usuario USUARIO - Tipo: 'Usuario'. Usuário que efetuou os pedidos.
 * @parameter Date DATAINICIAL - Tipo: 'Date'. Data dos pedidos.
 * @parameter Byte IDNENVIACLIENT - Tipo: 'Byte'. Mensagem ( 1 ) para enviar, senão ( -1 ) diferente.
 * @return List PEDIDOLIST - Tipo: list 'Pedido'. Lista de pedidos de acordo com o usuário e a situação do pedido.
 */
public class BuscaPedidoListPorUsuarioEDataBO implements ICommand {

    @Override
    public void execute(Context ctx) throws Exception {

        // Recupera o usuário e a data
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Date dataInicial = (Date) ctx.get("DATAINICIAL");
        // IDNENVIACLIENT is optional and read with getUnsafe. Any value other than 1, including
        // null, is turned into -1 below.
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");

        // Seta situacao (env ou nao env) na rotina
        if (!new Byte((byte) 1).equals(idnEnviaClient)) {
            idnEnviaClient = new Byte((byte) -1);
        }

        IDAOFactoryService df = DAOFactory.getFactory();
        IPedidoDAO dao = (IPedidoDAO) df.getDaoByEntity(Pedido.class);

        // Recupera a lista
        List pedidoLst = dao.busca(usuario, idnEnviaClient, dataInicial);

        // Armazena a lista como um atributo
        ctx.set("PEDIDOLIST", pedidoLst);
    }

}
