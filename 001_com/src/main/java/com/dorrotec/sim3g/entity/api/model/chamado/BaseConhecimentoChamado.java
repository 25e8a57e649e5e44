/*
 * Links one BaseConhecimento to one Chamado as an audited row of its own, with its own id, an ERP
 * code and a wsVersao value. getPK and setPK route the key of IPrimaryKey onto
 * idBaseConhecimentoChamado. Unlike BaseConhecimento, this class overrides neither equals nor
 * hashCode, so two links with the same id are distinct objects to collections.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class BaseConhecimentoChamado implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    
    private long idBaseConhecimentoChamado;
    
    /**
     * Either end may be null until set; the setters store references as given, with no check.
     */
    private BaseConhecimento baseConhecimento;
    
    private Chamado chamado;

    private String codigoERP;

    private long wsVersao;
    
    public long getIdBaseConhecimentoChamado() {
				return idBaseConhecimentoChamado;
		}

		public void setIdBaseConhecimentoChamado(long idBaseConhecimentoChamado) {
				this.idBaseConhecimentoChamado = idBaseConhecimentoChamado;
		}

		public BaseConhecimento getBaseConhecimento() {
				return baseConhecimento;
		}

		public void setBaseConhecimento(BaseConhecimento baseConhecimento) {
				this.baseConhecimento = baseConhecimento;
		}

		public Chamado getChamado() {
				return chamado;
		}

		public void setChamado(Chamado chamado) {
				this.chamado = chamado;
		}

		@Override
		public long getPK() {
				return getIdBaseConhecimentoChamado();
		}

		@Override
		public void setPK(long pkValue) {
				setIdBaseConhecimentoChamado(pkValue);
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

	  public void setWsVersao(long versao) {
	  		wsVersao = versao;
	  }

	  public long getWsVersao() {
	  		return wsVersao;
	  }

}
