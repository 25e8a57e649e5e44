/*
 * Holds one attachment of a BaseConhecimento as a mutable bean audited by Hibernate Envers: the
 * file bytes, the file name, an extension code, a description, and a back-reference to the owning
 * record. getPK and setPK route the generic key of IPrimaryKey onto idBaseConhecimentoAnexo.
 * Neither equals nor hashCode is overridden, so instances compare by identity, not by id.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class BaseConhecimentoAnexo implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    
    private long idBaseConhecimentoAnexo;
    
    private String descricao;

		/**
		 * The array is stored and returned by reference, so any later change a caller makes to it,
		 * after setAnexo or getAnexo, shows up in this entity.
		 */
		private byte[] anexo;

		private String sglExtensaoAnexo;

		private String nomeArquivo;
		
		/**
		 * Owning record; nothing here adds this attachment to the lists of BaseConhecimento, so
		 * both sides must be set separately.
		 */
		private BaseConhecimento baseConhecimento;

		private String codigoERP;

		private long wsVersao;

		public long getIdBaseConhecimentoAnexo() {
				return idBaseConhecimentoAnexo;
		}

		public void setIdBaseConhecimentoAnexo(long idBaseConhecimentoAnexo) {
				this.idBaseConhecimentoAnexo = idBaseConhecimentoAnexo;
		}

		public String getDescricao() {
				return descricao;
		}

		public void setDescricao(String descricao) {
				this.descricao = descricao;
		}

		public byte[] getAnexo() {
				return anexo;
		}

		public void setAnexo(byte[] anexo) {
				this.anexo = anexo;
		}

		public String getSglExtensaoAnexo() {
				return sglExtensaoAnexo;
		}

		public void setSglExtensaoAnexo(String sglExtensaoAnexo) {
				this.sglExtensaoAnexo = sglExtensaoAnexo;
		}

		public String getNomeArquivo() {
				return nomeArquivo;
		}

		public void setNomeArquivo(String nomeArquivo) {
				this.nomeArquivo = nomeArquivo;
		}

		public BaseConhecimento getBaseConhecimento() {
				return baseConhecimento;
		}

		public void setBaseConhecimento(BaseConhecimento baseConhecimento) {
				this.baseConhecimento = baseConhecimento;
		}

	  /**
	   * @return the codigoERP
	   */
	  public String getCodigoERP() {
	  		return codigoERP;
	  }

	  /**
	   * @param codigoERP the codigoERP to set
	   */
	  public void setCodigoERP(String codigoERP) {
	  		this.codigoERP = codigoERP;
	  }

		@Override
		public long getPK() {
				return getIdBaseConhecimentoAnexo();
		}

		@Override
		public void setPK(long pkValue) {
				setIdBaseConhecimentoAnexo(pkValue);
		}
		
	  public void setWsVersao(long versao) {
	  		wsVersao = versao;
	  }

	  public long getWsVersao() {
	  		return wsVersao;
	  }

}
