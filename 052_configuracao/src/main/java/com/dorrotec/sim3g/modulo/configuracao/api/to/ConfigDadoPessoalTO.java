package com.dorrotec.sim3g.modulo.configuracao.api.to;

import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Transfer Object para a tela de Configuração de Dados Pessoais.
 *
 */
public class ConfigDadoPessoalTO {

	private Long idConfigDadoPessoal;
	private Long idWsConfigEntidadeCampo;
	private Long idCampo;
	private Long idClasseDadoPessoal;
	private byte idnSensivel;
	private byte idnPermiteAnonimizar;
	/**
	 * Starts as true in both constructors. Neither the constructors nor toEntity read it from or
	 * write it to the entity.
	 */
	private boolean isPermiteEntidadeNula;
	private String justificativa;
	/**
	 * Not filled by the constructors and not written by toEntity.
	 */
	private List<ComboTO> classeDadoPessoalList;
	/**
	 * The name fields are filled from the entity for display only. toEntity ignores them.
	 */
	private String nomeWsEntidadeCampo;
	private String nomeWsEntidade;
	private String nomeCampo;
	/**
	 * Null means there is no anonymization entity. The constructor turns a stored 0 into null.
	 */
	private Long idEntidadeAnonimizacao;
	/**
	 * Neither this field nor entidade is filled by the constructors or written by toEntity.
	 */
	private String entidadeAnonimizacaoDescricao;
	private String entidade;
	
	/**
	 * Construtor padrão.
	 */
	public ConfigDadoPessoalTO() {
		// Both flags start at 0, and a null anonymization entity is permitted by default.
		this.idnSensivel = 0;
		this.idnPermiteAnonimizar = 0;
		this.isPermiteEntidadeNula = true;
	}
	
	/**
	 * Construtor popula os valores padrões do objeto.
	 * @param cdp
	 */
	public ConfigDadoPessoalTO(final ConfigDadoPessoal cdp) {
		// The defaults are set first so that a null cdp yields the same state as the no-arg
		// constructor.
		this.idnSensivel = 0;
		this.idnPermiteAnonimizar = 0;
		this.isPermiteEntidadeNula = true;
		if (cdp != null) {
			this.idConfigDadoPessoal = cdp.getPK();
			// Only the class id is kept. A missing class leaves it null.
			this.idClasseDadoPessoal = cdp.getClasseDadoPessoal()!=null?cdp.getClasseDadoPessoal().getPK():null;
			this.idnSensivel = cdp.getIdnSensivel();
			this.idnPermiteAnonimizar = cdp.getIdnPermiteAnonimizar();
			this.justificativa = cdp.getJustificativa();
			WsConfigEntidadeCampo wsCampo = cdp.getWsConfigEntidadeCampo();
			if (wsCampo != null) {
				this.idWsConfigEntidadeCampo = wsCampo.getPK();
				this.nomeWsEntidadeCampo = wsCampo.getNomeCampo();
				// The campo must have its WsConfigEntidade. If it is null, this throws
				// NullPointerException.
				this.nomeWsEntidade = wsCampo.getWsConfigEntidade().getNomeEntidade();
			}
			Campo campo = cdp.getCampo();
			if (campo != null) {
				this.idCampo = campo.getPK();
				this.nomeCampo = campo.getDescricao();
			}
			// Example: a stored 0 becomes null, 15 stays 15, and null stays null.
			this.idEntidadeAnonimizacao = (cdp.getIdEntidadeAnonimizacao() != null && cdp.getIdEntidadeAnonimizacao().compareTo(0L)!=0) ?  cdp.getIdEntidadeAnonimizacao() : null;
		}
	}

	/**
	 * Getter para o idConfigDadoPessoal.
	 * 
	 * @return idConfigDadoPessoal idConfigDadoPessoal
	 */
	public Long getIdConfigDadoPessoal() {
		return idConfigDadoPessoal;
	}

	/**
	 * Setter para o idConfigDadoPessoal.
	 * 
	 * @param idConfigDadoPessoal idConfigDadoPessoal
	 */
	public void setIdConfigDadoPessoal(Long idConfigDadoPessoal) {
		this.idConfigDadoPessoal = idConfigDadoPessoal;
	}

	/**
	 * Getter para o idWsConfigEntidadeCampo.
	 * 
	 * @return idWsConfigEntidadeCampo idWsConfigEntidadeCampo
	 */
	public Long getIdWsConfigEntidadeCampo() {
		return idWsConfigEntidadeCampo;
	}

	/**
	 * Setter para o idWsConfigEntidadeCampo.
	 * 
	 * @param idWsConfigEntidadeCampo idWsConfigEntidadeCampo
	 */
	public void setIdWsConfigEntidadeCampo(Long idWsConfigEntidadeCampo) {
		this.idWsConfigEntidadeCampo = idWsConfigEntidadeCampo;
	}

	/**
	 * Getter para o idCampo.
	 * 
	 * @return idCampo idCampo
	 */
	public Long getIdCampo() {
		return idCampo;
	}

	/**
	 * Setter para o idCampo.
	 * 
	 * @param idCampo idCampo
	 */
	public void setIdCampo(Long idCampo) {
		this.idCampo = idCampo;
	}

	/**
	 * Getter para o idClasseDadoPessoal.
	 * 
	 * @return idClasseDadoPessoal idClasseDadoPessoal
	 */
	public Long getIdClasseDadoPessoal() {
		return idClasseDadoPessoal;
	}

	/**
	 * Setter para o idClasseDadoPessoal.
	 * 
	 * @param idClasseDadoPessoal idClasseDadoPessoal
	 */
	public void setIdClasseDadoPessoal(Long idClasseDadoPessoal) {
		this.idClasseDadoPessoal = idClasseDadoPessoal;
	}

	/**
	 * Getter para o idnSensivel.
	 * 
	 * @return idnSensivel idnSensivel
	 */
	public byte getIdnSensivel() {
		return idnSensivel;
	}

	/**
	 * Setter para o idnSensivel.
	 * 
	 * @param idnSensivel idnSensivel
	 */
	public void setIdnSensivel(byte idnSensivel) {
		this.idnSensivel = idnSensivel;
	}

	/**
	 * Getter para o idnPermiteAnonimizar.
	 * 
	 * @return idnPermiteAnonimizar idnPermiteAnonimizar
	 */
	public byte getIdnPermiteAnonimizar() {
		return idnPermiteAnonimizar;
	}

	/**
	 * Setter para o idnPermiteAnonimizar.
	 * 
	 * @param idnPermiteAnonimizar idnPermiteAnonimizar
	 */
	public void setIdnPermiteAnonimizar(byte idnPermiteAnonimizar) {
		this.idnPermiteAnonimizar = idnPermiteAnonimizar;
	}

	/**
	 * Getter para o justificativa.
	 * 
	 * @return justificativa justificativa
	 */
	public String getJustificativa() {
		return justificativa;
	}

	/**
	 * Setter para o justificativa.
	 * 
	 * @param justificativa justificativa
	 */
	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}

	/**
	 * Getter para o classeDadoPessoalList.
	 * 
	 * @return classeDadoPessoalList classeDadoPessoalList
	 */
	public List<ComboTO> getClasseDadoPessoalList() {
		return classeDadoPessoalList;
	}

	/**
	 * Setter para o classeDadoPessoalList.
	 * 
	 * @param classeDadoPessoalList classeDadoPessoalList
	 */
	public void setClasseDadoPessoalList(List<ComboTO> classeDadoPessoalList) {
		this.classeDadoPessoalList = classeDadoPessoalList;
	}

	/**
	 * Getter para o nomeWsEntidadeCampo.
	 * 
	 * @return nomeWsEntidadeCampo nomeWsEntidadeCampo
	 */
	public String getNomeWsEntidadeCampo() {
		return nomeWsEntidadeCampo;
	}

	/**
	 * Setter para o nomeWsEntidadeCampo.
	 * 
	 * @param nomeWsEntidadeCampo nomeWsEntidadeCampo
	 */
	public void setNomeWsEntidadeCampo(String nomeWsEntidadeCampo) {
		this.nomeWsEntidadeCampo = nomeWsEntidadeCampo;
	}

	/**
	 * Getter para o nomeWsEntidade.
	 * 
	 * @return nomeWsEntidade nomeWsEntidade
	 */
	public String getNomeWsEntidade() {
		return nomeWsEntidade;
	}

	/**
	 * Setter para o nomeWsEntidade.
	 * 
	 * @param nomeWsEntidade nomeWsEntidade
	 */
	public void setNomeWsEntidade(String nomeWsEntidade) {
		this.nomeWsEntidade = nomeWsEntidade;
	}

	/**
	 * Getter para o nomeCampo.
	 * 
	 * @return nomeCampo nomeCampo
	 */
	public String getNomeCampo() {
		return nomeCampo;
	}

	/**
	 * Setter para o nomeCampo.
	 * 
	 * @param nomeCampo nomeCampo
	 */
	public void setNomeCampo(String nomeCampo) {
		this.nomeCampo = nomeCampo;
	}

	/**
	 * Getter para o entidade.
	 * 
	 * @return entidade entidade
	 */
	public String getEntidade() {
		return entidade;
	}

	/**
	 * Setter para o entidade.
	 * 
	 * @param entidade entidade
	 */
	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	/**
	 * Getter para o idEntidadeAnonimizacao.
	 * 
	 * @return idEntidadeAnonimizacao idEntidadeAnonimizacao
	 */
	public Long getIdEntidadeAnonimizacao() {
		return idEntidadeAnonimizacao;
	}

	/**
	 * Setter para o idEntidadeAnonimizacao.
	 * 
	 * @param idEntidadeAnonimizacao idEntidadeAnonimizacao
	 */
	public void setIdEntidadeAnonimizacao(Long idEntidadeAnonimizacao) {
		this.idEntidadeAnonimizacao = idEntidadeAnonimizacao;
	}

	/**
	 * Getter para o entidadeAnonimizacaoDescricao.
	 * 
	 * @return entidadeAnonimizacaoDescricao entidadeAnonimizacaoDescricao
	 */
	public String getEntidadeAnonimizacaoDescricao() {
		return entidadeAnonimizacaoDescricao;
	}

	/**
	 * Setter para o entidadeAnonimizacaoDescricao.
	 * 
	 * @param entidadeAnonimizacaoDescricao entidadeAnonimizacaoDescricao
	 */
	public void setEntidadeAnonimizacaoDescricao(String entidadeAnonimizacaoDescricao) {
		this.entidadeAnonimizacaoDescricao = entidadeAnonimizacaoDescricao;
	}

	/**
	 * Converte o objeto {@code ConfigDadoPessoalTO} em {@code ConfigDadoPessoal}.
	 * @return objeto ConfigDadoPessoal
	 */
	public ConfigDadoPessoal toEntity(ConfigDadoPessoal cdp) {
		// A null argument gets a new entity. Otherwise the given one is updated in place and
		// returned.
		if (cdp == null)
			cdp = new ConfigDadoPessoal();
		// Related entities are attached as new instances that carry only their id. A null id
		// leaves that relation on cdp as it was.
		if (this.idWsConfigEntidadeCampo != null) {
			WsConfigEntidadeCampo cec = new WsConfigEntidadeCampo();
			cec.setIdWsConfigEntidadeCampo(this.idWsConfigEntidadeCampo);
			cdp.setWsConfigEntidadeCampo(cec);
		}
		if (this.idCampo != null) {
			Campo campo = new Campo();
			campo.setIdCampo(this.idCampo);
			cdp.setCampo(campo);
		}
		if (this.idClasseDadoPessoal != null) {
			ClasseDadoPessoal classe = new ClasseDadoPessoal();
			classe.setIdClasseDadoPessoal(this.idClasseDadoPessoal);
			cdp.setClasseDadoPessoal(classe);
		}
		// Flags, justification and anonymization id are always overwritten, including with null.
		cdp.setIdnSensivel(this.idnSensivel);
		cdp.setIdnPermiteAnonimizar(idnPermiteAnonimizar);
		cdp.setJustificativa(justificativa);
		// A null id is written as null. A stored 0 read by the constructor therefore comes back as
		// null.
		cdp.setIdEntidadeAnonimizacao(idEntidadeAnonimizacao);

		return cdp;
	}

	/**
	 * @return true se permite campos com entidade de anonimização nulas ou 0
	 */
	public boolean getIsPermiteEntidadeNula() {
		// Reflects only what was set on this object. It is never loaded from the entity.
		return isPermiteEntidadeNula;
	}
	
	/**
	 * Metódo usado para informar se campos com entidade de anonimização nula serão anonimizados ou não.
	 * 
	 * @param isPermiteEntidadeNula true para permitir 
	 */
	public void setPermiteEntidadeNula(final boolean isPermiteEntidadeNula) {
		this.isPermiteEntidadeNula = isPermiteEntidadeNula;
	}
	
}
