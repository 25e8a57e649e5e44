/*
 * Transfer object for the client's initial sync data: two ComboTO lists, a plain string list and a
 * SQLite flag. The setters keep the list references they are given, without copying or null
 * checks, so a caller that changes its list afterwards changes what this object returns.
 */
package com.dorrotec.sync.client.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class SincronizacaoClientDadosIniciaisTO {

	private List<ComboTO> modoList;

	private List<ComboTO> servidorList;

	/**
	 * Kept next to servidorList, but nothing here keeps the two lists the same length or order.
	 */
	private List<String> originalServidorList;

	private boolean habilitarSQLite;

	public List<ComboTO> getModoList() {
		return modoList;
	}

	public void setModoList(List<ComboTO> modoList) {
		this.modoList = modoList;
	}

	public List<ComboTO> getServidorList() {
		return servidorList;
	}

	public void setServidorList(List<ComboTO> servidorList) {
		this.servidorList = servidorList;
	}

	public List<String> getOriginalServidorList() {
		return originalServidorList;
	}

	public void setOriginalServidorList(List<String> originalServidorList) {
		this.originalServidorList = originalServidorList;
	}

	public boolean isHabilitarSQLite() {
		return habilitarSQLite;
	}

	public void setHabilitarSQLite(boolean habilitarSQLite) {
		this.habilitarSQLite = habilitarSQLite;
	}

}
