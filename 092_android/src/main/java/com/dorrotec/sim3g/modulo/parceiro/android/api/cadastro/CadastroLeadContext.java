/*
 * Keeps the state of one lead registration in static fields: the user and lead ids, the lead
 * facade, its cached initial data and a dynamic-fields component. setFacadeLead sets the facade
 * and both ids together. getDadosIniciaisLead then loads lazily from that facade, and
 * defineLeadCamposDinamicosFacade links the component's facade to it. Every caller in the process
 * shares these fields until reset clears them.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro;

import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadFacadeAnd;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;

public class CadastroLeadContext {

	private static String idUsuario;

	private static Long idLead;

	private static DadosIniciaisLeadTO dadosIniciaisLead;

	private static ILeadFacadeAnd facadeLead;

	private static DynamicComponent dynamicComponentLead;

	public static String getIdUsuario() {
		return idUsuario;
	}

	public static void setIdUsuario(String string) {
		idUsuario = string;

	}

	public static Long getIdLead() {
		return idLead;
	}

	public static void setIdLead(Long idLead) {
		CadastroLeadContext.idLead = idLead;
	}

	/**
	 * Loads from the lead facade on the first call and caches the result. If setFacadeLead has not
	 * supplied a facade, the call throws NullPointerException.
	 */
	public static DadosIniciaisLeadTO getDadosIniciaisLead() throws Exception {
		if (dadosIniciaisLead == null) {
			setDadosIniciaisLead(getFacadeLead().getDadosIniciais());
		}
		return dadosIniciaisLead;
	}

	public static void setDadosIniciaisLead(DadosIniciaisLeadTO dadosIniciasLead) {
		CadastroLeadContext.dadosIniciaisLead = dadosIniciasLead;
	}

	public static ILeadFacadeAnd getFacadeLead() throws Exception {
		return facadeLead;
	}

	/**
	 * Stores the user id as its decimal string, so 42 becomes "42", which is the form getIdUsuario
	 * returns.
	 */
	public static void setFacadeLead(ILeadFacadeAnd facadeLead, long idLead, long idUsuario) {
		CadastroLeadContext.facadeLead = facadeLead;
		CadastroLeadContext.idLead = idLead;
		CadastroLeadContext.idUsuario = String.valueOf(idUsuario);
	}

	public static DynamicComponent getDynamicComponentLead() {
		return dynamicComponentLead;
	}

	public static void setDynamicComponentLead(DynamicComponent dynamicComponentLead) {
		CadastroLeadContext.dynamicComponentLead = dynamicComponentLead;
	}

	/**
	 * Does nothing unless both the component and the facade are set.
	 */
	public static void defineLeadCamposDinamicosFacade() throws Exception {
		if (CadastroLeadContext.dynamicComponentLead != null && CadastroLeadContext.getFacadeLead() != null) {
			CadastroLeadContext.facadeLead.setCamposDinamicosFacade(CadastroLeadContext.dynamicComponentLead.getFacade());
		}
	}

	/**
	 * Clears every field, so the next lead starts with no facade and no cached data.
	 */
	public static void reset() {
		idUsuario = null;

		idLead = null;

		dadosIniciaisLead = null;

		facadeLead = null;

		dynamicComponentLead = null;

	}

}
