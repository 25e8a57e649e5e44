/*
 * Grid row for an integration setting, copied field by field from and to a WsConfigIntegracao
 * entity. The entity-based constructor marks the row as already persisted, while the no-argument
 * one leaves that to the superclass. toEntity writes every field, with the grid id as primary key,
 * onto a new or given entity.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.integracao;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsConfigIntegracao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Linha do grid de configuração das integrações.
 */
public class WsConfigIntegracaoTO extends ASlickGridKey {

	private static final long serialVersionUID = 1L;

	private String erp;
	private String contexto;
	private String descricao;
	private String tabela;
	private String campo;
	private byte[] valor;
	private byte idnAtivo;

	public WsConfigIntegracaoTO() {
		super();
	}

	public WsConfigIntegracaoTO(IPrimaryKey ipk) {
		super();
		// Any key of another entity type fails here with ClassCastException.
		WsConfigIntegracao config = (WsConfigIntegracao) ipk;
		setId(config.getPK());
		erp = config.getErp();
		contexto = config.getContexto();
		descricao = config.getDescricao();
		tabela = config.getTabela();
		campo = config.getCampo();
		valor = config.getValor();
		idnAtivo = config.getIdnAtivo();
		setIdnPersistido(true);
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new WsConfigIntegracao());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		WsConfigIntegracao config = (WsConfigIntegracao) entity;
		config.setPK(getId());
		config.setErp(erp);
		config.setContexto(contexto);
		config.setDescricao(descricao);
		config.setTabela(tabela);
		config.setCampo(campo);
		config.setValor(valor);
		config.setIdnAtivo(idnAtivo);
		return config;
	}
}
