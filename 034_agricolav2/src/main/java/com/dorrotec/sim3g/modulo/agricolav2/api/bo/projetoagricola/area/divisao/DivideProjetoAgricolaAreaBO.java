package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.divisao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits an area into QUANTIDADEDIVISAO equal-size copies. Nothing is saved here except the GPS
 * central points the clone step persists.
 */
public class DivideProjetoAgricolaAreaBO implements ICommand 
{
	/** ***************************************************************************************
	 * 
	 * Comando responsável por:
	 * Gerar uma lista com o número de projeto agrícola área conforme informado pelo usuário.
	 * 
	 */
	@Override
	public void execute(Context ctx) throws Exception 
	{
		ProjetoAgricolaArea areaOriginal = (ProjetoAgricolaArea)ctx.get("PROJETOAGRICOLAAREA");
		Long qtdeDivisao = (Long) ctx.get("QUANTIDADEDIVISAO");
		
		// Calcula o tamanho da nova área de acordo com a quantidade de área cadastrada.
		BigDecimal novaArea = DecimalUtils.dividir(areaOriginal.getTamanhoArea(),BigDecimal.valueOf(qtdeDivisao.longValue()));
		
		// Cria uma lista para guardar as áreas.
		List retorno = new ArrayList(0);
		
		// Cria o clone
		ClonaProjetoAgricolaAreaBO bo = new ClonaProjetoAgricolaAreaBO();
		
		// Gera uma lista com novas áreas indicadas pelo usuário.
		for(int i = 0; i < qtdeDivisao; i++) 
		{
			// The same context is reused, so the clone flags apply to every copy.
			// PROJETOAGRICOLAAREACLONE is overwritten on each pass and must be read right after.
			bo.execute(ctx);
			
			// Insere a área clonada criada na lista de retorno.
			ProjetoAgricolaArea clone = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREACLONE");
			// Overrides the size the clone copied from the original.
			clone.setTamanhoArea(novaArea);
			retorno.add(clone);
		}
		
		// Seta o tamanho da nova área na lista informada pelo usuário.
		ctx.set("TAMANHONOVAAREA", novaArea);
		// Seta o total da área que será dividida.
		ctx.set("TOTALAREADIVIDIDA", areaOriginal.getTamanhoArea());
		// Seta o nível tecnológico 
		ctx.set("NIVELTECNOLOGICOPADRAO",areaOriginal.getNivelTecnologico());
		// Seta o estágio padrão a ser utilizado para a nova área gerada.
		ctx.set("ESTAGIOPADRAO",areaOriginal.getEstagio());
		
		// Seta a lista de projeto agrícola área.
		ctx.set("PROJETOAGRICOLAAREALIST", retorno);
	}
}
