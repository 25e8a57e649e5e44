/*
 * Finds the field configuration of an entity configuration by field name. execute reads the
 * WSCONFIGENTIDADE and NOMECAMPO context entries, passes them to the static busca, and stores the
 * match, or null, under WSCONFIGENTIDADECAMPO. busca and constains can also be called directly
 * without a Context.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo.cadastrobase;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.util.api.StringUtil;

import java.util.Iterator;

/**
 *
 * ENT : WSCONFIGENTIDADE, NOMECAMPO
 * SAI : WSCONFIGENTIDADECAMPO
 *
 */
public class BuscaWsConfigEntidadeCampoPorWsConfigEntidadeENomeCampoBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        WsConfigEntidade wsce = (WsConfigEntidade) contexto.get("WSCONFIGENTIDADE");
        String nomeCampo = (String) contexto.get("NOMECAMPO");

        contexto.set("WSCONFIGENTIDADECAMPO", busca(wsce, nomeCampo));
    }

    /**
     * Walks the field list in iteration order and returns the first field whose name equals
     * nomeCampo ignoring case. A null entity, a null list or no match all return null, and so does
     * a null nomeCampo, since equalsIgnoreCase(null) is false.
     */
    public static WsConfigEntidadeCampo busca(WsConfigEntidade wsce, String nomeCampo) {
        if (wsce != null && wsce.getWsConfigEntidadeCampoList() != null) {
            WsConfigEntidadeCampo wscec;
            Iterator i = wsce.getWsConfigEntidadeCampoList().iterator();
            while (i.hasNext()) {
                wscec = (WsConfigEntidadeCampo) i.next();
                if (wscec.getNomeCampo().equalsIgnoreCase(nomeCampo)) {
                    return wscec;
                }
            }
        }
        return null;
    }

    /**
     * Unlike busca, this tests each field name with StringUtil.contains instead of
     * case-insensitive equality, stops at the first hit, and reports only whether one exists. A
     * null entity or list gives false.
     */
    public static boolean constains(final WsConfigEntidade wsce, final String entidade) {
        if (wsce != null && wsce.getWsConfigEntidadeCampoList() != null) {
            final Iterator i = wsce.getWsConfigEntidadeCampoList().iterator();
            while (i.hasNext()) {
                final WsConfigEntidadeCampo wscec = (WsConfigEntidadeCampo) i.next();
                if (StringUtil.contains(wscec.getNomeCampo(), entidade)) {
                    return true;
                }
            }
        }
        return false;
    }
}
