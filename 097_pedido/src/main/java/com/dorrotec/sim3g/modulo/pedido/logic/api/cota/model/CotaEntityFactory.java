/*
 * Creates CotaEntity instances, either as new unsaved quotas with pk 0 and ativo true, or mapped
 * from a persisted Cota record. A null record yields null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;

public class CotaEntityFactory
{

	public CotaEntity createNew(String descricao, VigenciaVO vigencia, TipoCota tipoCota, Identity<UnidadeMedidaEntity> unidadeMedida, byte situacao)
	{
		return new CotaEntity(0, descricao, true, vigencia, tipoCota, unidadeMedida, situacao);
	}

	public CotaEntity createFrom(Cota cota)
	{
		CotaEntity entity;

		if (cota == null)
		{
			entity = null;
		}
		else
		{
			VigenciaVO vigencia = new VigenciaVO(cota.getDataInicioVigencia(), cota.getDataFimVigencia());
			// The stored type code is lowercase; uppercasing recovers the enum constant. An
			// unknown code throws IllegalArgumentException.
			TipoCota tipoCota = TipoCota.valueOf(cota.getSglTipoCota().toUpperCase());
			Identity<UnidadeMedidaEntity> unidadeMedida = Identity.createFrom(cota.getUnidadeMedida());
			// idnAtivo feeds two fields: ativo is true only when it equals 1, and the raw value is
			// also kept as situacao.
			entity = new CotaEntity(cota.getPK(), cota.getDescricao(), cota.getIdnAtivo() == 1, vigencia, tipoCota, unidadeMedida, cota.getIdnAtivo());

		}
		return entity;
	}

}
