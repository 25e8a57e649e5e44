package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;

import org.hibernate.envers.Audited;

/**
 * Links one BaseConhecimento to one TipoUsuario. Both are null until set, and nothing here
 * prevents duplicate pairs.
 */
@Audited
public class BaseConheciAutorizado implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive, so an unsaved instance reports 0 through getPK rather than null.
	 */
	private long idBaseConheciAutorizado;
	
	private BaseConhecimento baseConhecimento;
	
	private TipoUsuario tipoUsuario;
	
	/**
	 * Uses the codigoERP spelling, unlike codigoErp in BaseConheciAprovacao and
	 * BaseConheciObservacao.
	 */
	private String codigoERP;
	
	private long wsVersao;

	/**
	 * 
	 * Construtor default
	 *
	 */
	public BaseConheciAutorizado() {
	}

	/**
	 * @return the baseConhecimento
	 */
	public BaseConhecimento getBaseConhecimento() {
		return baseConhecimento;
	}

	/**
	 * @param baseConhecimento the baseConhecimento to set
	 */
	public void setBaseConhecimento(BaseConhecimento baseConhecimento) {
		this.baseConhecimento = baseConhecimento;
	}

	/**
	 * @return the idBaseConheciAutorizado
	 */
	public long getIdBaseConheciAutorizado() {
		return idBaseConheciAutorizado;
	}

	/**
	 * @param idBaseConheciAutorizado the idBaseConheciAutorizado to set
	 */
	public void setIdBaseConheciAutorizado(long idBaseConheciAutorizado) {
		this.idBaseConheciAutorizado = idBaseConheciAutorizado;
	}

	/**
	 * @return the tipoUsuario
	 */
	public TipoUsuario getTipoUsuario() {
		return tipoUsuario;
	}

	/**
	 * @param tipoUsuario the tipoUsuario to set
	 */
	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		this.tipoUsuario = tipoUsuario;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Goes through the getter, so getPK and getIdBaseConheciAutorizado always return the same
		// value.
		return getIdBaseConheciAutorizado();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long idValue) {
		setIdBaseConheciAutorizado(idValue);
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

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}    
}
