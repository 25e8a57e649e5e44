/*
 * Carries one expense row of a trip between a grid and the ViagemDespesa entity, extending
 * ASlickGridKey so each row has an id. Selections arrive as ComboTO values next to their option
 * lists, and toEntity resolves each selected option to its entity through DAOFactory lookups
 * before copying the plain fields across. Two money fields, valorLimite and valorDiferenca, are
 * rounded in their setters by setScale, which reads the decimal-place count from a parameter
 * service on every call. The option lists, idnValidaValorLimite, valorLimite, qtdAnexos and
 * isReembolsarEditable live on this object only, since toEntity never copies them.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.dao.api.ITipoDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.numberutils.annotation.ConfigDecimal;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

public class ViagemDespesaTO extends ASlickGridKey {

	private Viagem viagem;
	private Date data;
	private ComboTO tipoDespesa;
	private List<ComboTO> tipoDespesaList;
	private byte idnValidaValorLimite;
	private ComboTO cliente;
	private List<ComboTO> clienteList;
	private String numeroDocumento;
	private String fornecedor;
	private BigDecimal km;
	private ComboTO tipoCobranca;
	private List<ComboTO> tipoCobrancaList;
	private byte idnReembolsavel;	
	/**
	 * Rounded by setScale in its setter, but held here only, because toEntity does not copy it to
	 * the entity.
	 */
	private BigDecimal valorLimite;
	/**
	 * The setter stores this value exactly as given and does no rounding of its own. The
	 * annotation only records a parameter name and casasDecimais 3.
	 */
	@ConfigDecimal(tipoValor = 2, paramCasasDec = "QTD_CASAS_DECIMAIS_QUANTIDADE_DESPESA", casasDecimais = 3)
	private BigDecimal quantidade;
	@ConfigDecimal(tipoValor = 1, paramCasasDec = "QTD_CASAS_DECIMAIS_MONETARIO_DESPESA", casasDecimais = 3)
	private BigDecimal valorUnitario;
	private BigDecimal valorTotal;
	private BigDecimal valorDiferenca;	
	private String observacao;
	private long qtdAnexos;
	/**
	 * Starts true, so a row counts as editable until setReembolsarEditable(false) is called.
	 */
	private boolean isReembolsarEditable = true;
	
	public Viagem getViagem() {
		return viagem;
	}

	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}
	
	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public ComboTO getTipoDespesa() {
		return tipoDespesa;
	}

	public void setTipoDespesa(ComboTO tipoDespesa) {
		this.tipoDespesa = tipoDespesa;
	}

	public List<ComboTO> getTipoDespesaList() {
		return tipoDespesaList;
	}

	public void setTipoDespesaList(List<ComboTO> tipoDespesaList) {
		this.tipoDespesaList = tipoDespesaList;
	}

	public byte getIdnValidaValorLimite() {
		return idnValidaValorLimite;
	}

	public void setIdnValidaValorLimite(byte idnValidaValorLimite) {
		this.idnValidaValorLimite = idnValidaValorLimite;
	}

	public ComboTO getCliente() {
		return cliente;
	}

	public void setCliente(ComboTO cliente) {
		this.cliente = cliente;
	}

	public List<ComboTO> getClienteList() {
		return clienteList;
	}

	public void setClienteList(List<ComboTO> clienteList) {
		this.clienteList = clienteList;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getFornecedor() {
		return fornecedor;
	}

	public void setFornecedor(String fornecedor) {
		this.fornecedor = fornecedor;
	}

	public BigDecimal getKm() {
		return km;
	}

	public void setKm(BigDecimal km) {
		this.km = km;
	}

	public ComboTO getTipoCobranca() {
		return tipoCobranca;
	}

	public void setTipoCobranca(ComboTO tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	public List<ComboTO> getTipoCobrancaList() {
		return tipoCobrancaList;
	}

	public void setTipoCobrancaList(List<ComboTO> tipoCobrancaList) {
		this.tipoCobrancaList = tipoCobrancaList;
	}

	public byte getIdnReembolsavel() {
		return idnReembolsavel;
	}

	public void setIdnReembolsavel(byte idnReembolsavel) {
		this.idnReembolsavel = idnReembolsavel;
	}

	public BigDecimal getValorLimite() {
		return valorLimite;
	}

	public void setValorLimite(BigDecimal valorLimite) {
		// A null limit stays null. Any other value is rounded before it is stored.
		this.valorLimite = setScale(valorLimite);		
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getValorUnitario() {
		return valorUnitario;
	}

	public void setValorUnitario(BigDecimal valorUnitario) {
		this.valorUnitario = valorUnitario;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public BigDecimal getValorDiferenca() {
		return valorDiferenca;
	}

	public void setValorDiferenca(BigDecimal valorDiferenca) {
		this.valorDiferenca = setScale(valorDiferenca);		
	}
	
	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public long getQtdAnexos() {
		return qtdAnexos;
	}

	public void setQtdAnexos(long qtdAnexos) {
		this.qtdAnexos = qtdAnexos;
	}

	public boolean isReembolsarEditable() {
		return isReembolsarEditable;
	}

	public void setReembolsarEditable(boolean isReembolsarEditable) {
		this.isReembolsarEditable = isReembolsarEditable;
	}
	
	
	/**
	 * Returns null unchanged. Otherwise rounds half up to the count read from
	 * QTD_CASAS_DECIMAIS_MONETARIO, passing DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO as the
	 * default argument. With 2 places, 10.125 becomes 10.13 and 10.124 becomes 10.12.
	 */
	public BigDecimal setScale(BigDecimal value) {
		
		if (value != null) {
			// Used only when the parameter read throws WSException. The error is logged and
			// rounding still goes ahead at 2 places instead of failing the setter.
			int numerocasas = 2;
			// Looked up on each call, so every rounding setter pays for a service lookup and a
			// parameter read.
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			try {
				numerocasas = getParam.getInt("QTD_CASAS_DECIMAIS_MONETARIO", DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO);
			} catch (WSException e) {
				Log.getLogger(getClass()).error("Erro ao recuperar parametro.", e);
			}
			value = value.setScale(numerocasas, RoundingMode.HALF_UP);
		}
	
		return value;
		
	}

	@Override
	public IPrimaryKey toEntity() {
		// Fills a fresh ViagemDespesa through the overload below.
		return toEntity(new ViagemDespesa());
	}
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for any other IPrimaryKey type.
		ViagemDespesa vp = (ViagemDespesa) entity;
		vp.setViagem(getViagem());
		vp.setPK(getId());
		vp.setData(getData());
		// All three lookups share one try block. A DAOException is rethrown unchecked, so no
		// partly filled entity is returned.
		try {
			// A null combo skips the lookup, so on a reused entity the earlier TipoDespesa is kept
			// rather than cleared. The same holds for the two lookups below.
			if (getTipoDespesa() != null) {
				ITipoDespesaDAO dao = DAOFactory.getDao(TipoDespesa.class);
				vp.setTipoDespesa(dao.findByPk(getTipoDespesa().getIdLong()));		
			}	
			if (getTipoCobranca() != null) {
				ITipoCobrancaDAO dao = DAOFactory.getDao(TipoCobranca.class);
				vp.setTipoCobranca(dao.findByPk(getTipoCobranca().getIdLong()));
			}
			if (getCliente() != null) {
				// The cliente combo is resolved as a Parceiro and stored through setParceiro.
				IParceiroDAO dao = DAOFactory.getDao(Parceiro.class);
				vp.setParceiro(dao.findByPk(getCliente().getIdLong()));		
			}
		} catch (DAOException e) {
			throw new RuntimeException(e);
		}
		
		vp.setNumeroDocumento(getNumeroDocumento());
		vp.setFornecedor(getFornecedor());
		vp.setKm(getKm());
		vp.setIdnReembolsavel(getIdnReembolsavel());		
		vp.setQuantidade(getQuantidade());
		// valorUnitario goes to the entity's setValor, because the entity has no field of that
		// name.
		vp.setValor(getValorUnitario());
		vp.setValorTotal(getValorTotal());
		// valorDiferenca was already rounded by its setter, while quantidade and valorTotal go
		// across exactly as stored.
		vp.setValorDiferenca(getValorDiferenca());
		vp.setObservacao(getObservacao());
		return vp;
	}	
}
