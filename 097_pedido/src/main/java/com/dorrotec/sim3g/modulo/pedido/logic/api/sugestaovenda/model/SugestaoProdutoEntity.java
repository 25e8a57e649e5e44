/*
 * Wraps a SugestaoProduto row so callers can read and set it by plain ids. On set, the links to a
 * sale suggestion and to a product are resolved into loaded objects. On get, they are turned back
 * into an id or an id-and-description pair. The suggested quantity is stored with null replaced by
 * zero.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class SugestaoProdutoEntity extends AEntity<SugestaoProduto> implements ISugestaoProdutoEntity {
	public SugestaoProdutoEntity() {
		super(new SugestaoProduto());
	}

	public SugestaoProdutoEntity(SugestaoProduto sp) {
		super(sp);
	}
	
	@Override
	public long getIdSugestaoVenda() {
		// Returns 0 when no sale suggestion is linked, so callers get a number instead of having
		// to check for null.
		return dbEntity.getSugestaoVenda() != null ? dbEntity.getSugestaoVenda().getPK() : 0;
	}

	@Override
	public ComboTO getIdProduto() {
		// With no product linked this yields an id of 0 and an empty description rather than null.
		return dbEntity.getProduto() != null ? new ComboTO(dbEntity.getProduto().getPK(), dbEntity.getProduto().getDescricao()) : new ComboTO(0L, "");
	}

	@Override
	public BigDecimal getQuantidadeSugerida() {
		return dbEntity.getQuantidadeSugerida();
	}

	@Override
	public void setIdSugestaoVenda(long idSugestaoVenda) throws Exception {
		// An id of 0 is ignored, which leaves any existing link in place; any other id is turned
		// into a typed Identity and resolved to the stored SugestaoVenda.
		if(idSugestaoVenda != 0) {
			Identity<SugestaoVendaEntity> id = Identity.createFrom(idSugestaoVenda);
			dbEntity.setSugestaoVenda(EntityHelper.getDbEntity(id, SugestaoVendaEntity.class));
		}
	}

	@Override
	public void setIdProduto(ComboTO idProduto) throws Exception {
		// Null is ignored; otherwise the product is fetched by primary key and whatever the lookup
		// returns is stored on the row.
		if(idProduto != null) {
			IDAO dao = DAOFactory.getDao(Produto.class);
			Produto produto = (Produto) dao.findByPk(idProduto.getIdLong());
			dbEntity.setProduto(produto);
		}
	}

	@Override
	public void setQuantidadeSugerida(BigDecimal quantidadeSugerida) throws Exception {
		// Null becomes zero, so this setter never stores a null quantity.
		BigDecimal decimal = quantidadeSugerida == null ? DecimalUtils.zero() : quantidadeSugerida;
		dbEntity.setQuantidadeSugerida(decimal);
	}
}
