/*
 * Wraps a SugestaoHistorico row and exposes its byte idn flags, its BigDecimal quantities and day
 * count, and its last update date and time. Every getter and setter passes straight to the row
 * with no conversion, check or default, so a null BigDecimal or Date is stored as given. The
 * update moment is split across two fields, a Date and a String, and each is set on its own.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SugestaoVendaHistoricoEntity extends AEntity<SugestaoHistorico> implements ISugestaoVendaHistoricoEntity, IEntity<SugestaoVendaHistoricoEntity>{
	
	/**
	 * The no-argument form starts from a new empty SugestaoHistorico, which is what the factory's
	 * createNew returns wrapped.
	 */
	public SugestaoVendaHistoricoEntity(){
		super(new SugestaoHistorico());
	}
	
	public SugestaoVendaHistoricoEntity(SugestaoHistorico dbEntity){
		super(dbEntity);
	}
	
	
	@Override
	public byte getIdnSugerirQtdeCompra(){
		return dbEntity.getIdnSugerirQtdeCompra();
	}
	
	@Override
	public byte getIdnQtdeMedia(){
		return dbEntity.getIdnQtdeMedia();
	} 
	
	@Override
	public byte getIdnMaiorQtde(){
		return dbEntity.getIdnMaiorQtde();
	} 
	
	@Override
	public BigDecimal getQuantidadeProdutos(){
		return dbEntity.getQuantidadeProdutos();
	} 
	
	@Override
	public byte getIdnMaisVendidos(){
		return dbEntity.getIdnMaisVendidos();		
	}
	
	@Override
	public byte getIdnMaisVezesPedidos(){
		return dbEntity.getIdnMaisVezesPedidos();
	}
	
	@Override
	public byte getIdnAtualizarHistorico(){
		return dbEntity.getIdnAtualizarHistorico();
	} 
	
	@Override
	public byte getIdnAdicionaAutomatico(){
		return dbEntity.getIdnAdicionaAutomatico();
	}
	
	public List getIdsProfissional(){
		// Returns whatever getSugestaoHistUsuarioList gives, raw-typed, without extracting ids
		// from its elements.
		return dbEntity.getSugestaoHistUsuarioList();
	}
	
	@Override
	public BigDecimal getDiasUltimosPedidos(){
		return dbEntity.getDiasUltimosPedidos();
	}
	@Override
	public BigDecimal getQuantidadeUltimosPedidos(){
		return dbEntity.getQuantidadeUltimosPedidos();
	}
	@Override
	public Date getDataAtualizacao(){
		return dbEntity.getDataAtualizacao();
	}
	
	@Override
	public String getHoraAtualizacao(){
		// The time is kept as a String, separate from the Date returned by getDataAtualizacao, so
		// the two must be read together to get the full update moment.
		return dbEntity.getHoraAtualizacao();
	}
	
	@Override
	public void setIdnSugerirQtdeCompra(byte idnSugerirQtdeCompra) throws Exception {
		dbEntity.setIdnSugerirQtdeCompra(idnSugerirQtdeCompra);
	}
	@Override
	public void setIdnQtdeMedia(byte idnQtdeMedia) throws Exception{
		dbEntity.setIdnQtdeMedia(idnQtdeMedia);
	}
	@Override
	public void setIdnMaiorQtde(byte idnMaiorQtde) throws Exception{
		dbEntity.setIdnMaiorQtde(idnMaiorQtde);		
	}
	
	@Override
	public void setIdnAtualizarHistorico(byte idnAtualizarHistorico) throws Exception {
		dbEntity.setIdnAtualizarHistorico(idnAtualizarHistorico);
	}
	@Override
	public void setQuantidadeProdutos(BigDecimal quantidadeProdutos)throws Exception {
		dbEntity.setQuantidadeProdutos(quantidadeProdutos);
	}

	
	@Override
	public void setIdnMaisVendidos(byte idnMaisVendidos)throws Exception {
		dbEntity.setIdnMaisVendidos(idnMaisVendidos);
	}
	
	@Override
	public void setIdnMaisVezesPedidos(byte idnMaisVezesPedidos)	throws Exception {
		dbEntity.setIdnMaisVezesPedidos(idnMaisVezesPedidos);
		
	}

	@Override
	public void setDiasUltimosPedidos(BigDecimal diasUltimosPedidos) throws Exception {
		dbEntity.setDiasUltimosPedidos(diasUltimosPedidos);
	}
	
	public void setQuantidadeUltimosPedidos(BigDecimal quantidadeUltimosPedidos)throws Exception {
		dbEntity.setQuantidadeUltimosPedidos(quantidadeUltimosPedidos);		
	} 
	
	public Identity<SugestaoVendaHistoricoEntity> getId() {
		// Builds a new Identity from the current PK on each call.
		Identity<SugestaoVendaHistoricoEntity> id = Identity.createFrom(dbEntity.getPK());
		return id;
	}
	
	@Override
	public void setDataAtualizacao(Date dataAtualizacao) throws Exception {
		dbEntity.setDataAtualizacao(dataAtualizacao);
	}
	
	@Override
	public void setHoraAtualizacao(String horaAtualizacao) throws Exception {
		dbEntity.setHoraAtualizacao(horaAtualizacao);
	}
	
	@Override
	public void setIdnAdicionaAutomatico(byte idnAdicionaAutomatico)throws Exception{
		dbEntity.setIdnAdicionaAutomatico(idnAdicionaAutomatico);
	}

	public byte getIdnDataPedido() {
		return dbEntity.getIdnDataPedido();
	}

	public byte getIdnDataFaturamento() {
		return dbEntity.getIdnDataFaturamento();
	}

	public void setIdnDataPedido(byte idnDataPedido) throws Exception {
		dbEntity.setIdnDataPedido(idnDataPedido);
		
	}

	public void setIdnDataFaturamento(byte idnDataFaturamento) throws Exception {
		dbEntity.setIdnDataFaturamento(idnDataFaturamento);
		
	}

}
