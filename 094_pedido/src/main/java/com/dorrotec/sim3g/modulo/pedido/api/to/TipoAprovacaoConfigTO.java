/*
 * Carries one approval-type configuration row between the persistence entity TipoAprovacaoConfig
 * and a grid-oriented view, whose row id lives in the ASlickGridKey superclass. The entity
 * constructor turns every related entity into a ComboTO through ModelUtil.iDescricaoToComboTO and
 * copies the flag, note and percentage range as they are. toEntity works in the other direction:
 * for each non-null ComboTO it creates a new entity object that carries only the id from getIdLong
 * and attaches it to the target. Because nulls are skipped rather than written, applying a TO to
 * an existing entity only adds or replaces associations and never clears them.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

/**
 * Groups its references by what they qualify: the approver (user, profile, user group, segment),
 * the origin branch and place, the partner, the destination and billing place, the order terms,
 * the operation, and the product and stock side. Every reference is a ComboTO, so only its id
 * matters when converting back to the entity.
 */
public class TipoAprovacaoConfigTO  extends ASlickGridKey {
	/**
	 * Primitive byte, so it can't be null; toEntity writes it on every call, including a zero
	 * value.
	 */
	private byte idnAtivo;
	private ComboTO tipoAprovacao;
	private ComboTO usuario;
	private ComboTO perfilAcesso;
	private ComboTO grupoUsuario;
	private ComboTO segmento;
	
	/**
	 * Mapped to a Local entity in toEntity, the same type used for local and localCobranca, but
	 * each is set through its own entity setter.
	 */
	private ComboTO localFilial;
	
	private ComboTO cidadeOrigem;
	private ComboTO regiaoOrigem;
	private ComboTO unidadeFedOrigem;
	
	private ComboTO parceiro;
	private ComboTO grupoParceiro;
	private ComboTO classificacaoParceiro;

	private ComboTO local;
	private ComboTO cidadeDestino;
	private ComboTO regiaoDestino;
	private ComboTO unidadeFedDestino;
	private ComboTO localCobranca;
	
	private ComboTO tipoPedido;
	private ComboTO condicaoPagamento; 
	private ComboTO tipoCobranca;
	private ComboTO controleFlex;  
	private ComboTO tipologia;
	
	private ComboTO operacao;
	
	private ComboTO grupoProduto;
	private ComboTO produto;
	private ComboTO tabelaPreco;
	private ComboTO tipoEstoque;
	/**
	 * Converted back into a TipoEstoque entity, the same entity type as tipoEstoque, and stored
	 * through setItemTipoEstoque.
	 */
	private ComboTO itemTipoEstoque;
	private String observacao;
	/**
	 * Start and end of a percentage band. Neither the constructor nor the setters nor toEntity
	 * checks that the start is below the end or that either lies within 0 to 100.
	 */
	private BigDecimal faixaPercentualInicial;
	private BigDecimal faixaPercentualFinal;
	
	/**
	 * Used when the grid side creates a row from scratch; every reference stays null and idnAtivo
	 * stays 0 until set.
	 */
	public TipoAprovacaoConfigTO() {}
	
	/**
	 * tac must not be null, since it is dereferenced on the first line. Each association is passed
	 * to ModelUtil.iDescricaoToComboTO as returned by the entity getter, so how an unset
	 * association looks in this TO depends on that helper.
	 */
	public TipoAprovacaoConfigTO(TipoAprovacaoConfig tac) {
		// The row id is kept by the superclass; toEntity reads it back through getId.
		setId(tac.getIdTipoAprovacaoConfig());
		this.idnAtivo = tac.getIdnAtivo();
		this.tipoAprovacao = ModelUtil.iDescricaoToComboTO(tac.getTipoAprovacao());
		this.usuario = ModelUtil.iDescricaoToComboTO(tac.getUsuario());
		this.perfilAcesso = ModelUtil.iDescricaoToComboTO(tac.getPerfilAcesso());
		this.grupoUsuario = ModelUtil.iDescricaoToComboTO(tac.getGrupoUsuario());
		this.segmento = ModelUtil.iDescricaoToComboTO(tac.getSegmento());
		
		this.localFilial = ModelUtil.iDescricaoToComboTO(tac.getLocalFilial());
		
		this.cidadeOrigem = ModelUtil.iDescricaoToComboTO(tac.getCidadeOrigem());
		this.regiaoOrigem = ModelUtil.iDescricaoToComboTO(tac.getRegiaoOrigem());
		this.unidadeFedOrigem = ModelUtil.iDescricaoToComboTO(tac.getUnidadeFedOrigem());
		
		this.parceiro = ModelUtil.iDescricaoToComboTO(tac.getParceiro());
		this.grupoParceiro = ModelUtil.iDescricaoToComboTO(tac.getGrupoParceiro());
		this.classificacaoParceiro = ModelUtil.iDescricaoToComboTO(tac.getClassificacaoParceiro());

		this.local = ModelUtil.iDescricaoToComboTO(tac.getLocal());
		this.cidadeDestino = ModelUtil.iDescricaoToComboTO(tac.getCidadeDestino());
		this.regiaoDestino = ModelUtil.iDescricaoToComboTO(tac.getRegiaoDestino());
		this.unidadeFedDestino = ModelUtil.iDescricaoToComboTO(tac.getUnidadeFedDestino());
		this.localCobranca = ModelUtil.iDescricaoToComboTO(tac.getLocalCobranca());
		
		this.tipoPedido = ModelUtil.iDescricaoToComboTO(tac.getTipoPedido());
		this.condicaoPagamento = ModelUtil.iDescricaoToComboTO(tac.getCondicaoPagamento()); 
		this.tipoCobranca = ModelUtil.iDescricaoToComboTO(tac.getTipoCobranca());
		this.controleFlex = ModelUtil.iDescricaoToComboTO(tac.getControleFlex());
		this.tipologia = ModelUtil.iDescricaoToComboTO(tac.getTipologia());
		
		this.operacao = ModelUtil.iDescricaoToComboTO(tac.getOperacao());
		
		this.grupoProduto = ModelUtil.iDescricaoToComboTO(tac.getGrupoProduto());
		this.produto = ModelUtil.iDescricaoToComboTO(tac.getProduto());
		this.tabelaPreco = ModelUtil.iDescricaoToComboTO(tac.getTabelaPreco());
		this.tipoEstoque = ModelUtil.iDescricaoToComboTO(tac.getTipoEstoque());
		this.itemTipoEstoque = ModelUtil.iDescricaoToComboTO(tac.getItemTipoEstoque());
		
		// Copied even when empty, while toEntity skips an empty note, so an empty observacao never
		// overwrites the entity's value.
		this.observacao = tac.getObservacao();
		// The entity getters use all-lowercase names; the values are copied as references with no
		// scaling or rounding.
		this.faixaPercentualInicial = tac.getFaixapercentualinicial();
		this.faixaPercentualFinal = tac.getFaixapercentualfinal();
	}


	public byte getIdnAtivo() {
		return idnAtivo;
	}


	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}


	/**
	 * Setters keep the given ComboTO itself. toEntity reads only its id at call time, so changing
	 * the ComboTO afterwards does not alter an entity already built.
	 */
	public ComboTO getTipoAprovacao() {
		return tipoAprovacao;
	}


	public void setTipoAprovacao(ComboTO tipoAprovacao) {
		this.tipoAprovacao = tipoAprovacao;
	}


	public ComboTO getUsuario() {
		return usuario;
	}


	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}


	public ComboTO getPerfilAcesso() {
		return perfilAcesso;
	}


	public void setPerfilAcesso(ComboTO perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}


	public ComboTO getGrupoUsuario() {
		return grupoUsuario;
	}


	public void setGrupoUsuario(ComboTO grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}


	public ComboTO getSegmento() {
		return segmento;
	}


	public void setSegmento(ComboTO segmento) {
		this.segmento = segmento;
	}


	public ComboTO getLocalFilial() {
		return localFilial;
	}


	public void setLocalFilial(ComboTO localFilial) {
		this.localFilial = localFilial;
	}


	public ComboTO getCidadeOrigem() {
		return cidadeOrigem;
	}


	public void setCidadeOrigem(ComboTO cidadeOrigem) {
		this.cidadeOrigem = cidadeOrigem;
	}


	public ComboTO getRegiaoOrigem() {
		return regiaoOrigem;
	}


	public void setRegiaoOrigem(ComboTO regiaoOrigem) {
		this.regiaoOrigem = regiaoOrigem;
	}


	public ComboTO getUnidadeFedOrigem() {
		return unidadeFedOrigem;
	}


	public void setUnidadeFedOrigem(ComboTO unidadeFedOrigem) {
		this.unidadeFedOrigem = unidadeFedOrigem;
	}


	public ComboTO getParceiro() {
		return parceiro;
	}


	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}


	public ComboTO getGrupoParceiro() {
		return grupoParceiro;
	}


	public void setGrupoParceiro(ComboTO grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}


	public ComboTO getClassificacaoParceiro() {
		return classificacaoParceiro;
	}


	public void setClassificacaoParceiro(ComboTO classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}


	public ComboTO getLocal() {
		return local;
	}


	public void setLocal(ComboTO local) {
		this.local = local;
	}


	public ComboTO getCidadeDestino() {
		return cidadeDestino;
	}


	public void setCidadeDestino(ComboTO cidadeDestino) {
		this.cidadeDestino = cidadeDestino;
	}


	public ComboTO getRegiaoDestino() {
		return regiaoDestino;
	}


	public void setRegiaoDestino(ComboTO regiaoDestino) {
		this.regiaoDestino = regiaoDestino;
	}


	public ComboTO getUnidadeFedDestino() {
		return unidadeFedDestino;
	}


	public void setUnidadeFedDestino(ComboTO unidadeFedDestino) {
		this.unidadeFedDestino = unidadeFedDestino;
	}


	public ComboTO getLocalCobranca() {
		return localCobranca;
	}


	public void setLocalCobranca(ComboTO localCobranca) {
		this.localCobranca = localCobranca;
	}


	public ComboTO getTipoPedido() {
		return tipoPedido;
	}


	public void setTipoPedido(ComboTO tipoPedido) {
		this.tipoPedido = tipoPedido;
	}


	public ComboTO getTabelaPreco() {
		return tabelaPreco;
	}


	public void setTabelaPreco(ComboTO tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}


	public ComboTO getCondicaoPagamento() {
		return condicaoPagamento;
	}


	public void setCondicaoPagamento(ComboTO condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}


	public ComboTO getTipoCobranca() {
		return tipoCobranca;
	}


	public void setTipoCobranca(ComboTO tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}


	public ComboTO getControleFlex() {
		return controleFlex;
	}


	public void setControleFlex(ComboTO controleFlex) {
		this.controleFlex = controleFlex;
	}


	public ComboTO getTipologia() {
		return tipologia;
	}


	public void setTipologia(ComboTO tipologia) {
		this.tipologia = tipologia;
	}


	public ComboTO getOperacao() {
		return operacao;
	}


	public void setOperacao(ComboTO operacao) {
		this.operacao = operacao;
	}


	public ComboTO getGrupoProduto() {
		return grupoProduto;
	}


	public void setGrupoProduto(ComboTO grupoProduto) {
		this.grupoProduto = grupoProduto;
	}


	public ComboTO getProduto() {
		return produto;
	}


	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}


	public ComboTO getTipoEstoque() {
		return tipoEstoque;
	}


	public void setTipoEstoque(ComboTO tipoEstoque) {
		this.tipoEstoque = tipoEstoque;
	}


	public ComboTO getItemTipoEstoque() {
		return itemTipoEstoque;
	}


	public void setItemTipoEstoque(ComboTO itemTipoEstoque) {
		this.itemTipoEstoque = itemTipoEstoque;
	}


	public String getObservacao() {
		return observacao;
	}


	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public BigDecimal getFaixaPercentualInicial() {
		return faixaPercentualInicial;
	}


	public void setFaixaPercentualInicial(BigDecimal faixaPercentualInicial) {
		this.faixaPercentualInicial = faixaPercentualInicial;
	}


	public BigDecimal getFaixaPercentualFinal() {
		return faixaPercentualFinal;
	}


	public void setFaixaPercentualFinal(BigDecimal faixaPercentualFinal) {
		this.faixaPercentualFinal = faixaPercentualFinal;
	}



	/**
	 * Builds a new TipoAprovacaoConfig and fills it through the overload below, so a fresh entity
	 * gets only the associations whose ComboTO is set here.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new TipoAprovacaoConfig());
	}

	
	/**
	 * Fills and returns the entity passed in, not a copy. Passing anything other than a
	 * TipoAprovacaoConfig fails with a ClassCastException at the cast. For an existing entity, a
	 * null field here leaves its current value untouched: if the entity already points to a
	 * Parceiro and parceiro is null, the Parceiro stays.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		TipoAprovacaoConfig tpac = (TipoAprovacaoConfig) entity;
		// The id and active flag are the only values written unconditionally, before any reference
		// is handled.
		tpac.setIdTipoAprovacaoConfig(this.getId());
		tpac.setIdnAtivo(this.getIdnAtivo());
		
		// Every block below follows one pattern. When a ComboTO whose getIdLong returns 42 is set
		// as cidadeDestino, a new Cidade with idCidade 42 is attached, and none of its other
		// fields are filled.
		if(this.cidadeDestino != null) {
			Cidade cidade = new Cidade();
			cidade.setIdCidade(this.cidadeDestino.getIdLong());
			tpac.setCidadeDestino(cidade);
		}
		// Origin and destination city each get their own Cidade instance even when both carry the
		// same id.
		if(this.cidadeOrigem != null) {
			Cidade cidade = new Cidade();
			cidade.setIdCidade(this.cidadeOrigem.getIdLong());
			tpac.setCidadeOrigem(cidade);
		}
		if(this.classificacaoParceiro != null) {
			ClassificacaoParceiro cParceiro = new ClassificacaoParceiro();
			cParceiro.setIdClassificacaoParceiro(this.classificacaoParceiro.getIdLong());
			tpac.setClassificacaoParceiro(cParceiro);
		}
		if(this.condicaoPagamento != null) {
			CondicaoPagamento  cp = new CondicaoPagamento();
			cp.setIdCondicaoPagamento(this.condicaoPagamento.getIdLong());
			tpac.setCondicaoPagamento(cp);
		}
		if(this.controleFlex != null) {
			ControleFlex flex = new ControleFlex();
			flex.setIdControleFlex(this.controleFlex.getIdLong());
			tpac.setControleFlex(flex);
		}
		if(this.grupoParceiro != null) {
			GrupoParceiro gp = new GrupoParceiro();
			gp.setIdGrupoParceiro(this.grupoParceiro.getIdLong());
			tpac.setGrupoParceiro(gp);
		}
		if(this.grupoProduto != null) {
			GrupoProduto gp = new GrupoProduto();
			gp.setIdGrupoProduto(this.grupoProduto.getIdLong());
			tpac.setGrupoProduto(gp);
		}
		if(this.grupoUsuario != null) {
			GrupoUsuario gp = new GrupoUsuario();
			gp.setIdGrupoUsuario(this.grupoUsuario.getIdLong());
			tpac.setGrupoUsuario(gp);
		}
		// local, localCobranca and localFilial each build a separate Local, so the three
		// associations never share one object.
		if(this.local != null) {
			Local l = new Local();
			l.setIdLocal(this.local.getIdLong());
			tpac.setLocal(l);
		}
		if(this.localCobranca != null) {
			Local l = new Local();
			l.setIdLocal(this.localCobranca.getIdLong());
			tpac.setLocalCobranca(l);
		}
		if(this.localFilial != null) {
			Local l = new Local();
			l.setIdLocal(this.localFilial.getIdLong());
			tpac.setLocalFilial(l);
		}
		// The note is written only when StringUtil.isEmpty says it is not empty; otherwise the
		// entity keeps the observacao it already had.
		if(!StringUtil.isEmpty(this.observacao)) tpac.setObservacao(this.observacao);
		if(this.operacao != null) {
			Operacao op = new Operacao(); 
			op.setIdOperacao(this.operacao.getIdLong());
			tpac.setOperacao(op);
		}
		if(this.parceiro != null) {
			Parceiro p = new Parceiro();
			p.setIdParceiro(this.parceiro.getIdLong());
			tpac.setParceiro(p);
		}
		if(this.perfilAcesso != null) {
			PerfilAcesso p = new PerfilAcesso();
			p.setIdPerfilAcesso(this.perfilAcesso.getIdLong());
			tpac.setPerfilAcesso(p);
		}
		if(this.produto != null) {
			Produto p = new Produto();
			p.setIdProduto(this.produto.getIdLong());
			tpac.setProduto(p);
		}
		// Destination and origin region each get their own Regiao instance, as the cities do.
		if(this.regiaoDestino != null) {
			Regiao r = new Regiao();
			r.setIdRegiao(this.regiaoDestino.getIdLong());
			tpac.setRegiaoDestino(r);
		}
		if(this.regiaoOrigem != null) {
			Regiao r = new Regiao();
			r.setIdRegiao(this.regiaoOrigem.getIdLong());
			tpac.setRegiaoOrigem(r);
		}
		if(this.segmento != null) {
			Segmento seg = new Segmento();
			seg.setIdSegmento(this.segmento.getIdLong());
			tpac.setSegmento(seg);
		}
		if(this.tabelaPreco != null) {
			TabelaPreco tp = new TabelaPreco();
			tp.setIdTabelaPreco(this.tabelaPreco.getIdLong());
			tpac.setTabelaPreco(tp);
		}
		// The approval type follows the same rule as the others: if tipoAprovacao is null, the
		// entity keeps whatever TipoAprovacao it had before.
		if(this.tipoAprovacao != null) {
			TipoAprovacao ta = new TipoAprovacao();
			ta.setIdTipoAprovacao(this.tipoAprovacao.getIdLong());
			tpac.setTipoAprovacao(ta);
		}
		if(this.tipoCobranca != null) {
			TipoCobranca tc = new TipoCobranca();
			tc.setIdTipoCobranca(this.tipoCobranca.getIdLong());;
			tpac.setTipoCobranca(tc);
		}
		if(this.tipologia != null) {
			Tipologia tp = new Tipologia();
			tp.setIdTipologia(this.tipologia.getIdLong());
			tpac.setTipologia(tp);
		}
		if(this.tipoPedido != null) {
			TipoPedido tp = new TipoPedido();
			tp.setIdTipoPedido(this.tipoPedido.getIdLong());
			tpac.setTipoPedido(tp);
		}
		// Destination and origin state each get a separate UnidadeFederativa built from their own
		// ComboTO id.
		if(this.unidadeFedDestino != null) {
			UnidadeFederativa uf = new UnidadeFederativa();
			uf.setIdUnidadeFederativa(this.unidadeFedDestino.getIdLong());
			tpac.setUnidadeFedDestino(uf);
		}
		if(this.unidadeFedOrigem != null) {
			UnidadeFederativa uf = new UnidadeFederativa();
			uf.setIdUnidadeFederativa(this.unidadeFedOrigem.getIdLong());
			tpac.setUnidadeFedOrigem(uf);
		}
		if(this.usuario != null) {
			Usuario u = new Usuario();
			u.setIdUsuario(this.usuario.getIdLong());
			tpac.setUsuario(u);
		}
		if(this.tipoEstoque != null) {
			TipoEstoque te = new TipoEstoque();
			te.setIdTipoEstoque(this.tipoEstoque.getIdLong());
			tpac.setTipoEstoque(te);
		}
		// itemTipoEstoque also produces a TipoEstoque instance, built from its own ComboTO id and
		// kept apart from the one set for tipoEstoque.
		if(this.itemTipoEstoque != null) {
			TipoEstoque te = new TipoEstoque();
			te.setIdTipoEstoque(this.itemTipoEstoque.getIdLong());
			tpac.setItemTipoEstoque(te);
		}
		// The band ends are copied only when set, and each is checked on its own. Setting just the
		// start to 10 keeps whatever end value the entity already had.
		if(this.faixaPercentualInicial != null) {
			tpac.setFaixapercentualinicial(this.faixaPercentualInicial);
		}
		if(this.faixaPercentualFinal != null) {
			tpac.setFaixapercentualfinal(this.faixaPercentualFinal);
		}
		// Returns the same object that was passed in, now filled, typed as IPrimaryKey.
		return tpac;
	}
}
