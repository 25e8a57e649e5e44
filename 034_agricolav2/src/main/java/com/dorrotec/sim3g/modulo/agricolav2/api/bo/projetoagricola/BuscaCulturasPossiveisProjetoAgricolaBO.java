/*
 * Builds the list of cultures offered for a ProjetoAgricola and stores it under "CULTURALIST". A
 * saved project (non-zero id) gets only its own culture. Otherwise the cultures of the project's
 * safra are fetched, optionally narrowed to the logged user, and only active ones are kept, minus
 * those already used in the same safra by a project belonging to both the context partner and
 * local. When exactly one culture remains, it is also preselected under "CULTURA".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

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

/**
 * Bus as culturas possiveis de ser associadas a um projeto agricola, aquelas
 * que ja nao possuem projeto para a safra selecionada
 *
 */
public class BuscaCulturasPossiveisProjetoAgricolaBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        ProjetoAgricola projeto = (ProjetoAgricola) contexto.getUnsafe("PROJETOAGRICOLA");
        Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
        boolean sim3gAgricolaCulturaFiltroPorusuario = false;
        // The user parameter is consulted only when the context sets "FILTRARCULTURAPORUSUARIO"
        // (default false). Then "sim3g.agricola.cultura.filtro.porusuario" for the logged user
        // decides, defaulting to false.
        Boolean filtrarCulturaPorUsuario = (Boolean)contexto.getUnsafe("FILTRARCULTURAPORUSUARIO", Boolean.valueOf(false));

        if (filtrarCulturaPorUsuario) {
            IGetParam getParam = ServiceManager.get(IGetParam.class);

            sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(usuarioLogado.getIdUsuario()).getBoolean(
                    "sim3g.agricola.cultura.filtro.porusuario", false);
        }

        List retorno = new ArrayList();

        // se for edicao, vai retornar somente a cultura que esta sendo editada
        if ((projeto != null) && (projeto.getIdProjetoAgricola() != 0)) {
            retorno.add(projeto.getCultura());
            contexto.set("CULTURA", projeto.getCultura());
        } else {
            // This branch reads the safra from the context project, and the project lists to
            // compare against come from "LOCAL" and "PARCEIRO".
            Safra safra = projeto.getSafra();
            Local local = (Local) contexto.get("LOCAL");

            List projetoAgricolaPorParceiroList = ((Parceiro) contexto.get("PARCEIRO"))
                    .getProjetoAgricolaList();
            List projetoAgricolaPorLocalList = local.getProjetoAgricolaList();

            // obtendo a interseção dos projetosAgricolas por
            // parceiro(emissorCPR) e local.
            List projetoAgricolaPorList = EntityListUtils.intersecao(projetoAgricolaPorParceiroList,
                    projetoAgricolaPorLocalList);

            IDAOFactoryService fcty = DAOFactory.getFactory();

            ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);

            List todasCulturas;

            // With the per-user flag on, the logged user is passed to the DAO as well as the
            // safra.
            if (!sim3gAgricolaCulturaFiltroPorusuario) {
                todasCulturas = dao.busca(safra);
            } else {
                todasCulturas = dao.busca(safra, usuarioLogado);
            }

            // Example: active cultures A (id 1) and B (id 2) with safra id 5; an intersected
            // project with culture 1 and safra 5 marks A as taken, so only B is kept and is also
            // set as "CULTURA".
            for (Iterator itCultura = todasCulturas.iterator(); itCultura.hasNext();) {
                Cultura c = (Cultura) itCultura.next();
                boolean contem = false;
                if (projetoAgricolaPorList != null) {
                    for (Iterator it = projetoAgricolaPorList.iterator(); it.hasNext();) {
                        ProjetoAgricola pa = (ProjetoAgricola) it.next();
                        // se o projeto está utilizando a safra atual e possui a cultura atual, entao a cultura nao pode ir para a lista.
                        if (projeto.getSafra() != null) {
                            long idSafra = projeto.getSafra().getIdSafra();
                            // Both the culture id and the safra id must match. break stops the
                            // scan at the first clash.
                            if ((pa.getCultura().getIdCultura() == c.getIdCultura()) && (pa.getSafra().getIdSafra() == idSafra)) {
                                contem = true;
                                break;
                            }
                        }
                    }
                }
                // Cultures with idnAtivo other than 1 are dropped even when no project uses them.
                if (!contem && (c.getIdnAtivo() == 1)) {
                    retorno.add(c);
                }
            }

            // With zero or several candidates, "CULTURA" is not written here.
            if (retorno.size() == 1) {
                contexto.set("CULTURA", retorno.get(0));
            }
        }

        contexto.set("CULTURALIST", retorno);
    }

}
