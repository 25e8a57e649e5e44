/*
 * Holds one mapped shape for display: a central GPS point, an ordered list of points, a colour,
 * the owning area's id and a key. Equality and hashing are value-based and use only the colour,
 * the central point and the point list. clonar returns a copy whose key is zero.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;

import java.io.Serializable;
import java.util.ArrayList;

public class MapeamentoGenericTO implements Serializable, Cloneable{

	private static final long serialVersionUID = 4401804805831763090L;
	private long pk;
	private PontoGps pontoGpsCentral;
	private ArrayList<PontoGpsTO> pontoGpsList;
	private String cor;
	private Long idArea;

	public long getPk() {
		return pk;
	}
	public void setPk(long pk) {
		this.pk = pk;
	}	
	public PontoGps getPontoGpsCentral() {
		return pontoGpsCentral;
	}
	public void setPontoGpsCentral(PontoGps pontoGpsCentral) {
		this.pontoGpsCentral = pontoGpsCentral;
	}
	public ArrayList<PontoGpsTO> getPontoGpsList() {
		return pontoGpsList;
	}
	public void setPontoGpsList(ArrayList<PontoGpsTO> pontoGpsList) {
		this.pontoGpsList = pontoGpsList;
	}
	public Long getIdArea() {
		return idArea;
	}
	public void setIdArea(Long idArea) {
		this.idArea = idArea;
	}	
	public String getCor() {
		return cor;
	}
	public void setCor(String cor) {
		this.cor = cor;
	}	
	/**
	 * pk and idArea are left out of the hash, matching equals. Two shapes that differ only in key
	 * or area are therefore equal and hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cor == null) ? 0 : cor.hashCode());
		result = prime * result + ((pontoGpsCentral == null) ? 0 : pontoGpsCentral.hashCode());
		result = prime * result + ((pontoGpsList == null) ? 0 : pontoGpsList.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final MapeamentoGenericTO other = (MapeamentoGenericTO) obj;
		if (cor == null) {
			if (other.cor != null)
				return false;
		} else if (!cor.equals(other.cor))
			return false;
		if (pontoGpsCentral == null) {
			if (other.pontoGpsCentral != null)
				return false;
		} else if (!pontoGpsCentral.equals(other.pontoGpsCentral))
			return false;
		// the point lists must be equal, element by element and in order
		if (pontoGpsList == null) {
            return other.pontoGpsList == null;
        } else return pontoGpsList.equals(other.pontoGpsList);
    }
	/**
	 * This relies on Object.clone, which is shallow, so the copy shares the same PontoGps and
	 * point-list instances with the original. Changing the list through either object affects
	 * both. Only pk is reset, to 0.
	 */
	public MapeamentoGenericTO clonar() {
		MapeamentoGenericTO to;
		try {
			to = (MapeamentoGenericTO) this.clone();
			to.setPk(0);
            return to;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}	
	}
}
