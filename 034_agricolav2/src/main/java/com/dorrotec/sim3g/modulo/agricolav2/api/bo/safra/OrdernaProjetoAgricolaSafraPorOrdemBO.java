/*
 * Sorts a list of ProjetoAgricola by the ordem of each project's safra, ascending or inverse.
 * execute reads the list stored under chave, sorts it in place with the static ordena and puts it
 * back under the same key. ordena builds a ComparaLongs whose IRetornaLong extracts that ordem
 * from each element.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Collections;
import java.util.List;

/**
 * Command usado para ordenar uma lista de projetos agrícolas pela ordem da safra.
 */
public class OrdernaProjetoAgricolaSafraPorOrdemBO {

    private String chave;
    /**
     * Passed to ComparaLongs; the constructor doc gives true as inverse order.
     */
    private boolean inverse;


    
    /**
     * 
     * @param chave - chave da lista no contexto
     * @param inverse - true para ordem inversa
     */
    public OrdernaProjetoAgricolaSafraPorOrdemBO(String chave, boolean inverse) {
        this.chave   = chave;
        this.inverse = inverse;
       
    }
        

    public void execute(Context contexto) throws Exception {
         
        List lista = (List) contexto.get(chave);
        ordena(lista, inverse);
        contexto.put(chave, lista);
    }



    public static void ordena(List lista, boolean inverse) {
        // The IRetornaLong maps each element to a long, and ComparaLongs compares elements by that
        // number.
        ComparaLongs comparator = new ComparaLongs(new IRetornaLong(){
            public long getLong(Object objeto) {
                long ordem;
                try {
                    ProjetoAgricola pj = (ProjetoAgricola) objeto;
                    Safra safra = pj.getSafra();
                    ordem = ((IOrdem)safra).getOrdem();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ordem = 0;
                }
                return ordem;
            }
        }, inverse);

        // Sorts in place, so the list must be modifiable; elements with equal ordem keep their
        // relative order because Collections.sort is stable.
        Collections.sort(lista, comparator);
    }

}
