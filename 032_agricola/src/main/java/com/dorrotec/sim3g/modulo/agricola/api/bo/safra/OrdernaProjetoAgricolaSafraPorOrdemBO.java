/*
 * Sorts a list of ProjetoAgricola by the order of each one's Safra, ascending or reversed. execute
 * reads the list from the configured context key, sorts it in place and puts it back under the
 * same key. ordena can be called directly on any such list.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Collections;
import java.util.List;

public class OrdernaProjetoAgricolaSafraPorOrdemBO
{
    private String chave;

    private boolean inverse;

    public OrdernaProjetoAgricolaSafraPorOrdemBO(String chave, boolean inverse)
    {
        this.chave = chave;
        this.inverse = inverse;
    }

    public void execute(Context contexto) throws Exception
    {
        List lista = (List) contexto.get(chave);
        ordena(lista, inverse);
        contexto.put(chave, lista);
    }

    public static void ordena(List lista, boolean inverse)
    {
        // ComparaLongs compares the long the IRetornaLong pulls from each element and receives the
        // inverse flag to reverse the direction.
        ComparaLongs comparator = new ComparaLongs(new IRetornaLong() {

            @Override
            public long getLong(Object objeto)
            {
                try
                {
                    ProjetoAgricola pj = (ProjetoAgricola)objeto;
                    Safra safra = pj.getSafra();
                    // The element must be a ProjetoAgricola whose Safra implements IOrdem; a null
                    // Safra or a wrong type throws here.
                    return ((IOrdem)safra).getOrdem();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                
                // On failure the trace is printed and 0 is used, so such a project sorts as if its
                // Safra had order 0 and the sort continues.
                return 0l;
            }
            
        }, inverse);
        // Collections.sort is stable, so projects with equal orders keep their earlier relative
        // positions.
        Collections.sort(lista, comparator);
    }
}
