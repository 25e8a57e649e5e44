/*
 * Holds one stored answer in memory: its key, Identity references to the chosen option, the
 * operation, the user, the partner, the location and the contact, plus the date, the environment
 * code, a free-text description and an ERP export flag. OperacaoCadRespostaEntityFactory builds it
 * from an OperacaoCadResposta model. toOperacaoCadResposta writes it back onto a model, which the
 * repository then persists. Fields are package-private, so the repository in this package can read
 * pk directly.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadresposta;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro.OperacaoCadastroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadopcoes.OperacaoCadOpcoesEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

public class OperacaoCadRespostaEntity implements IEntity<OperacaoCadRespostaEntity> {
	
	/**
	 * Primary key; getId wraps it in a new Identity on every call.
	 */
	long pk;
	
	Identity<OperacaoCadOpcoesEntity> operacaoCadOpcoes;
	Identity<OperacaoCadastroEntity> operacaoCadastro;
	Identity<UsuarioEntity> usuario;
	/**
	 * Typed as a ClienteEntity reference, but toOperacaoCadResposta converts it to a Parceiro
	 * model.
	 */
	Identity<ClienteEntity> parceiro;
	/**
	 * Typed as a FilialEntity reference, but it is written to the model as a Local.
	 */
	Identity<FilialEntity> local;
	/**
	 * Typed as a ContatoEntity reference, but it is written to the model as a ContatoPessoa.
	 */
	Identity<ContatoEntity> contatoPessoa;
	Date dataResposta;
	String sglAmbienteResposta;
	String descricao;
	/**
	 * Export flag; the repository's batch add always creates entities with 0 here.
	 */
	byte idnExportadoErp;
	
	@Override
	public Identity<OperacaoCadRespostaEntity> getId() {
		return new Identity<OperacaoCadRespostaEntity>(pk);
	}
	
	public OperacaoCadRespostaEntity(long pk, Identity<OperacaoCadOpcoesEntity> operacaoCadOpcoes, Identity<OperacaoCadastroEntity> operacaoCadastro, Identity<UsuarioEntity> usuario,
			Identity<ClienteEntity> parceiro, Identity<FilialEntity> local, Identity<ContatoEntity> contatoPessoa, Date dataResposta, String sglAmbienteResposta, String descricao, byte idnExportadoErp) {
		this.pk = pk;
		this.operacaoCadOpcoes = operacaoCadOpcoes;
		this.operacaoCadastro = operacaoCadastro;
		this.usuario = usuario;
		this.parceiro = parceiro;
		this.local = local;
		this.contatoPessoa = contatoPessoa;
		this.dataResposta = dataResposta;
		this.sglAmbienteResposta = sglAmbienteResposta;
		this.descricao = descricao;
		this.idnExportadoErp = idnExportadoErp;
	}

	public long getPk() {
		return pk;
	}

	public Identity<OperacaoCadOpcoesEntity> getOperacaoCadOpcoes() {
		return operacaoCadOpcoes;
	}

	public Identity<OperacaoCadastroEntity> getOperacaoCadastro() {
		return operacaoCadastro;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<ClienteEntity> getParceiro() {
		return parceiro;
	}

	public Identity<FilialEntity> getLocal() {
		return local;
	}

	public Identity<ContatoEntity> getContatoPessoa() {
		return contatoPessoa;
	}

	public Date getDataResposta() {
		return dataResposta;
	}

	public String getSglAmbienteResposta() {
		return sglAmbienteResposta;
	}

	public String getDescricao() {
		return descricao;
	}

	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}
	
	/******* Fim dos getters *******/
	
	protected void toOperacaoCadResposta(OperacaoCadResposta resposta) {
		// Overwrites every field of the given model, including its key, and converts each Identity
		// into a model reference of the named class through ModelUtil.fromIdentity. It is
		// protected so that the repository in this package can fill either a freshly created or an
		// already loaded model before persisting it.
		resposta.setIdOperacaoCadResposta(pk);
		resposta.setOperacaoCadOpcoes(ModelUtil.fromIdentity(operacaoCadOpcoes, OperacaoCadOpcoes.class));
		resposta.setOperacaoCadastro(ModelUtil.fromIdentity(operacaoCadastro, OperacaoCadastro.class));
		resposta.setUsuario(ModelUtil.fromIdentity(usuario, Usuario.class));
		resposta.setParceiro(ModelUtil.fromIdentity(parceiro, Parceiro.class));
		resposta.setLocal(ModelUtil.fromIdentity(local, Local.class));
		resposta.setContatoPessoa(ModelUtil.fromIdentity(contatoPessoa, ContatoPessoa.class));
		resposta.setDataResposta(dataResposta);
		resposta.setSglAmbienteResposta(sglAmbienteResposta);
		resposta.setDescricao(descricao);
		resposta.setIdnExportadoErp(idnExportadoErp);
	}
}
