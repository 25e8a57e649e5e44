/*
 * Prepares a new ViagemPercursoEntity with defaults before it is handed out. The constructor
 * zeroes kilometres and value, then loads the active default trip and pavement types. The caller
 * must supply the parent trip through viagem before createEntity. createEntity copies the vehicle
 * from the trip's leg with the highest final reading. It then sets the starting kilometres from
 * that vehicle's recorded legs. The two steps depend on each other through the entity's vehicle
 * field, so their order matters.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model;

import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemPercursoKmFinal;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.query.BuscasTipoPavimentacao;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.query.BuscasTipoViagem;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.model.VeiculoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.IViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.query.BuscasViagemPercurso;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ViagemPercursoBuilder extends GenericBuilder<ViagemPercursoEntity, ViagemPercurso> {
	
	private IViagemEntity viagemEntity;
	
	/**
	 * setTipoPadrao runs last so the zeroed fields are already set when the lookups run.
	 */
	public ViagemPercursoBuilder() throws Exception {
		super(ViagemPercursoEntity.class);
		entidade.setKmInicial(0L);
		entidade.setKmFinal(0L);
		entidade.setValor(DecimalUtils.zero());
		setTipoPadrao();
	}
	
	public ViagemPercursoBuilder viagem(IViagemEntity viagem) {
		this.viagemEntity = viagem;
		return this;
	}
	
	private void setTipoPadrao() throws WSException {
		TipoViagem tipoViagemPadrao = (TipoViagem) BuscasTipoViagem.buscarPorPadraoEAtivos().getUniqueResult(false, false, false);
		entidade.setTipoViagem(tipoViagemPadrao);
		TipoPavimentacao tipoPavimentacaoPadrao = (TipoPavimentacao) BuscasTipoPavimentacao.buscarPorPadraoEAtivos().getUniqueResult(false, false, false);
		entidade.setTipoPavimentacao(tipoPavimentacaoPadrao);
	}
	
	/**
	 * Sorts the trip's leg list in place by final kilometres. For example, readings 120, 300 and
	 * 250 become 120, 250, 300, and the vehicle of the 300 leg is copied. With no legs, the
	 * vehicle stays unset.
	 */
	private void setVeiculoPadrao() {
		List<ViagemPercursoEntity> percursos = viagemEntity.getViagemPercursoList();
		if (percursos.size() > 0) {
			Collections.sort(percursos, new Comparator<ViagemPercursoEntity>() {
				@Override
				public int compare(ViagemPercursoEntity vp1, ViagemPercursoEntity vp2) {
					return (int)(vp1.getKmFinal() - vp2.getKmFinal());
				}
			});
			ViagemPercursoEntity percurso = percursos.get(percursos.size() - 1);
			Identity<VeiculoEntity> veiculo = percurso.getVeiculo();
			entidade.setVeiculo(EntityHelper.getDbEntity(veiculo, VeiculoEntity.class));
		}
	}
	
	/**
	 * Looks up every stored leg of the entity's vehicle and copies the highest final reading as
	 * the new starting reading. For example, 800 and 950 give 950. With no vehicle or no legs, it
	 * keeps the 0 set in the constructor.
	 */
	public void setKmInicialPadrao() throws WSException {
		Identity<VeiculoEntity> veiculo = Identity.createFrom(entidade.getVeiculo());
		if (veiculo != null) {
			new BuscasViagemPercurso();
			List<ViagemPercurso> percursosVeiculo = BuscasViagemPercurso.buscarPorVeiculo(veiculo).getLista();
			if (percursosVeiculo != null && percursosVeiculo.size() > 0) {
				Collections.sort(percursosVeiculo, new ComparaLongs(new ReturnViagemPercursoKmFinal()));
				ViagemPercurso ultimoPercursoVeiculo = percursosVeiculo.get(percursosVeiculo.size()-1);
				entidade.setKmInicial(ultimoPercursoVeiculo.getKmFinal());
			}
		}
	}

	/**
	 * Fails fast when no trip was given, because setVeiculoPadrao reads the trip's legs.
	 */
	public void createEntity() throws WSException {
		if (viagemEntity == null) {
			throw new WSException("A viagemEntity não pode ser nula.");
		}
		// The vehicle must be chosen first, because setKmInicialPadrao searches by it.
		setVeiculoPadrao();
		setKmInicialPadrao();
	}
	
}
