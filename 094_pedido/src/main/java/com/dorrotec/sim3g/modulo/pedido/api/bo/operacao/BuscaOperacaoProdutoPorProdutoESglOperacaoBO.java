package com.dorrotec.sim3g.modulo.pedido.api.bo.operacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * Busca a entidade OperacaoProduto do Produto e Operacao recebidos no contexto.
 * @parameter String SIGLA - Tipo: String. Sigla da operação recebida.
 * @parameter Produto PRODUTO - Tipo: 'Produto'. Produto para busca.
 * @return OperacaoProduto OPERACAOPRODUTO - Tipo: 'OperacaoProduto'. Entidade OperacaoProduto do Produto e Operacao recebidos.
 */
public class BuscaOperacaoProdutoPorProdutoESglOperacaoBO implements ICommand {
    /**
     * When non-null, this sigla replaces any SIGLA already in the context, so callers sharing the
     * context see the changed value afterwards.
     */
    private String sigla;

    public BuscaOperacaoProdutoPorProdutoESglOperacaoBO() {}

    public BuscaOperacaoProdutoPorProdutoESglOperacaoBO(String nome) {
        this.sigla = nome;
    }

    @Override
    public void execute(Context contexto) throws Exception {
        if (this.sigla != null) {
            contexto.set("SIGLA", this.sigla);
        }
        // This resolves the Operacao by sigla into OPERACAO. It has to run before the read below,
        // which pairs it with PRODUTO for the single lookup.
        new BuscaOperacaoPorSiglaBO().execute(contexto);

        // Recupera o Produto e DAO
        Produto produto = (Produto) contexto.get("PRODUTO");

        Operacao op = (Operacao) contexto.get("OPERACAO");

        IOperacaoProdutoDAO dao = (IOperacaoProdutoDAO) DAOFactory.getDao(OperacaoProduto.class);
        Object rst = dao.busca(produto, op);
        contexto.set("OPERACAOPRODUTO", rst);
    }
}
