/*
 * Adds rules for a project area on top of the inherited ones: the description must be set and
 * non-empty, the size set and non-zero, and the plantio and colheita dates kept in order.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgricolaAreaValidacao;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class ProjetoAgricolaAreaValidacaoLogica extends ProjetoAgricolaAreaValidacao
{
    protected void configure(Object obj)
    {
        // The parent's rules are configured before the field rules added here.
        super.configure(obj);
        // Date bounds: plantio start no later than plantio end, colheita end no earlier than
        // colheita start, and colheita start no earlier than plantio end. For example, plantio
        // ending 15 January with colheita starting 10 January fails the dataInicioColheita rule.
        final ProjetoAgricolaArea paa = (ProjetoAgricolaArea)obj;
        get("descricao")
        .add(new NotNullValidator())
        .add(new NotEmptyStringValidator())
        .value(paa.getDescricao());
        
        get("tamanhoArea")
        .add(new NotNullValidator())
        .add(new NotZeroValidator())
        .value(paa.getTamanhoArea());
        
        get("dataFimPlantio")
        .add(new RangeDateValidator().min(paa.getDataInicioPlantio()))
        .value(paa.getDataFimPlantio());
        
        get("dataInicioPlantio")
        .add(new RangeDateValidator().max(paa.getDataFimPlantio()))
        .value(paa.getDataInicioPlantio());
        
        get("dataFimColheita")
        .add(new RangeDateValidator().min(paa.getDataInicioColheita()))
        .value(paa.getDataFimColheita());
        
        get("dataInicioColheita")
        .add(new RangeDateValidator().min(paa.getDataFimPlantio()))
        .value(paa.getDataInicioColheita());
        
    }
}
