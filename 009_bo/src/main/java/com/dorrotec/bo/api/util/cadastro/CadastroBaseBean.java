package com.dorrotec.bo.api.util.cadastro;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.ReflectionUtil;

/**
 * Bean usado para tabelas que só possuam ID, Idn Ativo e Descrição
 *
 */
public class CadastroBaseBean {

	/**
	 * Descrição
	 */
	public String descricao;

	/**
	 * Identificador de Ativo
	 */
	private byte idnAtivo;

	public long id;

	public CadastroBaseBean() {
	}

	/**
	 * Constroi um bean a partir de uma entidade que implemente
	 * {@link IDescricao}, {@link IIdnAtivo} e {@link IPrimaryKey}.
	 * 
	 * @param tabela
	 *            entidade de origem
	 */
	public CadastroBaseBean(Object tabela) {
		// The argument must implement IDescricao, IIdnAtivo and IPrimaryKey, or one of these casts
		// throws ClassCastException.
		this.descricao = ((IDescricao) tabela).getDescricao();
		this.idnAtivo = ((IIdnAtivo) tabela).getIdnAtivo();
		this.id = ((IPrimaryKey) tabela).getPK();
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Converte para um objeto {@link IPrimaryKey}
	 * 
	 * @param classe
	 *            classe da entidade a ser criada
	 * @return entidade preenchida
	 * @throws Exception
	 *             Erro de Reflection
	 */
	public IPrimaryKey toIPrimaryKey(Class classe) throws Exception {
		// classe needs a public no-arg constructor and must implement IPrimaryKey.
		Object objeto = classe.newInstance();
		// The target needs fields named exactly "idnAtivo" of type byte and "descricao" of type
		// String; byte.class names the primitive field type.
		ReflectionUtil.setFieldValue(objeto, "idnAtivo", new Byte(getIdnAtivo()), byte.class);
		ReflectionUtil.setFieldValue(objeto, "descricao", getDescricao(), String.class);
		((IPrimaryKey) objeto).setPK(getId());

		return (IPrimaryKey) objeto;
	}

}
