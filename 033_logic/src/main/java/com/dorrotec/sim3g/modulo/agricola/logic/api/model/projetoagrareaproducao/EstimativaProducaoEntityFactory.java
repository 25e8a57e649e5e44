/*
 * Builds EstimativaProducaoEntity instances in three ways: from individual values, from an
 * EstimativaProducaoTO, or from a persisted ProjetoAgrAreaProducao row. The TO path parses the key
 * and ids and then delegates to the value-based createNew. Because it sits in the entity's
 * package, it writes the protected fields directly, bypassing the alterar methods and the
 * recalculation in alterarTamanhoArea.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.EstimativaProducaoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.estagio.EstagioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoproducaoagricola.TipoProducaoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;

public class EstimativaProducaoEntityFactory implements IFactory<ProjetoAgrAreaProducao> {

	public EstimativaProducaoEntity createNew(Long aPk, Date aData,
			BigDecimal aProducao, String aObservacao, BigDecimal aTamanhoArea,
			BigDecimal aProdutividade, Identity<EstagioEntity> aEstagio, Identity<UsuarioEntity> aUsuario, 
			Identity<TipoProducaoEntity> aTipoProducao, Identity<AtendimentoEntity> aAtendimento,
			Long ordem) {
		// Neither area nor cultura is set here, so entities built this way carry them only if
		// alterarArea or alterarCultura is called later. A null ordem throws NullPointerException
		// when it is unboxed into the long field.
		final EstimativaProducaoEntity entity = new EstimativaProducaoEntity();
		entity.pk = aPk;
		entity.data = aData;
		entity.usuario = aUsuario;
		entity.estagio = aEstagio;
		entity.producao = aProducao;
		entity.observacao = aObservacao;
		entity.tamanhoArea = aTamanhoArea;
		entity.atendimento = aAtendimento;
		entity.tipoProducao = aTipoProducao;
		entity.produtividade = aProdutividade;
		entity.ordem = ordem;
		return entity;
	}

	
	public EstimativaProducaoEntity createNew (EstimativaProducaoTO aEstimativa) {
		// chave must be a decimal number string, or Long.valueOf throws NumberFormatException.
		Long pk = Long.valueOf(aEstimativa.getChave());
		Identity<EstagioEntity> estagio = Identity.createFrom(aEstimativa.getIdEstagio());
		Identity<UsuarioEntity> usuario = Identity.createFrom(aEstimativa.getIdUsuario());
		Identity<AtendimentoEntity> atendimento = Identity.createFrom(aEstimativa.getIdAtendimento());
		Identity<TipoProducaoEntity> tipoProducao = Identity.createFrom(aEstimativa.getIdTipoProducao());
		
		return this.createNew(pk, aEstimativa.getData(), aEstimativa.getProducao(), 
				aEstimativa.getObservacao(), aEstimativa.getTamanhoArea(), 
				aEstimativa.getProdutividade(), estagio, usuario, tipoProducao, atendimento, Long.valueOf(aEstimativa.getOrdem()));
	}
	
	@Override
	public EstimativaProducaoEntity createFrom(ProjetoAgrAreaProducao aEstimativaProducao) {
		// Fills every field, including area and cultura. cultura is reached through the area's
		// project, so a row with no area, or an area with no project, throws NullPointerException
		// at the last assignment.
		final EstimativaProducaoEntity entity = new EstimativaProducaoEntity();
		entity.pk = aEstimativaProducao.getPK();
		entity.data = aEstimativaProducao.getData();
		entity.producao = aEstimativaProducao.getProducao();
		entity.observacao = aEstimativaProducao.getObservacao();
		entity.tamanhoArea = aEstimativaProducao.getTamanhoArea();
		entity.produtividade = aEstimativaProducao.getProdutividade();
		entity.ordem = aEstimativaProducao.getOrdem();
		entity.area =  Identity.createFrom(aEstimativaProducao.getProjetoAgricolaArea());

		entity.estagio = Identity.createFrom(aEstimativaProducao.getEstagio());
		entity.usuario = Identity.createFrom(aEstimativaProducao.getUsuario());
		entity.atendimento = Identity.createFrom(aEstimativaProducao.getAtendimento());
		entity.tipoProducao = Identity.createFrom(aEstimativaProducao.getTipoProducaoAgricola());
		entity.cultura = Identity.createFrom(aEstimativaProducao.getProjetoAgricolaArea().getProjetoAgricola().getCultura());
		return entity;
	}

}
