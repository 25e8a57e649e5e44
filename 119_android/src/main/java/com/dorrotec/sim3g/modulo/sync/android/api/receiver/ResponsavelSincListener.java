/*
 * Keeps only the last ResponsavelSincTO passed to atualizaResponsavel and returns it from
 * getResponsavel. Every grid, count and combo callback has an empty body and ignores its
 * arguments.
 */
package com.dorrotec.sim3g.modulo.sync.android.api.receiver;

import com.dorrotec.sim3g.modulo.usuario.api.listener.IResponsavelSincListener;
import com.dorrotec.sim3g.modulo.usuario.api.to.ResponsavelSincTO;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Map;

public class ResponsavelSincListener implements IResponsavelSincListener
{

	/**
	 * Null until atualizaResponsavel is first called; each later call replaces the value,
	 * including with null.
	 */
	private ResponsavelSincTO responsavel;
	
	@Override
	public void atualizaItemsError(Map<Long, SlickGridItemError> itemsErro)
	{
		
	}

	@Override
	public void atualizaItems(List<ResponsavelSincTO> itemsSelecionadosTO)
	{
		
	}

	@Override
	public void atualizaItems(List<ResponsavelSincTO> itemsSelecionadosTO,	String idGridElement)
	{

	}

	@Override
	public void atualizaItemsRemovidos(List<ResponsavelSincTO> itemsSelecionadosTO)
	{
		
	}

	@Override
	public void atualizaItemsToRemove(List<ResponsavelSincTO> itemsSelecionadosTO)
	{
		
	}

	@Override
	public void atualizaItem(ResponsavelSincTO itemSelecionadoTO)
	{
		
	}

	@Override
	public void atualizaCount(int count)
	{
		
	}

	@Override
	public void atualizaCount(int count, String idGridElement)
	{

	}

	@Override
	public void atualizaComboTO(List<ComboTO> comboTOs)
	{
		
	}

	@Override
	public void atualizaComboTO(List<ComboTO> comboTOs,	String idGridElement)
	{

	}

	@Override
	public void atualizaResponsavel(ResponsavelSincTO resp)
	{
		// A plain assignment, so getResponsavel returns exactly the object set last, with no copy
		// made.
		this.responsavel = resp;
	}

	public ResponsavelSincTO getResponsavel()
	{
		return responsavel;
	}

}
