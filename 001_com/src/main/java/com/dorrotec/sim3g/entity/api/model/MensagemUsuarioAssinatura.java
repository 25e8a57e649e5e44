package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;

import org.hibernate.envers.Audited;

/**
 * Foram criados metodos de set para a coluna IDN_ATIVO
 * que recebem Byte que é o objeto wrapper do tipo primitivo byte
 * isto é necessário pois os campo int, long e byte quando não são inicializados
 * são preenchidos com 0 (zero).
 * Devido ao campo IDN_ATIVO ter como regra de negócio que o padrão do campo deve ser 1
 * estes métodos são necessários para não zerar esta informação caso ele não seja utilizado
 */
@Audited
public class MensagemUsuarioAssinatura implements IPrimaryKey, IIdnAtivo, IDescricao, Serializable {
	/**
	 * Fixed value; changing it makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 2561616517747128271L;
	
	/**
	 * Separador da assinatura
	 */
	public static final String SEPARADOR_ASSINATURA = "\n\n---\n";
	
	/**
	 * Prefixo <code>RES:</code> de resposta
	 */
	public static final String RES_ASSINATURA = "RES:";
	
	
	private long idMensagemUsuarioAssinatura;
	private Usuario usuario;
	private String descricao;
	/**
	 * Starts at 1, so a new signature is active unless something sets it otherwise.
	 */
	private byte idnAtivo = 1;
	
	/**
	 * Por default a assinatura não será incluida ao enviar a mensagem de resposta
	 */
	private byte idnIncluirMensagemResposta = 0;
	
	private long wsVersao;
	private String codigoERP;
	
	/**
	 * getPK and setPK go through the id accessors, so both names read and write the same field.
	 */
	public long getPK() {
		return getIdMensagemUsuarioAssinatura();
	}

	public void setPK(long pkValue) {
		setIdMensagemUsuarioAssinatura(pkValue);
	}
	
	/* GETs AND SETs */

	public long getIdMensagemUsuarioAssinatura() {
		return idMensagemUsuarioAssinatura;
	}
	public void setIdMensagemUsuarioAssinatura(long idMensagemUsuarioAssinatura) {
		this.idMensagemUsuarioAssinatura = idMensagemUsuarioAssinatura;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	public boolean isAtiva() {
		// Only exactly 1 counts as active; 0 or any other byte reads as inactive.
		return idnAtivo == 1;
	}
	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * A null Byte leaves the current value untouched, so an absent value keeps the default of 1
	 * instead of turning into 0.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
        if (idnAtivo != null) {
            this.idnAtivo = idnAtivo.byteValue();
        }
    }
	
	@Override
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	/**
	 * True only when both flags are exactly 1; an inactive signature is never included, whatever
	 * idnIncluirMensagemResposta holds.
	 */
	public boolean isIncludeSignature() {
		return idnIncluirMensagemResposta == 1 && isAtiva();
	}

	public void setIdnIncluirMensagemResposta(byte idnIncluirMensagemResposta) {
		this.idnIncluirMensagemResposta = idnIncluirMensagemResposta;
	}
	
	public byte getIdnIncluirMensagemResposta() {
		return idnIncluirMensagemResposta;
	}

	/**
	 * Same null rule as setIdnAtivo(Byte): null keeps the default of 0.
	 */
	public void setIdnIncluirMensagemResposta(Byte idnIncluirMensagemResposta) {
        if (idnIncluirMensagemResposta != null) {
            this.idnIncluirMensagemResposta = idnIncluirMensagemResposta.byteValue();
        }
    }

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
