/*
 * Converts a ProdutoEmbalagem persistence object into a ProdutoEmbalagemEntity. A row with a
 * non-zero primary key is reloaded through the DAO before its values are copied, while an unsaved
 * row (key 0) is copied directly. A null input, or a reload that finds nothing, yields null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.model.EmbalagemEntity;

public class ProdutoEmbalagemEntityFactory {


	public ProdutoEmbalagemEntityFactory() {

	}


	public ProdutoEmbalagemEntity createFrom(ProdutoEmbalagem produtoEmbalagem) {
		ProdutoEmbalagemEntity produtoEmbalagemEntity;

		if (produtoEmbalagem == null) {
			produtoEmbalagemEntity = null;
		} else if (produtoEmbalagem.getPK() == 0) {
			Identity<EmbalagemEntity> embalagem = Identity.createFrom(produtoEmbalagem.getEmbalagem());
			// idnPadrao equal to 1 becomes true; any other value, such as 0, becomes false.
			produtoEmbalagemEntity = new ProdutoEmbalagemEntity(
				produtoEmbalagem.getPK(), produtoEmbalagem.getEmbalagem().getSglEmbalagem(),
				produtoEmbalagem.getFatorEmbalagem(), produtoEmbalagem.getFatorEmbalagemPadrao(),
				produtoEmbalagem.getFatorPreco(), produtoEmbalagem.getQuantidadeMultiploVenda(),
				embalagem,
				(produtoEmbalagem.getIdnPadrao() == 1 ? true : false));
		} else {
			try {
				// Busca novamente a entidade ProdutoEmbalagem.
				IDAO produtoEmbalagemDAO = DAOFactory.getDao(ProdutoEmbalagem.class);

				// Reloading replaces the argument with the stored row, so values changed only in
				// memory on the passed object are not used.
				produtoEmbalagem = (ProdutoEmbalagem) produtoEmbalagemDAO.findByPk(produtoEmbalagem.getPK());
			} catch (DAOException e) {
				// A failed lookup only prints the stack trace; produtoEmbalagem still holds the
				// passed-in object, so the entity is built from it.
				e.printStackTrace();
			}

			// If the reload returned null, no entity is built and the method returns null.
			if (produtoEmbalagem == null) {
				produtoEmbalagemEntity = null;
			} else {
				Identity<EmbalagemEntity> embalagem = Identity.createFrom(produtoEmbalagem.getEmbalagem());
				produtoEmbalagemEntity = new ProdutoEmbalagemEntity(
					produtoEmbalagem.getPK(), produtoEmbalagem.getEmbalagem().getSglEmbalagem(),
					produtoEmbalagem.getFatorEmbalagem(), produtoEmbalagem.getFatorEmbalagemPadrao(),
					produtoEmbalagem.getFatorPreco(), produtoEmbalagem.getQuantidadeMultiploVenda(),
					embalagem,
					(produtoEmbalagem.getIdnPadrao() == 1 ? true : false));
			}
		}

		return produtoEmbalagemEntity;
	}

}
