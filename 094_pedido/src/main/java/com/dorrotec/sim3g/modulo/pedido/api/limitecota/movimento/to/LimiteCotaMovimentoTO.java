package com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Grid row for a quota-limit movement. Its natural ordering is by quantidade, largest first.
 */
public class LimiteCotaMovimentoTO extends ASlickGridKey implements Comparable<LimiteCotaMovimentoTO> {
  private long idControleCota;
  
  private ComboTO usuarioTO;
  
  private ComboTO usuarioConsumidorTO;
  
  private byte idnAtivo;
  
  private byte idnProcessado;
  
  private BigDecimal quantidade;
  
  private Date dataMovimento;
  
  private String sglOrigem;
  
  private String observacao;
  
  public LimiteCotaMovimentoTO() {}
  
  /*
   * Correspondencia entre o objeto ControleCotaMovimento e este LimiteCotaMovimentoTO
   */
  public LimiteCotaMovimentoTO(ControleCotaMovimento cCM) {
    this.setId(cCM.getIdControleCotaMovimento());
    
    // A missing relation leaves idControleCota at 0 and the combos null. toEntity reads those
    // defaults as "not set".
    if (cCM.getControleCota() != null) this.idControleCota = cCM.getControleCota().getIdControleCota();
    if (cCM.getUsuario() != null) this.usuarioTO = ModelUtil.iDescricaoToComboTO(cCM.getUsuario());
    if (cCM.getUsuarioConsumidor() != null) this.usuarioConsumidorTO = ModelUtil.iDescricaoToComboTO(cCM.getUsuarioConsumidor());
    this.idnAtivo = cCM.getIdnAtivo();
    this.idnProcessado = cCM.getIdnProcessado();
    this.quantidade = cCM.getQuantidade();
    this.dataMovimento = cCM.getDataMovimento();
    this.sglOrigem = cCM.getSglOrigem();
    this.observacao = cCM.getObservacao();
  }
  
  /**
   * @return the idControleCota
   */
  public long getIdControleCota() {
    return idControleCota;
  }
  
  /**
   * @param idControleCota the idControleCota to set
   */
  public void setIdControleCota(long idControleCota) {
    this.idControleCota = idControleCota;
  }
  
  /**
   * @return this.usuarioTO
   */
  public ComboTO getUsuarioTO() {
    return usuarioTO;
  }
  
  /**
   * @param usuarioTO
   */
  public void setUsuarioTO(ComboTO usuarioTO) {
    this.usuarioTO = usuarioTO;
  }
  
  /**
   * @return this.usuarioConsumidorTO
   */
  public ComboTO getUsuarioConsumidorTO() {
    return usuarioConsumidorTO;
  }
  
  /**
   * @param usuarioConsumidorTO
   */
  public void setUsuarioConsumidorTO(ComboTO usuarioConsumidorTO) {
    this.usuarioConsumidorTO = usuarioConsumidorTO;
  }
  
  /**
   * @return the idnAtivo
   */
  public byte getIdnAtivo() {
    return idnAtivo;
  }
  
  /**
   * @param idnAtivo the idnAtivo to set
   */
  public void setIdnAtivo(byte idnAtivo) {
    this.idnAtivo = idnAtivo;
  }
  
  /**
   * @return the idnProcessado
   */
  public byte getIdnProcessado() {
    return idnProcessado;
  }
  
  /**
   * @param idnProcessado the idnProcessado to set
   */
  public void setIdnProcessado(byte idnProcessado) {
    this.idnProcessado = idnProcessado;
  }
  
  /**
   * @return the quantidade
   */
  public BigDecimal getQuantidade() {
    return quantidade;
  }
  
  /**
   * @param quantidade the quantidade to set
   */
  public void setQuantidade(BigDecimal quantidade) {
    this.quantidade = quantidade;
  }
  
  /**
   * @return the dataMovimento
   */
  public Date getDataMovimento() {
    return dataMovimento;
  }
  
  /**
   * @param dataMovimento the dataMovimento to set
   */
  public void setDataMovimento(Date dataMovimento) {
    this.dataMovimento = dataMovimento;
  }
  
  /**
   * @return the sglOrigem
   */
  public String getSglOrigem() {
    return sglOrigem;
  }
  
  /**
   * @param sglOrigem the sglOrigem to set
   */
  public void setSglOrigem(String sglOrigem) {
    this.sglOrigem = sglOrigem;
  }
  
  /**
   * @return the observacao
   */
  public String getObservacao() {
    return observacao;
  }
  
  /**
   * @param observacao the observacao to set
   */
  public void setObservacao(String observacao) {
    this.observacao = observacao;
  }
  
  @Override
  public IPrimaryKey toEntity() {
    return toEntity(new ControleCotaMovimento());
  }
  
  @Override
  public IPrimaryKey toEntity(IPrimaryKey entity) {
    // Fills the given entity in place and returns it. The argument must be a
    // ControleCotaMovimento, or the cast throws ClassCastException.
    ControleCotaMovimento ccm = (ControleCotaMovimento) entity;
    
    // Controi o objeto Controle de Cota
    if (this.idControleCota != 0) {
      ControleCota controleCota = new ControleCota();
      controleCota.setIdControleCota(this.idControleCota);
      ccm.setControleCota(controleCota);
    }
    
    // Controi o objeto Usuario
    if (this.usuarioTO != null) {
      // Only the id is carried over: the new Usuario is a reference holding nothing but idUsuario.
      Usuario usuario = new Usuario();
      usuario.setIdUsuario(this.usuarioTO.getIdLong());
      ccm.setUsuario(usuario);
    }
    
    // Controi o objeto Usuario Consumidor. Usuario que consome o limite de cota.
    if (this.usuarioConsumidorTO != null) {
      Usuario usuarioConsumidor = new Usuario();
      usuarioConsumidor.setIdUsuario(this.usuarioConsumidorTO.getIdLong());
      ccm.setUsuarioConsumidor(usuarioConsumidor);
    }
    
    // Both flags are set to 1 whatever this TO's idnAtivo and idnProcessado hold.
    ccm.setIdnProcessado(Byte.valueOf("1"));
    ccm.setIdnAtivo(Byte.valueOf("1"));
    ccm.setQuantidade(this.quantidade);
    ccm.setDataMovimento(this.dataMovimento);
    ccm.setSglOrigem("CAD"); //Quando e incluido aqui a origem e sempre Cadastro.
    ccm.setObservacao(this.observacao);
    
    return ccm;
  }
  
  @Override
  public int compareTo(LimiteCotaMovimentoTO o) {
    // The operands are reversed to give descending order: quantities 5 and 10 sort as 10, 5. Both
    // quantities must be non-null.
    return o.getQuantidade().compareTo(quantidade);
  }
}
