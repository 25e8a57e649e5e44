/*
 * Builds a "type - detail" label for a BemPatrimonial, choosing the detail by its
 * getSglTipoBemPatrimonial code rather than by which part is present.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;

public class ReturnDescricaoBemPatrimonial implements IRetornaString{

	public String getString(Object objeto) {
		BemPatrimonial bem = (BemPatrimonial)objeto;
		StringBuffer tipo = new StringBuffer();
		
		tipo.append(bem.getTipoBemPatrimonial().getDescricao());
		tipo.append(" - ");
		tipo.append(getBem(bem).getDescricao());
		return tipo.toString();
	}
	
	public IDescricao getBem(BemPatrimonial bem){
		
		// BM reads getBemPatrimonEquipamento's type, BA getBemPatrimonialAnimal's type, BB
		// getBemPatrimonialImovel itself; e.g. code "BA" uses getTipoAnimal, and any other code
		// gives an empty detail.
		String sglTipo = bem.getTipoBemPatrimonial().getSglTipoBemPatrimonial();
			return sglTipo.equals("BM") 
						? bem.getBemPatrimonEquipamento().getTipoEquipamento()
						: sglTipo.equals("BA") 
							? bem.getBemPatrimonialAnimal().getTipoAnimal()
							: sglTipo.equals("BB") 
								? bem.getBemPatrimonialImovel() 
								: new IDescricao(){
									public String getDescricao() {
										return "";
									}
								};
	}
}
