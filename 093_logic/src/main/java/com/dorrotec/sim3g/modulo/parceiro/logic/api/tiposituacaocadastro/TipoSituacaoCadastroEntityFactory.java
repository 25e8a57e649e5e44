/*
 * Maps a persisted TipoSituacaoCadastro to an entity, returning null for null input. Flags map 1
 * to true and any other value to false, so 0 or 2 both give false.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;

public class TipoSituacaoCadastroEntityFactory 
{
	public TipoSituacaoCadastroEntity createFrom(TipoSituacaoCadastro tipoSituacao)
	{
		return tipoSituacao == null ? null : new TipoSituacaoCadastroEntity(
			tipoSituacao.getPK(),
			tipoSituacao.getIdnAtivo() == 1,
			tipoSituacao.getDescricao(),
			tipoSituacao.getSglTipoSituacaoCadastro(),
			tipoSituacao.getIdnPadrao() == 1
		);
	}
}
