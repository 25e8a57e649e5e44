/*
 * Supplies the details entry for an atendimento summary: a fixed order of 0, a localized title, a
 * text built from the summary's type, date and time, and no icon.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

public class DetalhesAtendimento implements IDetalhesAtendimentoService
{
	@Override
	public int getOrdem()
	{
		return 0;
	}

	@Override
	public String getTitulo(AtendimentoResumoTO resumo)
	{
		return AppMessages.get("standard.atendimentov3.detalhes");
	}

	@Override
	public String getTextoInformativo(AtendimentoResumoTO resumo)
	{
		// Builds "\n" + tipo + "\n" + the formatted date + " às " + hora; resumo must not be null.
		StringBuffer res = new StringBuffer();
		res.append("\n");
		res.append(resumo.getTipo());
		res.append("\n");
		res.append(DateUtil.dateToString(resumo.getData()));
		res.append(" \u00e0s ");
		res.append(resumo.getHora());
		return res.toString();
	}

	@Override
	public String getIcone()
	{
		return null;
	}
}
