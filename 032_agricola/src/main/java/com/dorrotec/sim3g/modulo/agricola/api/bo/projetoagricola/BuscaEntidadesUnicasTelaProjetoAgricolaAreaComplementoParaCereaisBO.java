/*
 * Fills in the planting type and the stage of the area under PROJETOAGRICOLAAREA, but only where
 * they are still empty. For each, it runs BuscaEntidadeUnicaBO on TIPOPLANTIOLIST or ESTAGIOLIST
 * and copies the entity the helper leaves under TIPOPLANTIO or ESTAGIO into the area.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;

/**
 * Encapsula a busca de entidades únicas da tela 'ProjetoAgricolaArea' e seus
 * complementos específicos para a tela de Cereais
 * 
 */
public class BuscaEntidadesUnicasTelaProjetoAgricolaAreaComplementoParaCereaisBO
        implements ICommand {
    public void execute(Context contexto) throws Exception {

        ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto
                .get("PROJETOAGRICOLAAREA");

        // Entidades única TIPOPLANTIO
        if (area.getTipoPlantio() == null) {
            new BuscaEntidadeUnicaBO("TIPOPLANTIOLIST",
                    "TIPOPLANTIO").execute(contexto);

            area.setTipoPlantio((TipoPlantio) contexto
                    .getUnsafe("TIPOPLANTIO"));
        }

        // Entidades única ESTAGIO
        if (area.getEstagio() == null) {
            new BuscaEntidadeUnicaBO("ESTAGIOLIST",
                    "ESTAGIO").execute(contexto);

            // Reading with getUnsafe tolerates a missing ESTAGIO key, in which case the stage is
            // set to null and stays empty, as with the planting type above.
            area.setEstagio((Estagio) contexto
                    .getUnsafe("ESTAGIO"));
        }
    }
}
