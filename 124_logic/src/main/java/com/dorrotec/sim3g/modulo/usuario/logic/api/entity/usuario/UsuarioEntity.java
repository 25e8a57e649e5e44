package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoVO;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Read-side view of a user, assembled from several value objects by UsuarioEntityFactory. The
 * fields and both constructors are package-private, so only code in this package can build an
 * instance. The one change allowed afterward is the LDAP flag, through setUsuarioLDAP. Lookups
 * search the type list, operation list and parameter map that the factory filled.
 */
public class UsuarioEntity implements IEntity<UsuarioEntity>
{
  long pk;
  boolean ativo;
  IdentificacaoVO identificacao;
  ContatoVO contato;
  AcessoVO acesso;
  /**
   * Customizable parameters keyed by parameter name, with the user's own values already merged in
   * by the factory.
   */
  Map<String, String> parametros;
  List<TipoUsuarioVO> tipoUsuarioList;
  List<OperacaoVO> operacaoList;
  Date dataNascimento;
  byte[] imagemMiniatura;
  String contaOutlook;
  boolean idnPermitirIntegracao;
  boolean isUsuarioLDAP;

  /**
   * Short form; birth date, thumbnail and Outlook account become null, and both integration and
   * LDAP flags become false.
   */
  UsuarioEntity(long pk, boolean ativo, IdentificacaoVO identificacao, ContatoVO contato, AcessoVO acesso, Map<String, String> parametros, List<TipoUsuarioVO> tipoUsuarioList, List<OperacaoVO> operacaoList)
  {
    this(pk, ativo, identificacao, contato, acesso, parametros, tipoUsuarioList, operacaoList, null, null, null, false, false);
  }
  
  UsuarioEntity(long pk, boolean ativo, IdentificacaoVO identificacao, ContatoVO contato, AcessoVO acesso, Map<String, String> parametros, List<TipoUsuarioVO> tipoUsuarioList, List<OperacaoVO> operacaoList, Date dataNascimento, byte[] imagemMiniatura, String contaOutlook, boolean idnPermitirIntegracao, boolean isLDAP)
  {
    this.pk = pk;
    this.ativo = ativo;
    this.identificacao = identificacao;
    this.contato = contato;
    this.acesso = acesso;
    this.parametros = parametros;
    this.tipoUsuarioList = tipoUsuarioList;
    this.operacaoList = operacaoList;
    this.dataNascimento = dataNascimento;
    this.imagemMiniatura = imagemMiniatura;
    this.contaOutlook = contaOutlook;
    this.idnPermitirIntegracao = idnPermitirIntegracao;
    this.isUsuarioLDAP = isLDAP;
  }

  /**
   * Identity comes from pk alone, so two entities with the same key have equal identities.
   */
  public Identity<UsuarioEntity> getId()
  {
    return new Identity<UsuarioEntity>(pk);
  }
  
  public String toString()
  {
    return identificacao.getNome();
  }

  public IdentificacaoVO getIdentificacao()
  {
    return identificacao;
  }
  
  public ContatoVO getContato()
  {
    return contato;
  }
  
  public AcessoVO getAcesso()
  {
    return acesso;
  }
  
  /**
   * Returns null when the key is not a customizable parameter.
   */
  public String getParametro(String key)
  {
    return parametros.get(key);
  }
  
  public Date getDataNascimento()
  {
    return dataNascimento;
  }
  
  public byte[] getImagemMiniatura()
  {
    return imagemMiniatura;
  }
  
  /**
   * Linear scan that returns the first type whose code equals the argument. It returns null when
   * the list is null or nothing matches.
   */
  public TipoUsuarioVO getTipoUsuario(String sglTipoUsuario)
  {
    if (tipoUsuarioList != null)
    {
      for (TipoUsuarioVO vo : tipoUsuarioList)
      {
        if (sglTipoUsuario.equals(vo.getSglTipoUsuario()))
        {
          return vo;
        }
      }
    }
    return null;
  }
  
  /**
   * Compares the login to "ADMIN" ignoring case, so "admin" and "Admin" also count.
   */
  public boolean isWSAdmin()
  {
    return identificacao.getLogin().equalsIgnoreCase("ADMIN");
  }
  
  public boolean isAtivo()
  {
    return this.ativo;
  }
  
  public List<OperacaoVO> getOperacaoList()
  {
    return operacaoList;
  }

  /**
   * Returns the first operation whose code equals sglOperacao, or null when none matches. The
   * search stops at the first hit.
   */
  public OperacaoVO getOperacao(String sglOperacao)
  {
    OperacaoVO operacao = null;
    Iterator<OperacaoVO> iOperacao = operacaoList.iterator();
    
    while (iOperacao.hasNext())
    {
      OperacaoVO operacaoVO = iOperacao.next();
      if (operacaoVO.getOperacao().equals(sglOperacao))
      {
        operacao = operacaoVO;
        break;
      }
    }
    
    return operacao;
  }
  
  public String getContaOutlook()
  {
    return contaOutlook;
  }
  
  public boolean isIdnPermitirIntegracao()
  {
    return this.idnPermitirIntegracao;
  }

  public boolean isUsuarioLDAP()
  {
    return isUsuarioLDAP;
  }

  /**
   * The only setter, so the LDAP flag is the only state that can change after construction.
   */
  public void setUsuarioLDAP(boolean isUsuarioLDAP)
  {
    this.isUsuarioLDAP = isUsuarioLDAP;
  }
}
