/*
 * Groups ProjetoAgricola records of one cultura for a summary report, keeping one
 * ResumoProjetoAgricolaNivelTecnologicoBean per project PK. The constructor takes the cultura from
 * the first project and registers it. Each later addProjetoAgricola either creates a bean for a
 * new key or adds the project's area to the bean already stored, and getNiveis copies the beans
 * into a list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.relatorio.bean;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResumoProjetoAgricolaCulturaBean {

    /**
     * Maps a Long project PK to its ResumoProjetoAgricolaNivelTecnologicoBean; being a HashMap,
     * getNiveis returns the beans in hash order, not insertion order.
     */
    private Map niveis = new HashMap();

    private Cultura cultura;

    public ResumoProjetoAgricolaCulturaBean(ProjetoAgricola prj) {
        this.cultura = prj.getCultura();
        addProjetoAgricola(prj);
    }

    public Cultura getCultura() {
        return this.cultura;
    }

    public void addProjetoAgricola(ProjetoAgricola prj) {
        Long key = new Long(prj.getPK());
        if (!niveis.containsKey(key)) {
            niveis.put(key, new ResumoProjetoAgricolaNivelTecnologicoBean(prj));
        } else {
            // The same PK added again only adds area; cultura stays the one taken from the first
            // project with that key.
            ResumoProjetoAgricolaNivelTecnologicoBean bean = (ResumoProjetoAgricolaNivelTecnologicoBean) niveis.get(key);
            bean.addProjetoAgricola(prj);
        }
    }

    /**
     * Builds a new list on each call, so callers can change it without touching the map.
     */
    public List getNiveis() {
        List retorno = new ArrayList();
        Iterator it = niveis.keySet().iterator();

        while (it.hasNext()) {
            Long pk = (Long) it.next();
            retorno.add(niveis.get(pk));
        }

        return retorno;
    }
}
