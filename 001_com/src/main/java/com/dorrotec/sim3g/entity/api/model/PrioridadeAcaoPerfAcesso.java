/*
 * Audited association row pairing one PrioridadeAcao with one PerfilAcesso, with an ERP code and
 * wsVersao counter. Both references are stored as given, with no null or duplicate check. getPK
 * and setPK forward to the idPrioridadeAcaoPerfAcesso accessors, so the interface key and the
 * named id share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Tabela de associação para prioridades de Ação x perfil de Usuário.
 */
@Audited
public class PrioridadeAcaoPerfAcesso implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key; 0 on a new instance until assigned.
	 */
	private long idPrioridadeAcaoPerfAcesso;

	private PrioridadeAcao prioridadeAcao;

	private PerfilAcesso perfilAcesso;

	private String codigoERP;

	/**
	 * Starts at 0 and changes only through its setter; nothing in this class increments it.
	 */
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdPrioridadeAcaoPerfAcesso();
	}

	@Override
	public void setPK( long pkValue ) {
		setIdPrioridadeAcaoPerfAcesso( pkValue );
	}

	public long getIdPrioridadeAcaoPerfAcesso() {
		return idPrioridadeAcaoPerfAcesso;
	}

	public void setIdPrioridadeAcaoPerfAcesso( long idPrioridadeAcaoPerfAcesso ) {
		this.idPrioridadeAcaoPerfAcesso = idPrioridadeAcaoPerfAcesso;
	}

	public PrioridadeAcao getPrioridadeAcao() {
		return prioridadeAcao;
	}

	public void setPrioridadeAcao( PrioridadeAcao prioridadeAcao ) {
		this.prioridadeAcao = prioridadeAcao;
	}

	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}

	public void setPerfilAcesso( PerfilAcesso perfilAcesso ) {
		this.perfilAcesso = perfilAcesso;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP( String codigoERP ) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao( long wsVersao ) {
		this.wsVersao = wsVersao;
	}

}
