/*
 * Carries one configuration row between the ValorMinimoPedidoConfig entity and a SlickGrid screen.
 * The entity constructor turns each related entity into a ComboTO through ModelUtil. toEntity
 * reverses that: it rebuilds each related entity as a new object holding only the id read from its
 * ComboTO. The grid key from ASlickGridKey is set from the config id on load and becomes the
 * entity's primary key on conversion. The separate idValorMinimoPedidoConfig field is carried but
 * not read back by toEntity.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedidoConfig;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Each of the sixteen ComboTO fields stands for one optional related record of the rule; a null
 * field means toEntity sends nothing for that record.
 */
public class ConfigValorMinimoPedidoConfigTO extends ASlickGridKey
{

	/**
	 * Matches the grid key after the entity constructor, but the setters can make the two differ,
	 * and only getId feeds the primary key in toEntity.
	 */
	private Long idValorMinimoPedidoConfig;
	
	/**
	 * The parent is kept as the entity itself, not as a ComboTO; toEntity assigns this same
	 * reference back, so the parent is never rebuilt from an id.
	 */
	private ValorMinimoPedido valorMinimoPedido;
	
	/**
	 * A primitive byte, so a row built by the no-argument constructor holds 0 until it is set;
	 * toEntity copies it straight to the entity.
	 */
	private byte idnAtivo;
	
	private ComboTO segmentoTO;
	
	/**
	 * Becomes a Local in toEntity and goes to the filial property, while localTO also becomes a
	 * Local but goes to the local property.
	 */
	private ComboTO filialTO;
	
	private ComboTO regiaoTO;
	
	private ComboTO unidadeFederativaTO;
	
	private ComboTO usuarioTO;
	
	private ComboTO cidadeTO;
	
	private ComboTO grupoParceiroTO;

	private ComboTO parceiroTO;
	
	private ComboTO localTO;
	
	private ComboTO tipologiaTO;
	
	private ComboTO grupoProdutoTO;

	private ComboTO produtoTO;
	
	private ComboTO tabelaPrecoTO;
	
	private ComboTO condicaoPagamentoTO;
	
	private ComboTO tipoPedidoTO;
	
	private ComboTO tipoFreteTO;

	
	/**
	 * Leaves every reference field null and idnAtivo at 0, so toEntity on such an instance sets no
	 * related records.
	 */
	public ConfigValorMinimoPedidoConfigTO(	) 
	{
	}
	
	/**
	 * Expects a non-null entity, since its getters are called without a check. The config id is
	 * written twice, once as the grid key through setId and once into its own field, so both start
	 * equal. Each related record is turned into a ComboTO by ModelUtil.iDescricaoToComboTO.
	 */
	public ConfigValorMinimoPedidoConfigTO (ValorMinimoPedidoConfig valorMinimoPedidoConfig) 
	{
		setId(valorMinimoPedidoConfig.getIdValorMinimoPedidoConfig());
		setIdValorMinimoPedidoConfig(valorMinimoPedidoConfig.getIdValorMinimoPedidoConfig());
		valorMinimoPedido = valorMinimoPedidoConfig.getValorMinimoPedido();
		idnAtivo = valorMinimoPedidoConfig.getIdnAtivo();
		segmentoTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getSegmento());
		filialTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getFilial());
		regiaoTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getRegiao());
		unidadeFederativaTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getUnidadeFederativa());
		usuarioTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getUsuario());
		cidadeTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getCidade());
		grupoParceiroTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getGrupoParceiro());
		parceiroTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getParceiro());
		localTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getLocal());
		tipologiaTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getTipologia());
		grupoProdutoTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getGrupoProduto());
		produtoTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getProduto());
		tabelaPrecoTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getTabelaPreco());
		condicaoPagamentoTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getCondicaoPagamento());
		tipoPedidoTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getTipoPedido());
		tipoFreteTO = ModelUtil.iDescricaoToComboTO(valorMinimoPedidoConfig.getTipoFrete());
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey# toEntity()
	 */
	@Override
	public ValorMinimoPedidoConfig toEntity()
	{
		// Starts from a fresh entity, so each relation whose ComboTO is null stays at whatever a
		// new ValorMinimoPedidoConfig holds by default.
		return toEntity(new ValorMinimoPedidoConfig());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey #toEntity(com.dorrotec.entity.api.IPrimaryKey)
	 */
	@Override
	public ValorMinimoPedidoConfig toEntity(final IPrimaryKey entity)
	{
		// The cast throws ClassCastException for any other IPrimaryKey type. When an existing
		// entity is passed in, a null ComboTO leaves that entity's current relation as it was
		// rather than clearing it.
		final ValorMinimoPedidoConfig vlp = (ValorMinimoPedidoConfig) entity;
		// The primary key comes from the grid key, not from idValorMinimoPedidoConfig.
		vlp.setPK(getId());
		vlp.setValorMinimoPedido(valorMinimoPedido);
		vlp.setIdnAtivo(getIdnAtivo());
		// Each block below follows one pattern: it builds a new related entity holding only the id
		// from getIdLong. For example, grupoProdutoTO with id 12 yields a GrupoProduto whose
		// idGrupoProduto is 12 and which carries no other data.
		if(this.grupoProdutoTO != null)
		{
			final GrupoProduto gp = new GrupoProduto();
			gp.setIdGrupoProduto(this.grupoProdutoTO.getIdLong());
			
			vlp.setGrupoProduto(gp);		}

		if(this.segmentoTO != null)
		{
			final Segmento seg = new Segmento();
			seg.setIdSegmento(this.segmentoTO.getIdLong());
			vlp.setSegmento(seg);
		}
		// This block and the localTO block further down both build Local objects, but they call
		// setFilial and setLocal respectively.
		if(this.filialTO != null)
		{
			final Local lc = new Local();
			lc.setIdLocal(this.filialTO.getIdLong());
			vlp.setFilial(lc);
		}
		if(this.regiaoTO != null)
		{
			final Regiao rg = new Regiao();
			rg.setIdRegiao(this.regiaoTO.getIdLong());
			vlp.setRegiao(rg);
		}
		if(this.unidadeFederativaTO != null)
		{
			final UnidadeFederativa uf = new UnidadeFederativa();
			uf.setIdUnidadeFederativa(this.unidadeFederativaTO.getIdLong());
			vlp.setUnidadeFederativa(uf);
		}

		if(this.usuarioTO != null)
		{
			final Usuario usr = new Usuario();
			usr.setIdUsuario(this.usuarioTO.getIdLong());
			vlp.setUsuario(usr);		}

		if(this.cidadeTO != null)
		{
			final Cidade cd = new Cidade();
			cd.setIdCidade(this.cidadeTO.getIdLong());
			vlp.setCidade(cd);	}

		if(this.grupoParceiroTO != null)
		{
			final GrupoParceiro gp = new GrupoParceiro();
			gp.setIdGrupoParceiro(this.grupoParceiroTO.getIdLong());
			vlp.setGrupoParceiro(gp);
		}
		
		if(this.parceiroTO != null)
		{
			final Parceiro p = new Parceiro();
			p.setIdParceiro(this.parceiroTO.getIdLong());
			vlp.setParceiro(p);
		}

		if(this.localTO != null)
		{
			final Local l = new Local();
			l.setIdLocal(this.localTO.getIdLong());
			vlp.setLocal(l);		}
		
		if(this.tipologiaTO != null)
		{
			final  Tipologia t = new  Tipologia();
			t.setIdTipologia(this.tipologiaTO.getIdLong());
			vlp.setTipologia(t);
		}
		
		if(this.produtoTO != null)
		{
			final Produto p = new Produto();
			p.setIdProduto(this.produtoTO.getIdLong());
			vlp.setProduto(p);		
		}
		
		if(this.tabelaPrecoTO != null)
		{
			final TabelaPreco tp = new TabelaPreco();
			tp.setIdTabelaPreco(this.tabelaPrecoTO.getIdLong());
			vlp.setTabelaPreco(tp);
		}

		if(this.condicaoPagamentoTO != null)
		{
			final CondicaoPagamento cp = new CondicaoPagamento();
			cp.setIdCondicaoPagamento(this.condicaoPagamentoTO.getIdLong());
			vlp.setCondicaoPagamento(cp);
		}
		
		if(this.tipoPedidoTO != null)
		{
			final TipoPedido cp = new TipoPedido();
			cp.setIdTipoPedido(this.tipoPedidoTO.getIdLong());
			vlp.setTipoPedido(cp);
		}
		
		if(this.tipoFreteTO != null)
		{
			final TipoFrete tp = new TipoFrete();
			tp.setIdTipoFrete(this.tipoFreteTO.getIdLong());
			vlp.setTipoFrete(tp);
		}
		// Returns the same instance that was passed in, now updated, so a caller that supplied the
		// entity already holds the result.
		return vlp;
	}
	
	
	/**
	 * @return the idValorMinimoPedidoConfig
	 */
	public Long getIdValorMinimoPedidoConfig()
	{
		return idValorMinimoPedidoConfig;
	}

	/**
	 * @param idValorMinimoPedidoConfig the idValorMinimoPedidoConfig to set
	 */
	public void setIdValorMinimoPedidoConfig(Long idValorMinimoPedidoConfig)
	{
		// Changing this does not change getId, which is what toEntity writes as the primary key.
		this.idValorMinimoPedidoConfig = idValorMinimoPedidoConfig;
	}

	/**
	 * @return the valorMinimoPedido
	 */
	public ValorMinimoPedido getValorMinimoPedido()
	{
		return valorMinimoPedido;
	}

	/**
	 * @param valorMinimoPedido the valorMinimoPedido to set
	 */
	public void setValorMinimoPedido(ValorMinimoPedido valorMinimoPedido)
	{
		// toEntity places this exact reference on the entity.
		this.valorMinimoPedido = valorMinimoPedido;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo()
	{
		// toEntity reads the value through this getter rather than the field, so an override would
		// change what the entity receives.
		return idnAtivo;
	}

	/**
	 * @param idnAtivo the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo)
	{
		this.idnAtivo = idnAtivo;
	}

	/**
	 * @return the segmentoTO
	 */
	public ComboTO getSegmentoTO()
	{
		return segmentoTO;
	}

	/**
	 * @param segmentoTO the segmentoTO to set
	 */
	public void setSegmentoTO(ComboTO segmentoTO)
	{
		// Setting null makes toEntity skip the segment, leaving the target entity's segment
		// untouched.
		this.segmentoTO = segmentoTO;
	}

	/**
	 * @return the filialTO
	 */
	public ComboTO getFilialTO()
	{
		return filialTO;
	}

	/**
	 * @param filialTO the filialTO to set
	 */
	public void setFilialTO(ComboTO filialTO)
	{
		// toEntity sends this to the entity's filial property as a Local with this id.
		this.filialTO = filialTO;
	}

	/**
	 * @return the regiaoTO
	 */
	public ComboTO getRegiaoTO()
	{
		return regiaoTO;
	}

	/**
	 * @param regiaoTO the regiaoTO to set
	 */
	public void setRegiaoTO(ComboTO regiaoTO)
	{
		this.regiaoTO = regiaoTO;
	}

	/**
	 * @return the unidadeFederativaTO
	 */
	public ComboTO getUnidadeFederativaTO()
	{
		return unidadeFederativaTO;
	}

	/**
	 * @param unidadeFederativaTO the unidadeFederativaTO to set
	 */
	public void setUnidadeFederativaTO(ComboTO unidadeFederativaTO)
	{
		this.unidadeFederativaTO = unidadeFederativaTO;
	}

	/**
	 * @return the grupoProdutoTO
	 */
	public ComboTO getGrupoProdutoTO()
	{
		return grupoProdutoTO;
	}

	/**
	 * @param grupoProdutoTO the grupoProdutoTO to set
	 */
	public void setGrupoProdutoTO(ComboTO grupoProdutoTO)
	{
		// toEntity handles this relation first, but each block writes its own property, so the
		// order of the blocks has no effect.
		this.grupoProdutoTO = grupoProdutoTO;
	}

	/**
	 * @return the cidadeTO
	 */
	public ComboTO getCidadeTO()
	{
		return cidadeTO;
	}

	/**
	 * @param cidadeTO the cidadeTO to set
	 */
	public void setCidadeTO(ComboTO cidadeTO)
	{
		this.cidadeTO = cidadeTO;
	}

	/**
	 * @return the usuarioTO
	 */
	public ComboTO getUsuarioTO()
	{
		return usuarioTO;
	}

	/**
	 * @param usuarioTO the usuarioTO to set
	 */
	public void setUsuarioTO(ComboTO usuarioTO)
	{
		this.usuarioTO = usuarioTO;
	}

	/**
	 * @return the grupoParceiroTO
	 */
	public ComboTO getGrupoParceiroTO()
	{
		return grupoParceiroTO;
	}

	/**
	 * @param grupoParceiroTO the grupoParceiroTO to set
	 */
	public void setGrupoParceiroTO(ComboTO grupoParceiroTO)
	{
		this.grupoParceiroTO = grupoParceiroTO;
	}

	/**
	 * @return the parceiroTO
	 */
	public ComboTO getParceiroTO()
	{
		return parceiroTO;
	}

	/**
	 * @param parceiroTO the parceiroTO to set
	 */
	public void setParceiroTO(ComboTO parceiroTO)
	{
		this.parceiroTO = parceiroTO;
	}	
	
	/**
	 * @return the localTO
	 */
	public ComboTO getLocalTO()
	{
		return localTO;
	}

	/**
	 * @param localTO the localTO to set
	 */
	public void setLocalTO(ComboTO localTO)
	{
		// toEntity also turns this into a Local, but on the local property rather than on filial.
		this.localTO = localTO;
	}
	
	/**
	 * @return the tipologiaTO
	 */
	public ComboTO getTipologiaTO()
	{
		return tipologiaTO;
	}

	/**
	 * @param tipologiaTO the tipologiaTO to set
	 */
	public void setTipologiaTO(ComboTO tipologiaTO)
	{
		this.tipologiaTO = tipologiaTO;
	}

	/**
	 * @return the produtoTO
	 */
	public ComboTO getProdutoTO()
	{
		return produtoTO;
	}

	/**
	 * @param produtoTO the produtoTO to set
	 */
	public void setProdutoTO(ComboTO produtoTO)
	{
		this.produtoTO = produtoTO;
	}
	
	/**
	 * @return the tabelaPrecoTO
	 */
	public ComboTO getTabelaPrecoTO()
	{
		return tabelaPrecoTO;
	}

	/**
	 * @param tabelaPrecoTO the tabelaPrecoTO to set
	 */
	public void setTabelaPrecoTO(ComboTO tabelaPrecoTO)
	{
		this.tabelaPrecoTO = tabelaPrecoTO;
	}

	/**
	 * @return the condicaoPagamentoTO
	 */
	public ComboTO getCondicaoPagamentoTO()
	{
		return condicaoPagamentoTO;
	}

	/**
	 * @param condicaoPagamentoTO the condicaoPagamentoTO to set
	 */
	public void setCondicaoPagamentoTO(ComboTO condicaoPagamentoTO)
	{
		this.condicaoPagamentoTO = condicaoPagamentoTO;
	}
	
	/**
	 * @return the tipoPedidoTO
	 */
	public ComboTO getTipoPedidoTO()
	{
		return tipoPedidoTO;
	}

	/**
	 * @param tipoPedidoTO the tipoPedidoTO to set
	 */
	public void setTipoPedidoTO(ComboTO tipoPedidoTO)
	{
		this.tipoPedidoTO = tipoPedidoTO;
	}

	/**
	 * @return the tipoFreteTO
	 */
	public ComboTO getTipoFreteTO()
	{
		return tipoFreteTO;
	}

	/**
	 * @param tipoFreteTO the tipoFreteTO to set
	 */
	public void setTipoFreteTO(ComboTO tipoFreteTO)
	{
		// This is the last relation toEntity copies. A new relation needs a field here, a line in
		// the entity constructor and a null-checked block in toEntity to survive the round trip.
		this.tipoFreteTO = tipoFreteTO;
	}
	
}
