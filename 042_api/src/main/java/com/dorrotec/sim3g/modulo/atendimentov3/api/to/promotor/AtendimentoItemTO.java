/*
 * Maps a served item of a service visit between the grid and the AtendimentoItem entity. The
 * entity constructor flattens the item's product into a combo plus its code and additional code,
 * and turns its justification type into a combo. toEntity builds a new entity from the grid key,
 * the service id, the product id, the guarantee flag and the note. Only the no-argument toEntity
 * does this mapping; the overload taking an entity returns null and fills nothing.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class AtendimentoItemTO extends ASlickGridKey{
	private Long idItemAtendido;
	private Long idAtendimento;
	private ComboTO produto;	
	private String codigoProduto;
	private String codigoAdicionalProduto;	
	private byte idnGeraGarantia;
	private ComboTO tipoJustificativaItem;
	private String observacao;
	
	public AtendimentoItemTO(){
		
	}
	
	/**
	 * The service and product must be present, as they are dereferenced directly; a missing
	 * justification type leaves that combo null. The same key fills both the grid id and
	 * idItemAtendido.
	 */
	public AtendimentoItemTO(AtendimentoItem entity){
		this.setId(entity.getPK());
		this.idItemAtendido = entity.getPK();
		this.idAtendimento = entity.getAtendimento().getPK();
		this.produto = new ComboTO(entity.getProduto().getPK(),entity.getProduto().getDescricao());
		this.codigoProduto = entity.getProduto().getCodigo();
		this.codigoAdicionalProduto = entity.getProduto().getCodigoAdicional();			
		this.idnGeraGarantia = entity.getIdnGeraGarantia();
		if (entity.getTipoJustificativaItem() != null)
			this.tipoJustificativaItem = new ComboTO(entity.getTipoJustificativaItem().getPK(), entity.getTipoJustificativaItem().getDescricao());
		this.observacao = entity.getObservacao();
	}
	
	public Long getIdItemAtendido() {
		return idItemAtendido;
	}
	
	public void setIdItemAtendido(Long idItemAtendido) {
		this.idItemAtendido = idItemAtendido;
	}
	
	public Long getIdAtendimento() {
		return idAtendimento;
	}
	
	public void setIdAtendimento(Long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	
	public ComboTO getProduto() {
		return produto;
	}
	
	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}
	
	public String getCodigoProduto() {
		return codigoProduto;
	}
	
	public void setCodigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
	}
	
	public String getCodigoAdicionalProduto() {
		return codigoAdicionalProduto;
	}

	public void setCodigoAdicionalProduto(String codigoAdicionalProduto) {
		this.codigoAdicionalProduto = codigoAdicionalProduto;
	}

	public byte getIdnGeraGarantia() {
		return idnGeraGarantia;
	}
	
	public void setIdnGeraGarantia(byte idnGeraGarantia) {
		this.idnGeraGarantia = idnGeraGarantia;
	}
	
	public ComboTO getTipoJustificativaItem() {
		return tipoJustificativaItem;
	}
	
	public void setTipoJustificativaItem(ComboTO tipoJustificativaItem) {
		this.tipoJustificativaItem = tipoJustificativaItem;
	}

	public String getObservacao() {
		return observacao;
	}
	
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	@Override
	public AtendimentoItem toEntity(){
		AtendimentoItem ai = new AtendimentoItem();
		// The key comes from the grid id, not from idItemAtendido. The two match only when they
		// are set from the same source, as the entity constructor does.
		ai.setPK(this.getId());
		
		Atendimento a = new Atendimento();
		a.setPK(this.idAtendimento);
		ai.setAtendimento(a);
		
		if(produto != null){
			Produto p = new Produto();
			p.setPK(produto.getIdLong());
			ai.setProduto(p);
		}
				
		// The justification type is attached only when the guarantee flag equals 1. With flag 0
		// and a justification chosen, the entity gets none, while the flag itself is always copied
		// below.
		if ((tipoJustificativaItem != null) && (idnGeraGarantia == 1)) {
			TipoJustificativaItem tji = new TipoJustificativaItem();
			tji.setPK(tipoJustificativaItem.getIdLong());
			ai.setTipoJustificativaItem(tji);
		}
		
		ai.setObservacao(observacao);
		ai.setIdnGeraGarantia(idnGeraGarantia);		
		return ai;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}
}
