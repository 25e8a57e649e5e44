package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;

import org.hibernate.envers.Audited;

/**
 * Each instance joins one AcordoNivelServico to one HorarioLaboral. Both references are null until
 * set, and nothing here checks them or prevents duplicate pairs.
 */
@Audited
public class ANSHorarioLaboral implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive, so an unsaved instance reports 0 through getPK rather than null.
	 */
	private long idANSHorarioLaboral;
	
	private AcordoNivelServico acordoNivelServico;
	
	private HorarioLaboral horarioLaboral;
	
	private String codigoERP;
	
	private long wsVersao;

	/**
	 * 
	 * Construtor default
	 *
	 */
	public ANSHorarioLaboral() {
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Goes through the getter, so getPK and getIdANSHorarioLaboral always return the same
		// value.
		return getIdANSHorarioLaboral();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long idValue) {
		setIdANSHorarioLaboral(idValue);
	}

	/**
	 * @return the idANSHorarioLaboral
	 */
	public long getIdANSHorarioLaboral() {
		return idANSHorarioLaboral;
	}

	/**
	 * @param idANSHorarioLaboral the idANSHorarioLaboral to set
	 */
	public void setIdANSHorarioLaboral(long idANSHorarioLaboral) {
		this.idANSHorarioLaboral = idANSHorarioLaboral;
	}	

	/**
	 * @return the acordoNivelServico
	 */
	public AcordoNivelServico getAcordoNivelServico() {
		return acordoNivelServico;
	}

	/**
	 * @param acordoNivelServico the acordoNivelServico to set
	 */
	public void setAcordoNivelServico(AcordoNivelServico acordoNivelServico) {
		this.acordoNivelServico = acordoNivelServico;
	}

	/**
	 * @return the horarioLaboral
	 */
	public HorarioLaboral getHorarioLaboral() {
		return horarioLaboral;
	}

	/**
	 * @param horarioLaboral the horarioLaboral to set
	 */
	public void setHorarioLaboral(HorarioLaboral horarioLaboral) {
		this.horarioLaboral = horarioLaboral;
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
