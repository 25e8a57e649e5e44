/*
 * Carries one route leg of a trip and turns it into a ViagemPercurso entity; the leg has its
 * vehicle, trip type and paving type chosen from combo lists. toEntity resolves each non-null
 * selection to its entity by primary key through DAOFactory, then copies the odometer readings,
 * the date, the value and the reimbursement flag. Null km fields and a null date are skipped, so
 * an existing entity passed in keeps its earlier values for them, while valor and idnReembolso are
 * always overwritten. The option lists and dataSaida are never copied to the entity.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ITipoPavimentacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoViagemDAO;
import com.dorrotec.sim3g.dao.api.IVeiculoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ViagemPercursoTO extends ASlickGridKey {

	private Viagem viagem;
	private ComboTO veiculo;
	private List<ComboTO> veiculoList;
	private ComboTO tipoViagem;
	private List<ComboTO> tipoViagemList;
	private ComboTO tipoPavimentacao;
	private List<ComboTO> tipoPavimentacaoList;
	/**
	 * Boxed Long so that an unset reading can be told apart from 0. toEntity copies it only when
	 * it is non-null.
	 */
	private Long kmInicial;
	private Long kmFinal;
	/**
	 * Stored as given, because no code here derives it from kmInicial and kmFinal.
	 */
	private Long kmPercurso;	
	private Date data;	
	private BigDecimal valor;
	private byte idnReembolso;
	/**
	 * Held on this object only, because toEntity does not copy it.
	 */
	private Date dataSaida;
	
	public Viagem getViagem() {
		return viagem;
	}
	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}
	public ComboTO getVeiculo() {
		return veiculo;
	}
	public void setVeiculo(ComboTO veiculo) {
		this.veiculo = veiculo;
	}
	public List<ComboTO> getVeiculoList() {
		return veiculoList;
	}
	public void setVeiculoList(List<ComboTO> veiculoList) {
		this.veiculoList = veiculoList;
	}
	public ComboTO getTipoViagem() {
		return tipoViagem;
	}
	public void setTipoViagem(ComboTO tipoViagem) {
		this.tipoViagem = tipoViagem;
	}
	public List<ComboTO> getTipoViagemList() {
		return tipoViagemList;
	}
	public void setTipoViagemList(List<ComboTO> tipoViagemList) {
		this.tipoViagemList = tipoViagemList;
	}
	public ComboTO getTipoPavimentacao() {
		return tipoPavimentacao;
	}
	public void setTipoPavimentacao(ComboTO tipoPavimentacao) {
		this.tipoPavimentacao = tipoPavimentacao;
	}
	public List<ComboTO> getTipoPavimentacaoList() {
		return tipoPavimentacaoList;
	}
	public void setTipoPavimentacaoList(List<ComboTO> tipoPavimentacaoList) {
		this.tipoPavimentacaoList = tipoPavimentacaoList;
	}
	public Long getKmInicial() {
		return kmInicial;
	}
	public void setKmInicial(Long kmInicial) {
		this.kmInicial = kmInicial;
	}
	public Long getKmFinal() {
		return kmFinal;
	}
	public void setKmFinal(Long kmFinal) {
		this.kmFinal = kmFinal;
	}
	public Long getKmPercurso() {
		return kmPercurso;
	}
	public void setKmPercurso(Long kmPercurso) {
		this.kmPercurso = kmPercurso;
	}	
	public BigDecimal getValor() {
		return valor;
	}
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	public byte getIdnReembolso() {
		return idnReembolso;
	}
	public void setIdnReembolso(byte idnReembolso) {
		this.idnReembolso = idnReembolso;
	}
	
	public Date getDataSaida() {
		return dataSaida;
	}
	public void setDataSaida(Date dataSaida) {
		this.dataSaida = dataSaida;
	}
	
	@Override
	public IPrimaryKey toEntity() {
		// Fills a fresh ViagemPercurso through the overload below.
		return toEntity(new ViagemPercurso());
	}
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for any other IPrimaryKey type.
		ViagemPercurso vp = (ViagemPercurso) entity;
		vp.setViagem(getViagem());
		vp.setPK(getId());	
		// A DAOException is rethrown unchecked, so no partly filled entity is returned.
		try {
			// Each lookup runs only for a non-null combo. A null combo leaves the entity's
			// existing reference untouched.
			if (getVeiculo() != null) {
				IVeiculoDAO dao = DAOFactory.getDao(Veiculo.class);
				vp.setVeiculo(dao.findByPk(getVeiculo().getIdLong()));		
			}
			if (getTipoViagem() != null) {
				ITipoViagemDAO dao = DAOFactory.getDao(TipoViagem.class);
				vp.setTipoViagem(dao.findByPk(getTipoViagem().getIdLong()));
			}
			if (getTipoPavimentacao() != null) {
				ITipoPavimentacaoDAO dao = DAOFactory.getDao(TipoPavimentacao.class);
				vp.setTipoPavimentacao(dao.findByPk(getTipoPavimentacao().getIdLong()));		
			}
		} catch (DAOException e) {
			throw new RuntimeException(e);
		}
		// Because of these null checks, a partly filled TO can update an entity without wiping
		// readings or a date it does not carry.
		if (getKmInicial() != null) {
			vp.setKmInicial(getKmInicial());
		}
		if (getKmFinal() != null) {
			vp.setKmFinal(getKmFinal());
		}
		if (getKmPercurso() != null) {
			vp.setKmPercurso(getKmPercurso());
		}
		if (getData() != null) {
			vp.setData(getData());
		}
		// Copied even when null, unlike the km fields and data above.
		vp.setValor(getValor());
		vp.setIdnReembolso(getIdnReembolso());
	
		return vp;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	
}
