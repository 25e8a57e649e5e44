/*
 * Creates ParceiroAnotacaoEntity objects in two ways. One is a new annotation from client, user,
 * date and time. The other reads a stored ParceiroAnotacao and turns each related record into an
 * Identity of its key. Parceiro and usuario are read without a null check. Importance level,
 * situation type and local are optional: when one is absent, its Identity stays null and its
 * display string stays empty.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.NivelImportancia;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnotacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

@Deprecated
public class ParceiroAnotacaoEntityFactory {

	public ParceiroAnotacaoEntity create(Identity<ClienteEntity> cliente,	Identity<UsuarioEntity> usuario, Date dataCadastro, String horaCadastro) {
		return new ParceiroAnotacaoEntity(cliente, usuario, dataCadastro, horaCadastro);
	}

	public ParceiroAnotacaoEntity create(ParceiroAnotacao pa) {
		// getParceiro() and getUsuario() are dereferenced directly, so the stored annotation must
		// have both or a NullPointerException is thrown.
		Identity<ClienteEntity> cliente = Identity.createFrom(pa.getParceiro().getPK());
		Identity<LocalAggregate> local = null;
		Identity<UsuarioEntity> usuario = Identity.createFrom(pa.getUsuario().getPK());
		Identity<NivelImportanciaEntity> nivel = null;
		Identity<TipoSituacaoAnotacaoEntity> tsa = null;
		// These start empty and are replaced only when the matching related record exists.
		String sglCorSemaforo="";
		String descLocal ="";
		NivelImportancia nivelImportancia = pa.getNivelImportancia();
		if(nivelImportancia != null) {
			nivel = Identity.createFrom(nivelImportancia.getPK());
			sglCorSemaforo = nivelImportancia.getSglCorSemaforo();
		}
		TipoSituacaoAnotacao tipoSituacaoAnotacaoPa = pa.getTipoSituacaoAnotacao();
		if(tipoSituacaoAnotacaoPa != null) {
			tsa = Identity.createFrom(tipoSituacaoAnotacaoPa.getPK());
			tipoSituacaoAnotacaoPa.getDescricao();
		}

		if(pa.getLocal()!= null)  {
			local = Identity.createFrom(pa.getLocal().getPK());
			descLocal = pa.getLocal().getDescricao();
		}

		// The stored row's own PK is passed through, so the entity's getId matches the database
		// key.
		ParceiroAnotacaoEntity entity =
				new ParceiroAnotacaoEntity(pa.getPK(),  cliente,  usuario,  local, nivel,  tsa,
						pa.getTitulo(), pa.getDataCadastro(), pa.getHoraCadastro(), pa.getObservacao(),
						sglCorSemaforo,
						descLocal );
		return entity;
	}

}
