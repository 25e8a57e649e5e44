/*
 * Converts a persisted ProdutoTipoProduto record into a ProdutoTipoProdutoEntity. The related
 * type, product and segment are reduced to Identity references, while the color and size records
 * are copied into value objects.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtotipoproduto.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.CorVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.TamanhoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;

public class ProdutoTipoProdutoEntityFactory implements IFactory<ProdutoTipoProduto> {

	@Override
	public ProdutoTipoProdutoEntity createFrom(ProdutoTipoProduto objectTypeProduto) {
		// Stays null when the input is null, so a null record maps to a null entity rather than
		// raising an exception.
		ProdutoTipoProdutoEntity objectProdutoTipoProdutoEntity = null;

		if (objectTypeProduto != null) {
			long pk = objectTypeProduto.getPK();
			Identity<TipoProdutoEntity> idTipoProduto = Identity.createFrom(objectTypeProduto.getTipoProduto());
			Identity<ProdutoAggregate> idProduto = Identity.createFrom(objectTypeProduto.getProduto());
			Identity<SegmentoEntity> idSegmento = Identity.createFrom(objectTypeProduto.getSegmento());
			// Both value objects stay null when the record has no color or no size, and the entity
			// getters then return null.
			CorVO corVO = null;
			TamanhoVO tamanhoVO = null;

			if (objectTypeProduto.getCor() != null) {
				long idCor = objectTypeProduto.getCor().getPK();
				String codigo = objectTypeProduto.getCor().getCodigo();
				String descricao = objectTypeProduto.getCor().getDescricao();
				String cor = objectTypeProduto.getCor().getCor();
				// Active only when idnAtivo is exactly 1; any other value, such as 0 or 2, gives
				// false.
				boolean ativo = objectTypeProduto.getCor().getIdnAtivo() == 1;

				corVO = new CorVO(idCor, codigo, descricao, cor, ativo);
			}

			if (objectTypeProduto.getTamanho() != null) {
				long idTamanho = objectTypeProduto.getTamanho().getPK();
				long ordem = objectTypeProduto.getTamanho().getOrdem();
				String descricao = objectTypeProduto.getTamanho().getDescricao();
				boolean ativo = objectTypeProduto.getTamanho().getIdnAtivo() == 1;

				tamanhoVO = new TamanhoVO(idTamanho, ordem, descricao, ativo);
			}

			// The constructor takes the size before the color, which is the reverse of the order
			// in which they are built above.
			objectProdutoTipoProdutoEntity = new ProdutoTipoProdutoEntity(pk, idTipoProduto, idProduto, idSegmento,
					tamanhoVO, corVO);
		}

		return objectProdutoTipoProdutoEntity;
	}

}
