/*
 * Offers two accessors for a ProjetoAgrAreaLocatario passed as an Object. One walks two links to
 * return a description string, and the other returns the participation percentage.
 */
package com.dorrotec.sim3g.entity.api.fields;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;

public interface ProjetoAgrAreaLocatarioFields {
	public static class GetArea implements IRetornaString {

		@Override
		public String getString(Object bean) {
			// Follows the locatario to its ProjetoAgrAreaLocacao, then to that
			// ProjetoAgricolaArea, and returns the area's description. A null at either link
			// throws NullPointerException, so both links must be set.
			ProjetoAgrAreaLocatario projetoAgrAreaLocatario = (ProjetoAgrAreaLocatario)bean;
			ProjetoAgrAreaLocacao projetoAgrAreaLocacao = projetoAgrAreaLocatario.getProjetoAgrAreaLocacao();
			ProjetoAgricolaArea projetoAgricolaArea = projetoAgrAreaLocacao.getProjetoAgricolaArea();
			String descricao = projetoAgricolaArea.getDescricao();
			return descricao;
		}
		
	}
	
	public static class GetPercentualParticipacao implements IRetornaBigDecimal {
		@Override
		public BigDecimal getBigDecimal(Object bean) {
			// Returns the stored percentage as the getter gives it, with no range check or scaling
			// here.
			return ((ProjetoAgrAreaLocatario)bean).getPercentualParticipacao();
		}		
	}

}
