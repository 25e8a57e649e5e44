package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;

/**
 * Busca todos as operações cadastradas.
 * @return List OPERACAOLIST - Tipo: list 'Operacao'. Lista das operações cadastrdas.
 */
public class BuscaOperacaoListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {

        // Loads every Operacao with no filter. The list is stored under OPERACAOLIST exactly as
        // the DAO returns it.
        contexto.set("OPERACAOLIST", ((IOperacaoDAO) DAOFactory.getDao(Operacao.class)).getList());
    }
}
