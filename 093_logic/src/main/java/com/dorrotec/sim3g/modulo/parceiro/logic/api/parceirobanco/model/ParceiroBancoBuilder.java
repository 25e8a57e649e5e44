/*
 * Builds a ParceiroBancoEntity for a Parceiro through GenericBuilder. It presets the contributor
 * flag to 0, the registration and last-update dates, and the person type "PJ" on the entidade
 * prepared by the super call.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirobanco.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.util.api.date.DateUtil;

/**
 * builder da entidade (Parceiro) para a entidade de dominio (ParceiroBancoEntity)
 *
 */
public class ParceiroBancoBuilder extends GenericBuilder<ParceiroBancoEntity, Parceiro>
{
    public ParceiroBancoBuilder()
    {
        super(ParceiroBancoEntity.class);
        entidade.setIdnContribuinte((byte) 0);

        // Data de Cadastro
        if ( entidade.getDataCadastro() == null )
        {
            // Only a missing registration date is filled in, so an existing one is kept. The
            // update date below is reset every time.
            entidade.setDataCadastro(DateUtil.newDate());
        }
        entidade.setDataUltimaAtualizacao(DateUtil.newDate());
        entidade.setSglTipoPessoa("PJ");
    }
}
