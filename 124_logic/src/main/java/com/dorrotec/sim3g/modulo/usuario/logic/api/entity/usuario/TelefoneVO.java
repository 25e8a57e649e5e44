/*
 * Holds one phone record as an immutable value and converts it to and from three persistence
 * models and a transfer object. Each alterar method returns a new instance that copies every field
 * except the one it changes, so no instance is modified after construction. The createFrom
 * factories read a UsuarioTelefone, ContatoPessoaTelefone or LocalTelefone, and each model fills a
 * different subset of fields. The to methods copy values back onto a caller-supplied model.
 * getTelefoneTO produces the transfer form, turning the byte flags into booleans.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.to.ComboTO;

public class TelefoneVO
{

  private String operadora;
  private String telefone;
  private byte idnPadrao;
  private byte idnExportadoErp;
  private String observacao;
  private Long pk;
  private ComboTO tipoTelefone;
  private String codigoErp;
  private String observacaoIntegracao;

  /**
   * Full constructor; the shorter constructors below all delegate here and pass null for whichever
   * of tipoTelefone, codigoErp and observacaoIntegracao they do not take.
   */
  public TelefoneVO(Long pk, String operadora, String telefone, byte idnPadrao,
                    byte idnExportadoErp, String observacao, ComboTO tipoTelefone,
                    String codigoErp, String observacaoIntegracao)
  {
    this.operadora = operadora;
    this.telefone = telefone;
    this.idnPadrao = idnPadrao;
    this.idnExportadoErp = idnExportadoErp;
    this.observacao = observacao;
    this.pk = pk;
    this.tipoTelefone = tipoTelefone;
    this.codigoErp = codigoErp;
    this.observacaoIntegracao = observacaoIntegracao;
  }

  /**
   * Uses 0 as the key, for a phone that has no key yet.
   */
  public TelefoneVO(String operadora, String telefone, byte idnPadrao,
                    byte idnExportadoErp, String observacao)
  {
    this(0l, operadora, telefone, idnPadrao, idnExportadoErp, observacao, null, null, null);
  }
  
  public TelefoneVO(long pk, String operadora, String telefone, byte idnPadrao, byte idnExportadoErp, String observacao)
  {
    this(pk, operadora, telefone, idnPadrao, idnExportadoErp, observacao, null, null, null);
  }
  
  /**
   * A null TipoTelefone is stored as an empty ComboTO rather than null, so tipoTelefone is never
   * null on this path.
   */
  public TelefoneVO(String operadora, String telefone, byte idnPadrao,
                    byte idnExportadoErp, String observacao, TipoTelefone tipoTelefone)
  {
    this(0l,
         operadora,
         telefone,
         idnPadrao,
         idnExportadoErp,
         observacao,
         (tipoTelefone != null) ? new ComboTO(tipoTelefone) : new ComboTO(),
         null,
         null);
  }

  /**
   * Parses the key from text with Long's String constructor, so null or non-numeric text throws
   * NumberFormatException; for example "42" gives key 42.
   */
  public TelefoneVO alterarChave(String chave)
  {
    long pk = new Long(chave).longValue();
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, tipoTelefone, codigoErp, observacaoIntegracao);
  }

  public TelefoneVO alterarTelefone(String telefone)
  {
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, tipoTelefone, codigoErp, observacaoIntegracao);
  }

  public TelefoneVO alterarIdnPadrao(byte idnPadrao)
  {
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, tipoTelefone, codigoErp, observacaoIntegracao);
  }

  /**
   * Wraps the entity in a ComboTO the same way as the six-argument TipoTelefone constructor,
   * including the empty-ComboTO fallback for null.
   */
  public TelefoneVO alterarTipoTelefone(TipoTelefone tipoTelefone)
  {
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, (tipoTelefone != null) ? new ComboTO(tipoTelefone) : new ComboTO(),
                          codigoErp, observacaoIntegracao);
  }

  public TelefoneVO alterarOperadora(String operadora)
  {
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, tipoTelefone, codigoErp, observacaoIntegracao);
  }

  public TelefoneVO alterarPk(Long pk)
  {
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, tipoTelefone, codigoErp, observacaoIntegracao);
  }

  public TelefoneVO alterarCodigoERP(String codigoERP)
  {
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, tipoTelefone, codigoERP, observacaoIntegracao);

  }
  
  public TelefoneVO alterarIdnExportadoErp(byte idnExportadoErp)
  {
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, tipoTelefone, codigoErp, observacaoIntegracao);

  }
  
  public TelefoneVO alterarObservacaoIntegracao(String observacaoIntegracao)
  {
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, tipoTelefone, codigoErp, observacaoIntegracao);

  }

  
  
  public String getOperadora()
  {
    return operadora;
  }

  public String getTelefone()
  {
    return telefone;
  }

  public byte getIdnPadrao()
  {
    return idnPadrao;
  }

  public String getObservacao()
  {
    return observacao;
  }

  public ComboTO getTipoTelefone()
  {
    return tipoTelefone;
  }

  public byte getIdnExportadoErp()
  {
    return idnExportadoErp;
  }
  /**
   * Flags convert as value == 1, so a stored 1 gives true and 0 or any other byte gives false. A
   * null tipoTelefone is replaced by an empty ComboTO in the result only; this object keeps its
   * null.
   */
  public TelefoneTO getTelefoneTO()
  {

    return new TelefoneTO(pk,
                          null,
                          operadora,
                          telefone,
                          idnPadrao == 1,
                          observacao,
                          (tipoTelefone != null) ? tipoTelefone : new ComboTO(),
                          codigoErp,
                          observacaoIntegracao,
                          idnExportadoErp == 1);

  }

  /**
   * Builds the same copy as alterarIdnPadrao, replacing only idnPadrao.
   */
  public TelefoneVO alteraIdnPadrao(byte idnPadrao)
  {
    return new TelefoneVO(pk, operadora, telefone, idnPadrao, idnExportadoErp,
                          observacao, tipoTelefone, codigoErp, observacaoIntegracao);
  }

  /**
   * A UsuarioTelefone supplies no export flag, phone type, ERP code or integration note. This copy
   * gets export flag 0 and null for the other three.
   */
  public static TelefoneVO createFrom(UsuarioTelefone telefone)
  {
    return new TelefoneVO(telefone.getPK(),
                          telefone.getOperadora(),
                          telefone.getTelefone(),
                          telefone.getIdnPadrao(),
                          (byte) 0,
                          telefone.getObservacao());
  }

  /**
   * The export flag is fixed at 0 and the integration note at null. The type and ERP code are read
   * from the contact phone.
   */
  public static TelefoneVO createFrom(ContatoPessoaTelefone telefone)
  {
    return new TelefoneVO(telefone.getPK(),
                          telefone.getOperadora(),
                          telefone.getTelefone(),
                          telefone.getIdnPadrao(),
                          (byte) 0,
                          telefone.getObservacao(),
                          (telefone.getTipoTelefone() != null) ? new ComboTO(telefone.getTipoTelefone()) : new ComboTO(),
                          telefone.getCodigoERP(),
                          null);
  }

  /**
   * The only factory that copies every field, including the export flag and the integration note.
   */
  public static TelefoneVO createFrom(LocalTelefone telefone)
  {
    return new TelefoneVO(telefone.getPK(),
                          telefone.getOperadora(),
                          telefone.getTelefone(),
                          telefone.getIdnPadrao(),
                          telefone.getIdnExportadoErp(),
                          telefone.getObservacao(),
                          (telefone.getTipoTelefone() != null) ? new ComboTO(telefone.getTipoTelefone()) : new ComboTO(),
                          telefone.getCodigoERP(),
                          telefone.getObservacaoIntegracao());
  }

  /**
   * Writes key, carrier, number, default flag and note. The ERP code, export flag and integration
   * note are not written to a ContatoPessoaTelefone.
   */
  public void toContatoPessoaTelefone(ContatoPessoaTelefone telefone)
  {
    telefone.setPK(pk);
    telefone.setOperadora(operadora);
    telefone.setTelefone(this.telefone);
    telefone.setIdnPadrao(idnPadrao);
    telefone.setObservacao(observacao);

    // The phone type is replaced only when a combo is present with a non-zero id. Otherwise the
    // target keeps whatever type it already had.
    if (this.tipoTelefone != null && this.tipoTelefone.getIdLong() != 0l)
    {
      // Builds a new TipoTelefone holding only the id, rather than a loaded entity.
      TipoTelefone tipoTelefone = new TipoTelefone();
      tipoTelefone.setIdTipoTelefone(this.tipoTelefone.getIdLong());
      telefone.setTipoTelefone(tipoTelefone);
    }
  }

  /**
   * Copies all fields onto the LocalTelefone, using the same non-zero-id rule for the phone type
   * as toContatoPessoaTelefone.
   */
  public void toLocalTelefone(LocalTelefone telefone)
  {
    telefone.setPK(pk);
    telefone.setObservacao(observacao);
    telefone.setTelefone(this.telefone);
    telefone.setIdnExportadoErp(this.idnExportadoErp);
    telefone.setIdnPadrao(this.idnPadrao);
    telefone.setObservacao(observacao);
    telefone.setOperadora(operadora);
    if (this.tipoTelefone != null && this.tipoTelefone.getIdLong() != 0l)
    {
      TipoTelefone tipoTelefone = new TipoTelefone();
      tipoTelefone.setIdTipoTelefone(this.tipoTelefone.getIdLong());
      telefone.setTipoTelefone(tipoTelefone);
    }
    telefone.setCodigoERP(this.codigoErp);
    telefone.setObservacaoIntegracao(this.observacaoIntegracao);
  }

  /**
   * Unboxes the Long key into a primitive long.
   */
  public long getPK()
  {
    return this.pk;
  }
}
