/*
 * Stores one image attached to a ServicoRealizado: its raw bytes, a separate Imagem reference, a
 * GPS position as latitude, longitude and altitude, and an ordering value exposed through IOrdem.
 * getKey reports the owning ServicoRealizado as this record's key for the IProjetoAgricolaCache
 * contract. getClone produces a copy with a zeroed id that still points at the same owner and the
 * same byte array.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Imagem;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class ServicoImagem implements IPrimaryKey, IDescricao, IOrdem, IProjetoAgricolaCache, Cloneable {

  private static final long  serialVersionUID = 1L;
  private BigDecimal         altitude;
  private String             codigoERP;
  private String             descricao;
  /**
   * Holds an Imagem object reference, separate from the raw imagem bytes below; getClone copies
   * both references.
   */
  private Imagem       idImagem;
  private long               idServicoImagem;

  /**
   * Raw image bytes; the setter and getter pass the array reference through unchanged, so writing
   * into the returned array changes this entity's data.
   */
  private byte[]             imagem;
  private BigDecimal         latitude;
  private BigDecimal         longitude;
  /**
   * Exposed through IOrdem; any long is accepted, including duplicates among images of the same
   * ServicoRealizado.
   */
  private long               ordem;
  private ServicoRealizado   servicoRealizado;
  private long               wsVersao;

  @Override
  public long getPK() {
    return getIdServicoImagem();
  }

  @Override
  public void setPK(final long pkValue) {
    setIdServicoImagem(pkValue);
  }

  public long getIdServicoImagem() {
    return this.idServicoImagem;
  }

  public void setIdServicoImagem(final long idServicoImagem) {
    this.idServicoImagem = idServicoImagem;
  }

  @Override
  public String getDescricao() {
    return this.descricao;
  }

  public void setDescricao(final String descricao) {
    this.descricao = descricao;
  }

  public ServicoRealizado getServicoRealizado() {
    return this.servicoRealizado;
  }

  public void setServicoRealizado(final ServicoRealizado servicoRealizado) {
    this.servicoRealizado = servicoRealizado;
  }

  public BigDecimal getLatitude() {
    return this.latitude;
  }

  public void setLatitude(final BigDecimal latitude) {
    this.latitude = latitude;
  }

  public BigDecimal getLongitude() {
    return this.longitude;
  }

  public void setLongitude(final BigDecimal longitude) {
    this.longitude = longitude;
  }

  public BigDecimal getAltitude() {
    return this.altitude;
  }

  public void setAltitude(final BigDecimal altitude) {
    this.altitude = altitude;
  }

  @Override
  public long getOrdem() {
    return this.ordem;
  }

  public void setOrdem(final long ordem) {
    this.ordem = ordem;
  }

  public byte[] getImagem() {
    return this.imagem;
  }

  public void setImagem(final byte[] imagem) {
    this.imagem = imagem;
  }

  public Imagem getIdImagem() {
    return this.idImagem;
  }

  public void setIdImagem(final Imagem idImagem) {
    this.idImagem = idImagem;
  }

  public String getCodigoERP() {
    return this.codigoERP;
  }

  public void setCodigoERP(final String codigoERP) {
    this.codigoERP = codigoERP;
  }

  public long getWsVersao() {
    return this.wsVersao;
  }

  public void setWsVersao(final long wsVersao) {
    this.wsVersao = wsVersao;
  }

  /**
   * Returns the parent ServicoRealizado rather than this record's own id; the result is null while
   * no parent has been set.
   */
  @Override
  public IPrimaryKey getKey() {
    return getServicoRealizado();
  }

  /**
   * Builds the copy field by field through setters instead of Object.clone. idServicoImagem is
   * forced to 0 so the copy does not repeat the source's key: cloning an image with id 42 gives a
   * clone whose getPK() is 0.
   */
  public ServicoImagem getClone() {
    final ServicoImagem clone = new ServicoImagem();
    clone.setAltitude(getAltitude());
    clone.setCodigoERP(getCodigoERP());
    clone.setDescricao(getDescricao());
    clone.setIdServicoImagem(0);
    // Only references are copied, so the clone shares the same byte array and the same Imagem,
    // ServicoRealizado and BigDecimal instances with the source.
    clone.setImagem(getImagem());
    clone.setIdImagem(getIdImagem());
    clone.setLatitude(getLatitude());
    clone.setLongitude(getLongitude());
    clone.setOrdem(getOrdem());
    clone.setServicoRealizado(getServicoRealizado());
    clone.setWsVersao(getWsVersao());

    return clone;
  }

}
