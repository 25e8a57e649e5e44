package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.cafeecereal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;

/**
 * Fills default values on a ProjetoAgricolaArea from optional context entries. A missing entry
 * leaves the matching field as it was.
 */
public class SetaValoresPadraoProjetoAgricolaAreaBO implements ICommand 
{
	@Override
	public void execute(Context ctx) throws Exception
	{
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA"); 
		
		// Seta o tamanho da área do cadastro do produtor.
		BigDecimal tamanhoArea = (BigDecimal) ctx.getUnsafe("AREACADASTRO");
		// The size is only overwritten when the context carries one, so an area size already set
		// is kept otherwise.
		if ( tamanhoArea != null )
			area.setTamanhoArea(tamanhoArea);
		
		// Seta o nível tecnológico da cultura do produtor.
		NivelTecnologico nivelTecnologico = (NivelTecnologico) ctx.getUnsafe("NIVELTECNOLOGICO");
		if ( nivelTecnologico != null )
			area.setNivelTecnologico(nivelTecnologico);
		
		// Seta a descrição da área com a mesma descrição da sub-área.
		LocalAreaSubArea subArea = (LocalAreaSubArea) ctx.getUnsafe("LOCALAREASUBAREA");
		// The description comes from the sub-area. Without a sub-area the current description
		// stays.
		if ( subArea != null )
			area.setDescricao(subArea.getDescricao());
	}
}
