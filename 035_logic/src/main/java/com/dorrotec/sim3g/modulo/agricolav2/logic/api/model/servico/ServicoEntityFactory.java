/*
 * Converts a Servico row into a ServicoEntity, flattening its service type into a ComboTO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.servico;

import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.util.api.to.ComboTO;

public class ServicoEntityFactory {
    public ServicoEntity create(final Servico s){
        // A null Servico returns null. A non-null Servico whose getTipoServico() is null throws
        // NullPointerException while the ComboTO is being built.
        return (s == null) ? null : 
                new ServicoEntity(s.getIdServico(), s.getDescricao(), s.getValorHoraServico(), 
                new ComboTO(s.getTipoServico().getIdTipoServico(), s.getTipoServico().getDescricao()), s.getIdnAtivo());
    }
}
