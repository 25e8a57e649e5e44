/*
 * Works out which crops can be chosen for an agricultural project and stores them under
 * CULTURALIST. A project with a nonzero id gets only its own crop, which is also set as CULTURA.
 * Otherwise the command fetches the crops of the project's crop season, optionally limited to the
 * logged-in user. It then drops inactive crops and any crop that a project linked to both the same
 * partner and the same location already uses in that season. When exactly one crop remains, it is
 * preselected as CULTURA.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuscaCulturasPossiveisProjetoAgricolaBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        ProjetoAgricola projeto = (ProjetoAgricola) contexto
                .getUnsafe("PROJETOAGRICOLA");

        Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
        
        boolean sim3gAgricolaCulturaFiltroPorusuario  =  false;
        
        // The per-user parameter is read only when the caller sets FILTRARCULTURAPORUSUARIO.
        // Otherwise the flag stays false and the plain season search is used.
        Boolean filtrarCulturaPorUsuario = (Boolean) contexto.getUnsafe("FILTRARCULTURAPORUSUARIO", Boolean.FALSE );
        
        if(filtrarCulturaPorUsuario){
            IGetParam getParam = ServiceManager.get(IGetParam.class);
            
            sim3gAgricolaCulturaFiltroPorusuario  = getParam.porUsuario(usuarioLogado.getIdUsuario()).getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
        }

        List retorno = new ArrayList();

        // A nonzero id takes this branch, so the project's existing crop is the only option
        // offered.
        if (projeto != null && projeto.getIdProjetoAgricola() != 0) {
            retorno.add(projeto.getCultura());
            contexto.set("CULTURA", projeto.getCultura());

        } else {

            // Recupera a Safra
            Safra safra = projeto.getSafra();
            Local local = (Local) contexto.get("LOCAL");
            Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
            List projetoAgricolaPorParceiroList = parceiro
                    .getProjetoAgricolaList();
            List projetoAgricolaPorLocalList = local.getProjetoAgricolaList();
            // Projects linked to both the partner and the location. Their crop and season pairs
            // are the ones excluded below.
            List projetoAgricolaPorList = EntityListUtils.intersecao(
                    projetoAgricolaPorParceiroList, projetoAgricolaPorLocalList);

            // Recupera a lista de Culturas
            IDAOFactoryService fcty = DAOFactory.getFactory();
            ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);
            
            
            List todasCulturas;
            
           
            
            if(!sim3gAgricolaCulturaFiltroPorusuario){
                todasCulturas = dao.busca(safra);
            }else
                todasCulturas = dao.busca(safra, usuarioLogado);

            // Eliminar Culturas em que o projeto é o mesmo e cultura e safra
            // existentes
            for (Iterator itCultura = todasCulturas.iterator(); itCultura
                    .hasNext();) {
                Cultura c = (Cultura) itCultura.next();

                // contem becomes true when a project in that intersection has this crop and the
                // same season id as the current project. If the project has no season, no pair
                // matches and the crop is not excluded by this test.
                boolean contem = false;
                if (projetoAgricolaPorList != null) {
                    for (Iterator it = projetoAgricolaPorList.iterator(); it
                            .hasNext();) {

                        ProjetoAgricola pa = (ProjetoAgricola) it.next();

                        if (projeto.getSafra() != null) {

                            long idSafra = projeto.getSafra().getIdSafra();

                            if (pa.getCultura().getIdCultura() == c
                                    .getIdCultura()
                                    && pa.getSafra().getIdSafra() == idSafra) {
                                contem = true;
                                break;
                            }
                        }
                    }
                }
                // Example: the season has crops A and B, both active, and a partner-and-location
                // project already uses A in that season; only B is added.
                if (!contem && c.getIdnAtivo() == 1) {
                    retorno.add(c);
                }
            }

            // With exactly one candidate, CULTURA is filled in automatically. With zero or several
            // candidates, CULTURA is left as it was.
            if (retorno.size() == 1) {
                contexto.set("CULTURA", retorno.get(0));
            }
        }

        contexto.set("CULTURALIST", retorno);
    }
}
