/*
 * Converts a stored ParametroProdutivCusto record into a ProdutividadeCustoEntity by copying its
 * scalar fields, turning the crop and technological level into identities and combining the two
 * validity dates into one VigenciaVO.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.parametroprodutivcusto;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;

public class ProdutividadeCustoEntityFactory implements IFactory<ParametroProdutivCusto> {

    @Override
    public ProdutividadeCustoEntity createFrom(ParametroProdutivCusto parametro) {
        ProdutividadeCustoEntity entity = new ProdutividadeCustoEntity();
        // collect
        entity.pk = parametro.getPK();
        // Only an indicator of exactly 1 counts as active; 0, 2 or any other value gives false.
        entity.ativo = (parametro.getIdnAtivo() == 1);
        entity.descricao = parametro.getDescricao();
        entity.valorCustoMedioArea = parametro.getValorCustoMedioArea();
        entity.faixaProdutividadeFinal = parametro.getFaixaProdutividadeFinal();
        entity.faixaProdutividadeInicial = parametro.getFaixaProdutividadeInicial();
        entity.nivelTecnologico = Identity.createFrom(parametro.getNivelTecnologico());
        entity.cultura = Identity.createFrom(parametro.getCultura());
        // Start and end dates go into a single value object, in that order.
        entity.vigencia = new VigenciaVO(parametro.getDataInicioVigencia(), parametro.getDataFimVigencia());
        return entity;
    }

}
