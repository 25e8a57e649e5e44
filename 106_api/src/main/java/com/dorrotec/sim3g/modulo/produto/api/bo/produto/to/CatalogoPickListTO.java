/*
 * Holds one grid row that links a catalog to another record, along with the row's display fields.
 * The same row type serves four kinds of link: user group, partner, user and product.
 * toEntity(Class, boolean) picks the kind from the class it is given and builds that link entity.
 * It sets the link's key from the inherited id and fills both sides with stub entities that carry
 * only a primary key. The inherited no-argument conversions build nothing.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.CatalogoParceiro;
import com.dorrotec.sim3g.entity.api.model.CatalogoUsuario;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class CatalogoPickListTO extends ASlickGridKey{

	private String	codigo;
	private String	descricao;
	private String	nome;	
	private String	login;	
	/**
	 * Becomes the primary key of the Catalogo stub on whichever link entity toEntity builds.
	 */
	private Long idCatalogo;
	/**
	 * Becomes the primary key of the other side of the link, which may be a group, partner, user
	 * or product depending on the class passed to toEntity.
	 */
	private Long idEntidade;
	/**
	 * Starts at 1, not at the byte default of 0, for every instance made through either
	 * constructor.
	 */
	private byte idnAtivo=1;
	
	public CatalogoPickListTO(){
	}
	
	public CatalogoPickListTO(IPrimaryKey parceiroCatalogo,Long id){
		
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo(){
		return codigo;
	}

	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo){
		this.codigo = codigo;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao(){
		return descricao;
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao){
		this.descricao = descricao;
	}

	/**
	 * @return the nome
	 */
	public String getNome(){
		return nome;
	}

	/**
	 * @param nome the nome to set
	 */
	public void setNome(String nome){
		this.nome = nome;
	}

	/**
	 * @return the login
	 */
	public String getLogin(){
		return login;
	}

	/**
	 * @param login the login to set
	 */
	public void setLogin(String login){
		this.login = login;
	}

	/**
	 * @return the idCatalogo
	 */
	public Long getIdCatalogo(){
		return idCatalogo;
	}

	/**
	 * @param idCatalogo the idCatalogo to set
	 */
	public void setIdCatalogo(Long idCatalogo){
		this.idCatalogo = idCatalogo;
	}

	/**
	 * @return the idEntidade
	 */
	public Long getIdEntidade(){
		return idEntidade;
	}

	/**
	 * @param idEntidade the idEntidade to set
	 */
	public void setIdEntidade(Long idEntidade){
		this.idEntidade = idEntidade;
	}

	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo(){
		return idnAtivo;
	}

	/**
	 * @param idnAtivo the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo){
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Returns null, as does the overload below it; link entities are only built by the Class-based
	 * overloads.
	 */
	@Override
	public IPrimaryKey toEntity(){
		return null;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity){
		return null;
	}
	
	/**
	 * Delegates with isNew false, so the built entity always carries this row's id as its key.
	 */
	public IPrimaryKey toEntity(Class clazz){
		return this.toEntity(clazz,false);
	}
	
	/**
	 * Returns null for a null class or for any class other than the four handled. For example,
	 * with clazz CatalogoParceiro.class, isNew true, idCatalogo 5 and idEntidade 9, it returns a
	 * CatalogoParceiro with no key set, a Catalogo stub with key 5 and a Parceiro stub with key 9.
	 */
	public IPrimaryKey toEntity(Class clazz,boolean isNew){
		IPrimaryKey parceiroCatalogo=null;
		// The == test compares Class objects by identity, so a subclass of a handled type matches
		// no branch.
		if(clazz == CatalogoGrupoUsuario.class){
			parceiroCatalogo=new CatalogoGrupoUsuario();
			
			// Only an existing link gets the row id. A new one keeps whatever key its constructor
			// left.
			if(!isNew)
				parceiroCatalogo.setPK(getId());
			
			// The stub carries only the key, with no other catalog fields filled in.
			Catalogo catalogo=new Catalogo();
			catalogo.setPK(getIdCatalogo());
			((CatalogoGrupoUsuario)parceiroCatalogo).setCatalogo(catalogo);
			
			GrupoUsuario grupoUsuario=new GrupoUsuario();
			grupoUsuario.setPK(getIdEntidade());
			((CatalogoGrupoUsuario)parceiroCatalogo).setGrupoUsuario(grupoUsuario);
		}else if(clazz == CatalogoParceiro.class){
			parceiroCatalogo=new CatalogoParceiro();
			
			if(!isNew)
				parceiroCatalogo.setPK(getId());
			
			Catalogo catalogo=new Catalogo();
			catalogo.setPK(getIdCatalogo());
			((CatalogoParceiro)parceiroCatalogo).setCatalogo(catalogo);
			
			Parceiro grupoUsuario=new Parceiro();
			grupoUsuario.setPK(getIdEntidade());
			((CatalogoParceiro)parceiroCatalogo).setParceiro(grupoUsuario);
		}else if(clazz == CatalogoUsuario.class){
			parceiroCatalogo=new CatalogoUsuario();
			
			if(!isNew)
				parceiroCatalogo.setPK(getId());
			
			Catalogo catalogo=new Catalogo();
			catalogo.setPK(getIdCatalogo());
			((CatalogoUsuario)parceiroCatalogo).setCatalogo(catalogo);
			
			Usuario grupoUsuario=new Usuario();
			grupoUsuario.setPK(getIdEntidade());
			((CatalogoUsuario)parceiroCatalogo).setUsuario(grupoUsuario);
		}else if(clazz == ProdutoCatalogo.class){
			parceiroCatalogo=new ProdutoCatalogo();
			
			if(!isNew)
				parceiroCatalogo.setPK(getId());
			
			Catalogo catalogo=new Catalogo();
			catalogo.setPK(getIdCatalogo());
			((ProdutoCatalogo)parceiroCatalogo).setCatalogo(catalogo);
			
			Produto grupoUsuario=new Produto();
			grupoUsuario.setPK(getIdEntidade());
			((ProdutoCatalogo)parceiroCatalogo).setProduto(grupoUsuario);
		}
		
		return parceiroCatalogo;
	}
	
}
