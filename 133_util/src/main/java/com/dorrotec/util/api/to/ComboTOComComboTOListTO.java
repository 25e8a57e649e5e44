/*
 * Pairs one ComboTO with a list of ComboTO entries in a mutable holder; the constructor and
 * setters keep the given references as they are, so the list stays shared with the caller.
 */
package com.dorrotec.util.api.to;

import java.util.List;

public class ComboTOComComboTOListTO
{
	private ComboTO			comboTO;
	private List<ComboTO>	comboTOList;
	
	
	
	
	public ComboTOComComboTOListTO(ComboTO comboTO, List<ComboTO> comboTOList)
	{
		super();
		this.comboTO = comboTO;
		this.comboTOList = comboTOList;
	}

	public ComboTO getComboTO()
	{
		return comboTO;
	}
	public void setComboTO(ComboTO comboTO)
	{
		this.comboTO = comboTO;
	}
	public List<ComboTO> getComboTOList()
	{
		return comboTOList;
	}
	public void setComboTOList(List<ComboTO> comboTOList)
	{
		this.comboTOList = comboTOList;
	}

}
