/*
 * Carries one dynamic field's definition (type sigla, numeric and length limits, permission flags,
 * default value, selectable options with their messages) together with its current answer
 * (idValor, valor). Three constructors fill it. The first copies the plain attributes of a Campo.
 * The second copies another transfer object, including its answer and options. The third also
 * resolves options: from an EBuscasCampoDinamico lookup when the field has a table sigla, or from
 * fixed options when the type is combobox or radio button. Instances sort by ordem, and
 * getIdentificadorCampo gives the name of the screen component.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.to;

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

public class CampoDinamicoTO implements Comparable<CampoDinamicoTO>{

	/**
	 * Prefix of the component identifier; with idCampo 42, getIdentificadorCampo returns
	 * "CD_ID_42".
	 */
	public static final String CD_ID = "CD_ID_";

	private long idCampo;
	private String sglCampoTipo;
	private String descricao;
	private String mascara;
	private BigDecimal valorMin;
	private BigDecimal valorMax;
	private BigDecimal tamanhoMin;
	private BigDecimal tamanhoMax;
	/**
	 * These byte flags count as true in the is* methods only when equal to 1, so 0, 2 or any other
	 * value reads as false.
	 */
	private byte idnObrigatorio;
	private byte idnPermiteVisualizar;
	private byte idnPermiteCadastrar;
	private byte idnPermiteEditar;
	private String valorPadrao;
	private String sglTabela;
	private long ordem;
	
	/**
	 * Maps an option's primary key, as a string, to that option's message; only the third
	 * constructor fills it, and the first leaves it null.
	 */
	private Map<String, String> mensagemMap;

	private List<ComboTO> listOpcoes;
	
	/**
	 * Answer fields; neither Campo-based constructor sets them, so they stay null until set or
	 * copied.
	 */
	private Long idValor;
	private String valor;
	
	/**
	 * Copies only the definition, so listOpcoes, mensagemMap, idValor and valor stay null;
	 * campo.getCampoTipo() must be non-null or this line throws NullPointerException.
	 */
	public CampoDinamicoTO(Campo campo) {
		this.idCampo = campo.getIdCampo();
		this.sglCampoTipo = campo.getCampoTipo().getSglCampoTipo();
		this.descricao = campo.getDescricao();
		this.mascara = campo.getMascara();
		this.valorMin = campo.getValorMin();
		this.valorMax = campo.getValorMax();
		this.tamanhoMin = campo.getTamanhoMin();
		this.tamanhoMax = campo.getTamanhoMax();
		this.idnObrigatorio = campo.getIdnObrigatorio();
		this.idnPermiteVisualizar = campo.getIdnPermiteVisualizar();
		this.idnPermiteCadastrar = campo.getIdnPermiteCadastrar();
		this.idnPermiteEditar = campo.getIdnPermiteEditar();
		this.valorPadrao = campo.getValorPadrao();
		this.sglTabela = campo.getSglTabela();
		this.ordem = campo.getOrdem();
	}

	public CampoDinamicoTO(CampoDinamicoTO campo) {
		this.idCampo = campo.getIdCampo();
		this.sglCampoTipo = campo.getSglCampoTipo();
		this.descricao = campo.getDescricao();
		this.mascara = campo.getMascara();
		this.valorMin = campo.getValorMin();
		this.valorMax = campo.getValorMax();
		this.tamanhoMin = campo.getTamanhoMin();
		this.tamanhoMax = campo.getTamanhoMax();
		this.idnObrigatorio = campo.getIdnObrigatorio();
		this.idnPermiteVisualizar = campo.getIdnPermiteVisualizar();
		this.idnPermiteCadastrar = campo.getIdnPermiteCadastrar();
		this.idnPermiteEditar = campo.getIdnPermiteEditar();
		this.valorPadrao = campo.getValorPadrao();
		this.sglTabela = campo.getSglTabela();
		// The options list is copied into a new ArrayList, so adding or removing options on the
		// copy leaves the source list unchanged, though the ComboTO elements themselves are
		// shared.
		if(campo.getListOpcoes() != null){
			this.listOpcoes = new ArrayList<ComboTO>(campo.getListOpcoes());
		}
		this.idValor = campo.getIdValor();
		this.valor = campo.getValor();
		this.ordem = campo.getOrdem();
		// Unlike listOpcoes, the message map is not copied, so source and copy hold the same map
		// object.
		this.mensagemMap = campo.getMensagemMap();
	}

	/**
	 * @param campo {@link Campo} - campo de origem
	 * @param mapCampoOpcaoFixo {@link Map} - mapa dos Campos com suas respectivas opções já caregadas
	 * @param ordem ordem do campo
	 */
	public CampoDinamicoTO(Campo campo, Map<Long, List<CampoOpcaoFixo>> mapCampoOpcaoFixo, long ordem) {
		// Here ordem comes from the parameter rather than from campo, unlike the other two
		// constructors.
		this.ordem = ordem;
		final long idCampo = campo.getIdCampo();
		this.setIdCampo(idCampo);
		final CampoTipo campoTipo = campo.getCampoTipo();
		final String sglCampoTipo = campoTipo.getSglCampoTipo();
		this.setSglCampoTipo(sglCampoTipo);
		this.mensagemMap = new HashMap<String, String>();//Deve ser inicializado antes do preenchimento das opções para não dar NPE
		String sgl = campo.getSglTabela();
		// The table-sigla branch wins over the type check, so a combobox that has sglTabela gets
		// its options from the lookup and its mensagemMap stays empty.
		if(sgl != null){
			EBuscasCampoDinamico campoDinamico = EBuscasCampoDinamico.getCampoDinamico(sgl,null);
			// When the lookup finds no match for the sigla, no options are set and listOpcoes
			// remains null.
			if(campoDinamico != null){
				String s = campoDinamico.getSgl()+campoDinamico.getNomeTabela();
				Map<String, Long> mapParametros = new HashMap<String, Long>(0);
				mapParametros.put("idCultura", 1L);
				List<ComboTO> list = campoDinamico.buscarList(mapParametros);
				this.setListOpcoes(list);
			}
		}
		else if(ECamposTipo.COMBOBOX.getSglCampo().equalsIgnoreCase(sglCampoTipo) || ECamposTipo.RADIOBUTTON.getSglCampo().equalsIgnoreCase(sglCampoTipo)){
			List<CampoOpcaoFixo> list;
			// Preloaded options take precedence whenever the map has the key, even if the mapped
			// list is empty; only otherwise are the options read from the Campo itself.
			if((mapCampoOpcaoFixo != null) && (mapCampoOpcaoFixo.containsKey(idCampo))){
				list = mapCampoOpcaoFixo.get(idCampo);
			}
			else{
				list = campo.getCampoOpcaoFixoList();
			}
			List<ComboTO> listOpcoes = new ArrayList<ComboTO>();
			for (CampoOpcaoFixo opcao : list) {
				// The option value is the primary key as a string, and it is marked as default
				// only when idnPadrao equals 1.
				listOpcoes.add(new ComboTO(String.valueOf(opcao.getPK()),opcao.getDescricao(), opcao.getIdnPadrao() == 1));//IdnPadrao
				// If two options share a primary key, the later message overwrites the earlier one
				// in the map.
				this.mensagemMap.put(String.valueOf(opcao.getPK()), opcao.getMensagem());
			}
			this.setListOpcoes(listOpcoes);
			this.setMensagemMap(mensagemMap);
		}
		// These attributes are set after the option branches and do not depend on which branch
		// ran.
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

	/**
	 * Retorna o identificador do componente do campo dinâmico
	 * @return {@link String} - String do identificador do componete campo dinâmico
	 */
	public String getIdentificadorCampo() {
		// Concatenates the prefix with the numeric id; for example, idCampo 7 yields "CD_ID_7".
		return CD_ID+idCampo;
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
	 * Retorna se o campo é obrigatório
	 * @return {@link Boolean} - true (se é obrigatorio) - false (se não é onbrigatório)
	 */
	public boolean isObrigatorio() {
		return idnObrigatorio == 1;
	}
	
	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public byte getIdnPermiteVisualizar() {
		return idnPermiteVisualizar;
	}

	/**
	 * Retorna se o campo permite visualizar
	 * @return {@link Boolean} - true (se é permite visualizar) - false (se não permite visualizar)
	 */
	public boolean isPermiteVisualizar() {
		return idnPermiteVisualizar == 1;
	}

	public void setIdnPermiteVisualizar(byte idnPermiteVisualizar) {
		this.idnPermiteVisualizar = idnPermiteVisualizar;
	}

	public byte getIdnPermiteCadastrar() {
		return idnPermiteCadastrar;
	}

	/**
	 * Retorna se o campo permite cadastrar
	 * @return {@link Boolean} - true (se é permite cadastrar) - false (se não permite cadastrar)
	 */
	public boolean isPermiteCadastrar() {
		return idnPermiteCadastrar == 1;
	}

	public void setIdnPermiteCadastrar(byte idnPermiteCadastrar) {
		this.idnPermiteCadastrar = idnPermiteCadastrar;
	}

	public byte getIdnPermiteEditar() {
		return idnPermiteEditar;
	}

	/**
	 * Retorna se o campo permite editar
	 * @return {@link Boolean} - true (se é permite editar) - false (se não permite editar)
	 */
	public boolean isPermiteEditar() {
		return idnPermiteEditar == 1;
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
	
	public Map<String, String> getMensagemMap() {
		return mensagemMap;
	}
	
	public void setMensagemMap(Map<String, String> mensagemMap) {
		this.mensagemMap = mensagemMap;
	}

	@Override
	public int compareTo(CampoDinamicoTO o) {
		// Long.compare orders by ordem without the overflow a subtraction could cause. Equal ordem
		// values compare as 0, so a stable sort keeps their input order.
		return Long.compare(getOrdem(), o.getOrdem());
	}
}
