package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * A reference of a local in the reference grid. The field names are the ones the "localreferencia"
 * registration config uses, because the required-field check reads them by name.
 */
public class ReferenciaTO extends ASlickGridKey {

	private long idLocal;
	private long idCliente;
	private String descricao;
	private String telefone;
	private String email;
	private String observacao;
	private String responsavel;
	private ComboTO tiporeferencia;

	public ReferenciaTO() {
	}

	/**
	 * Copies a stored reference; the grid builds its original rows through this constructor.
	 */
	public ReferenciaTO(LocalReferencia referencia) {
		this.idLocal = referencia.getLocal() != null ? referencia.getLocal().getPK() : 0;
		this.idCliente = referencia.getParceiro() != null ? referencia.getParceiro().getPK() : 0;
		this.descricao = referencia.getDescricao();
		this.telefone = referencia.getTelefone();
		this.email = referencia.getEmail();
		this.observacao = referencia.getObservacao();
		this.responsavel = referencia.getResponsavel();
		if (referencia.getTipoReferencia() != null) {
			this.tiporeferencia = new ComboTO(referencia.getTipoReferencia().getPK(), referencia.getTipoReferencia().getDescricao());
		}
		this.setId(referencia.getPK());
		this.setIdnPersistido(true);
	}

	@Override
	public LocalReferencia toEntity() {
		return toEntity(new LocalReferencia());
	}

	/**
	 * Writes the row onto the given LocalReferencia; the local and the client are linked by id
	 * only, and a type without id leaves the type null.
	 */
	@Override
	public LocalReferencia toEntity(IPrimaryKey entity) {
		LocalReferencia r = (LocalReferencia) entity;
		r.setPK(getId());
		r.setDescricao(descricao);
		r.setTelefone(telefone);
		r.setEmail(email);
		r.setObservacao(observacao);
		r.setResponsavel(responsavel);
		r.setTipoReferencia(ModelUtil.fromComboTO(tiporeferencia, TipoReferencia.class));
		if (idLocal != 0) {
			Local local = new Local();
			local.setPK(idLocal);
			r.setLocal(local);
		}
		if (idCliente != 0) {
			Parceiro parceiro = new Parceiro();
			parceiro.setPK(idCliente);
			r.setParceiro(parceiro);
		}
		return r;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getResponsavel() {
		return responsavel;
	}

	public void setResponsavel(String responsavel) {
		this.responsavel = responsavel;
	}

	public ComboTO getTipoReferencia() {
		return tiporeferencia;
	}

	public void setTipoReferencia(ComboTO tiporeferencia) {
		this.tiporeferencia = tiporeferencia;
	}
}
