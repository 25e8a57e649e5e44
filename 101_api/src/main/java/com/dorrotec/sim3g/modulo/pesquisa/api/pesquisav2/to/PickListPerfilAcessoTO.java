package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Grid row for one access profile in a survey pick list. The toEntity methods turn it into a
 * UsuarioPesquisa link between that profile and the survey.
 */
public class PickListPerfilAcessoTO extends ASlickGridKey implements Comparable<PickListPerfilAcessoTO> {
	private long idPesquisa;
	private long idEntidade;
	private String descricao;
	private String nome;
	private byte idnAtivo;
	private byte idnAdministrador;
	private String sglPerfilAcesso;
	private long tipoPonto;
	private byte idnPontoObrigatorio;
	private ComboTO atendimentoConfig;
	private ComboTO tipoAtendimentoPadrao;
	private String sglAcaoSelecaoCliente;
	
	/**
	 * @return the idPesquisa
	 */
	public long getIdPesquisa() {
		return idPesquisa;
	}

	/**
	 * @param idPesquisa
	 *            the idPesquisa to set
	 */
	public void setIdPesquisa(long idPesquisa) {
		this.idPesquisa = idPesquisa;
	}
	
	/**
	 * @return the idEntidade
	 */
	public long getIdEntidade() {
		return idEntidade;
	}

	/**
	 * @param idEntidade
	 *            the idEntidade to set
	 */
	public void setIdEntidade(long idEntidade) {
		this.idEntidade = idEntidade;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * @return the nome
	 */
	public String getNome() {
		return nome;
	}
	
	/**
	 * @param nome the nome to set
	 */
	public void setNome(String nome) {
		this.nome = nome;
	}
	
	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * @param idnAtivo
	 *            the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * @return the idnAdministrador
	 */
	public byte getIdnAdministrador() {
		return idnAdministrador;
	}

	/**
	 * @param idnAdministrador
	 *            the idnAdministrador to set
	 */
	public void setIdnAdministrador(byte idnAdministrador) {
		this.idnAdministrador = idnAdministrador;
	}
	
	/**
	 * @return the sglPerfilAcesso
	 */
	public String getSglPerfilAcesso() {
		return sglPerfilAcesso;
	}

	/**
	 * @param sglPerfilAcesso the sglPerfilAcesso to set
	 */
	public void setSglPerfilAcesso(String sglPerfilAcesso) {
		this.sglPerfilAcesso = sglPerfilAcesso;
	}

	/**
	 * @return the tipoPonto
	 */
	public long getTipoPonto() {
		return tipoPonto;
	}

	/**
	 * @param tipoPonto the tipoPonto to set
	 */
	public void setTipoPonto(long tipoPonto) {
		this.tipoPonto = tipoPonto;
	}

	/**
	 * @return the idnPontoObrigatorio
	 */
	public byte getIdnPontoObrigatorio() {
		return idnPontoObrigatorio;
	}

	/**
	 * @param idnPontoObrigatorio the idnPontoObrigatorio to set
	 */
	public void setIdnPontoObrigatorio(byte idnPontoObrigatorio) {
		this.idnPontoObrigatorio = idnPontoObrigatorio;
	}

	/**
	 * @return the atendimentoConfig
	 */
	public ComboTO getAtendimentoConfig() {
		return atendimentoConfig;
	}

	/**
	 * @param atendimentoConfig the atendimentoConfig to set
	 */
	public void setAtendimentoConfig(ComboTO atendimentoConfig) {
		this.atendimentoConfig = atendimentoConfig;
	}

	/**
	 * @return the tipoAtendimentoPadrao
	 */
	public ComboTO getTipoAtendimentoPadrao() {
		return tipoAtendimentoPadrao;
	}

	/**
	 * @param tipoAtendimentoPadrao the tipoAtendimentoPadrao to set
	 */
	public void setTipoAtendimentoPadrao(ComboTO tipoAtendimentoPadrao) {
		this.tipoAtendimentoPadrao = tipoAtendimentoPadrao;
	}
	
	

	/**
	 * @return the sglAcaoSelecaoCliente
	 */
	public String getSglAcaoSelecaoCliente() {
		return sglAcaoSelecaoCliente;
	}

	/**
	 * @param sglAcaoSelecaoCliente the sglAcaoSelecaoCliente to set
	 */
	public void setSglAcaoSelecaoCliente(String sglAcaoSelecaoCliente) {
		this.sglAcaoSelecaoCliente = sglAcaoSelecaoCliente;
	}

	@Override
	public int compareTo(PickListPerfilAcessoTO o) {
		return 0;
	}
	
	@Override
	public IPrimaryKey toEntity() {
		// Starts from a new UsuarioPesquisa, so the key is set only when the lookup below finds an
		// existing link.
		return toEntity(new UsuarioPesquisa());
	}
	
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The passed entity must be a UsuarioPesquisa. It is filled in place and returned, so the
		// caller's object and the result are the same instance.
		UsuarioPesquisa up = (UsuarioPesquisa) entity;
		// Looks for an existing link with this row's id as the profile and idPesquisa as the
		// survey. When one is found, its key is reused so the result refers to that row.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<>(UsuarioPesquisa.class);
		query.field("perfilAcesso.idPerfilAcesso", this.getId());
		query.field("pesquisa.idPesquisa", this.getIdPesquisa());
		try {
			// A null result leaves the key of the passed entity as it was.
			UsuarioPesquisa e = query.getUniqueResult(Boolean.FALSE, Boolean.TRUE, Boolean.TRUE);
			if(e!=null){
				up.setPK(e.getPK());
			}
		} catch (DAOException e) {
			// A failed lookup is only printed. The entity is still built below, without the
			// existing key.
			e.printStackTrace();
		}
		PerfilAcesso pa = new PerfilAcesso();
		// The profile reference takes idEntidade, while the lookup above filters on getId(). The
		// two are separate fields.
		pa.setIdPerfilAcesso(this.idEntidade);
		up.setPerfilAcesso(pa);
		// A survey id of 0 means no survey. The passed entity's survey link is then left as it
		// was.
		if(this.idPesquisa!=0){
			Pesquisa p = new Pesquisa();
			p.setIdPesquisa(this.idPesquisa);
			up.setPesquisa(p);
		}
		return up;
	}

}
