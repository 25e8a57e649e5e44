/*
 * Deletes a product application with its dependent records, and refuses when the project's harvest
 * is closed. It first removes each image link, deleting the image too when
 * imagemVinculadaNRegistros reports false for it. It then removes the recommendation links and the
 * occurrence links, and deletes the application last. A second public method removes only those
 * recommendation links that point to a given recommended product.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

public class ExcluiProdutoAplicacaoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		DAOFactory.getDao(ProdutoAplicacao.class);
		IProdutoAplicacaoImagemDAO daoImagem = (IProdutoAplicacaoImagemDAO)DAOFactory.getDao(ProdutoAplicacaoImagem.class);
		IImagemDAO imageDAO =  (IImagemDAO)DAOFactory.getDao(Imagem.class);
		ProdutoAplicacao aplicacao=(ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");
		// Needs the application to have an area and the area a project; a null anywhere in this
		// chain throws before anything is removed.
		ProjetoAgricola p = aplicacao.getProjetoAgricolaArea().getProjetoAgricola();
		Safra safraProjetoAgr = p.getSafra();

		List<ProdutoAplicacaoImagem> imagens = aplicacao.getProdutoAplicacaoImagemList();
		
		// Checked before any removal, so a closed harvest (flag 1) leaves every record untouched;
		// a project with no harvest passes.
		if (safraProjetoAgr != null && safraProjetoAgr.getIdnSafraEncerrada() == (byte)1) {
			throw new LogicException("standard.agricola.safraencerrada");
		}
		if(imagens != null && imagens.size() > 0) {
			for (ProdutoAplicacaoImagem pai : imagens) {
				// Each link is reloaded by its primary key, and that reloaded instance is the one
				// removed and the one that supplies the image.
				pai = (ProdutoAplicacaoImagem) daoImagem.findByPk(pai.getIdProdutoAplicacaoImagem());
				daoImagem.remove(pai);
				Imagem idImagem = pai.getIdImagem();
				// Runs after this link has been removed; the image is deleted only when it exists
				// and the check returns false for its key.
				if (idImagem != null && !daoImagem.imagemVinculadaNRegistros(idImagem.getPK())) {
					imageDAO.remove(idImagem);
				}
			}
			
		}

		// remove as recomendações da aplicação
		IDAO dao1=DAOFactory.getDao(ProdutoRecProAplicacao.class);

		// Child links are removed before the application itself, which is deleted last.
		for (Object prpa : aplicacao.getProdutoRecProAplicacaoList()) {
			dao1.remove((IPrimaryKey) prpa);
		}
		dao1=DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		for (Object oipa : aplicacao.getOcorrenciaIPrAplicacaoList()) {
			dao1.remove((IPrimaryKey) oipa);
		}

		DAOFactory.getDao(ProdutoAplicacao.class).remove(aplicacao);
		
	}

	
	/**
	 * Removes the application's recommendation links whose recommended product is the
	 * PRODUTORECOMENDACAO object from the context.
	 */
	public void excluiProdutoRecProAplicacao(Context contexto) throws Exception {
		ProdutoAplicacao aplicacao = (ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");
		ProdutoRecomendado recomendado = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDACAO");
		IDAO dao=DAOFactory.getDao(ProdutoRecProAplicacao.class);
		List<ProdutoRecProAplicacao> produtoRecProAplicacaoList = aplicacao.getProdutoRecProAplicacaoList();
		for (ProdutoRecProAplicacao prpa : produtoRecProAplicacaoList) {
			// A reference comparison: an equal but separately loaded instance does not match, so
			// its link is kept.
			if (recomendado == prpa.getProdutoRecomendado()){
				dao.remove(prpa);
			}
		}
	}
	
}
