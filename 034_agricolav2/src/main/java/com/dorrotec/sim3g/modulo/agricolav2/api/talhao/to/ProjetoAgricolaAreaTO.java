/*
 * Carries one agricultural area row between a ProjetoAgricolaArea entity and a slick grid, holding
 * linked records either as ids or as id-and-description ComboTO pairs. The IPrimaryKey constructor
 * flattens an entity into this form, and toEntity rebuilds one using reference objects that hold
 * only a primary key. mergeFromEntity combines a stored entity with the values edited in this TO.
 * It honours per-field visibility settings, re-reads combo descriptions through DAOs, and zeroes
 * the own and leased areas when their sum does not match the area size at the configured decimal
 * places.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.dao.api.INivelTecnologicoDAO;
import com.dorrotec.sim3g.dao.api.ITipoPlantioDAO;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Map;

/**
 * Identity comes from ASlickGridKey through getId and setId; this class adds only the area's
 * columns.
 */
public class ProjetoAgricolaAreaTO extends ASlickGridKey {

	private String descricao;
	private BigDecimal tamanhoArea;
	private BigDecimal areaPropria;
	private BigDecimal areaArrendada;
	/**
	 * This flag starts at 0, so a TO built with the no-arg constructor writes 0 through toEntity
	 * unless it is set first.
	 */
	private byte idnAreaArrendada = 0;
	private String numeroART;
	private byte idnProducaoSemente;
	private byte idnAreaFinanciada;
	private BigDecimal valorCustoMedioArea;
	private Date data;
	private Long idProjetoAgricola;
	private Long idPontoGpsArea;
	private Long idPontoGpsCentral;
	private ComboTO variedade;
	private ComboTO estagio;
	private ComboTO nivelTecnologico;
	private ComboTO tipoPlantio;
	private Long idUsuario;
	/**
	 * The two plantio dates, espacamentoLinha and metroLinear are reached only through their
	 * getters and setters; neither constructor, toEntity nor mergeFromEntity reads or writes them.
	 */
	private Date dataInicioPlantio;
	private Date dataFimPlantio;
	private BigDecimal espacamentoLinha;
	private BigDecimal metroLinear;

	public ProjetoAgricolaAreaTO() {

	}

	/**
	 * Casts the key to ProjetoAgricolaArea, so any other IPrimaryKey type throws
	 * ClassCastException. Scalar columns are copied as they are, and a null date is replaced by
	 * DateUtil.newDate(). Each linked record becomes its PK, or a ComboTO of PK and description,
	 * only when it is present. The four plantio fields are left null.
	 */
	public ProjetoAgricolaAreaTO(IPrimaryKey ipk) {
		ProjetoAgricolaArea pKAreaArea = (ProjetoAgricolaArea) ipk;
		this.setId(pKAreaArea.getPK());
		this.descricao = pKAreaArea.getDescricao();
		this.tamanhoArea = pKAreaArea.getTamanhoArea();
		this.areaPropria = pKAreaArea.getAreaPropria();
		this.areaArrendada = pKAreaArea.getAreaArrendada();
		this.numeroART = pKAreaArea.getNumeroART();
		this.idnProducaoSemente = pKAreaArea.getIdnProducaoSemente();
		this.idnAreaFinanciada = pKAreaArea.getIdnAreaFinanciada();
		this.valorCustoMedioArea = pKAreaArea.getValorCustoMedioArea();
		if (pKAreaArea.getData() != null) {
			this.data = pKAreaArea.getData();
		} else {
			this.data = DateUtil.newDate();
		}
		if (pKAreaArea.getProjetoAgricola() != null) {
			this.idProjetoAgricola = pKAreaArea.getProjetoAgricola().getPK();
		}
		if (pKAreaArea.getPontoGpsArea() != null) {
			this.idPontoGpsArea = pKAreaArea.getPontoGpsArea().getPK();
		}
		if (pKAreaArea.getPontoGpsCentral() != null) {
			this.idPontoGpsCentral = pKAreaArea.getPontoGpsCentral().getPK();
		}
		if (pKAreaArea.getUsuario() != null) {
			this.idUsuario = pKAreaArea.getUsuario().getPK();
		}
		if (pKAreaArea.getVariedade() != null) {
			this.variedade = new ComboTO(pKAreaArea.getVariedade().getPK(), pKAreaArea.getVariedade().getDescricao());
		}
		if (pKAreaArea.getEstagio() != null) {
			this.estagio = new ComboTO(pKAreaArea.getEstagio().getPK(), pKAreaArea.getEstagio().getDescricao());
		}
		if (pKAreaArea.getNivelTecnologico() != null) {
			this.nivelTecnologico = new ComboTO(pKAreaArea.getNivelTecnologico().getPK(), pKAreaArea.getNivelTecnologico().getDescricao());
		}
		if (pKAreaArea.getTipoPlantio() != null) {
			this.tipoPlantio = new ComboTO(pKAreaArea.getTipoPlantio().getPK(), pKAreaArea.getTipoPlantio().getDescricao());
		}

		this.idnAreaArrendada = pKAreaArea.getIdnAreaArrendada();
	}

	/* Getters and Setters */
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public ComboTO getVariedade() {
		return variedade;
	}

	/**
	 * There is no setter for data; it is assigned only in the IPrimaryKey constructor, so a TO
	 * from the no-arg constructor returns null here.
	 */
	public Date getData() {
		return data;
	}

	public void setVariedade(ComboTO variedade) {
		this.variedade = variedade;
	}

	public ComboTO getEstagio() {
		return estagio;
	}

	public void setEstagio(ComboTO estagio) {
		this.estagio = estagio;
	}

	public ComboTO getNivelTecnologico() {
		return nivelTecnologico;
	}

	public void setNivelTecnologico(ComboTO nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}

	public ComboTO getTipoPlantio() {
		return tipoPlantio;
	}

	public void setTipoPlantio(ComboTO tipoPlantio) {
		this.tipoPlantio = tipoPlantio;
	}

	public String getNumeroART() {
		return numeroART;
	}

	public void setNumeroART(String numeroART) {
		this.numeroART = numeroART;
	}

	public Long getIdProjetoAgricola() {
		return idProjetoAgricola;
	}

	public void setIdProjetoAgricola(Long idProjetoAgricola) {
		this.idProjetoAgricola = idProjetoAgricola;
	}

	@Override
	public IPrimaryKey toEntity() {
		// Fills a fresh ProjetoAgricolaArea, so every column the overload does not set stays at
		// the entity's defaults.
		return toEntity(new ProjetoAgricolaArea());
	}

	/**
	 * Writes this TO over the given entity, which must be a ProjetoAgricolaArea, and returns that
	 * same object. Descriptive and area columns are overwritten even with null. The date, the
	 * linked records and valorCustoMedioArea are replaced only when this TO holds a value.
	 * idnProducaoSemente, idnAreaFinanciada and the GPS ids are not written, so the entity keeps
	 * what it had.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {

		ProjetoAgricolaArea projetoAgricolaArea = (ProjetoAgricolaArea) entity;

		// The PK comes from this TO, so applying it to an existing entity can change that entity's
		// key.
		projetoAgricolaArea.setPK(this.getId());
		projetoAgricolaArea.setDescricao(this.getDescricao());
		projetoAgricolaArea.setTamanhoArea(this.getTamanhoArea());
		projetoAgricolaArea.setAreaPropria(this.getAreaPropria());
		projetoAgricolaArea.setAreaArrendada(this.getAreaArrendada());
		projetoAgricolaArea.setNumeroART(this.getNumeroART());
		projetoAgricolaArea.setIdnAreaArrendada(this.idnAreaArrendada);

		if (this.getData() != null) {
			projetoAgricolaArea.setData(this.getData());
		}

		if (this.getIdUsuario() != null) {
			Usuario usuario = new Usuario();
			usuario.setPK(this.getIdUsuario());

			projetoAgricolaArea.setUsuario(usuario);
		}

		// The project reference is set unconditionally, so a null idProjetoAgricola yields a
		// ProjetoAgricola whose PK is null rather than no project at all.
		ProjetoAgricola pa = new ProjetoAgricola();
		pa.setPK(this.getIdProjetoAgricola());
		projetoAgricolaArea.setProjetoAgricola(pa);

		// Each linked record is a new instance carrying only the PK taken from the ComboTO; its
		// other columns are empty.
		if (this.getVariedade() != null) {
			Variedade variedade = new Variedade();
			variedade.setPK(this.getVariedade().getIdLong());
			projetoAgricolaArea.setVariedade(variedade);
		}

		if (this.getEstagio() != null) {
			Estagio estagio = new Estagio();
			estagio.setPK(this.getEstagio().getIdLong());
			projetoAgricolaArea.setEstagio(estagio);
		}

		if (this.getNivelTecnologico() != null) {
			NivelTecnologico nivelTecnologico = new NivelTecnologico();
			nivelTecnologico.setPK(this.getNivelTecnologico().getIdLong());
			projetoAgricolaArea.setNivelTecnologico(nivelTecnologico);
		}

		if (this.getTipoPlantio() != null) {
			TipoPlantio tipoPlantio = new TipoPlantio();
			tipoPlantio.setPK(this.getTipoPlantio().getIdLong());
			projetoAgricolaArea.setTipoPlantio(tipoPlantio);
		}

		if (this.getValorCustoMedioArea() != null) {
			projetoAgricolaArea.setValorCustoMedioArea(this.getValorCustoMedioArea());
		}

		return projetoAgricolaArea;
	}

	/**
	 * Reads QTD_CASAS_DECIMAIS from the IGetParam service with 2 as the default; if the lookup
	 * throws WSException, the error is logged and 2 is returned. The service is queried again on
	 * every call.
	 */
	private int getQuantidadeCasasDecimais() {

		int quantidade = 2;

		try {
			IGetParam getParamService = ServiceManager.get(IGetParam.class);
			quantidade = getParamService.getInt("QTD_CASAS_DECIMAIS", 2);

		} catch (WSException e) {
			Log.getLogger(getClass()).error(e.getMessage(), e);
		}

		return quantidade;
	}

	/**
	 * Cria um TO a partir da entidade de origem, mesclando os valores deste TO conforme a configuracao dos campos.
	 * 
	 * @param origem
	 * @param configCampo
	 * @throws DAOException
	 */
	public ProjetoAgricolaAreaTO mergeFromEntity(ProjetoAgricolaArea origem, Map<String, ConfiguracaoCadastroCampoTO> configCampo) throws DAOException {
		// The result starts as a copy of origem, so any field not overwritten below keeps the
		// stored value; only the id is forced to this TO's id.
		ProjetoAgricolaAreaTO projetoAgricolaAreaTO = new ProjetoAgricolaAreaTO(origem);
		projetoAgricolaAreaTO.setId(this.getId());
		// Each of the four guarded fields takes this TO's value when the config map has no entry
		// for its lowercase key or the entry allows viewing; otherwise origem's value stays.
		// numeroART and tamanhoArea are always taken from this TO.
		if (configCampo.get("descricao") == null || configCampo.get("descricao").isPermiteVisualizar())
			projetoAgricolaAreaTO.setDescricao(this.descricao);

		projetoAgricolaAreaTO.setNumeroART(this.numeroART);
		projetoAgricolaAreaTO.setTamanhoArea(this.tamanhoArea);
		if (configCampo.get("areapropria") == null || configCampo.get("areapropria").isPermiteVisualizar())
			projetoAgricolaAreaTO.setAreaPropria(this.areaPropria);
		if (configCampo.get("areaarrendada") == null || configCampo.get("areaarrendada").isPermiteVisualizar())
			projetoAgricolaAreaTO.setAreaArrendada(this.areaArrendada);
		if (configCampo.get("idnareaarrendada") == null || configCampo.get("idnareaarrendada").isPermiteVisualizar())
			projetoAgricolaAreaTO.setIdnAreaArrendada(this.idnAreaArrendada);

		BigDecimal novaAreaPropria = null;
		BigDecimal novaAreaArrendada = null;
		// A side counts as changed only when both values are non-null and differ by compareTo. So
		// 10.0 and 10.00 are equal, and a null on either side means unchanged.
		if (origem.getAreaPropria() != null && areaPropria != null) {
			if (origem.getAreaPropria().compareTo(areaPropria) != 0) {
				novaAreaPropria = areaPropria;
			}
		}

		if (origem.getAreaArrendada() != null && areaArrendada != null) {
			if (origem.getAreaArrendada().compareTo(areaArrendada) != 0) {
				novaAreaArrendada = areaArrendada;
			}
		}

		BigDecimal areasTotais = null;
		// If neither area differs from origem, the total is origem's own sum; otherwise a side
		// that did not change keeps origem's value. Example: origem 60 own and 40 leased, this TO 70
		// and 40, gives a total of 110.
		if (novaAreaPropria == null && novaAreaArrendada == null) {
			areasTotais = DecimalUtils.somar(origem.getAreaPropria(), origem.getAreaArrendada());
		} else {
			if (novaAreaPropria == null) {
				novaAreaPropria = origem.getAreaPropria();
			}
			if (novaAreaArrendada == null) {
				novaAreaArrendada = origem.getAreaArrendada();
			}
			areasTotais = DecimalUtils.somar(novaAreaPropria, novaAreaArrendada);
		}

		// Limites do tamanho da area arredondado para baixo e para cima na quantidade de casas decimais configurada
		BigDecimal tamanhoAreaValidacaoDown = tamanhoArea.setScale(getQuantidadeCasasDecimais(), RoundingMode.DOWN);
		BigDecimal tamanhoAreaValidacaoUp = tamanhoArea.setScale(getQuantidadeCasasDecimais(), RoundingMode.UP);

		// A null or zero total skips the check. When the total lies outside the bounds, both own
		// and leased areas in the result are set to zero, while tamanhoArea keeps this TO's value.
		if (areasTotais != null && areasTotais.compareTo(BigDecimal.ZERO) != 0) {
			if (tamanhoAreaValidacaoDown.compareTo(areasTotais) > 0 || tamanhoAreaValidacaoUp.compareTo(areasTotais) < 0) {
				projetoAgricolaAreaTO.setAreaPropria(DecimalUtils.zero());
				projetoAgricolaAreaTO.setAreaArrendada(DecimalUtils.zero());
			}
		}

		// The average cost is copied from this TO even when it is null, unlike toEntity, which
		// skips a null value.
		projetoAgricolaAreaTO.setValorCustoMedioArea(this.valorCustoMedioArea);

		// Each combo is reloaded by its id through the matching DAO, so the result carries the
		// description stored in the database rather than the one sent from the grid. A null combo
		// in this TO clears the field in the result, even if origem had one.
		if (this.getVariedade() != null) {
			IVariedadeDAO variedadeDAO = (IVariedadeDAO) DAOFactory.getDao(Variedade.class);
			Variedade variedade = (Variedade) variedadeDAO.findByPk(this.getVariedade().getIdLong());
			projetoAgricolaAreaTO.setVariedade(new ComboTO(variedade.getPK(), variedade.getDescricao()));
		} else {
			projetoAgricolaAreaTO.setVariedade(null);
		}

		if (this.getEstagio() != null) {
			IEstagioDAO estagioDAO = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
			Estagio estagio = (Estagio) estagioDAO.findByPk(this.getEstagio().getIdLong());
			projetoAgricolaAreaTO.setEstagio(new ComboTO(estagio.getPK(), estagio.getDescricao()));
		} else {
			projetoAgricolaAreaTO.setEstagio(null);
		}

		if (this.getNivelTecnologico() != null) {
			INivelTecnologicoDAO nivelDAO = (INivelTecnologicoDAO) DAOFactory.getDao(NivelTecnologico.class);
			NivelTecnologico nivel = (NivelTecnologico) nivelDAO.findByPk(this.getNivelTecnologico().getIdLong());
			projetoAgricolaAreaTO.setNivelTecnologico(new ComboTO(nivel.getPK(), nivel.getDescricao()));
		} else {
			projetoAgricolaAreaTO.setNivelTecnologico(null);
		}

		if (this.getTipoPlantio() != null) {
			ITipoPlantioDAO tipoDAO = (ITipoPlantioDAO) DAOFactory.getDao(TipoPlantio.class);
			TipoPlantio tipoPlantio = (TipoPlantio) tipoDAO.findByPk(this.getTipoPlantio().getIdLong());
			projetoAgricolaAreaTO.setTipoPlantio(new ComboTO(tipoPlantio.getPK(), tipoPlantio.getDescricao()));
		} else {
			projetoAgricolaAreaTO.setTipoPlantio(null);
		}

		return projetoAgricolaAreaTO;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public byte getIdnProducaoSemente() {
		return idnProducaoSemente;
	}

	public void setIdnProducaoSemente(byte idnProducaoSemente) {
		this.idnProducaoSemente = idnProducaoSemente;
	}

	public byte getIdnAreaFinanciada() {
		return idnAreaFinanciada;
	}

	public void setIdnAreaFinanciada(byte idnAreaFinanciada) {
		this.idnAreaFinanciada = idnAreaFinanciada;
	}

	public Long getIdPontoGpsArea() {
		return idPontoGpsArea;
	}

	public void setIdPontoGpsArea(Long idPontoGpsArea) {
		this.idPontoGpsArea = idPontoGpsArea;
	}

	public Long getIdPontoGpsCentral() {
		return idPontoGpsCentral;
	}

	public void setIdPontoGpsCentral(Long idPontoGpsCentral) {
		this.idPontoGpsCentral = idPontoGpsCentral;
	}

	public BigDecimal getAreaPropria() {
		return areaPropria;
	}

	public void setAreaPropria(BigDecimal areaPropria) {
		this.areaPropria = areaPropria;
	}

	public BigDecimal getAreaArrendada() {
		return areaArrendada;
	}

	public void setAreaArrendada(BigDecimal areaArrendada) {
		this.areaArrendada = areaArrendada;
	}

	public BigDecimal getValorCustoMedioArea() {
		return valorCustoMedioArea;
	}

	public void setValorCustoMedioArea(BigDecimal valorCustoMedioArea) {
		this.valorCustoMedioArea = valorCustoMedioArea;
	}

	public Date getDataInicioPlantio() {
		return dataInicioPlantio;
	}

	public void setDataInicioPlantio(Date dataInicioPlantio) {
		this.dataInicioPlantio = dataInicioPlantio;
	}

	public Date getDataFimPlantio() {
		return dataFimPlantio;
	}

	public void setDataFimPlantio(Date dataFimPlantio) {
		this.dataFimPlantio = dataFimPlantio;
	}

	public BigDecimal getEspacamentoLinha() {
		return espacamentoLinha;
	}

	public void setEspacamentoLinha(BigDecimal espacamentoLinha) {
		this.espacamentoLinha = espacamentoLinha;
	}

	public BigDecimal getMetroLinear() {
		return metroLinear;
	}

	public void setMetroLinear(BigDecimal metroLinear) {
		this.metroLinear = metroLinear;
	}

	public byte getIdnAreaArrendada() {
		return idnAreaArrendada;
	}

	public void setIdnAreaArrendada(byte idnAreaArrendada) {
		this.idnAreaArrendada = idnAreaArrendada;
	}

}
