/*
 * Builds a "type - detail" label for a BemPatrimonial: its TipoBemPatrimonial description, a dash,
 * then the description getBem picks.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;

public class ReturnBemPatrimonialDescricao implements IRetornaString{

	public String getString(Object objeto) {
		BemPatrimonial bem = (BemPatrimonial)objeto;
		StringBuffer tipo = new StringBuffer();
		
		tipo.append(bem.getTipoBemPatrimonial().getDescricao());
		tipo.append(" - ");
		tipo.append(getBem(bem).getDescricao());
		return tipo.toString();
	}
	
	/**
	 * Takes the first non-null of equipment, animal, then getBemPatrimonialImovel; e.g. with only
	 * an animal set, its getTipoAnimal supplies the text, and with none the detail is empty,
	 * leaving "type - ".
	 */
	public IDescricao getBem(BemPatrimonial bem){		
			return bem.getBemPatrimonEquipamento() != null
						? bem.getBemPatrimonEquipamento().getTipoEquipamento()
						: bem.getBemPatrimonialAnimal() != null
							? bem.getBemPatrimonialAnimal().getTipoAnimal()
							: bem.getBemPatrimonialImovel() != null
								? bem.getBemPatrimonialImovel()
								: new IDescricao(){
									public String getDescricao() {
										return "";
									}
								};
	}
}
