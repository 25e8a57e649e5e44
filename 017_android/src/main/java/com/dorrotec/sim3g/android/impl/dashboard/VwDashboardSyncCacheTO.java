/*
 * Holds one indicator entry that Gson parses from the dashboard response, and turns it into
 * VwDashboardSyncCache rows. toEntity cuts the dadosIndicador text into numbered chunks that all
 * point to the same DashboardViewIndicador.
 */
package com.dorrotec.sim3g.android.impl.dashboard;

import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.VwDashboardSyncCache;

import java.util.ArrayList;
import java.util.List;

public class VwDashboardSyncCacheTO {

    /**
     * Gson binds these fields by name, so they must match the JSON keys.
     */
    long idDashboardViewIndicador;
    String dadosIndicador;

    public long getIdDashboardViewIndicador() {
        return idDashboardViewIndicador;
    }

    public void setIdDashboardViewIndicador(long idDashboardViewIndicador) {
        this.idDashboardViewIndicador = idDashboardViewIndicador;
    }

    public String getDadosIndicador() {
        return dadosIndicador;
    }

    public void setDadosIndicador(String dadosIndicador) {
        this.dadosIndicador = dadosIndicador;
    }

    /**
     * Chunks are 15 * 4000 = 60000 characters. Example: 130000 characters give 60000, 60000 and
     * 10000 with ordem 0, 1 and 2. Exactly 120000 give two chunks and no empty third one, because
     * the loop stops once dados is empty. Text of 60000 characters or fewer stays in one row with
     * ordem 0. A null dadosIndicador throws at length().
     */
    public List<VwDashboardSyncCache> toEntity() {
        List<VwDashboardSyncCache> retorno = new ArrayList<VwDashboardSyncCache>();
        // A single DashboardViewIndicador, keyed by the indicator id, is shared by every row built
        // here; every row gets PK 0L.
        DashboardViewIndicador dvi = new DashboardViewIndicador();
        VwDashboardSyncCache cache;
        dvi.setPK(getIdDashboardViewIndicador());
        String dados = getDadosIndicador();

        long ordem = 0;
        long tamanhoMaximo = 15 * 4000;
        if (dados.length() > tamanhoMaximo) {
            while (dados.length() > 0) {
                cache = new VwDashboardSyncCache();
                cache.setPK(0L);
                cache.setDashboardViewIndicador(dvi);
                cache.setOrdem(ordem);
                String dadosLimitados;
                if (dados.length() < tamanhoMaximo) {
                    dadosLimitados = dados;
                    dados = "";
                } else {
                    dadosLimitados = dados.substring(0, (int) tamanhoMaximo);
                    dados = dados.substring((int) tamanhoMaximo);
                }
                cache.setDadosIndicador(dadosLimitados);
                ordem++;
                retorno.add(cache);
            }
        } else {
            cache = new VwDashboardSyncCache();
            cache.setPK(0L);
            cache.setDashboardViewIndicador(dvi);
            cache.setOrdem(ordem);
            cache.setDadosIndicador(getDadosIndicador());
            retorno.add(cache);
        }
        return retorno;
    }
}
