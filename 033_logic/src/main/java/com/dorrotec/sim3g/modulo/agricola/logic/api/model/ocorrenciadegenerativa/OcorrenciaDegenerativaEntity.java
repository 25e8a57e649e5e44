/*
 * Holds an OcorrenciaDegenerativa record in the logic layer. The factory fills the protected
 * fields straight from a persisted row, the alterar methods change them one at a time, and
 * toOcorrenciaDegenerativa copies them back onto a row. The type link is kept as an Identity
 * rather than a loaded TipoOcorrenciaEntity.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia.TipoOcorrenciaEntity;

public class OcorrenciaDegenerativaEntity
	implements IEntity<OcorrenciaDegenerativaEntity> {

	protected boolean ativo;
	protected String descricao;
	protected String observacao;
	protected long pk;
	protected Identity<TipoOcorrenciaEntity> tipoOcorrencia;

	@Override
	public Identity<OcorrenciaDegenerativaEntity> getId() {
		// The id is built from pk on each call, so it reflects any later alterarPk.
		return Identity.createFrom(this.pk);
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

	public void alterarPk(long pk) {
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

	public void alterarTipoOcorrencia(
					  Identity<TipoOcorrenciaEntity> tipoOcorrencia) {
		this.tipoOcorrencia = tipoOcorrencia;
	}

	public void toOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrenciaDegenerativa) {
		ocorrenciaDegenerativa.setDescricao(this.descricao);
		// The row stores the active flag as a byte: true becomes 1 and false becomes 0, which
		// matches the factory's == 1 test.
		ocorrenciaDegenerativa.setIdnAtivo((byte) (this.ativo ? 1 : 0));
		ocorrenciaDegenerativa.setObservacao(this.observacao);
		ocorrenciaDegenerativa.setPK(this.pk);
		// ModelUtil turns the stored Identity back into a TipoOcorrencia reference for the row.
		ocorrenciaDegenerativa.setTipoOcorrencia(ModelUtil.fromIdentity(this.tipoOcorrencia, TipoOcorrencia.class));
	}
}
