/*
 * Builds a value key for cached CDA lookups from six long ids read once from an ICdaAggregate.
 * equals and hashCode compare all six fields, so two aggregates with the same ids land on the same
 * cache entry. Only the constructor sets the fields and nothing changes them afterwards, so a
 * key's hash stays fixed while it sits in a map.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Chave de cache da CDA, formada pelos IDs (long) das entidades do pedido.
 * A condicao de pagamento so entra na chave quando a sua logica esta ativa.
 */
public class CdaCacheKey {

	/* ========================================================
	 * Entidades base da CDA
	 =========================================================*/
	private long idUsuarioProfissional;
	private long idCliente;
	
	/* ========================================================
	 * Entidades auxiliares
	 =========================================================*/
	private long idLocal;
	private long idFilial;
	private long idTabelaPreco;
	private long idCondicaoPagamento;

	/**
	 * Each id is copied only when ModelUtil.isNotEmptyAndNotNew accepts it; otherwise the field
	 * keeps Java's default 0, so aggregates that lack the same ids get equal keys.
	 */
	public CdaCacheKey(ICdaAggregate cda){
		Identity<UsuarioEntity> idUsuarioProfissional = cda.getIdUsuarioProfissional();
		if(ModelUtil.isNotEmptyAndNotNew(idUsuarioProfissional)){
			this.idUsuarioProfissional = idUsuarioProfissional.longValue();	
		}
		Identity<ClienteEntity> idCliente = cda.getIdCliente();
		if(ModelUtil.isNotEmptyAndNotNew(idCliente)){
			this.idCliente = idCliente.longValue();	
		}
		Identity<LocalAggregate> idLocal = cda.getIdLocal();
		if(ModelUtil.isNotEmptyAndNotNew(idLocal)){
			this.idLocal = idLocal.longValue();	
		}
		Identity<FilialEntity> idFilial = cda.getIdFilialVenda();
		if(ModelUtil.isNotEmptyAndNotNew(idFilial)){
			this.idFilial = idFilial.longValue();	
		}
		
		Identity<TabelaPrecoEntity> idTabelaPreco = cda.getIdTabelaPreco();
		if(ModelUtil.isNotEmptyAndNotNew(idTabelaPreco)){
			this.idTabelaPreco = idTabelaPreco.longValue();	
		}
		
		// getCondicaoPagamentoLogic() must not return null, as it is called without a check before
		// the payment condition id is read.
		if(cda.getCondicaoPagamentoLogic().isAtivo()){
			Identity<CondicaoPagamentoEntity> idCondicaoPagamento = cda.getIdCondicaoPagamento();
			if(ModelUtil.isNotEmptyAndNotNew(idCondicaoPagamento)){
				this.idCondicaoPagamento = idCondicaoPagamento.longValue();	
			}			
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each long is folded into an int by XOR of its high and low halves: 5 stays 5, while
		// 4294967297 (2^32 + 1) gives 2^32, whose int cast is 0.
		result = prime * result + (int) (idCliente ^ (idCliente >>> 32));
		result = prime * result + (int) (idCondicaoPagamento ^ (idCondicaoPagamento >>> 32));
		result = prime * result + (int) (idFilial ^ (idFilial >>> 32));
		result = prime * result + (int) (idLocal ^ (idLocal >>> 32));
		result = prime * result + (int) (idTabelaPreco ^ (idTabelaPreco >>> 32));
		result = prime * result + (int) (idUsuarioProfissional ^ (idUsuarioProfissional >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means an instance of a subclass never equals a plain
		// CdaCacheKey, even when all ids match.
		if (getClass() != obj.getClass())
			return false;
		CdaCacheKey other = (CdaCacheKey) obj;
		if (idCliente != other.idCliente)
			return false;
		if (idCondicaoPagamento != other.idCondicaoPagamento)
			return false;
		if (idFilial != other.idFilial)
			return false;
		if (idLocal != other.idLocal)
			return false;
		if (idTabelaPreco != other.idTabelaPreco)
			return false;
		if (idUsuarioProfissional != other.idUsuarioProfissional)
			return false;
		return true;
	}
}
