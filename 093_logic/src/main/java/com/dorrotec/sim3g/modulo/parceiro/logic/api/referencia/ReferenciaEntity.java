/*
 * Holds one reference record as mutable fields and converts it to and from two other shapes:
 * toLocalReferencia fills a LocalReferencia for persistence, toDadosCadastroTO writes the fields
 * into a DadosCadastroTO under the entity key "localreferencia", and toReferenciaEntity reads them
 * back from one. The fields and constructors are package-private, so the factory and repository in
 * this package can build instances and read fields directly.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;

public class ReferenciaEntity implements IEntity<ReferenciaEntity> {

	/**
	 * Read directly by the repository, which uses it as the key when it has to create a new
	 * LocalReferencia.
	 */
	long pk;
	String descricao;
	String observacao;
	String telefone;
	String email;
	Identity<TipoReferencia> tipoReferencia;
	String responsavel;
	String descricaoTipoReferencia;
	boolean ativo;
	
	/**
	 * New entities start active, and every other field keeps its default, so pk is 0.
	 */
	ReferenciaEntity() {
		ativo = true;
	}

	/**
	 * Note that ativo is the fourth parameter, between observacao and telefone, which differs from
	 * the field order.
	 */
	ReferenciaEntity(long pk, String descricao, String observacao,
			boolean ativo, String telefone, String email,
			Identity<TipoReferencia> tipoReferencia, String responsavel, String descricaoTipoReferencia) {
		this.pk = pk;
		this.descricao = descricao;
		this.observacao = observacao;
		this.ativo = ativo;
		this.telefone = telefone;
		this.email = email;
		this.tipoReferencia = tipoReferencia;
		this.responsavel = responsavel;
		this.descricaoTipoReferencia = descricaoTipoReferencia;
	}

	/**
	 * (non-Javadoc)
	 * @see com.dorrotec.model.api.IEntity#getId()
	 */
	@Override
	public Identity<ReferenciaEntity> getId() {
		// The identity is derived from pk on each call, so it follows any later setPk.
		return Identity.createFrom(pk);
	}

	/**
	 * @return the pk
	 */
	public long getPk() {
		return pk;
	}

	/**
	 * @param pk the pk to set
	 */
	public void setPk(long pk) {
		this.pk = pk;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the observacao
	 */
	public String getObservacao() {
		return observacao;
	}

	/**
	 * @param observacao the observacao to set
	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * @return the ativo
	 */
	public boolean isAtivo() {
		return ativo;
	}

	/**
	 * @param ativo the ativo to set
	 */
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	/**
	 * @return the telefone
	 */
	public String getTelefone() {
		return telefone;
	}

	/**
	 * @param telefone the telefone to set
	 */
	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the tipoReferencia
	 */
	public Identity<TipoReferencia> getTipoReferencia() {
		return tipoReferencia;
	}

	/**
	 * @param tipoReferencia the tipoReferencia to set
	 */
	public void setTipoReferencia(Identity<TipoReferencia> tipoReferencia) {
		this.tipoReferencia = tipoReferencia;
	}

	/**
	 * @return the responsavel
	 */
	public String getResponsavel() {
		return responsavel;
	}

	/**
	 * @param responsavel the responsavel to set
	 */
	public void setResponsavel(String responsavel) {
		this.responsavel = responsavel;
	}

	public String getDescricaoTipoReferencia() {
		return descricaoTipoReferencia;
	}

	public void setDescricaoTipoReferencia(String descricaoTipoReferencia) {
		this.descricaoTipoReferencia = descricaoTipoReferencia;
	}

	public void toLocalReferencia(LocalReferencia referencia) {
		// The boolean is stored as a byte flag: true becomes 1 and false becomes 0.
		referencia.setIdnAtivo((byte) (ativo ? 1 : 0));
		referencia.setDescricao(descricao);
		referencia.setEmail(email);
		referencia.setObservacao(observacao);
		referencia.setPK(pk);
		referencia.setTelefone(telefone);
		referencia.setTipoReferencia(ModelUtil.fromIdentity(tipoReferencia, TipoReferencia.class));
		referencia.setResponsavel(responsavel);
	}
	
	public void toDadosCadastroTO(DadosCadastroTO dados) {
		String entidade = "localreferencia";
		dados.alteraValue(entidade, "descricao", descricao);
		dados.alteraValue(entidade, "observacao", observacao);
		dados.alteraValue(entidade, "telefone", telefone);
		dados.alteraValue(entidade, "email", email);
		// When there is no type, neither tiporeferencia nor descricaotiporeferencia is written, so
		// those entries are left untouched by this call.
		if (tipoReferencia != null) {
			dados.alteraValue(entidade, "tiporeferencia", tipoReferencia.toString());
			// The description goes through adicionaCampo rather than alteraValue, unlike the other
			// fields.
			dados.adicionaCampo(entidade, "descricaotiporeferencia", descricaoTipoReferencia);
		}
		dados.alteraValue(entidade, "responsavel", responsavel);
	}
	
	/**
	 * Reads back the same fields that toDadosCadastroTO writes; pk and ativo are not read, so they
	 * keep their current values.
	 */
	public void toReferenciaEntity(DadosCadastroTO dados) {
		String entidade = "localreferencia";
		descricao = (String) dados.getDado(entidade, "descricao").getValue();
		observacao = (String) dados.getDado(entidade, "observacao").getValue();
		telefone = (String) dados.getDado(entidade, "telefone").getValue();
		email = (String) dados.getDado(entidade, "email").getValue();
		// The type value is read as a plain Object and turned into text before the Identity is
		// built, so a numeric value such as 7 becomes the string "7".
		Object valorCampo = dados.getDado(entidade, "tiporeferencia").getValue();
		descricaoTipoReferencia = (String)dados.getDado(entidade, "descricaotiporeferencia").getValue();
		// When the type entry is null, tipoReferencia is not cleared and keeps its previous value,
		// while descricaoTipoReferencia above is overwritten regardless.
		if (valorCampo != null) {
			tipoReferencia = Identity.createFrom(String.valueOf(valorCampo));
		}
		responsavel = (String) dados.getDado(entidade, "responsavel").getValue();
	}
	
}
