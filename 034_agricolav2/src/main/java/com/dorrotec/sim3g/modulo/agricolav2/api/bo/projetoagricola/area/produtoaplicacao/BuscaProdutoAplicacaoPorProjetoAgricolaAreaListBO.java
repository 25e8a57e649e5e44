/*
 * Loads the ProdutoAplicacao records of every area listed under PROJETOAGRICOLAAREALIST. It sorts
 * them by date and stores them under PRODUTOAPLICACAOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoAplicacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.util.Collections;
import java.util.List;

public class BuscaProdutoAplicacaoPorProjetoAgricolaAreaListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        IDAO dao = DAOFactory.getDao(ProdutoAplicacao.class);
        IProdutoAplicacaoConsulta consulta = (IProdutoAplicacaoConsulta) dao.criaConsulta();
        // The list is read with plain get; there is no empty-list default, unlike the
        // recommended-product search.
        consulta.inProjetoAgricolaArea((List) contexto.get("PROJETOAGRICOLAAREALIST"));
        List lista = consulta.list();
        // ComparaDatas reads each element's date through ReturnProdutoAplicacaoData, so every
        // element must be a ProdutoAplicacao. Collections.sort works in place, so the list
        // returned by the query must be modifiable.
        Collections.sort(lista, new ComparaDatas(new ReturnProdutoAplicacaoData(), true));
        contexto.set("PRODUTOAPLICACAOLIST", lista);
    }

}
