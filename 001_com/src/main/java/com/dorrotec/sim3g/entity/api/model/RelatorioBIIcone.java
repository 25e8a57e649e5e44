/*
 * Audited entity that holds an icon as raw bytes, keyed by idRelatorioBIIcone through getPK and
 * setPK. RelatorioBI points to it through its relatorioBIIcone field, while relatorioBIList here
 * is a separate raw List, and no code in either class keeps the two sides in step.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class RelatorioBIIcone implements IPrimaryKey {

	private static final long	serialVersionUID	= 1L;
	private long				idRelatorioBIIcone;
	private byte[]				icone;
	/**
	 * Raw List with no element type, so the compiler checks nothing about what it holds. The
	 * setter keeps the list it is given, null included.
	 */
	private List				relatorioBIList;
	private String				codigoERP;
	private long				wsVersao;

	@Override
	public long getPK() {
		return this.getIdRelatorioBIIcone();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdRelatorioBIIcone(pkValue);
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the icone
	 */
	public byte[] getIcone() {
		return icone;
	}

	/**
	 * @param icone
	 *            the icone to set
	 */
	public void setIcone(byte[] icone) {
		// The array is kept by reference, not copied.
		this.icone = icone;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the idRelatorioBIIcone
	 */
	public long getIdRelatorioBIIcone() {
		return idRelatorioBIIcone;
	}

	/**
	 * @param idRelatorioBIIcone
	 *            the idRelatorioBIIcone to set
	 */
	public void setIdRelatorioBIIcone(long idRelatorioBIIcone) {
		this.idRelatorioBIIcone = idRelatorioBIIcone;
	}

	/**
	 * @return the relatorioBIList
	 */
	public List getRelatorioBIList() {
		return relatorioBIList;
	}

	/**
	 * @param relatorioBIList
	 *            the relatorioBIList to set
	 */
	public void setRelatorioBIList(List relatorioBIList) {
		this.relatorioBIList = relatorioBIList;
	}
}
