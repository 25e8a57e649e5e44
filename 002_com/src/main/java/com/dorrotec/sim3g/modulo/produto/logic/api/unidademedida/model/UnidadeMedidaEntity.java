/*
 * Holds a unit of measure in memory: a key, descriptive texts, two sigla strings and two byte
 * flags. UnidadeMedidaEntityFactory fills it from records or TOs. The repository copies it back
 * with toUnidadeMedida before persisting and then writes the resulting key into pk.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class UnidadeMedidaEntity implements IEntity<UnidadeMedidaEntity> {
	long pk;
	String descricao;
	String codigo;
	String sglUnidadeMedida;
	String sglTipoUnidadeMedida;
	byte situacao;
	byte idnDisponivelCota;
	
	/**
	 * Package-private, so in the code shown only UnidadeMedidaEntityFactory creates instances.
	 */
	UnidadeMedidaEntity(long pk, String descricao, String codigo,String siglaUnidadeMedida, String siglaTipoUnidadeMedida,
			byte situacao, byte idnDisponivelCota) {
		super();
		this.pk = pk;
		this.descricao = descricao;
		this.codigo = codigo;
		this.sglUnidadeMedida = siglaUnidadeMedida;
		this.sglTipoUnidadeMedida = siglaTipoUnidadeMedida;
		this.situacao = situacao;
		this.idnDisponivelCota = idnDisponivelCota;
	}

	public Identity<UnidadeMedidaEntity> getId() {
		 return new Identity<UnidadeMedidaEntity>(pk);
	}
	
    public String toString(){
    	// Returns the description alone, which is null for an entity built from a key only.
    	return this.descricao;
    }

	public String getDescricao() {
		return descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getSglUnidadeMedida() {
		return sglUnidadeMedida;
	}

	public String getSglTipoUnidadeMedida() {
		return sglTipoUnidadeMedida;
	}

	public byte getSituacao() {
		return situacao;
	}

	public byte getIdnDisponivelCota() {
		return idnDisponivelCota;
	}

	public void toUnidadeMedida(UnidadeMedida unidadeMedida) {
		// The field names differ from the setter names: situacao goes to setIdnAtivo and
		// idnDisponivelCota to setIdnDisponivelParaCota, mirroring the factory's reads. pk is not
		// copied.
		unidadeMedida.setCodigo(this.codigo);
		unidadeMedida.setIdnDisponivelParaCota(this.idnDisponivelCota);
		unidadeMedida.setDescricao(this.descricao);
		unidadeMedida.setSglUnidadeMedida(this.sglUnidadeMedida);
		unidadeMedida.setSglTipoUnidadeMedida(this.sglTipoUnidadeMedida);
		unidadeMedida.setIdnAtivo(this.situacao);
	}
}
