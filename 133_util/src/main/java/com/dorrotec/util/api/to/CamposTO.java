package com.dorrotec.util.api.to;

/**
 * Holds the flags, order, names, value and presentation settings of one campo. Every property is
 * mutable through its setter.
 */
public class CamposTO {

	private String chave;
	private boolean visivel;
	private boolean editavel;
	private boolean obrigatorio;
	private long ordem;
	private String nomeCampo;
	private String nomeEntidade;
	private Object value;
	private String labelCampo;
	private String componente;
	private String validacao;
	private String tipoPessoa;
	
	public CamposTO(){		
		
	}
	
	/**
	 * Leaves ordem at 0, so campos built this way tie on order unless setOrdem is called.
	 */
	public CamposTO(String chave, boolean visivel, boolean editavel, boolean obrigatorio,
			String nomeCampo, String nomeEntidade, Object value, String labelCampo, String componente, String validacao, String tipoPessoa){

		this(chave, visivel, editavel, obrigatorio, 0, nomeCampo, nomeEntidade, value, labelCampo, componente, validacao, tipoPessoa);
		
	}
	
	public CamposTO(String chave, boolean visivel, boolean editavel, boolean obrigatorio,
			long ordem, String nomeCampo, String nomeEntidade, Object value, String labelCampo, String componente, String validacao, String tipoPessoa){
		
		this.chave = chave;
		this.visivel = visivel;
		this.editavel = editavel;
		this.obrigatorio = obrigatorio;
		this.ordem = ordem;
		this.nomeCampo = nomeCampo;
		this.nomeEntidade = nomeEntidade;
		this.value = value;
		this.labelCampo = labelCampo;
		this.componente = componente;
		this.validacao = validacao;
		this.tipoPessoa = tipoPessoa;
		
	}

	/**
	 * @return the visivel
	 */
	public boolean isVisivel() {
		return visivel;
	}

	/**
	 * @param visivel the visivel to set
	 */
	public void setVisivel(boolean visivel) {
		this.visivel = visivel;
	}

	/**
	 * @return the editavel
	 */
	public boolean isEditavel() {
		return editavel;
	}

	/**
	 * @param editavel the editavel to set
	 */
	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	/**
	 * @return the obrigatorio
	 */
	public boolean isObrigatorio() {
		return obrigatorio;
	}

	/**
	 * @param obrigatorio the obrigatorio to set
	 */
	public void setObrigatorio(boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}

	/**
	 * @return the ordem
	 */
	public long getOrdem() {
		return ordem;
	}

	/**
	 * @param ordem the ordem to set
	 */
	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * @return the nomeCampo
	 */
	public String getNomeCampo() {
		return nomeCampo;
	}

	/**
	 * @param nomeCampo the nomeCampo to set
	 */
	public void setNomeCampo(String nomeCampo) {
		this.nomeCampo = nomeCampo;
	}

	/**
	 * @return the nomeEntidade
	 */
	public String getNomeEntidade() {
		return nomeEntidade;
	}

	/**
	 * @param nomeEntidade the nomeEntidade to set
	 */
	public void setNomeEntidade(String nomeEntidade) {
		this.nomeEntidade = nomeEntidade;
	}

	/**
	 * @return the value
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * @return the labelCampo
	 */
	public String getLabelCampo() {
		return labelCampo;
	}

	/**
	 * @param labelCampo the labelCampo to set
	 */
	public void setLabelCampo(String labelCampo) {
		this.labelCampo = labelCampo;
	}

	/**
	 * Returns nomeCampo as is, so this is null when that name is unset.
	 */
	@Override
	public String toString(){
		return this.nomeCampo;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getComponente() {
		return componente;
	}

	public void setComponente(String componente) {
		this.componente = componente;
	}

	public String getValidacao() {
		return validacao;
	}

	public void setValidacao(String validacao) {
		this.validacao = validacao;
	}

	public String getTipoPessoa() {
		return tipoPessoa;
	}

	public void setTipoPessoa(String tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}
	
	/**
	 * Copies through the full constructor instead of super.clone(), so Cloneable is not needed.
	 * The copy is shallow and shares the same value object, so changing a mutable value shows in
	 * both instances.
	 */
	@Override
	public CamposTO clone()
	{
		CamposTO clone = new CamposTO(chave, visivel, editavel, obrigatorio, ordem, nomeCampo, nomeEntidade, value, labelCampo, componente, validacao, tipoPessoa);
		
		return clone;
	}
}
