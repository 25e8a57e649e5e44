package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.query;

import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.ParceiroBancoQueryBuilder;

public class BuscasParceiroBanco
{
    /**
     * Faz a busca de Parceiros com base nos parametros informados
     *
     * @param termo - O Termo de pesquisa do campo livre
     *
     * @param nomeParceiro - nome do parceiro
     * @param homePage - homepage do parceiro
     * @param situacao - situação do parceiro
     *
     * @return O query builder da busca de Parceiros.
     *
     * @throws Exception
     */
    public static ParceiroBancoQueryBuilder buscar(String termo, String nomeParceiro, String homePage, Byte[] situacao) throws Exception
    {
        // The Searcher writes its criteria into this builder.
        ParceiroBancoQueryBuilder query = new ParceiroBancoQueryBuilder();
        Searcher searcher = new Searcher(Parceiro.class, query);

        searcher.set("nomeParceiro", nomeParceiro);
        searcher.set("homePage", homePage);
        // Several active-flag values may be given at once.
        searcher.idnAtivo(situacao);
        searcher.termo(termo);

        // The cast requires execute to return the ParceiroBancoQueryBuilder given to the Searcher;
        // any other type throws ClassCastException.
        return (ParceiroBancoQueryBuilder) searcher.execute();
    }
}
