/*
 * Represents a degenerative occurrence with an active flag, description, observation, key and a
 * reference to its occurrence type that is held only as an identity. Values are set through the
 * alterar methods, including alterarPk, or filled by the factory through the protected fields.
 * toOcorrenciaDegenerativa writes all of them onto a persistence OcorrenciaDegenerativa.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.ocorrenciadegenerativa;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoocorrencia.TipoOcorrenciaEntity;

public class OcorrenciaDegenerativaEntity implements IEntity<OcorrenciaDegenerativaEntity> {
	
	protected boolean ativo;
	protected String descricao;
	protected String observacao;
	protected long pk;
	/**
	 * Only the type's identity is kept, not a loaded TipoOcorrenciaEntity;
	 * toOcorrenciaDegenerativa turns it into a TipoOcorrencia reference with
	 * ModelUtil.fromIdentity.
	 */
	protected Identity<TipoOcorrenciaEntity> tipoOcorrencia;
	
	
	@Override
	public Identity<OcorrenciaDegenerativaEntity> getId() {
		return Identity.createFrom(pk);
	}

	public boolean isAtivo() {
		return ativo;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public Identity<TipoOcorrenciaEntity> getTipoOcorrencia() {
		return tipoOcorrencia;
	}

	/**
	 * An entity obtained from the factory's createNew has pk 0 until this is called.
	 */
	public void alterarPk(long pk){
		this.pk = pk;
	}
	public void alterarAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public void alterarDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void alterarObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void alterarTipoOcorrencia(Identity<TipoOcorrenciaEntity> tipoOcorrencia) {
		this.tipoOcorrencia = tipoOcorrencia;
	}

	public void toOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrenciaDegenerativa){

		ocorrenciaDegenerativa.setDescricao(this.descricao);
		// Active becomes byte 1 and inactive 0, matching the factory's test for 1.
		ocorrenciaDegenerativa.setIdnAtivo((byte) (this.ativo?1:0));
		ocorrenciaDegenerativa.setObservacao(this.observacao);
		ocorrenciaDegenerativa.setPK(this.pk);
		ocorrenciaDegenerativa.setTipoOcorrencia(ModelUtil.fromIdentity(tipoOcorrencia,TipoOcorrencia.class));
	}


}
