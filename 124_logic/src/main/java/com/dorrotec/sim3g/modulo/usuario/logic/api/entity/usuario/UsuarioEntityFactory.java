/*
 * Turns a persisted Usuario into a UsuarioEntity. It converts identification, contact and access
 * data, user types and operations into value objects. It builds the parameter map by starting from
 * the customizable parameters returned by IParametroDAO, then overlaying the user's own values.
 * Byte flags become booleans, and only the first stored image supplies the thumbnail. Any
 * DAOException raised on this path is rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.OperacaoVO;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UsuarioEntityFactory
{
  public UsuarioEntityFactory()
  {

  }

  public UsuarioEntity create(Usuario usuario) throws RepositoryException
  {
    UsuarioEntity retorno;

    // A null user gives a null entity rather than an exception.
    if (usuario == null)
    {
      retorno = null;
    }
    else
    {
      try
      {
        long pk = usuario.getPK();
        IdentificacaoVO identificacao = IdentificacaoVO.createFrom(usuario);
        ContatoVO contato = ContatoVO.createFrom(usuario);
        AcessoVO acesso = AcessoVO.createFrom(usuario);
        
        List<TipoUsuarioVO> tipoUsuarioList = criaTipoUsuarioList(usuario);
        
        
        
        // Looks up the parameter DAO by entity class; the returned map holds only customizable
        // parameters.
        IParametroDAO parametroDAO = (IParametroDAO)DAOFactory.getDao(Parametro.class);
        Map<String, String> parametros = parametroDAO.somentePersonalizaveis();
        
        List<ParametroUsuario> parametroUsuarioList = usuario.getParametroUsuarioList();
        
        if (parametroUsuarioList != null)
        {
          for(ParametroUsuario parametroUsuario : parametroUsuarioList)
          {
            String chave = parametroUsuario.getParametro().getChave();
            // A user's value overrides only keys already in the map, and keys that are not
            // customizable are ignored. For example, a map {A=1, B=2} with user values A=9 and C=5
            // ends up as {A=9, B=2}.
            if (parametros.containsKey(chave))
            {
              parametros.put(chave, parametroUsuario.getValor());
            }
          }
        }

        List<OperacaoVO> operacaoList = criaOperacaoList(usuario);
        // Each flag maps to true only when it equals 1; 0 or any other value gives false. The same
        // rule applies to the integration and LDAP flags below.
        boolean ativo = usuario.getIdnAtivo() == 1 ? true : false;
        Date dataNascimento = usuario.getDataNascimento();

        byte[] imagemMiniatura = null;
        // Only the first image in the list is used, and a null first element leaves the thumbnail
        // null.
        if (usuario.getUsuarioImagemList() != null && usuario.getUsuarioImagemList().size() > 0)
        {
          UsuarioImagem usuarioImagem = (UsuarioImagem)usuario.getUsuarioImagemList().get(0);
          if (usuarioImagem != null)
          {
            imagemMiniatura = usuarioImagem.getMiniatura();
          }
        }
        
        boolean idnPermitirIntegracao = usuario.getIdnPermitirIntegracao() == 1 ? true : false;
        
        boolean isUsuarioLDAP = usuario.getIdnHabilitarLDAP() == 1 ? true : false;
        retorno = new UsuarioEntity(pk, ativo, identificacao, contato, acesso, parametros, tipoUsuarioList, operacaoList, dataNascimento, imagemMiniatura, usuario.getContaOutlook(), idnPermitirIntegracao, isUsuarioLDAP);
      }
      catch (DAOException e)
      {
        throw new RepositoryException(e);
      }
    }
    return retorno;
  }

  private List<TipoUsuarioVO> criaTipoUsuarioList(Usuario usuario)
  {
    // Starts with zero initial capacity and grows as types are added. Each TipoUsuario keeps only
    // its code and description.
    List<TipoUsuarioVO> tipoUsuarioVOList = new ArrayList<TipoUsuarioVO>(0);
    List<TipoUsuario> tipoUsuarioList = usuario.getTipoUsuarioList();
    for (TipoUsuario tu : tipoUsuarioList)
    {
      tipoUsuarioVOList.add(new TipoUsuarioVO(tu.getSglTipoUsuario(), tu.getDescricao()));
    }
    return tipoUsuarioVOList;
  }
  
  private List<OperacaoVO> criaOperacaoList(Usuario usuario)
  {
    List<OperacaoVO> operacaoVOList = new ArrayList<OperacaoVO>();
    List<OperacaoUsuario> operacaoList = usuario.getOperacaoUsuarioList();
    
    // Each assigned operation becomes one OperacaoVO. It carries the operation code, a validity
    // period from the start and end dates, and a value with its minimum and maximum; the fourth
    // value argument is passed as null.
    for (OperacaoUsuario operacao : operacaoList)
    {
      VigenciaVO vigenciaVO = new VigenciaVO(operacao.getDataInicioVigencia(), operacao.getDataFimVigencia());
      OperacaoValorVO operacaoValorVO = new OperacaoValorVO(operacao.getValor(), operacao.getValorMinimo(), operacao.getValorMaximo(), null); 
      OperacaoVO operacaoVO = new OperacaoVO(operacao.getOperacao().getSglOperacao(), vigenciaVO, operacaoValorVO); 
      operacaoVOList.add(operacaoVO);
    }
    
    return operacaoVOList;
  }

}
