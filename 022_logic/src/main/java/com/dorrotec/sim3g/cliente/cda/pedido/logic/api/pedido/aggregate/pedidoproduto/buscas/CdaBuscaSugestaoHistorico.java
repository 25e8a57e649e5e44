/*
 * Loads the product positivation history for the aggregate's client, location and professional
 * user, keyed by product id. The lookup runs only when history suggestions are enabled; otherwise
 * the method returns an empty map. Any exception is rethrown wrapped in a WSException, and the
 * timer is stopped either way.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.produtopositivacao.to.PedidoProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.produtopositivacao.ProdutoPositivacaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.HashMap;
import java.util.Map;

public class CdaBuscaSugestaoHistorico {

	private final transient ICdaAggregate aggregate;
	private final transient IPedidoConfigLogic configuracao;

	public CdaBuscaSugestaoHistorico(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
		configuracao = aggregate.getConfiguracao();
	}

	/**
	 * Busca o historico de positivacao dos produtos do cliente, quando a sugestao por historico estiver habilitada.
	 * 
	 * @throws WSException
	 */
	public Map<Long, PedidoProdutoPositivacaoTO> buscarSugestaoHistoricoMap() throws WSException {
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		Map<Long, PedidoProdutoPositivacaoTO> retorno = new HashMap<Long, PedidoProdutoPositivacaoTO>();

		try {
			ConfigPedidoSugestaoTO configSugestao = configuracao.getConfigSugestao();
			// Only the history flag gates this lookup, unlike the quantity search, which also
			// accepts the sales-suggestion flag.
			boolean exibirSugestaoQuantidade = configSugestao.isExibirSugestaoHistorico();

			if (exibirSugestaoQuantidade) {
				// Each id is read with longValue(), so a null id from the aggregate fails here,
				// and the catch below rethrows it as a WSException.
				Identity<ClienteEntity> idCliente = Identity.createFrom(aggregate.getIdCliente().longValue());
				Identity<LocalAggregate> idLocal = Identity.createFrom(aggregate.getIdLocal().longValue());
				Identity<UsuarioEntity> idUsuarioProfissional = Identity.createFrom(aggregate.getIdUsuarioProfissional().longValue());

				// On success, the empty map created above is replaced by the positivation logic's
				// result.
				retorno = new ProdutoPositivacaoLogic().pesquisaProdutoPositivacao(idCliente.longValue(), idUsuarioProfissional.longValue(),
						idLocal.longValue(), null, null, null, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new WSException(e);
		} finally {
			// Running in finally, the timer is stopped and printed on both the normal and the
			// failing path.
			cronometro.pararEImprimirMillisegundos();
		}
		return retorno;
	}
}
