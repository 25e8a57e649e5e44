package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

/*CHECKSTYLE:OFF*/
@Audited
public class TabelaComissao implements IPrimaryKey, IDescricao, IIdnAtivo {

	/** identificador de uma versao de classe para fins de serializacao. */
	private static final long serialVersionUID = 1L;

	/** ID da entidade TabelaComissao. */
	private long idTabelaComissao;

	/** Descricao da entidade TabelaComissao. */
	private String descricao;

	/** Codigo da entidade TabelaComissao. */
	private String codigo;

	/** Data de Inicio da Vigencia da entidade TabelaComissao. */
	private Date dataInicioVigencia;

	/** Data de Fim da Vigencia da entidade TabelaComissao. */
	private Date dataFimVigencia;

	/** Indicador se a tabela esta ativa ou inativa. */
	private byte idnAtivo = 1;

	/** Sigla do Tipo de Tabela Comissao. */
	private String sglTipoTabela;

	/** Relacionamento com LocalTabelaComissao. */
	private List localTabelaComissaoList;

	/** Campo equivalente a versao da linha. */
	private long wsVersao;
	
	/** ID no ERP. */
	private String codigoERP;

	/** {@inheritDoc} */
	@Override
	public long getPK() {
		// The primary key is idTabelaComissao, so getPK and getIdTabelaComissao return the same
		// field.
		return idTabelaComissao;
	}

	/** {@inheritDoc} */
	@Override
	public void setPK(final long idTabelaComissao) {
		// The parameter shadows the field, so "this." is needed. Without it, the assignment would
		// only change the parameter and the key would stay as it was.
		this.idTabelaComissao = idTabelaComissao;
	}

	/** @return the idTabelaComissao. */
	public long getIdTabelaComissao() {
		return idTabelaComissao;
	}

	/** @param idTabelaComissao the idTabelaComissao to set. */
	public void setIdTabelaComissao(final long idTabelaComissao) {
		this.idTabelaComissao = idTabelaComissao;
	}

	/** {@inheritDoc} */
	@Override
	public String getDescricao() {
		return descricao;
	}

	/** @param descricao the descricao a ser definido. */
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	/** @return the sglTipoTabela. */
	public String getSglTipoTabela() {
		return sglTipoTabela;
	}

	/** @param sglTipoTabela the sglTipoTabela a ser definido. */
	public void setSglTipoTabela(final String sglTipoTabela) {
		// sglTipoTabela is stored as given and is not checked against any list of known siglas.
		this.sglTipoTabela = sglTipoTabela;
	}

	/** @return the codigo. */
	public String getCodigo() {
		return codigo;
	}

	/** @param codigo the codigo a ser definido. */
	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	/** @return the dataInicioVigencia. */
	public Date getDataInicioVigencia() {
		// Returns the stored Date itself, not a copy; the same applies to dataFimVigencia. No
		// ordering between the two dates is checked.
		return dataInicioVigencia;
	}

	/** @param dataInicioVigencia the dataInicioVigencia a ser definido. */
	public void setDataInicioVigencia(final Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	/** @return the dataFimVigencia. */
	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	/** @param dataFimVigencia the dataFimVigencia a ser definido. */
	public void setDataFimVigencia(final Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	/** @return the idnAtivo. */
	public byte getIdnAtivo() {
		// Starts at 1 on a new instance, so a table built in code counts as active until
		// setIdnAtivo changes it.
		return idnAtivo;
	}

	/** @param idnAtivo the idnAtivo a ser definido. */
	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/** @return the localTabelaComissaoList. */
	public List getLocalTabelaComissaoList() {
		// Raw List of LocalTabelaComissao rows, as named in the field comment. The compiler does
		// not check the element type, and the setter stores the caller's list itself.
		return localTabelaComissaoList;
	}

	/** @param localTabelaComissaoList the localTabelaComissaoList a ser definido. */
	public void setLocalTabelaComissaoList(final List localTabelaComissaoList) {
		this.localTabelaComissaoList = localTabelaComissaoList;
	}

	/** @return the codigoERP. */
	public String getCodigoERP() {
		return codigoERP;
	}

	/** @param codigoERP the codigoERP to set */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/** @return the wsVersao. */
	public long getWsVersao() {
		return wsVersao;
	}

	/** @param wsVersao the wsVersao to set */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
/*CHECKSTYLE:ON*/
