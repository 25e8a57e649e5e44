/*
 * Builds a project query from lists of locations and crops plus a partner and harvest, runs it and
 * stores the result under PROJETOAGRICOLALIST. Each filter is set on the query object obtained
 * from the ProjetoAgricola DAO before list() executes it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

public class BuscaProjetoAgricolaPorSafraLocalEParceiroECulturaBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        List<Local> locais = (List) contexto.get("LOCALLIST");
        List<Cultura> culturas = (List) contexto.get("CULTURALIST");
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        Safra safra = (Safra) contexto.getUnsafe("SAFRA");

        IProjetoAgricolaConsulta consulta = (IProjetoAgricolaConsulta) DAOFactory.getDao(ProjetoAgricola.class).criaConsulta();
        consulta.culturas(culturas);
        consulta.locais(locais);
        consulta.parceiro(parceiro);
        consulta.safra(safra);

        // list() runs only after every filter has been set, so any new filter must be added above
        // this line.
        contexto.set("PROJETOAGRICOLALIST", consulta.list());
    }

}
