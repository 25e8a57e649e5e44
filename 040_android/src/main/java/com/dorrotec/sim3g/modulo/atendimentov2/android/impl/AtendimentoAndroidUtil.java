/*
 * Maps a fragment class to the drawable used as its menu icon by comparing the argument with each
 * EIdentificacaoFragmento identifier.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.impl;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.EIdentificacaoFragmento;

public class AtendimentoAndroidUtil {
    /**
     * The match uses reference identity of the Class objects, so a subclass of a listed fragment
     * does not match. Every branch returns ic_menu_circular_retraido, and so does the fallback for
     * unmatched or null input, so callers get that icon for any argument.
     */
    public static int getIconeByClass(Class<?> classe) {
        if (EIdentificacaoFragmento.FRAGMENTO_ATENDIMENTO.getIdentificador() == classe) {
            return R2.drawable.ic_menu_circular_retraido;
        } else if (EIdentificacaoFragmento.FRAGMENTO_CADASTRO.getIdentificador() == classe) {
            return R2.drawable.ic_menu_circular_retraido;
        } else if (EIdentificacaoFragmento.FRAGMENTO_CONSULTA.getIdentificador() == classe) {
            return R2.drawable.ic_menu_circular_retraido;
        } else if (EIdentificacaoFragmento.FRAGMENTO_PESQUISA.getIdentificador() == classe) {
            return R2.drawable.ic_menu_circular_retraido;
        } else if (EIdentificacaoFragmento.FRAGMENTO_RESUMO_CLIENTE.getIdentificador() == classe) {
            return R2.drawable.ic_menu_circular_retraido;
        } else if (EIdentificacaoFragmento.FRAGMENTO_VENDA.getIdentificador() == classe) {
            return R2.drawable.ic_menu_circular_retraido;
        } else if (EIdentificacaoFragmento.FRAGMENTO_AGRICOLA.getIdentificador() == classe) {
            return R2.drawable.ic_menu_circular_retraido;
        }

        return R2.drawable.ic_menu_circular_retraido;
    }
}
