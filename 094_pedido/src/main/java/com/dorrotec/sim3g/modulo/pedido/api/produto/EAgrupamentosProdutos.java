/*
 * Defines the two product grouping options, all ("0") and by month ("1"), as combo entries
 * labelled through AppMessages.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produto;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class EAgrupamentosProdutos {

    public static final ComboTO todos = new ComboTO("0", AppMessages.get("todos"));
    public static final ComboTO porMes = new ComboTO("1", AppMessages.get("mes"));


    public static List<ComboTO> getAgrupamentos() {
        // Builds a fresh list on each call, so changing one caller's list leaves other callers'
        // lists alone.
        return new ArrayList<ComboTO>() {{
            add(todos);
            add(porMes);
        }};
    }

}
