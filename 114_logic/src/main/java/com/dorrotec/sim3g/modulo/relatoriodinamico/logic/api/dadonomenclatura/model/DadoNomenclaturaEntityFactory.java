/*
 * Converts a persisted DadoNomenclatura record into a DadoNomenclaturaEntity. It copies the
 * color's key and code, and turns the integer style indicators into booleans.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.dadonomenclatura.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.DadoNomenclatura;

public class DadoNomenclaturaEntityFactory implements IFactory<DadoNomenclatura>
{

	@Override
	public DadoNomenclaturaEntity createFrom(DadoNomenclatura dadoNomenclatura)
	{
		DadoNomenclaturaEntity entity = null; 

		// A null record yields a null entity rather than an exception.
		if (dadoNomenclatura == null)
		{
			entity = null; 
		}
		else
		{
			String descricao = dadoNomenclatura.getDescricao(); 
			Identity<?> cor = null;
			String codigoCor = null;			
			// Without a color, both the color identity and the color code stay null together.
			if (dadoNomenclatura.getCor() != null)
			{
				cor = Identity.createFrom( dadoNomenclatura.getCor().getPK() ); 
				codigoCor = dadoNomenclatura.getCor().getCodigo(); 
			}
			
			boolean negrito = false;
			// Only the value 1 counts as true: 0, 2 or -1 all give false. The same rule applies to
			// italic and underline.
			if (dadoNomenclatura.getIdnNegrito() == 1)
			{
				negrito = true; 
			}
			boolean italico = false;
			if (dadoNomenclatura.getIdnItalico() == 1)
			{
				italico = true;
			}
			boolean sublinhado = false;
			if (dadoNomenclatura.getIdnSublinhado() == 1)
			{
				sublinhado = true;
			}

			entity = new DadoNomenclaturaEntity(dadoNomenclatura.getPK(), descricao, cor, codigoCor, negrito, italico, sublinhado); 
		}
		
		return entity; 
	}

}
