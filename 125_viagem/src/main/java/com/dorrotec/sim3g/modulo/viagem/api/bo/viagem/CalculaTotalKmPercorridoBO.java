/*
 * Adds up the km travelled by every Viagem in VIAGEMLIST, handing each trip to
 * CalculaKmPercorridaViagemBO, and stores the total as a Long under TOTALKMPERCORRIDA.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Iterator;
import java.util.List;

public class CalculaTotalKmPercorridoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        List viagens = (List) contexto.get("VIAGEMLIST");
        long totalKm = 0;
        // One calculator instance is reused for every trip in the list.
        CalculaKmPercorridaViagemBO calcKm = new CalculaKmPercorridaViagemBO();
        Viagem viagem;
        Iterator it = viagens.iterator();
        while (it.hasNext()) {
            viagem = (Viagem) it.next();
            totalKm += calcKm.calculaKmPercorridaViagem(viagem);
        }
        contexto.set("TOTALKMPERCORRIDA", new Long(totalKm));
    }
}
