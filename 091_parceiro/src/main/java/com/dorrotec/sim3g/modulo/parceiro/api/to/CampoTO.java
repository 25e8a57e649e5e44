/*
 * Builds a display description of one configurable form field from a Campo entity and its option
 * data, then acts as a plain holder with getters and setters. The constructor copies the type,
 * limits, mask, permission flags and default value. It fills the option list from one of two
 * sources: a dynamic table lookup when the field names a table, or fixed options for combobox and
 * radio types. It leaves the current value, its id, sglTabela and the export flag unset; those
 * change only through setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.enums.EBuscasCampoDinamico;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampoTO {

	public static final String CD_ID = "CD_ID_";
	private long idCampo;
	private String sglCampoTipo;
	private List<ComboTO> listOpcoes;
	private String descricao;
	private String mascara;
	private BigDecimal valorMin;
	private BigDecimal valorMax;
	private BigDecimal tamanhoMin;
	private BigDecimal tamanhoMax;
	private byte idnObrigatorio;
	private byte idnPermiteVisualizar;
	private byte idnPermiteCadastrar;
	private byte idnPermiteEditar;
	private String valorPadrao;
	private String sglTabela;
	private Long idValor;
	private String valor;
	private long ordem;
	/**
	 * Maps each fixed option's PK, as text, to that option's message. The entity constructor fills
	 * it only on the combobox/radio path and leaves it empty on every other path; the no-arg
	 * constructor leaves it null.
	 */
	private Map<String, String> mensagemMap;
	private boolean isClienteExportado;
	
	public CampoTO() {
	}
	
	/**
	 * The ordem comes from the caller, not from the entity, so the same Campo can take different
	 * positions. mapCampoOpcaoFixo may be null. When it is given, it supplies preloaded options
	 * per field id that override the entity's own list.
	 */
	public CampoTO(Campo campo, Map<Long, List<CampoOpcaoFixo>> mapCampoOpcaoFixo, long ordem) {
		this.ordem = ordem;
		long idCampo = campo.getIdCampo();
		this.setIdCampo(idCampo);
		
		CampoTipo campoTipo = campo.getCampoTipo();
		String sglCampoTipo = campoTipo.getSglCampoTipo();
		this.setSglCampoTipo(sglCampoTipo);
		
		this.mensagemMap = new HashMap<String, String>();
		
		String sgl = campo.getSglTabela();
		
		// A table code takes precedence over the field type, so a combobox that also has sglTabela
		// gets its options only from the dynamic lookup. If the lookup finds no match, listOpcoes
		// stays null.
		if(sgl != null) {
			EBuscasCampoDinamico campoDinamico = EBuscasCampoDinamico.getCampoDinamico(sgl, null);
			if(campoDinamico != null){
				String s = campoDinamico.getSgl() + campoDinamico.getNomeTabela();
				Map<String, Long> mapParametros = new HashMap<String, Long>(0);
				mapParametros.put("idCultura", 1l);
				List<ComboTO> list = campoDinamico.buscarList(mapParametros);
				this.setListOpcoes(list);
			}
		} else if(ECamposTipo.COMBOBOX.getSglCampo().equalsIgnoreCase(sglCampoTipo) ||
				  ECamposTipo.RADIOBUTTON.getSglCampo().equalsIgnoreCase(sglCampoTipo)) {
			List<CampoOpcaoFixo> list;
			
			// The code checks containsKey rather than testing get for null. As a result, an id
			// mapped to an empty list yields no options instead of falling back to the entity's
			// list.
			if(mapCampoOpcaoFixo != null && mapCampoOpcaoFixo.containsKey(idCampo))
				list = mapCampoOpcaoFixo.get(idCampo);
			else 
				list = campo.getCampoOpcaoFixoList();
			
			List<ComboTO> listOpcoes = new ArrayList<ComboTO>();
			for(CampoOpcaoFixo opcao : list) {
				// Each option's PK becomes the combo value as text, e.g. PK 42 gives "42". The
				// option is marked as the default only when idnPadrao is exactly 1.
				listOpcoes.add(new ComboTO(String.valueOf(opcao.getPK()), opcao.getDescricao(), (opcao.getIdnPadrao() == 1)));
				this.mensagemMap.put(String.valueOf(opcao.getPK()), opcao.getMensagem());
			}
			
			this.setListOpcoes(listOpcoes);
			this.setMensagemMap(mensagemMap);
		}
		
		this.setDescricao(campo.getDescricao());
		this.setMascara(campo.getMascara());
		this.setValorMin(campo.getValorMin());
		this.setValorMax(campo.getValorMax());
		this.setTamanhoMin(campo.getTamanhoMin());
		this.setTamanhoMax(campo.getTamanhoMax());
		this.setIdnPermiteVisualizar(campo.getIdnPermiteVisualizar());
		this.setIdnPermiteCadastrar(campo.getIdnPermiteCadastrar());
		this.setIdnPermiteEditar(campo.getIdnPermiteEditar());
		this.setIdnObrigatorio(campo.getIdnObrigatorio());
		this.setValorPadrao(campo.getValorPadrao());
	}

	public long getIdCampo() {
		return idCampo;
	}

	public void setIdCampo(long idCampo) {
		this.idCampo = idCampo;
	}

	public String getSglCampoTipo() {
		return sglCampoTipo;
	}

	public void setSglCampoTipo(String sglCampoTipo) {
		this.sglCampoTipo = sglCampoTipo;
	}

	public List<ComboTO> getListOpcoes() {
		return listOpcoes;
	}

	public void setListOpcoes(List<ComboTO> listOpcoes) {
		this.listOpcoes = listOpcoes;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getMascara() {
		return mascara;
	}

	public void setMascara(String mascara) {
		this.mascara = mascara;
	}

	public BigDecimal getValorMin() {
		return valorMin;
	}

	public void setValorMin(BigDecimal valorMin) {
		this.valorMin = valorMin;
	}

	public BigDecimal getValorMax() {
		return valorMax;
	}

	public void setValorMax(BigDecimal valorMax) {
		this.valorMax = valorMax;
	}

	public BigDecimal getTamanhoMin() {
		return tamanhoMin;
	}

	public void setTamanhoMin(BigDecimal tamanhoMin) {
		this.tamanhoMin = tamanhoMin;
	}

	public BigDecimal getTamanhoMax() {
		return tamanhoMax;
	}

	public void setTamanhoMax(BigDecimal tamanhoMax) {
		this.tamanhoMax = tamanhoMax;
	}

	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}

	/**
	 * Only the value 1 means required; 0 or any other byte, such as 2, gives false.
	 */
	public boolean isObrigatorio() {
		return this.getIdnObrigatorio() == 1;
	}
	
	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public byte getIdnPermiteVisualizar() {
		return idnPermiteVisualizar;
	}

	public void setIdnPermiteVisualizar(byte idnPermiteVisualizar) {
		this.idnPermiteVisualizar = idnPermiteVisualizar;
	}

	public byte getIdnPermiteCadastrar() {
		return idnPermiteCadastrar;
	}

	public void setIdnPermiteCadastrar(byte idnPermiteCadastrar) {
		this.idnPermiteCadastrar = idnPermiteCadastrar;
	}

	public byte getIdnPermiteEditar() {
		return idnPermiteEditar;
	}

	public void setIdnPermiteEditar(byte idnPermiteEditar) {
		this.idnPermiteEditar = idnPermiteEditar;
	}

	public String getValorPadrao() {
		return valorPadrao;
	}

	public void setValorPadrao(String valorPadrao) {
		this.valorPadrao = valorPadrao;
	}

	public String getSglTabela() {
		return sglTabela;
	}

	public void setSglTabela(String sglTabela) {
		this.sglTabela = sglTabela;
	}

	public Long getIdValor() {
		return idValor;
	}

	public void setIdValor(Long idValor) {
		this.idValor = idValor;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public boolean isClienteExportado() {
		return isClienteExportado;
	}

	public void setClienteExportado(boolean isClienteExportado) {
		this.isClienteExportado = isClienteExportado;
	}

	public Map<String, String> getMensagemMap() {
		return mensagemMap;
	}

	public void setMensagemMap(Map<String, String> mensagemMap) {
		this.mensagemMap = mensagemMap;
	}
}
