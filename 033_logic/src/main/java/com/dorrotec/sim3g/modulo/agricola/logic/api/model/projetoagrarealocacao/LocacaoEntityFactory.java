/*
 * Builds LocacaoEntity instances from a stored ProjetoAgrAreaLocacao record, from raw values, or
 * from a LocacaoTO. createFrom also builds each locatário through LocatarioEntityFactory. It reads
 * the locatários from the optional ProjetoAgricolaFactoryCache when one is set, and from the
 * record's own list otherwise. Every path leaves the entity with a non-null locatário map, which
 * the entity's locatário methods need.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocacaoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario.LocatarioEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipolocacao.TipoLocacaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipopagamento.TipoPagamentoVO;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LocacaoEntityFactory implements IFactory<ProjetoAgrAreaLocacao> {

	/**
	 * Optional. When null, createFrom falls back to the record's own locatário list.
	 */
	ProjetoAgricolaFactoryCache cache;

	public LocacaoEntityFactory() {
	}


	public LocacaoEntityFactory(ProjetoAgricolaFactoryCache cache) {
		this.cache = cache;
	}


	/**
	 * Returns this so the cache can be set in a chain, e.g. new
	 * LocacaoEntityFactory().setCache(c).createFrom(r).
	 */
	public LocacaoEntityFactory setCache(ProjetoAgricolaFactoryCache cache) {
		this.cache = cache;
		return this;
	}

	@Override
	public LocacaoEntity createFrom(ProjetoAgrAreaLocacao locacao) {
		LocacaoEntity entity = new LocacaoEntity();
		entity.pk = locacao.getPK();
		entity.data = locacao.getData();
		entity.observacao = locacao.getObservacao();
		entity.valorArrendamentoArea = locacao.getValorArrendamentoArea();

		entity.area = Identity.createFrom(locacao.getProjetoAgricolaArea());
		entity.usuario = Identity.createFrom(locacao.getUsuario());
		entity.tipoLocacao = Identity.createFrom(locacao.getTipoLocacao());
		entity.atendimento = Identity.createFrom(locacao.getAtendimento());
		// The payment VO takes the record's agreement sigla and arrendamento value; its third
		// argument is null here.
		entity.tipoPagamentoVO = new TipoPagamentoVO(locacao.getSglTipoAcordoPagamento(),
				locacao.getValorArrendamentoArea(), null);

		entity.locatarios = new HashMap<>();
		LocatarioEntityFactory factory = new LocatarioEntityFactory();

		 List<ProjetoAgrAreaLocatario> locatarios;
		if (cache!=null){
			locatarios = cache.getLocatarios(locacao);
		} else{
			locatarios = locacao.getProjetoAgrAreaLocatarioList();
		}

		// A null list, whether from the cache or from the record, counts as no locatários, so the
		// loop below runs zero times.
		if (locatarios == null)
			locatarios = new ArrayList<ProjetoAgrAreaLocatario>();

		for (ProjetoAgrAreaLocatario locatario : locatarios) {
			LocatarioEntity locatarioEntity = factory.createFrom(locatario);
			// Keyed by id string, the same keys LocacaoEntity.adicionarLocatario and getLocatario
			// use. If two locatários share an id, only the last one is kept.
			entity.locatarios.put(locatarioEntity.getId().toString(), locatarioEntity);
		}
		return entity;
	}

	/**
	 * Leaves observação and area unset; a caller that needs them sets them afterwards through the
	 * alterar methods.
	 */
	public LocacaoEntity createNew(long pk, Date data, Identity<TipoLocacaoEntity> tipoLocacao,
			TipoPagamentoVO tipoPagamento, BigDecimal valorArrendamentoArea, Identity<UsuarioEntity> usuario,
			Identity<AtendimentoEntity> atendimento) {
		LocacaoEntity entity = new LocacaoEntity();
		entity.pk = pk;
		entity.data = data;
		entity.usuario = usuario;
		entity.tipoLocacao = tipoLocacao;
		entity.atendimento = atendimento;
		entity.tipoPagamentoVO = tipoPagamento;
		entity.valorArrendamentoArea = valorArrendamentoArea;

		entity.locatarios = new HashMap<>();
		return entity;
	}

	public LocacaoEntity createNew(LocacaoTO locacaoTO) {
		// The chave must be a decimal number string such as "42". A null or non-numeric chave
		// makes Long.valueOf throw NumberFormatException.
		Long pk = Long.valueOf(locacaoTO.getChave());
		Identity<TipoLocacaoEntity> tipoLocacao = Identity.createFrom(locacaoTO.getIdTipoLocacao());
		Identity<UsuarioEntity> usuario = Identity.createFrom(locacaoTO.getIdUsuario());
		Identity<AtendimentoEntity> atendimento = Identity.createFrom(locacaoTO.getIdAtendimento());
		// The TO's valorPagamento is used twice: inside the payment VO and as the entity's
		// arrendamento value.
		TipoPagamentoVO tipoPagamento = new TipoPagamentoVO(locacaoTO.getIdTipoPagamento(),
				locacaoTO.getValorPagamento(), null);
		return createNew(pk, locacaoTO.getData(), tipoLocacao, tipoPagamento, locacaoTO.getValorPagamento(), usuario,
				atendimento);
	}

}
