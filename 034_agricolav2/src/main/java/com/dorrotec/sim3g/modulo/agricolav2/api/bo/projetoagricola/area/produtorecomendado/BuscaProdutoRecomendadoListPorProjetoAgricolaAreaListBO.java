/*
 * Queries the recommended products for every area listed under PROJETOAGRICOLAAREALIST. It sorts
 * them by date with ComparaDatas and ReturnProdutoRecomendadoData and stores the list under
 * PRODUTORECOMENDADOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoRecomendadoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuscaProdutoRecomendadoListPorProjetoAgricolaAreaListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        // An empty ArrayList is passed to getUnsafe as the default for this key.
        List areas = (List) contexto.getUnsafe("PROJETOAGRICOLAAREALIST", new ArrayList());
        IDAO dao = DAOFactory.getDao(ProdutoRecomendado.class);
        IProdutoRecomendadoConsulta consulta = (IProdutoRecomendadoConsulta) dao.criaConsulta();
        consulta.inProjetoAgricolaArea(areas);
        List produtoRecomendadoList = consulta.list();
        // Every element must be a ProdutoRecomendado for the date lookup to work. The sort changes
        // the queried list in place.
        Collections.sort(produtoRecomendadoList, new ComparaDatas(new ReturnProdutoRecomendadoData(), true));
        contexto.set("PRODUTORECOMENDADOLIST", produtoRecomendadoList);
    }

}
