/*
 * Builds restrictions for TipoSituacaoCadastro queries. Each instance method appends one test to
 * the inherited group and returns this, so filters chain. The group type set at construction
 * decides how the tests combine.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;

public class TipoSituacaoCadastroQueryBuilder extends QueryBuilder<TipoSituacaoCadastroQueryBuilder>{



	public TipoSituacaoCadastroQueryBuilder() {
		super(TipoSituacaoCadastro.class);
	}

	/**
	 * restricao is the group type, such as IRestriction.AND, that joins the restrictions added
	 * later.
	 */
	public TipoSituacaoCadastroQueryBuilder(int restricao) {
		super(TipoSituacaoCadastro.class, restricao);
	}
	
	public TipoSituacaoCadastroQueryBuilder sglTipoCadastro(String sglTipoSituacao){
		group.add(new Restriction(IRestriction.EQ, "sglTipoSituacaoCadastro", sglTipoSituacao));
		return this;
	}
	
	public TipoSituacaoCadastroQueryBuilder cliente(Identity<ClienteEntity> idCliente){
		// Matches through the parceiroList association against the client's id; idCliente cannot
		// be null, because longValue is called on it.
		group.add(new Restriction(IRestriction.EQ, "parceiroList.idParceiro", idCliente.longValue()));
		return this;
	}
	
	@Override
	public TipoSituacaoCadastroQueryBuilder somenteAtivos(){
		// Active means idnAtivo equal to byte 1; rows with 0 or any other value are left out.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
	
	public static TipoSituacaoCadastroQueryBuilder and(){
		// and() starts a builder with the AND group.
		return new TipoSituacaoCadastroQueryBuilder(IRestriction.AND);
	}

	public TipoSituacaoCadastroQueryBuilder padrao() {
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
		return this;
	}

	public TipoSituacaoCadastroQueryBuilder descricao(String descricao) {
		// Uses CONTAINS rather than EQ, so a part of the description is enough to match.
		group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}
	
	
}
