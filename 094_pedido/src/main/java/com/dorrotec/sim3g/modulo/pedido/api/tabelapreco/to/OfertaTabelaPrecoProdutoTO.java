package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IGrupoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Grid row for a product offer; toEntity turns it into a ProdutoConfigVenda and loads each chosen
 * relation from the database.
 */
public class OfertaTabelaPrecoProdutoTO extends ASlickGridKey{

	private BigDecimal valorDescontoOferta;
	
	private BigDecimal percentualDescontoOferta;
	
	private BigDecimal precoOferta;
	
	private Date dataInicioVigencia;
	
	private Date dataFimVigencia;
	
	private byte idnOferta;
	
	private ComboTO produto;
	
	private ComboTO tabelaPrecoProduto;
	
	private ComboTO localFilial;
	
	private ComboTO parceiro;
	
	private ComboTO local;
	
	
	private ComboTO grupoParceiro;
	
	private ComboTO tipoPedido;
	
	private String observacao;
	
	/**
	 * @return the valorDescontoOferta
	 */
	public BigDecimal getValorDescontoOferta() {
		return valorDescontoOferta;
	}
	
	/**
	 * @param valorDescontoOferta the valorDescontoOferta to set
	 */
	public void setValorDescontoOferta(BigDecimal valorDescontoOferta) {
		this.valorDescontoOferta = valorDescontoOferta;
	}
	
	/**
	 * @return the percentualDescontoOferta
	 */
	public BigDecimal getPercentualDescontoOferta() {
		return percentualDescontoOferta;
	}
	
	/**
	 * @param percentualDescontoOferta the percentualDescontoOferta to set
	 */
	public void setPercentualDescontoOferta(BigDecimal percentualDescontoOferta) {
		this.percentualDescontoOferta = percentualDescontoOferta;
	}
	
	/**
	 * @return the precoOferta
	 */
	public BigDecimal getPrecoOferta() {
		return precoOferta;
	}
	
	/**
	 * @param precoOferta the precoOferta to set
	 */
	public void setPrecoOferta(BigDecimal precoOferta) {
		this.precoOferta = precoOferta;
	}
	
	/**
	 * @return the dataInicioVigencia
	 */
	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}
	
	/**
	 * @param dataInicioVigencia the dataInicioVigencia to set
	 */
	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}
	
	/**
	 * @return the dataFimVigencia
	 */
	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}
	
	/**
	 * @param dataFimVigencia the dataFimVigencia to set
	 */
	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}
	
	/**
	 * @return the idnOferta
	 */
	public byte getIdnOferta() {
		return idnOferta;
	}
	
	/**
	 * @param idnOferta the idnOferta to set
	 */
	public void setIdnOferta(byte idnOferta) {
		this.idnOferta = idnOferta;
	}
	
	/**
	 * @return the produto
	 */
	public ComboTO getProduto() {
		return produto;
	}
	
	/**
	 * @param produto the produto to set
	 */
	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}

	/**
	 * @return the tabelaPrecoProduto
	 */
	public ComboTO getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}

	/**
	 * @param tabelaPrecoProduto the tabelaPrecoProduto to set
	 */
	public void setTabelaPrecoProduto(ComboTO tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}

	/**
	 * @return the localFilial
	 */
	public ComboTO getLocalFilial() {
		return localFilial;
	}

	/**
	 * @param localFilial the localFilial to set
	 */
	public void setLocalFilial(ComboTO localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * @return the parceiro
	 */
	public ComboTO getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro the parceiro to set
	 */
	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * @return the local
	 */
	public ComboTO getLocal() {
		return local;
	}

	/**
	 * @param local the local to set
	 */
	public void setLocal(ComboTO local) {
		this.local = local;
	}

	/**
	 * @return the grupoParceiro
	 */
	public ComboTO getGrupoParceiro() {
		return grupoParceiro;
	}

	/**
	 * @param grupoParceiro the grupoParceiro to set
	 */
	public void setGrupoParceiro(ComboTO grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	/**
	 * @return the tipoPedido
	 */
	public ComboTO getTipoPedido() {
		return tipoPedido;
	}

	/**
	 * @param tipoPedido the tipoPedido to set
	 */
	public void setTipoPedido(ComboTO tipoPedido) {
		this.tipoPedido = tipoPedido;
	}
	
	public String getObservacao() {
		return this.observacao;
	}
	
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity()
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new ProdutoConfigVenda());
	}
	
	/** *
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity(com.dorrotec.entity.api.IPrimaryKey) */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		
		// The entity passed in must be a ProdutoConfigVenda, or the cast throws
		// ClassCastException.
		ProdutoConfigVenda pcv = (ProdutoConfigVenda) entity;
		
		try{
					
			// The grid row's id becomes the entity key.
			pcv.setPK(this.getId());
			
			// Scalar fields are copied as they are, nulls included, so they overwrite whatever the
			// entity held before.
			pcv.setValorDescontoOferta(this.valorDescontoOferta);
			
			pcv.setPercentualDescontoOferta(this.percentualDescontoOferta);
			
			pcv.setPrecoOferta(this.precoOferta);
			
			pcv.setDataInicioVigencia(this.dataInicioVigencia);
			
			pcv.setDataFimVigencia(this.dataFimVigencia);
			
			pcv.setIdnOferta(this.idnOferta);
			
			pcv.setObservacao(observacao);
			
			// Each relation below is set only when its combo holds an id. Otherwise the setter is
			// skipped and an entity passed in keeps its previous relation, so unlike the scalar
			// fields, an empty combo does not clear anything.
			if(this.produto != null && this.produto.getId() != null){
			
				// Relations are fetched through findByPk rather than built as key-only stubs,
				// which costs one lookup per filled combo.
				IProdutoDAO prod = (IProdutoDAO) DAOFactory.getDao(Produto.class);
				pcv.setProduto((Produto) prod.findByPk(this.produto.getIdLong()));
				
			}
			
			if(this.tabelaPrecoProduto != null && this.tabelaPrecoProduto.getId() != null){
			
				ITabelaPrecoProdutoDAO tpp = (ITabelaPrecoProdutoDAO) DAOFactory.getDao(TabelaPrecoProduto.class);
				pcv.setTabelaPrecoProduto((TabelaPrecoProduto) tpp.findByPk(this.tabelaPrecoProduto.getIdLong()));
				
			}
			
			
			if(this.localFilial != null && this.localFilial.getId() != null){
			
				// localFilial and local both resolve through the Local DAO, but they come from
				// separate combos and fill separate relations.
				ILocalDAO lf = (ILocalDAO) DAOFactory.getDao(Local.class);
				pcv.setLocalFilial((Local) lf.findByPk(this.localFilial.getIdLong()));
				
			}
			
			if(this.parceiro != null && this.parceiro.getId() != null){
			
				IParceiroDAO parc = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
				pcv.setParceiro((Parceiro) parc.findByPk(this.parceiro.getIdLong()));
				
			}
			
			if(this.local != null && this.local.getId() != null){
			
				ILocalDAO loc = (ILocalDAO) DAOFactory.getDao(Local.class);
				pcv.setLocal((Local) loc.findByPk(this.local.getIdLong()));
				
			}
			
			if(this.grupoParceiro != null && this.grupoParceiro.getId() != null){
			
				IGrupoParceiroDAO gpar = (IGrupoParceiroDAO) DAOFactory.getDao(GrupoParceiro.class);
				pcv.setGrupoParceiro((GrupoParceiro) gpar.findByPk(this.grupoParceiro.getIdLong()));
				
			}
			
			
			if(this.tipoPedido != null && this.tipoPedido.getId() != null){
			
				ITipoPedidoDAO tp = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
				pcv.setTipoPedido((TipoPedido) tp.findByPk(this.tipoPedido.getIdLong()));
				
			}
			
			
		}catch(DAOException e){
			// A DAOException in any lookup skips all lookups after it. The error is rethrown
			// unchecked, so callers never receive the partly filled entity.
			throw new IllegalStateException(e);
		}
		
		return pcv;
		
	}
	
}
