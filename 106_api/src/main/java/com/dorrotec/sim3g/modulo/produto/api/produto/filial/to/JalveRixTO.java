package com.dorrotec.sim3g.modulo.produto.api.produto.filial.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

/**
 * Grid row tying a product to a branch. The branch Local id comes from getId, the grid key, while
 * idJalveRix is the link's own key.
 */
public class JalveRixTO extends ASlickGridKey {

	private long idProduto;
	private long idJalveRix;
	private String descricao;
	private byte idnAtivo;
	private BigDecimal quantidade;
	private ComboTO segmento;

	public long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	public long getIdJalveRix() {
		return idJalveRix;
	}

	public void setIdJalveRix(long idJalveRix) {
		this.idJalveRix = idJalveRix;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public ComboTO getSegmento() {
		return segmento;
	}

	public void setSegmento(ComboTO idSegmento) {
		this.segmento = idSegmento;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal qtdPadrao) {
		this.quantidade = qtdPadrao;
	}

	@Override
	public JalveRix toEntity() {
		return toEntity(new JalveRix());
	}

	@Override
	public JalveRix toEntity(IPrimaryKey entity) {
		// The argument must be a JalveRix, otherwise a ClassCastException is thrown. Its
		// fields are overwritten in place and the same object is returned.
		JalveRix pf = (JalveRix) entity;
		pf.setPK(this.getIdJalveRix());
		/* fk Produto */
		Produto prod = new Produto();
		// The new Produto and Local carry only their id.
		prod.setIdProduto(this.getIdProduto());
		pf.setProduto(prod);
		/* fk Filial */
		Local localFilial = new Local();
		// The branch id is taken from getId, not from any field of this class.
		localFilial.setIdLocal(this.getId());
		pf.setLocalFilial(localFilial);
		/* Preenche o segmento, se houver. */
		if (getSegmento() != null && getSegmento().getId() != null) {
			Segmento segmento = new Segmento();
			segmento.setIdSegmento(getSegmento().getIdLong());
			pf.setSegmento(segmento);
		} else {
			pf.setSegmento(null);
		}

		// Copied even when null.
		pf.setQuantidade(getQuantidade());

		return pf;
	}

}
