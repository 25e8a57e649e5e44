package com.dorrotec.sim3g.modulo.pedido.api.bo.operacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;

/**
 * Esta classe busca a operação pela descrição recebida no contexto.
 * @parameter String DESCRICAO - Tipo: String. Descrição da operação.
 * @return Operacao OPERACAO - Tipo: 'operacao'. Entidade Operacao referente a descrição recebida.
 */
public class BuscaOperacaoPorDescricaoBO implements ICommand {

    /**
     * Reads DESCRICAO and stores the DAO result under OPERACAO as returned, with no null check.
     * Callers get whatever buscaDescricao yields when nothing matches.
     */
    @Override
    public void execute(Context contexto) throws Exception {
        String descricao = (String) contexto.get("DESCRICAO");

        Object rst = ((IOperacaoDAO) DAOFactory.getDao(Operacao.class)).buscaDescricao(descricao);

        contexto.set("OPERACAO", rst);
    }

}
