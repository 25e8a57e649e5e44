/*
 * Holds one LeadTO together with five ComboTO option lists (country, state, city, responsible user
 * and lead stage). Every field is set through a plain setter and read back through its getter,
 * with no checks.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisLeadTO {

	private LeadTO leadTO;
	private List<ComboTO> paisList;
	private List<ComboTO> ufList;
	private List<ComboTO> cidadeList;
	private List<ComboTO> usuarioResponsavelList;
	private List<ComboTO> leadEtapaList;

	/**
	 * The constructor sets nothing, so every field stays null until its setter runs, and callers
	 * must check each list for null before iterating it.
	 */
	public DadosIniciaisLeadTO() {
	}

	public LeadTO getLeadTO() {
		return leadTO;
	}

	public void setLeadTO(final LeadTO leadTO) {
		this.leadTO = leadTO;
	}

	public List<ComboTO> getPaisList() {
		return paisList;
	}

	/**
	 * The setters keep the list reference they are given, so later changes to that list show up
	 * through the getter.
	 */
	public void setPaisList(final List<ComboTO> paisList) {
		this.paisList = paisList;
	}

	public List<ComboTO> getUfList() {
		return ufList;
	}

	public void setUfList(final List<ComboTO> ufList) {
		this.ufList = ufList;
	}

	public List<ComboTO> getCidadeList() {
		return cidadeList;
	}

	public void setCidadeList(final List<ComboTO> cidadeList) {
		this.cidadeList = cidadeList;
	}

	public List<ComboTO> getUsuarioResponsavelList() {
		return usuarioResponsavelList;
	}

	public void setUsuarioResponsavelList(final List<ComboTO> usuarioResponsavelList) {
		this.usuarioResponsavelList = usuarioResponsavelList;
	}

	public List<ComboTO> getLeadEtapaList() {
		return leadEtapaList;
	}

	public void setLeadEtapaList(final List<ComboTO> leadEtapaList) {
		this.leadEtapaList = leadEtapaList;
	}
}
