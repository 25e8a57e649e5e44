/*
 * Rejects a change to an area's size when the size differs from the stored one, the project's
 * culture has classification CF, the area's stage is EP and production estimates are linked to the
 * area; otherwise it returns without touching the context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.List;

public class VerificaPermissaoGravacaoAreaCafeBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{		
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
		BigDecimal tamanhoArea = area.getTamanhoArea();
		
		// A null result means the area is not stored yet, so there is nothing to compare and no
		// check is made.
		ProjetoAgricolaArea areaTemp = (ProjetoAgricolaArea) DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(area.getPK());
		if (areaTemp != null)
		{
			BigDecimal tamanhoAreaTemp = areaTemp.getTamanhoArea();
			
			if (tamanhoArea != tamanhoAreaTemp)
			{
				// Values of different scale, such as 10.0 and 10.00, compare equal here and count
				// as unchanged; a null on only one side counts as a change.
				if (tamanhoArea != null && tamanhoAreaTemp != null && tamanhoArea.compareTo(tamanhoAreaTemp) == 0)
				{
					return;
				}
				ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
				Cultura cultura = projeto.getCultura();
				
				if ("CF".equals(cultura.getSglClassificacaoCultura()) && 
						(area.getEstagio() != null && area.getEstagio().getSglEstagio() != null && area.getEstagio().getSglEstagio().equals("EP")))
				{
					IProjetoAgrAreaProducaoConsulta c = (IProjetoAgrAreaProducaoConsulta) DAOFactory.getDao(ProjetoAgrAreaProducao.class).criaConsulta();
					c.inProjetoAgricolaArea(area);
					
					List estimativas = c.list();
					if (estimativas != null && estimativas.size() > 0)
					{
						throw new BusinessObjectException("projetoagricola.area.exception.estimativasvinculadas");
					}
				}
			}
		}
	}
}
