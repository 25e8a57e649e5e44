/*
 * Maps a persisted TipoCobranca to a TipoCobrancaEntity. Null input returns null, and a null
 * minimum value is replaced by DecimalUtils.zero().
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca;

import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class TipoCobrancaEntityFactory {
	
	public TipoCobrancaEntity createFrom(TipoCobranca tipoCobranca){
		return (tipoCobranca == null)?null: new TipoCobrancaEntity(tipoCobranca.getPK(), tipoCobranca.getDescricao(), tipoCobranca.getSglTipoCobranca(), (tipoCobranca.getValorMinimo() == null) ? DecimalUtils.zero() : tipoCobranca.getValorMinimo());
	}
	
}
