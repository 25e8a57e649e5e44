/*
 * Defines one input parameter of a cube profile as an Envers-audited bean. It holds two byte
 * flags, a name, the strings instrucaoWhere and instrucaoParametro, an origin table and column, a
 * data type, a component type and a raw list of options. Every accessor only reads or assigns its
 * field, so no rule between these values is enforced here. Linking to a CuboProfile does not
 * update that profile's cuboProfileParametroList.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Implements IPrimaryKey, IDescricao and IOrdem only. Although it has getIdnAtivo and setIdnAtivo,
 * it cannot be passed where an IIdnAtivo is expected.
 */
@Audited
public class CuboProfileParametro implements IPrimaryKey, IDescricao, IOrdem {

	private static final long serialVersionUID = 1L;
	private long idCuboProfileParametro;
	/**
	 * Both byte flags start at 1 on a new instance and keep that value until their setters are
	 * called.
	 */
	private byte idnObrigatorio = (byte) 1;
	private byte idnAtivo = (byte) 1;
	private String descricao;
	private long ordem;
	/**
	 * Stored as free text; nothing here parses or checks it.
	 */
	private String limiteFaixaParametro;
	/**
	 * A free String: nothing here limits it to the NomeTabelaOrigem constants below. Comparing
	 * against them must match case, since values such as "GrupoProduto" are mixed case.
	 */
	private String nomeTabelaOrigem;
	private String nomeColunaOrigem;
	private CuboProfile cuboProfile;
	private CuboTipoDado cuboTipoDado;
	private CuboTipoComponente cuboTipoComponente;
	private List cuboProfileParamOpcaoList;
	private String nomeParametro;
	private String instrucaoWhere;
	private String instrucaoParametro;
	private String codigoERP;
	private long wsVersao;

	public CuboProfileParametro() {
	}

	@Override
	public long getPK() {
		// getPK and setPK forward to idCuboProfileParametro, which is 0 on a fresh instance.
		return getIdCuboProfileParametro();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdCuboProfileParametro(pkValue);
	}

	public long getIdCuboProfileParametro() {
		return this.idCuboProfileParametro;
	}

	public void setIdCuboProfileParametro(final long idCuboProfileParametro) {
		this.idCuboProfileParametro = idCuboProfileParametro;
	}

	public byte getIdnObrigatorio() {
		return this.idnObrigatorio;
	}

	public void setIdnObrigatorio(final byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public String getLimiteFaixaParametro() {
		return this.limiteFaixaParametro;
	}

	public void setLimiteFaixaParametro(final String limiteFaixaParametro) {
		this.limiteFaixaParametro = limiteFaixaParametro;
	}

	public String getNomeTabelaOrigem() {
		return this.nomeTabelaOrigem;
	}

	public void setNomeTabelaOrigem(final String nomeTabelaOrigem) {
		this.nomeTabelaOrigem = nomeTabelaOrigem;
	}

	public String getNomeColunaOrigem() {
		return this.nomeColunaOrigem;
	}

	public void setNomeColunaOrigem(final String nomeColunaOrigem) {
		this.nomeColunaOrigem = nomeColunaOrigem;
	}

	public CuboProfile getCuboProfile() {
		return this.cuboProfile;
	}

	public void setCuboProfile(final CuboProfile cuboProfile) {
		this.cuboProfile = cuboProfile;
	}

	public CuboTipoDado getCuboTipoDado() {
		return this.cuboTipoDado;
	}

	public void setCuboTipoDado(final CuboTipoDado cuboTipoDado) {
		this.cuboTipoDado = cuboTipoDado;
	}

	public CuboTipoComponente getCuboTipoComponente() {
		return this.cuboTipoComponente;
	}

	public void setCuboTipoComponente(final CuboTipoComponente cuboTipoComponente) {
		this.cuboTipoComponente = cuboTipoComponente;
	}

	@NotAudited
	public List getCuboProfileParamOpcaoList() {
		return this.cuboProfileParamOpcaoList;
	}

	public void setCuboProfileParamOpcaoList(final List cuboProfileParamOpcaoList) {
		this.cuboProfileParamOpcaoList = cuboProfileParamOpcaoList;
	}

	public String getNomeParametro() {
		return this.nomeParametro;
	}

	public void setNomeParametro(final String nomeParametro) {
		this.nomeParametro = nomeParametro;
	}

	public String getInstrucaoWhere() {
		return this.instrucaoWhere;
	}

	public void setInstrucaoWhere(final String instrucaoWhere) {
		this.instrucaoWhere = instrucaoWhere;
	}

	public String getInstrucaoParametro() {
		return this.instrucaoParametro;
	}

	public void setInstrucaoParametro(final String instrucaoParametro) {
		this.instrucaoParametro = instrucaoParametro;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * An inner class of String constants. Unlike the sibling constant classes, these values are
	 * mixed-case names such as "LocalFilial" while the constant names are upper case. A
	 * String.equals check against a stored value therefore matches the value, not the constant's
	 * name.
	 */
	public class NomeTabelaOrigem {
		public static final String CIDADE = "Cidade";
		public static final String COTA = "Cota";
		public static final String CULTURA = "Cultura";
		public static final String GRUPOPRODUTO = "GrupoProduto";
		public static final String LOCAL = "Local";
		public static final String LOCALFILIAL = "LocalFilial";
		public static final String META = "Meta";
		public static final String PARCEIRO = "Parceiro";
		public static final String PRODUTO = "Produto";
		public static final String SAFRA = "Safra";
		public static final String TIPOAPROVACAO = "TipoAprovacao";
		public static final String TIPOCHAMADO = "TipoChamado";
		public static final String TIPOSITUACAOAPROVACAO = "TipoSituacaoAprovacao";
		public static final String TIPOUSUARIO = "TipoUsuario";
		public static final String UNIDADEFEDERATIVA = "UnidadeFederativa";
		public static final String USUARIO = "Usuario";
	}

}
