/*
 * Loads production records for every area listed under PROJETOAGRICOLAAREALIST, sorts them by date
 * and stores them under PROJETOAGRAREAPRODUCAOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.field.ReturnProjetoAgrAreaProducaoData;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuscaProducaoPorProjetoAgricolaAreaListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        // Unlike the plain get used by the other commands, this lookup is given an empty list as a
        // fallback value.
        List areas = (List) contexto.getUnsafe("PROJETOAGRICOLAAREALIST",new ArrayList());
        IProjetoAgrAreaProducaoConsulta c = (IProjetoAgrAreaProducaoConsulta) DAOFactory.getDao(ProjetoAgrAreaProducao.class).criaConsulta();
        c.inProjetoAgricolaArea(areas);
        List list = c.list();
        // The sort is done in place on the list the query returned, so that list must be
        // modifiable. The comparator reads each record's date through
        // ReturnProjetoAgrAreaProducaoData.
        Collections.sort(list, new ComparaDatas(new ReturnProjetoAgrAreaProducaoData(), false));
        contexto.set("PROJETOAGRAREAPRODUCAOLIST", list);
    }

}
