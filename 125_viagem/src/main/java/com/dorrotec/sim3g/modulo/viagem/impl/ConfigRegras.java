/*
 * Collects string keys as compile-time constants, each a dotted path that begins with
 * regra.acesso.viagem. The keys form a shallow tree. An area key such as
 * regra.acesso.viagem.despesa has two children that append .visualizar and .adicionareditar.
 */
package com.dorrotec.sim3g.modulo.viagem.impl;

public class ConfigRegras {
	/**
	 * Root of every key below; each other constant extends this prefix by one or two segments.
	 */
	public static final String ACESSO_VIAGEM = "regra.acesso.viagem";
	public static final String ACESSO_VIAGEM_VISUALIZAR = "regra.acesso.viagem.visualizar";
	public static final String ACESSO_VIAGEM_ADICIONAR_EDITAR = "regra.acesso.viagem.adicionareditar";
	public static final String ACESSO_VIAGEM_ATENDIMENTO = "regra.acesso.viagem.atendimento";
	public static final String ACESSO_VIAGEM_ATENDIMENTO_VISUALIZAR = "regra.acesso.viagem.atendimento.visualizar";
	public static final String ACESSO_VIAGEM_ATENDIMENTO_ADICIONAR_EDITAR = "regra.acesso.viagem.atendimento.adicionareditar";
	public static final String ACESSO_VIAGEM_ADIANTAMENTO = "regra.acesso.viagem.adiantamento";
	public static final String ACESSO_VIAGEM_ADIANTAMENTO_VISUALIZAR = "regra.acesso.viagem.adiantamento.visualizar";
	public static final String ACESSO_VIAGEM_ADIANTAMENTO_ADICIONAR_EDITAR = "regra.acesso.viagem.adiantamento.adicionareditar";
	/**
	 * Unlike the grouped areas, aprovar and relatorio stand alone, with no visualizar or
	 * adicionareditar variants.
	 */
	public static final String ACESSO_VIAGEM_APROVAR = "regra.acesso.viagem.aprovar";
	public static final String ACESSO_VIAGEM_DESPESA = "regra.acesso.viagem.despesa";
	public static final String ACESSO_VIAGEM_DESPESA_VISUALIZAR = "regra.acesso.viagem.despesa.visualizar";
	public static final String ACESSO_VIAGEM_DESPESA_ADICIONAR_EDITAR = "regra.acesso.viagem.despesa.adicionareditar";
	public static final String ACESSO_VIAGEM_RELATORIO = "regra.acesso.viagem.relatorio";
	/**
	 * As static final String literals, these values are inlined into callers at compile time, so
	 * changing one requires recompiling every class that uses it.
	 */
	public static final String ACESSO_VIAGEM_PERCURSO = "regra.acesso.viagem.percurso";
	public static final String ACESSO_VIAGEM_PERCURSO_VISUALIZAR = "regra.acesso.viagem.percurso.visualizar";
	public static final String ACESSO_VIAGEM_PERCURSO_ADICIONAR_EDITAR = "regra.acesso.viagem.percurso.adicionareditar";
	
}
