package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.cultura;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

/**
 * Classe que ira criar um novo objeto Cultura baseado a partir de um objeto do DAO.
 * Pode ser utilizado da seguinte maneira:<p>
 * 
 * <code>
 * <pre>CulturaEntity c = new CulturaEntityFactory().create(cultura);</pre>
 * </code>
 */
public class CulturaEntityFactory implements IFactory<Cultura> {

	/**
	 * Null in, null out. Each of the four units is converted separately and stays null when the
	 * source record has none.
	 */
	public CulturaEntity create(Cultura cultura) {
		CulturaEntity retorno = null;
		
		if (cultura == null) {
			retorno = null;
		} else {
			retorno = new CulturaEntity();
			retorno.pk = cultura.getPK();
			retorno.codigo = cultura.getCodigo();
			retorno.descricao = cultura.getDescricao();
			retorno.sglClassificacaoCultura = cultura.getSglClassificacaoCultura();
			retorno.unidadeMedida = UnidadeMedidaVO.createFrom(cultura.getUnidadeMedida());
			retorno.unidadeMedidaArea = UnidadeMedidaVO.createFrom(cultura.getUnidadeMedidaArea());
			retorno.unidadeMedidaEspacamento = UnidadeMedidaVO.createFrom(cultura.getUnidadeMedidaEspacamento());
			retorno.unidadeMedidaSemeadura = UnidadeMedidaVO.createFrom(cultura.getUnidadeMedidaSemeadura());
			
			//as variedades são carregadas sob demanda
			retorno.variedades = null;
		}
		
		return retorno;
	}

	@Override
	public IEntity<CulturaEntity> createFrom(Cultura clazz) {
		return create(clazz);
	}
}
