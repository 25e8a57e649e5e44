package com.dorrotec.sim3g.modulo.pedido.logic.api.comissao;

import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.Comissao;

/**
 * Factory para entidades de comissão.
 * 
 * 
 */
public class ComissaoEntityFactory {

	/**
	 * Cria uma nova ComissaoEntity.
	 * 
	 * @return a nova Comissão
	 */
	public ComissaoEntity createNew() {
		// Every group starts null. Callers must set vinculos and valoresCalculo before getComissao
		// reads them, which adicionarComissao does.
		ComissaoEntity entity = new ComissaoEntity(0, null, null, null, null, null);
		return entity;
	}

	/**
	 * Cria uma ComissaoEntity a partir de uma Comissao.
	 * 
	 * @param comissao
	 *            Comissão de origem dos dados
	 * @return a ComissaoEntity, ou <code>null</code> se a comissão for nula
	 */
	public ComissaoEntity createFrom(Comissao comissao) {
		ComissaoEntity entity;
		if (comissao == null) {
			entity = null;
		} else {
			// The vigencia is always built, even when both dates are null, so a loaded entity
			// never has a null vigencia.
			VigenciaVO vigencia = new VigenciaVO(comissao.getDataInicioVigencia(), comissao.getDataFimVigencia());
			ValoresCalculoVO valoresComissao = ValoresCalculoVO.createFrom(comissao);
			PercentualDescontoVO valoresDesconto = PercentualDescontoVO.createFrom(comissao);
			ComissaoVinculoVO vinculos = ComissaoVinculoVO.createFrom(comissao);
			entity = new ComissaoEntity(comissao.getPK(), comissao.getDescricao(), vigencia, valoresComissao, valoresDesconto, vinculos);
		}
		return entity;
	}

}
