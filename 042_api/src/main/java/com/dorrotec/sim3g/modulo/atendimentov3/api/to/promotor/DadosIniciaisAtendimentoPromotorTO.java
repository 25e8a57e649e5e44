/*
 * Bundles three combo option lists for an attendance: priority actions, competitor actions and
 * ruptures. They arrive through the constructor, are stored by reference, and can be replaced
 * through the setters.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisAtendimentoPromotorTO 
{

	private List<ComboTO> prioridadeAcaoList;
	private List<ComboTO> acaoConcorrenteList;
	private List<ComboTO> rupturaList;
	
	/**
	 * The first argument becomes prioridadeAcaoList.
	 */
	public DadosIniciaisAtendimentoPromotorTO(List<ComboTO> acaoList,
			List<ComboTO> acaoConcorrenteList, List<ComboTO> rupturaComboList)
	{
		this.prioridadeAcaoList = acaoList;
		this.acaoConcorrenteList = acaoConcorrenteList;
		this.rupturaList = rupturaComboList;
	}

	public List<ComboTO> getPrioridadeAcaoList()
	{
		return prioridadeAcaoList;
	}

	public void setPrioridadeAcaoList(List<ComboTO> acaoList)
	{
		this.prioridadeAcaoList = acaoList;
	}

	public List<ComboTO> getAcaoConcorrenteList()
	{
		return acaoConcorrenteList;
	}

	public void setAcaoConcorrenteList(List<ComboTO> acaoConcorrenteList)
	{
		this.acaoConcorrenteList = acaoConcorrenteList;
	}

	public List<ComboTO> getRupturaList()
	{
		return rupturaList;
	}

	public void setRupturaList(List<ComboTO> rupturaList)
	{
		this.rupturaList = rupturaList;
	}

}
