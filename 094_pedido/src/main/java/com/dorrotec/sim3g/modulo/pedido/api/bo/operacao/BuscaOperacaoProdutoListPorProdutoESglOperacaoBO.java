package com.dorrotec.sim3g.modulo.pedido.api.bo.operacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

/**
 * Busca a lista de OperacaoProduto do Produto e Operacao recebidos no contexto.
 * @parameter String SIGLA - Tipo: String. Sigla da operação recebida.
 * @parameter Produto PRODUTO - Tipo: 'Produto'. Produto para busca.
 * @return List OPERACAOPRODUTOLIST - Tipo: list 'OperacaoProduto'. Lista de OperacaoProduto do Produto e Operacao recebidos.
 */
public class BuscaOperacaoProdutoListPorProdutoESglOperacaoBO implements ICommand {
    /**
     * An optional sigla fixed at construction. When set, it overwrites SIGLA in the shared context
     * before the lookup.
     */
    private String sigla;

    public BuscaOperacaoProdutoListPorProdutoESglOperacaoBO() {}

    public BuscaOperacaoProdutoListPorProdutoESglOperacaoBO(String nome) {
        this.sigla = nome;
    }

    @Override
    public void execute(Context contexto) throws Exception {
        if (this.sigla != null) {
            contexto.set("SIGLA", this.sigla);
        }
        // This must run first, because it fills OPERACAO, which is read below to filter the list.
        // OPERACAO also stays in the context for later commands.
        new BuscaOperacaoPorSiglaBO().execute(contexto);

        // Recupera o Produto e DAO
        Produto produto = (Produto) contexto.get("PRODUTO");

        Operacao op = (Operacao) contexto.get("OPERACAO");

        IOperacaoProdutoDAO dao = (IOperacaoProdutoDAO) DAOFactory.getDao(OperacaoProduto.class);
        List lst = dao.buscaList(produto, op);
        contexto.set("OPERACAOPRODUTOLIST", lst);
    }
}
