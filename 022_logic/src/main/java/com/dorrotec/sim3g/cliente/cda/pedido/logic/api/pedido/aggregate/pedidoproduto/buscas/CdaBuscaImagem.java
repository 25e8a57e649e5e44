/*
 * Returns the ids of the given products that have at least one image. Under Hibernate it projects
 * the product id straight from the image query. Otherwise it runs a product query that takes the
 * image query as a sub-filter and returns the matching ids. The aggregate passed to the
 * constructor is not kept.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.query.ProdutoImagemQueryBuilder;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CdaBuscaImagem {

	public CdaBuscaImagem(ICdaAggregate aggregate) {
	}
	
	public Set<Long> buscarImagemProdutos(Set<Long> idProdutos) throws WSException {

		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

		Set<Long> retorno = new HashSet<>();

		ProdutoImagemQueryBuilder query = ProdutoImagemQueryBuilder.and();
		query.produtos(idProdutos);
		
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);
		
		if (service.isHibernate()) {
			query.addProjection("produto.idProduto");
			List<Long> ids = DAOFactory.getDao(ProdutoImagem.class).execute(query.getQueryObject());
			// Copying into a HashSet drops the ids that repeat when a product has several images.
			retorno = new HashSet<>(ids);
		} else {
			retorno = ProdutoQueryBuilder.and()
					.produtoImagem(query)
					.getIds();
		}

		c.pararEImprimirMillisegundos();
		
		return retorno;
	}

}
