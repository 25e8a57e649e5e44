/*
 * Reads Usuario records through the DAO that DAOFactory supplies for Usuario and turns them into
 * the shape each caller needs: UsuarioEntity objects built by UsuarioEntityFactory, ComboTO pairs
 * of key and name, UsuarioResumoTO summaries, identities, or the raw Usuario list. Query methods
 * take a UsuarioQueryBuilder and run its query object. Each call looks up its own DAO, and the
 * class holds no state between calls. DAOException is wrapped in RepositoryException everywhere
 * except getUsuarioAniversario, which also reads UsuarioImagem records to attach a picture.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IUsuarioImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class UsuarioEntityRepository implements IRepository<UsuarioEntity>
{
  public void add(UsuarioEntity entity) throws RepositoryException
  {
    throw new RepositoryException("Não implementado.");
  }
  
  public void remove(UsuarioEntity entity) throws RepositoryException
  {
    throw new RepositoryException("Não implementado.");
  }
  
  /**
   * The record is loaded by primary key and converted by a new UsuarioEntityFactory. A
   * DAOException is rethrown as RepositoryException, so callers deal with one exception type.
   */
  public UsuarioEntity getByPk(long pk) throws RepositoryException
  {
    try
    {
      Usuario usuario = (Usuario)DAOFactory.getDao(Usuario.class).findByPk(pk);

      return new UsuarioEntityFactory().create(usuario);
    }
    catch (DAOException e)
    {
      throw new RepositoryException(e);
    }
  }
  
  public UsuarioEntity get(Identity<UsuarioEntity> idEntity) throws RepositoryException
  {
    // A null identity returns null without any DAO call. Otherwise the identity's long value is
    // used as the primary key.
    return (idEntity == null ? null : getByPk(idEntity.longValue()));
  }
  
  public UsuarioEntity get(UsuarioQueryBuilder query) throws RepositoryException
  {
    try
    {
      UsuarioEntity entity = null;
      List<Usuario> usuarios = 
        DAOFactory.getDao(Usuario.class).execute(query.getQueryObject());
      // At most one match is accepted. Zero rows return null and one row becomes an entity. Two or
      // more rows throw RepositoryException; for example, a query matching 3 users fails instead
      // of picking one. That exception is not a DAOException, so it passes through the catch
      // below.
      if (usuarios.size() == 1)
      {
        entity = new UsuarioEntityFactory().create(usuarios.get(0));
      }
      else if (usuarios.size() > 1)
      {
        throw new RepositoryException
          ("A busca por usuário retornou mais de um registro");
      }
      return entity;
    }
    catch (DAOException e)
    {
      throw new RepositoryException(e);
    }
  }

  public List<UsuarioEntity> getUsuarioEntityList(UsuarioQueryBuilder query) throws RepositoryException {
	    try
	    {
	      List<UsuarioEntity> usuarioEntityList = new ArrayList<UsuarioEntity>();
	      List<Usuario> usuarios = 
	        DAOFactory.getDao(Usuario.class).execute(query.getQueryObject());
	      if (usuarios.size() > 0)
	      {
	    	// One factory converts every row, in the order the DAO returns them. An empty result
	    	// gives an empty list, never null.
	    	UsuarioEntityFactory factory = new UsuarioEntityFactory();
	    	
	        for (Usuario usuario : usuarios)
	          usuarioEntityList.add( factory.create(usuario) );
	      }
	      return usuarioEntityList;
	    }
	    catch (DAOException e)
	    {
	      throw new RepositoryException(e);
	    }
  }
  
  public List<ComboTO> getList(UsuarioQueryBuilder query) throws RepositoryException
  {
    try
    {
      List<ComboTO> retorno = new ArrayList<ComboTO>(0);
      List<Usuario> usuarios = DAOFactory.getDao(Usuario.class).execute(query.getQueryObject());
      if (usuarios.size() > 0)
      {
        // Each row becomes a ComboTO of primary key and name. No rows leaves the returned list
        // empty.
        for (Usuario usuario : usuarios)
          retorno.add(new ComboTO(usuario.getPK(), usuario.getNome()));
      }
      return retorno;
    }
    catch (DAOException e)
    {
      throw new RepositoryException(e);
    }
  }
  
  public List<UsuarioResumoTO> busca(UsuarioQueryBuilder query) throws RepositoryException
  {
    try
    {
      List<UsuarioResumoTO> retorno = new ArrayList<UsuarioResumoTO>(0);
      List<Usuario> usuarios = DAOFactory.getDao(Usuario.class).execute(query.getQueryObject());
      if (usuarios.size() > 0)
      {
        for (Usuario u : usuarios)
          retorno.add(new UsuarioResumoTO(u.getPK(), u.getNome(), u.getLogin(), u.getDataNascimento()));
      }
      return retorno;
    }
    catch (DAOException e)
    {
      throw new RepositoryException(e);
    }
  }
  
  public List<Usuario> buscaUsuario(UsuarioQueryBuilder query) throws RepositoryException
  {
	  List<Usuario> retorno;
    try
    {
      // The DAO's list is returned as is, with no conversion.
      retorno = DAOFactory.getDao(Usuario.class).execute(query.getQueryObject());
    }
    catch (DAOException e)
    {
      throw new RepositoryException(e);
    }
    
    return retorno;
  }
  
  public ComboTO getUsuarioComboTO(Identity<UsuarioEntity> identity) throws RepositoryException
  {
    try
    {
      ComboTO to = null;
      // When ModelUtil.isEmptyAndIsNew accepts the identity, no lookup runs and null is returned.
      if (!ModelUtil.isEmptyAndIsNew(identity))
      {
        Usuario usuario = (Usuario)DAOFactory.getDao(Usuario.class).findByPk(identity.longValue());
        to = new ComboTO(usuario.getPK(), usuario.getNome());
      }
      return to;
    }
    catch (DAOException e)
    {
      throw new RepositoryException(e);
    }
  }
  
  public List<Identity<UsuarioEntity>> getIdentityList(UsuarioQueryBuilder query) throws RepositoryException
  {
    try
    {
      List<Identity<UsuarioEntity>> retorno = new ArrayList<Identity<UsuarioEntity>>(0);
      List<Usuario> usuarios = DAOFactory.getDao(Usuario.class).execute(query.getQueryObject());
      if (usuarios.size() > 0)
      {
        for (Usuario usuario : usuarios)
        {
          // Identity.createFrom builds each identity straight from the loaded Usuario.
          Identity<UsuarioEntity> idUsuario = Identity.createFrom(usuario);
          retorno.add(idUsuario);
        }
      }
      return retorno;
    }
    catch (DAOException e)
    {
      throw new RepositoryException(e);
    }
  }
  
  public UsuarioResumoTO getUsuarioAniversario(UsuarioQueryBuilder query) throws Exception {

	    // There is no try here: a DAOException reaches the caller unchanged, because the method
	    // declares Exception.
	    List<Usuario> usuarios = DAOFactory.getDao(Usuario.class).execute(query.getQueryObject());
	    if (usuarios.isEmpty()) {
	    	return null;
	    }
	    // If the query matches several users, only the first row is used.
	    Usuario usuario = usuarios.get(0);
	    
	    UsuarioResumoTO to = new UsuarioResumoTO();
	    
	    to.setId(usuario.getPK());
	    to.setNome(usuario.getNome());
	    to.setLogin(usuario.getLogin());
	    to.setDataNascimento(usuario.getDataNascimento());
	    
	    // The cast requires DAOFactory to return an IUsuarioImagemDAO for UsuarioImagem; any other
	    // DAO type fails with ClassCastException.
	    IUsuarioImagemDAO dao = (IUsuarioImagemDAO )DAOFactory.getDao(UsuarioImagem.class);
	    
	    List<UsuarioImagem> uiList = dao.busca(usuario);
	    
	    // Only the first image found is copied. A null or empty list leaves the image unset.
	    if (uiList != null && uiList.size() > 0) {
	    	to.setImagem( uiList.get(0).getImagem() );
	    }
	    
	    List<UsuarioTelefone> utList = usuario.getUsuarioTelefoneList();
	    
	    // A null phone list on the user still produces an empty, non-null list on the summary.
	    List<TelefoneTO> telefoneList = new ArrayList<TelefoneTO>(0);
	    
	    if (utList != null) {
	    	
	    	for (UsuarioTelefone ut : utList) {
	    		TelefoneTO toTelefone = new TelefoneTO();
	    		toTelefone.setTelefone(ut.getTelefone() );
	    		telefoneList.add(toTelefone);
	    	}
	    }
	    
	    to.setTelefones(telefoneList);
	    
	    List<UsuarioEmail> ueList = usuario.getUsuarioEmailList();
	    
	    // Emails follow the same rule: a null source list gives an empty list.
	    List<EmailTO> emailList = new ArrayList<EmailTO>(0);
	    
	    if (ueList != null) {
	    	
	    	for (UsuarioEmail ue : ueList) {
	    		EmailTO toEmail = new EmailTO();
	    		toEmail.setEmail(ue.getEmail() );
	    		emailList.add(toEmail);
	    	}
	    }
	    
	    to.setEmails( emailList );
	   
	    return to;
   }
  

}
