/*
 * Blocks adding another location to a partner once the partner already has as many locations as
 * the configured limit. BuscaParametroPorChaveBO runs on the same context to fetch the limit, and
 * the partner's location count is then checked against it.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.BuscaParametroPorChaveBO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

public class ValidaLocaisPorParceiroBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        // busca o parâmetro LIMITE_CADASTRO_LOCAL_POR_PARCEIRO
        contexto.set("CHAVE", "LIMITE_CADASTRO_LOCAL_POR_PARCEIRO");
        // CHAVE is set before this call, and the parameter is read back from PARAMETRO afterwards,
        // so these steps must stay in this order.
        BuscaParametroPorChaveBO bo = new BuscaParametroPorChaveBO();
        bo.execute(contexto);

        Parametro parametro = (Parametro) contexto.get("PARAMETRO");
        // A missing parameter or value, or a negative limit, turns the check off.
        if (parametro != null && parametro.getValor() != null) {
            // Long.parseLong throws NumberFormatException if the stored value is not a whole
            // number.
            long valorParametro = Long.parseLong(parametro.getValor());
            if (valorParametro >= 0) {
                Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
                List localList = parceiro.getLocalList();
                // A null list is replaced by an empty one stored on the partner, so the count is
                // zero and the partner keeps a non-null list.
                if (localList == null) {
                    localList = new ArrayList(0);
                    parceiro.setLocalList(localList);
                }
                // Example: a limit of 2 with 2 locations fails (2 >= 2), and a limit of 0 blocks
                // every new location.
                if (localList.size() >= valorParametro) {
                    StringBuffer sb = new StringBuffer();
                    // Only a limit of exactly 1 uses the singular message key, and the limit is
                    // the message argument.
                    if (valorParametro == 1) {
                        sb.append(AppMessages.get("cliente.cadastro.local.bloqueado", new Object[] { new Long(valorParametro) }));
                    } else {
                        sb.append(AppMessages.get("cliente.cadastro.locais.bloqueados", new Object[] { new Long(valorParametro) }));
                    }
                    throw new BusinessObjectException(sb.toString());
                }
            }
        }
    }
}
