package com.dorrotec.sim3g.modulo.pedido.api.bo.operacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.BuscaOperacaoTabelaPrecoPorTabelaPrecoEOperacaoBO;

/**
 * Busca OperacaoTabelaPreco, da TabelaPreco e Operação, que serão recebidos no contexto.
 * @parameter TabelaPreco TABELAPRECO - Tipo: 'tabelaPreco'. Tabela de Preço para busca.
 * @parameter String SIGLA - Tipo: String. Sigla da operação para busca.
 */
public class BuscaOperacaoTabelaPrecoPorTabelaPrecoESglOperacaoBO implements ICommand {
    /**
     * When set, this overwrites SIGLA in the context. The no-arg constructor relies on SIGLA
     * already being there.
     */
    private String sigla;

    public BuscaOperacaoTabelaPrecoPorTabelaPrecoESglOperacaoBO() {}

    public BuscaOperacaoTabelaPrecoPorTabelaPrecoESglOperacaoBO(String sglOperacao) {
        this.sigla = sglOperacao;
    }

    @Override
    public void execute(Context contexto) throws Exception {
        if (this.sigla != null) {
            contexto.set("SIGLA", this.sigla);
        }

        // Order matters: this fills OPERACAO in the context before the next command runs on the
        // same context.
        new BuscaOperacaoPorSiglaBO().execute(contexto);

        new BuscaOperacaoTabelaPrecoPorTabelaPrecoEOperacaoBO().execute(contexto);
    }
}
