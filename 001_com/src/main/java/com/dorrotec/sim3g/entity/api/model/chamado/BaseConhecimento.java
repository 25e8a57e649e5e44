/*
 * Holds one knowledge-base record as a mutable bean that Hibernate Envers audits: scalar fields, a
 * link to a Chamado, the creating and last-updating Usuario, two type references, and five raw
 * child lists that are left out of auditing. Identity rests only on idBaseConhecimento, which
 * getPK and setPK expose through IPrimaryKey and which equals and hashCode compare. The id must
 * therefore be set before instances are compared or placed in hash-based collections. Setters
 * store values as given, with no checks or copies.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Class-level auditing covers every property unless its getter is marked NotAudited, as the five
 * list getters are.
 */
@Audited
public class BaseConhecimento implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private Chamado chamado;

    /**
     * Primary key, 0 until set; it is the only field that equals and hashCode read.
     */
    private long idBaseConhecimento;

    private String numeroBaseConhecimento;

    private String titulo;

    private String palavrasChave;

    /**
     * The opening time is kept as a String beside dataAbertura, and nothing in this class keeps
     * the two in step; the same holds for horaUltimaAtualizacao and dataUltimaAtualizacao.
     */
    private String horaAbertura;

    private String horaUltimaAtualizacao;

    private Date dataAbertura;

    private Date dataUltimaAtualizacao;

    private Usuario usuarioCriador;

    private Usuario usuarioUltimaAtualizacao;

    private TipoChamado tipoChamado;

    private TipoBaseConhecimento tipoBaseConhecimento;

    /**
     * All five lists are raw, so element types are not checked at compile time and callers must
     * cast what they read.
     */
    private List baseConheciAutorizadoList;

    private List baseConhecimentoChamadoList;

    private List baseConhecimentoAnexoList;

    private List baseConheciAprovacaoList;

    private List baseConheciObservacaoList;

    private String codigoERP;

    private long wsVersao;
    
    public Chamado getChamado() {
				return chamado;
		}

		public void setChamado(Chamado chamado) {
				this.chamado = chamado;
		}

		public long getIdBaseConhecimento() {
				return idBaseConhecimento;
		}

		public void setIdBaseConhecimento(long idBaseConhecimento) {
				this.idBaseConhecimento = idBaseConhecimento;
		}

		public String getNumeroBaseConhecimento() {
				return numeroBaseConhecimento;
		}

		public void setNumeroBaseConhecimento(String numero) {
				this.numeroBaseConhecimento = numero;
		}

		public String getTitulo() {
				return titulo;
		}

		public void setTitulo(String titulo) {
				this.titulo = titulo;
		}

		public String getPalavrasChave() {
				return palavrasChave;
		}

		public void setPalavrasChave(String palavrasChave) {
				this.palavrasChave = palavrasChave;
		}

		public String getHoraAbertura() {
				return horaAbertura;
		}

		public void setHoraAbertura(String horaAbertura) {
				this.horaAbertura = horaAbertura;
		}

		public String getHoraUltimaAtualizacao() {
				return horaUltimaAtualizacao;
		}

		public void setHoraUltimaAtualizacao(String horaUltimaAtualizacao) {
				this.horaUltimaAtualizacao = horaUltimaAtualizacao;
		}

		public Date getDataAbertura() {
				return dataAbertura;
		}

		public void setDataAbertura(Date dataAbertura) {
				this.dataAbertura = dataAbertura;
		}

		public Date getDataUltimaAtualizacao() {
				return dataUltimaAtualizacao;
		}

		public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
				this.dataUltimaAtualizacao = dataUltimaAtualizacao;
		}

		public Usuario getUsuarioCriador() {
				return usuarioCriador;
		}

		public void setUsuarioCriador(Usuario usuarioCriador) {
				this.usuarioCriador = usuarioCriador;
		}

		public Usuario getUsuarioUltimaAtualizacao() {
				return usuarioUltimaAtualizacao;
		}

		public void setUsuarioUltimaAtualizacao(Usuario usuarioUltimaAtualizacao) {
				this.usuarioUltimaAtualizacao = usuarioUltimaAtualizacao;
		}

		public TipoChamado getTipoChamado() {
				return tipoChamado;
		}

		public void setTipoChamado(TipoChamado tipoChamado) {
				this.tipoChamado = tipoChamado;
		}

		public TipoBaseConhecimento getTipoBaseConhecimento() {
				return tipoBaseConhecimento;
		}

		public void setTipoBaseConhecimento(TipoBaseConhecimento tipoBaseConhecimento) {
				this.tipoBaseConhecimento = tipoBaseConhecimento;
		}
		
		/**
		 * Leaves this collection out of the audited state, so its contents are not part of the
		 * entity's Envers history; the same applies to the four list getters below.
		 */
		@NotAudited()
    public List getBaseConheciAutorizadoList() {
    		return baseConheciAutorizadoList;
    }

    public void setBaseConheciAutorizadoList(List baseConheciAutorizadoList) {
    		this.baseConheciAutorizadoList = baseConheciAutorizadoList;
    }
		
    @NotAudited()
    public List getBaseConhecimentoChamadoList() {
    		return baseConhecimentoChamadoList;
    }

    public void setBaseConhecimentoChamadoList(List baseConhecimentoChamadoList) {
    		this.baseConhecimentoChamadoList = baseConhecimentoChamadoList;
    }
    
    @NotAudited()
    public List getBaseConhecimentoAnexoList() {
    		return baseConhecimentoAnexoList;
    }

    public void setBaseConhecimentoAnexoList(List baseConhecimentoAnexoList) {
    		this.baseConhecimentoAnexoList = baseConhecimentoAnexoList;
    }
    
    @NotAudited()
    public List getBaseConheciAprovacaoList() {
    		return baseConheciAprovacaoList;
    }

    public void setBaseConheciAprovacaoList(List baseConheciAprovacaoList) {
    		this.baseConheciAprovacaoList = baseConheciAprovacaoList;
    }

    @NotAudited()
    public List getBaseConheciObservacaoList() {
    		return baseConheciObservacaoList;
    }

    public void setBaseConheciObservacaoList(List baseConheciObservacaoList) {
    		this.baseConheciObservacaoList = baseConheciObservacaoList;
    }

		public String getCodigoERP() {
				return codigoERP;
		}

		public void setCodigoERP(String codigoERP) {
				this.codigoERP = codigoERP;
		}

		/**
		 * Maps the generic key of IPrimaryKey onto idBaseConhecimento, so getPK and
		 * getIdBaseConhecimento always return the same value.
		 */
		@Override
		public long getPK() {
				return getIdBaseConhecimento();
		}

		@Override
		public void setPK(long pkValue) {
				setIdBaseConhecimento(pkValue);
		}
		
	  /**
	   * Stored and returned as is; no other code in this class reads it.
	   */
	  public void setWsVersao(long versao) {
	  		wsVersao = versao;
	  }

	  public long getWsVersao() {
	  		return wsVersao;
	  }
		
		@Override
		public int hashCode() {
				final int prime = 31;
				int result = 1;
				// Folds the 64-bit id into 32 bits by XORing its high and low halves, as
				// Long.hashCode does; for id 5 the result is 31 * 1 + 5 = 36.
				result = prime * result + (int) (idBaseConhecimento ^ (idBaseConhecimento >>> 32));
				return result;
		}

		@Override
		public boolean equals(Object obj) {
				if (this == obj)
						return true;
				if (obj == null)
						return false;
				// Requires an exact class match, so an instance of any subclass never equals a
				// plain BaseConhecimento, even when the ids match.
				if (getClass() != obj.getClass())
						return false;
				BaseConhecimento other = (BaseConhecimento) obj;
				// Only the id is compared, so two instances that both still hold the default id 0
				// are equal whatever their other fields hold.
				if (idBaseConhecimento != other.idBaseConhecimento)
						return false;
				return true;
		}

}
