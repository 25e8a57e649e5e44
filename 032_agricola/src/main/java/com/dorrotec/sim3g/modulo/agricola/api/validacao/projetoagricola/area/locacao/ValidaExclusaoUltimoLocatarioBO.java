/*
 * Blocks removing a tenant when the lease stored in the context under "LOCACAO" has exactly one
 * tenant left, by throwing a business exception that carries a message key.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao.projetoagricola.area.locacao;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;

import java.util.List;

public class ValidaExclusaoUltimoLocatarioBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) contexto.get("LOCACAO");
        List locatarios = locacao.getProjetoAgrAreaLocatarioList();
        // A null list passes, as do empty lists and lists with two or more tenants.
        if (locatarios != null && locatarios.size() == 1) {
            throw new BusinessObjectException("projetoagricola.locacao.validacao.excluirultimolocatario");
        }

    }
}
