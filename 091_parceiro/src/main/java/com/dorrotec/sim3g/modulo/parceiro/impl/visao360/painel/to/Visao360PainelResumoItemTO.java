/*
 * Holds one summary entry of the 360 panel: a main link plus a list of sub-links, both passed in
 * and stored as given.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl.visao360.painel.to;

import java.util.List;

public class Visao360PainelResumoItemTO {

	private Visao360PainelResumoLinkTO link;
	
	private List<Visao360PainelResumoLinkTO> subItemList;
	
	/**
	 * Both arguments are stored by reference with no null check, so a null sub-item list stays
	 * null.
	 */
	public Visao360PainelResumoItemTO(Visao360PainelResumoLinkTO link,List<Visao360PainelResumoLinkTO> subItemList){
		this.link = link;
		this.subItemList = subItemList;		
	}

	public Visao360PainelResumoLinkTO getLink() {
		return link;
	}

	public void setLink(Visao360PainelResumoLinkTO link) {
		this.link = link;
	}

	public List<Visao360PainelResumoLinkTO> getSubItemList() {
		return subItemList;
	}

	public void setSubItemList(List<Visao360PainelResumoLinkTO> subItemList) {
		this.subItemList = subItemList;
	}
}
