/*
 * Command that narrows a list held in the business context by access rule. The user is the one
 * held in Sim3gThreadLocal for the current thread; a user with the rule, or a missing list, leaves
 * the context untouched.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.ISglAgrupamento;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.acl.Acl;

import java.util.ArrayList;
import java.util.List;

/**
 * Filtra a lista do contexto (chaveLista) pelo grupo de acesso: as entidades do agrupamento
 * informado so ficam na lista quando o usuario logado tem a regra do grupo (chaveRegra).
 */
public class FiltraEntidadeListPorGrupoERegraBO implements ICommand
{
    private final String chaveLista;
    private final String chaveRegra;
    private final String sglAgrupamento;

    public FiltraEntidadeListPorGrupoERegraBO(String chaveLista, String chaveRegra, String sglAgrupamento)
    {
        this.chaveLista = chaveLista;
        this.chaveRegra = chaveRegra;
        this.sglAgrupamento = sglAgrupamento;
    }

    public void execute(Context contexto) throws Exception
    {
        List lista = (List) contexto.getUnsafe(this.chaveLista);
        if (lista != null && !Acl.temPermissao(this.chaveRegra, Sim3gThreadLocal.getUsuario()))
        {
            List filtrada = new ArrayList();
            for (Object entidade : lista)
            {
                // Entities that are not ISglAgrupamento, or whose grouping differs from
                // sglAgrupamento, are kept in their original order.
                if (!(entidade instanceof ISglAgrupamento) || !this.sglAgrupamento.equals(((ISglAgrupamento) entidade).getSglAgrupamento()))
                {
                    filtrada.add(entidade);
                }
            }
            // The filtered copy replaces the entry under the same key; the original list object is
            // not changed.
            contexto.set(this.chaveLista, filtrada);
        }
    }
}
