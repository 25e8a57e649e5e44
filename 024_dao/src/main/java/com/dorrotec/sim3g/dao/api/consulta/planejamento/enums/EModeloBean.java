package com.dorrotec.sim3g.dao.api.consulta.planejamento.enums;

/**
 * Each constant pairs an entity bean name with the field name used for it.
 */
public enum EModeloBean {

	USUARIO("Usuario", "nome"),

	PARCEIRO("Parceiro", "nomeParceiro");

	private String bean;

	private String campo;

	EModeloBean(String bean, String campo) {

		this.bean = bean;
		this.campo = campo;
	}

	/**
	 * @return the bean
	 */
	public String getBean() {

		return bean;
	}

	/**
	 * @param bean
	 *            the bean to set
	 */
	public void setBean(String bean) {

		this.bean = bean;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {

		return campo;
	}

	/**
	 * @param valor
	 *            the valor to set
	 */
	public void setValor(String valor) {

		this.campo = valor;
	}

	/**
	 * Exact, case-sensitive match on the bean name; returns null when nothing matches, including a
	 * null argument.
	 */
	public static EModeloBean valueOF(String bean) {

		EModeloBean retorno = null;

		EModeloBean[] enums = EModeloBean.values();

		for (EModeloBean enu : enums) {

			if (enu.getBean().equals(bean)) {

				retorno = enu;
				break;
			}
		}

		return retorno;
	}

	/**
	 * Checa se o Enum contém o Bean informado.
	 */
	public static boolean contains(String bean) {

		boolean retorno = false;

		EModeloBean[] enums = EModeloBean.values();

		for (EModeloBean enu : enums) {

			if (enu.getBean().equals(bean)) {

				retorno = true;
				break;
			}
		}

		return retorno;
	}
}
