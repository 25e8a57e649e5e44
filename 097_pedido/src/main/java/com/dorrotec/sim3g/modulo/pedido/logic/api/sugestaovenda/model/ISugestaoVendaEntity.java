/*
 * Defines a sale suggestion header over SugestaoVenda: description, validity window, active flag,
 * a no-filter flag, and the id sets that limit which cities, partner classifications, clients,
 * partner groups, typologies, states and users the suggestion applies to. Filter ids are written
 * as Sets through the setSugestaoX methods and read back through getIdsX. Classification, group
 * and typology come back as Long arrays and the rest as Sets.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

import java.util.Date;
import java.util.Set;

public interface ISugestaoVendaEntity extends IEntityNovo<SugestaoVenda>{

	public String getDescricao();
	public Date getFimVigencia();
	public long getIdSugestaoVenda();
	public byte getIdnAtivo();
	public byte getIdnNaoPossuiFiltro() throws Exception;
	public Set<Long> getIdsCidade() throws Exception;
	public Long[] getIdsClassificacaoParceiro() throws Exception;
	public Set<Long> getIdsCliente() throws Exception;
	public Long[] getIdsGrupoParceiro() throws Exception;
	public Long[] getIdsTipologia() throws Exception;
	public Set<Long> getIdsUF() throws Exception;
	public Set<Long> getIdsUsuario() throws Exception;
	public Date getInicioVigencia();
	
	public void setDescricao(String descricao) throws Exception;
	public void setFimVigencia(Date fimVigencia) throws Exception;
	public void setIdSugestaoVenda(byte idnAtivo) throws Exception;

	public void setIdnAtivo(byte idnAtivo) throws Exception;
	public void setIdnNaoPossuiFiltro(byte idnNaoPossuiFiltro) throws Exception;
	public void setInicioVigencia(Date inicioVigencia) throws Exception;
	public void setSugestaoCidade(Set<Long> idsCidade) throws Exception;
	public void setSugestaoClassificacaoParceiro(Set<Long> idsClassificacaoParceiro) throws Exception;
	public void setSugestaoCliente(Set<Long> idsCliente) throws Exception;
	public void setSugestaoGrupoParceiro(Set<Long> idsGrupoParceiro) throws Exception;
	public void setSugestaoTipologia(Set<Long> idsTipologia) throws Exception;
	public void setSugestaoUF(Set<Long> idsUF) throws Exception;
	public void setSugestaoUsuario(Set<Long> idsUsuario) throws Exception;
}
