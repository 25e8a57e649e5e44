/*
 * Query builder over ViagemPercurso rows. Its restriction methods append to the inherited group
 * and return this for chaining. Its result methods run the query through the inherited getLista
 * and turn the rows into either sorted transfer objects or a single maximum final odometer value.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.model.VeiculoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViagemPercursoQueryBuilder extends QueryBuilder<ViagemPercursoQueryBuilder> {

    public ViagemPercursoQueryBuilder() {
        super(ViagemPercurso.class);
    }

    public ViagemPercursoQueryBuilder(int groupType) {
        super(ViagemPercurso.class, groupType);
    }

    /**
     * A null identity does not skip the filter: it adds an IS_NULL restriction, so only rows with
     * no trip match; otherwise rows are matched on the trip's numeric id.
     */
    public ViagemPercursoQueryBuilder viagem(Identity<ViagemEntity> viagem) {
    	if (viagem == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "viagem", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "viagem.idViagem", viagem.longValue()));
		}
        return this;
    }

    /**
     * Same rule as viagem: null restricts the query to rows without a vehicle.
     */
    public ViagemPercursoQueryBuilder veiculo(Identity<VeiculoEntity> veiculo) {
    	if (veiculo == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "veiculo", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "veiculo.idVeiculo", veiculo.longValue()));
		}
        return this;
    }

	public List<ViagemPercursoTO> getViagemPercusoTOList() throws WSException {
		List<ViagemPercurso> percursos = getLista();
		List<ViagemPercursoTO> retorno = new ArrayList<ViagemPercursoTO>();
		
		// A null result from getLista yields an empty list rather than null.
		if (percursos != null) {
			for (ViagemPercurso percurso : percursos) {
				Veiculo veiculo = percurso.getVeiculo();
				TipoViagem tipoViagem = percurso.getTipoViagem();
				TipoPavimentacao tipoPavimentacao = percurso.getTipoPavimentacao();

				// The vehicle is optional, so its id and description become null when it is
				// absent; trip type and paving type are read directly.
				ViagemPercursoTO percursoTO = new ViagemPercursoTO(String.valueOf(percurso.getPK()), 
						   percurso.getValor(), 
						   percurso.getKmInicial(), 
						   percurso.getKmFinal(), 
						   percurso.getKmPercurso(), 
						   percurso.getIdnReembolso(), 
						   veiculo == null ? null : String.valueOf(veiculo.getPK()), 
						   veiculo == null ? null : veiculo.getDescricao(), 
						   String.valueOf(tipoViagem.getPK()),
						   tipoViagem.getDescricao(), 
						   String.valueOf(tipoPavimentacao.getPK()), 
						   tipoPavimentacao.getDescricao(), 
						   percurso.getData());
				
				retorno.add(percursoTO);
			}
			// Ordering comes from ViagemPercursoTO's natural order and is applied only after all
			// rows are converted.
			Collections.sort(retorno);
		}
		return retorno;
	}
	
	public Long getMaxKmFinalVeiculo() throws DAOException {
		List<ViagemPercurso> percursos = getLista();
		// Starting at 0 means an empty result returns 0; for example, final readings of 120 and 95
		// give 120.
		Long max = 0L;
		for (ViagemPercurso vp: percursos) {
			if (vp.getKmFinal() > max) {
				max = vp.getKmFinal();
			}
		}
		return max;
	}
}
