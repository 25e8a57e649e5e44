/*
 * Holds the editable settings of one dynamic field and converts them to and from the WsConfigCampo
 * entity. One constructor fills the object from a stored entity, and toEntity writes the values
 * back. Both directions resolve entity and search-type codes through the
 * EPedidoConfigCampoDinamicoContexto and EPedidoConfigBuscasCampoDinamico enums. When idnExpressao
 * is 1, the mandatory, create and edit flags are forced to 0 in both directions. Instances sort by
 * ordem.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigBuscasCampoDinamico;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigCampoDinamicoContexto;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Row object for a grid, keyed by the id inherited from ASlickGridKey; the idn* fields are byte
 * flags where 1 means on and 0 means off.
 */
public class PedidoConfigCampoTO extends ASlickGridKey implements Comparable<PedidoConfigCampoTO> {
	private byte idnObrigatorio;
	private byte idnAtivo;
	private byte idnOpcaoFixa;
	private byte idnPermiteVisualizar;
	private byte idnPermiteCadastrar;
	private byte idnPermiteEditar;
	private byte idnExibeAndNegociacao;
	private byte idnExibeAndCard;
	private byte idnExibeAndCarrinho;
	private byte idnExibeWebGrid;
	private List<ComboTO> tipoBuscaList;
	private List<ComboTO> entidadeList;
	private byte idnExpressao;
	private byte idnExibeRelatorio;
	private String descricao;
	private String identificador;
	private String valorPadrao;
	private String mascara;
	private BigDecimal tamanhoMin;
	private BigDecimal tamanhoMax;
	private BigDecimal valorMin;
	private BigDecimal valorMax;
	/**
	 * Display position, and the only value compareTo looks at.
	 */
	private long ordem;
	/**
	 * Boxed so the absence of a registering user can be told apart from an id; getIdUsuario
	 * reports that absence as 0.
	 */
	private Long idUsuario;
	private Date dataCadastro;
	private String expressao;
	private ComboTO campoTipo;
	private String sglCampoTipo;
	private ComboTO campo;
	private String sglEntidade;
	/**
	 * Zero means no entity context is selected; toEntity then skips the enum lookup by id.
	 */
	private long idEntidade;
	private String contexto;
	private String nomeTabela;
	private String sglTabela;
	/**
	 * Zero means no search type is selected; toEntity then leaves the entity's table name and code
	 * untouched.
	 */
	private long idTipoBusca;

	/**
	 * A new field starts as mandatory, active, viewable, creatable and editable, with every
	 * display and expression flag off.
	 */
	public PedidoConfigCampoTO() {
		// Valores padrões
		idnObrigatorio = 1;
		idnAtivo = 1;
		idnOpcaoFixa = 0;
		idnPermiteVisualizar = 1;
		idnPermiteCadastrar = 1;
		idnPermiteEditar = 1;
		idnExibeAndNegociacao = 0;
		idnExibeAndCard = 0;
		idnExibeAndCarrinho = 0;
		idnExibeWebGrid = 0;
		// Passing null builds the search-type options without narrowing them to an entity, because
		// none is chosen yet.
		tipoBuscaList = EPedidoConfigBuscasCampoDinamico.getComboToList(null);
		entidadeList = EPedidoConfigCampoDinamicoContexto.getComboToList();
		idnExpressao = 0;
		idnExibeRelatorio = 0;
	}

	/**
	 * Starts from the same defaults as the no-arg constructor, then overwrites them with the
	 * entity's values, so unset optional parts keep the defaults.
	 */
	public PedidoConfigCampoTO(final WsConfigCampo componente) {
		// Valores padrões
		idnObrigatorio = 1;
		idnAtivo = 1;
		idnOpcaoFixa = 0;
		idnPermiteVisualizar = 1;
		idnPermiteCadastrar = 1;
		idnPermiteEditar = 1;
		idnExibeAndNegociacao = 0;
		idnExibeAndCard = 0;
		idnExibeAndCarrinho = 0;
		idnExibeWebGrid = 0;
		tipoBuscaList = EPedidoConfigBuscasCampoDinamico.getComboToList(null);
		entidadeList = EPedidoConfigCampoDinamicoContexto.getComboToList();
		idnExpressao = 0;
		idnExibeRelatorio = 0;

		setId(componente.getPK());
		descricao = componente.getDescricao();
		identificador = componente.getSglIdentificador();
		valorPadrao = componente.getValorPadrao();
		mascara = componente.getMascara();
		tamanhoMin = componente.getTamanhoMin();
		tamanhoMax = componente.getTamanhoMax();
		valorMin = componente.getValorMin();
		valorMax = componente.getValorMax();
		idnExpressao = componente.getIdnExpressao();
		idnObrigatorio = idnExpressao == 1 ? 0 :componente.getIdnObrigatorio();
		idnAtivo = componente.getIdnAtivo();
		idnPermiteVisualizar = componente.getIdnPermiteVisualizar();
		idnPermiteCadastrar = idnExpressao == 1 ? 0 :componente.getIdnPermiteCadastrar();
		idnPermiteEditar = idnExpressao == 1 ? 0 :componente.getIdnPermiteEditar();
		idnOpcaoFixa = componente.getIdnOpcaoFixa();
		ordem = componente.getOrdem();
		// Only the user's key is kept, and it stays null when the entity has no registering user.
		idUsuario = componente.getUsuarioCadastro() != null ? componente.getUsuarioCadastro().getPK() : null;
		dataCadastro = componente.getDataCadastro();
		expressao = componente.getExpressao();
		idnExibeWebGrid = componente.getIdnExibeWebGrid();
		idnExibeAndCarrinho = componente.getIdnExibeAndCarrinho();
		idnExibeAndCard = componente.getIdnExibeAndCard();
		idnExibeAndNegociacao = componente.getIdnExibeAndNegociacao();
		CampoTipo campoTipo = componente.getCampoTipo();
		// Keeps the type's id and description for a combo box; its code is kept apart in
		// sglCampoTipo.
		this.campoTipo = campoTipo != null ? new ComboTO(campoTipo.getIdCampoTipo(),campoTipo.getDescricao()) : null;
		this.sglCampoTipo = componente.getCampoTipo() != null ? componente.getCampoTipo().getSglCampoTipo() : null;
		if(componente.getCampo() != null) {
			this.campo = new ComboTO(componente.getCampo());
		}
		// A null or empty entity code leaves idEntidade at 0 and contexto null.
		if(componente.getSglEntidade() != null && !componente.getSglEntidade().isEmpty() ) {
			sglEntidade = componente.getSglEntidade();
			entidadeList = EPedidoConfigCampoDinamicoContexto.getComboToList();
			// Both lookups use the stored code to get the enum constant; idEntidade comes from its
			// id and contexto from its context.
			idEntidade = EPedidoConfigCampoDinamicoContexto.getCampoDinamicoContexto(sglEntidade).getId();
			contexto = EPedidoConfigCampoDinamicoContexto.getCampoDinamicoContexto(sglEntidade).getContexto();
		}
		// Must run after the entity block, because the options list and the lookup below depend on
		// idEntidade; run earlier, they would see 0.
		if(componente.getSglTabela() != null && !componente.getSglTabela().isEmpty() ) {
			nomeTabela = componente.getNomeTabela();
			sglTabela = componente.getSglTabela();
			tipoBuscaList = EPedidoConfigBuscasCampoDinamico.getComboToList(idEntidade);
			// The stored table code plus the entity id pick the enum constant, whose combo id
			// becomes the selected search type.
			idTipoBusca = EPedidoConfigBuscasCampoDinamico.getCampoDinamico(sglTabela, idEntidade).getComboTO().getIdLong();
		}
		// idnExibeRelatorio is still 0 from the defaults here, so this step takes the entity's
		// value.
		idnExibeRelatorio = idnExibeRelatorio == 1 ? 0 : componente.getIdnExibeRelatorio();

	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	/**
	 * A null user id is reported as 0, matching the check in toEntity that skips both null and 0.
	 */
	public long getIdUsuario() {
		return idUsuario != null ? idUsuario : 0L;
	}

	public void setIdUsuario(final long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(final Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String getValorPadrao() {
		return valorPadrao;
	}

	public void setValorPadrao(final String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}

	public String getMascara() {
		return mascara;
	}

	public void setMascara(final String mascara) {
		this.mascara = mascara;
	}

	public BigDecimal getTamanhoMin() {
		return tamanhoMin;
	}

	public void setTamanhoMin(final BigDecimal tamanhoMin) {
		this.tamanhoMin = tamanhoMin;
	}

	public BigDecimal getTamanhoMax() {
		return tamanhoMax;
	}

	public void setTamanhoMax(final BigDecimal tamanhoMax) {
		this.tamanhoMax = tamanhoMax;
	}

	public BigDecimal getValorMin() {
		return valorMin;
	}

	public void setValorMin(final BigDecimal valorMin) {
		this.valorMin = valorMin;
	}

	public BigDecimal getValorMax() {
		return valorMax;
	}

	public void setValorMax(final BigDecimal valorMax) {
		this.valorMax = valorMax;
	}

	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}

	public void setIdnObrigatorio(final byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnOpcaoFixa() {
		return idnOpcaoFixa;
	}

	public void setIdnOpcaoFixa(final byte idnOpcaoFixa) {
		this.idnOpcaoFixa = idnOpcaoFixa;
	}

	public byte getIdnPermiteVisualizar() {
		return idnPermiteVisualizar;
	}

	public void setIdnPermiteVisualizar(final byte idnPermiteVisualizar) {
		this.idnPermiteVisualizar = idnPermiteVisualizar;
	}

	public byte getIdnPermiteCadastrar() {
		return idnPermiteCadastrar;
	}

	public void setIdnPermiteCadastrar(final byte idnPermiteCadastrar) {
		this.idnPermiteCadastrar = idnPermiteCadastrar;
	}

	public byte getIdnPermiteEditar() {
		return idnPermiteEditar;
	}

	public void setIdnPermiteEditar(final byte idnPermiteEditar) {
		this.idnPermiteEditar = idnPermiteEditar;
	}

	public byte getIdnExibeRelatorio() {
		return idnExibeRelatorio;
	}

	public void setIdnExibeRelatorio(final byte idnExibeRelatorio) {
		this.idnExibeRelatorio = idnExibeRelatorio;
	}

	public ComboTO getCampoTipo() {
		return campoTipo;
	}

	public void setCampoTipo(final ComboTO campoTipo) {
		this.campoTipo = campoTipo;
	}

	public String getSglCampoTipo() {
		return sglCampoTipo;
	}

	public void setSglCampoTipo(final String sglCampoTipo) {
		this.sglCampoTipo = sglCampoTipo;
	}

	public ComboTO getCampo() {
		return campo;
	}

	public void setCampo(final ComboTO campo) {
		this.campo = campo;
	}

	public long getIdTipoBusca() {
		return idTipoBusca;
	}

	public void setIdTipoBusca(final long idTipoBusca) {
		this.idTipoBusca = idTipoBusca;
	}

	public List<ComboTO> getTipoBuscaList() {
		return tipoBuscaList;
	}

	public void setTipoBuscaList(final List<ComboTO> tipoBuscaList) {
		this.tipoBuscaList = tipoBuscaList;
	}

	public String getSglTabela() {
		return sglTabela;
	}

	public void setSglTabela(final String sglTabela) {
		this.sglTabela = sglTabela;
	}

	public String getNomeTabela() {
		return nomeTabela;
	}

	public void setNomeTabela(final String nomeTabela) {
		this.nomeTabela = nomeTabela;
	}

	public long getIdEntidade() {
		return idEntidade;
	}

	public void setIdEntidade(final long idEntidade) {
		this.idEntidade = idEntidade;
	}

	public List<ComboTO> getEntidadeList() {
		return entidadeList;
	}

	public void setEntidadeList(final List<ComboTO> entidadeList) {
		this.entidadeList = entidadeList;
	}

	public String getSglEntidade() {
		return sglEntidade;
	}

	public void setSglEntidade(final String sglEntidade) {
		this.sglEntidade = sglEntidade;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public String getContexto() {
		return contexto;
	}

	public void setContexto(final String contexto) {
		this.contexto = contexto;
	}

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(final String identificador) {
		this.identificador = identificador;
	}

	public byte getIdnExpressao() {
		return idnExpressao;
	}

	public void setIdnExpressao(final byte idnExpressao) {
		this.idnExpressao = idnExpressao;
	}

	public String getExpressao() {
		return expressao;
	}

	public void setExpressao(final String expressao) {
		this.expressao = expressao;
	}

	public byte getIdnExibeAndNegociacao() {
		return idnExibeAndNegociacao;
	}

	public void setIdnExibeAndNegociacao(final byte idnExibeAndNegociacao) {
		this.idnExibeAndNegociacao = idnExibeAndNegociacao;
	}

	public byte getIdnExibeAndCard() {
		return idnExibeAndCard;
	}

	public void setIdnExibeAndCard(final byte idnExibeAndCard) {
		this.idnExibeAndCard = idnExibeAndCard;
	}

	public byte getIdnExibeAndCarrinho() {
		return idnExibeAndCarrinho;
	}

	public void setIdnExibeAndCarrinho(final byte idnExibeAndCarrinho) {
		this.idnExibeAndCarrinho = idnExibeAndCarrinho;
	}

	public byte getIdnExibeWebGrid() {
		return idnExibeWebGrid;
	}

	public void setIdnExibeWebGrid(final byte idnExibeWebGrid) {
		this.idnExibeWebGrid = idnExibeWebGrid;
	}

	/**
	 * Combo entry with this field's id as key and its description as label.
	 */
	public ComboTO toComboTO() {
		return new ComboTO(getId(), descricao);
	}

	/**
	 * Builds a new entity; only a record with id 0, which is not yet saved, gets the current date
	 * as its registration date.
	 */
	@Override
	public IPrimaryKey toEntity() {
		WsConfigCampo campo = new WsConfigCampo();
		// The overload below copies dataCadastro only for ids other than 0, so this date is not
		// overwritten for new records.
		if (getId() == 0) {
			campo.setDataCadastro(DateUtil.newDate());
		}
		return toEntity(campo);
	}

	/**
	 * Copies every value onto the given entity, which must be a WsConfigCampo or the cast fails;
	 * relations are set as stubs that carry only their ids.
	 */
	@Override
	public IPrimaryKey toEntity(final IPrimaryKey entity) {
		WsConfigCampo ent = (WsConfigCampo) entity;

		ent.setPK(getId());
		ent.setDescricao(descricao);
		ent.setValorPadrao(valorPadrao);
		ent.setMascara(mascara);
		ent.setTamanhoMin(tamanhoMin);
		ent.setTamanhoMax(tamanhoMax);
		ent.setValorMin(valorMin);
		ent.setValorMax(valorMax);
		// Same expression rule as the constructor: idnExpressao 1 stores mandatory, create and
		// edit as 0, even if they are 1 here.
		ent.setIdnObrigatorio(idnExpressao == 1 ? 0 :idnObrigatorio);
		ent.setIdnAtivo(idnAtivo);
		ent.setIdnPermiteVisualizar(idnPermiteVisualizar);
		ent.setIdnPermiteCadastrar(idnExpressao == 1 ? 0 :idnPermiteCadastrar);
		ent.setIdnPermiteEditar(idnExpressao == 1 ? 0 :idnPermiteEditar);
		ent.setIdnOpcaoFixa(idnOpcaoFixa);
		ent.setOrdem(ordem);
		ent.setSglIdentificador(identificador);
		ent.setIdnExpressao(idnExpressao);
		ent.setExpressao(expressao);
		ent.setIdnExibeRelatorio(idnExibeRelatorio);
		ent.setIdnExibeAndCard(idnExibeAndCard);
		ent.setIdnExibeAndCarrinho(idnExibeAndCarrinho);
		ent.setIdnExibeAndNegociacao(idnExibeAndNegociacao);
		ent.setIdnExibeWebGrid(idnExibeWebGrid);

		// Existing records keep their registration date only when one is held here, so a null date
		// never clears the stored one.
		if (getId() != 0 && dataCadastro != null) {
			ent.setDataCadastro(dataCadastro);
		}
		// The type and field relations are rebuilt from the combo ids alone; a null combo leaves
		// the entity's relation unchanged.
		if(campoTipo != null) {
			CampoTipo campoTipo = new CampoTipo();
			campoTipo.setIdCampoTipo(this.campoTipo.getIdLong());
			ent.setCampoTipo(campoTipo);
		}
		if(campo != null) {
			Campo campo = new Campo();
			campo.setIdCampo(this.campo.getIdLong());
			ent.setCampo(campo);
		}
		// First sets the entity code from the selected context id; the block at 480 replaces it
		// when a non-empty sglEntidade is held, so the code string wins over the id.
		if(idEntidade != 0) {
			EPedidoConfigCampoDinamicoContexto entidade = EPedidoConfigCampoDinamicoContexto.getCampoDinamicoContexto(idEntidade);
			ent.setSglEntidade(entidade.getSgl());
		}
		// A user id of null or 0 leaves the entity's registering user as it is.
		if (idUsuario != null && idUsuario != 0) {
			Usuario user = new Usuario();
			user.setPK(idUsuario);
			ent.setUsuarioCadastro(user);
		}
		if(sglEntidade != null && !sglEntidade.isEmpty()) {
			ent.setSglEntidade(sglEntidade);
		}
		// The lookup needs both the search type and the entity id, because the same search id is
		// resolved against the entity context; it supplies both table name and table code.
		if(idTipoBusca != 0) {
			EPedidoConfigBuscasCampoDinamico en = EPedidoConfigBuscasCampoDinamico.getCampoDinamico(idTipoBusca, idEntidade);
			ent.setNomeTabela(en.getNomeTabela());
			ent.setSglTabela(en.getSgl());
		}

		return ent;
	}

	/**
	 * Ascending by ordem; for example ordem 3 against 5 gives a negative result, so 3 sorts first.
	 * Long.compare avoids the overflow that subtracting longs could cause.
	 */
	@Override
	public int compareTo(final PedidoConfigCampoTO o) {
		return Long.compare(getOrdem(), o.getOrdem());
	}

}
