/*
 * Groups the client entity with the combo lists of places, other professionals and attendance
 * types. It has no constructor, so every value is null until its setter is called.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisAtendimentoTO
{
	/**
	 * Holds the full partner entity, not an id-and-description pair.
	 */
	private Parceiro cliente;
	private List<ComboTO> localList;
	private List<ComboTO> outrosProfissionaisList;
	private List<ComboTO> tipoAtendimentoList;

	public Parceiro getCliente()
	{
		return cliente;
	}

	public void setCliente(Parceiro cliente)
	{
		this.cliente = cliente;
	}

	public List<ComboTO> getLocalList()
	{
		return localList;
	}

	public void setLocalList(List<ComboTO> localList)
	{
		this.localList = localList;
	}

	public List<ComboTO> getTipoAtendimentoList()
	{
		return tipoAtendimentoList;
	}

	public void setTipoAtendimentoList(List<ComboTO> tipoAtendimentoList)
	{
		this.tipoAtendimentoList = tipoAtendimentoList;
	}
	public List<ComboTO> getOutrosProfissionaisList()
	{
		return outrosProfissionaisList;
	}

	public void setOutrosProfissionaisList(List<ComboTO> outrosProfissionaisList)
	{
		this.outrosProfissionaisList = outrosProfissionaisList;
	}

}
