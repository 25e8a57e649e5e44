package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.util.Date;

/**
 * Query builder over ServicoRealizado.
 */
public class ServicoRealizadoQueryBuilder extends QueryBuilder<ServicoRealizadoQueryBuilder> {

	public ServicoRealizadoQueryBuilder() {
		super(ServicoRealizado.class);
	}

	/**
	 * The primitive id means this filter is always added.
	 */
	public ServicoRealizadoQueryBuilder projetoAgricolaArea(long pk){
		group.add(new Restriction(3, "projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}
	
	public ServicoRealizadoQueryBuilder cultura(Long cultura) {
		if (cultura != null) {
			group.add(new Restriction(3,"cultura.idCultura", cultura));
		}
		return this;
	}
	
	/**
	 * A null date adds nothing. This method and dataHistorico filter "data" with different
	 * restriction codes.
	 */
	public ServicoRealizadoQueryBuilder dataDeHoje(Date data){
		if (data != null) {
			group.add(new Restriction(8, "data", data));
		}
		return this;
	}
	
	public ServicoRealizadoQueryBuilder dataHistorico(Date data){
		if (data != null) {
			group.add(new Restriction(11, "data", data));
		}
		return this;
	}	
}
