/*
 * Mutable pick-list row extending ASlickGridKey that pairs a catalog id with the id of another
 * entity and converts itself into a persistence entity. toEntity(tipo) creates a ProdutoCatalogo
 * for PRODUTO or a CatalogoPermissao for any other tipo and hands it to toEntity(entity, tipo).
 * That method loads the catalog by primary key through the DAO and links a new entity whose
 * primary key is idEntidade, choosing the entity kind from tipo.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoPickListTipo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * <B>PROJETO</B>:	SIM3G<BR>
 * <B>PACOTE</B>: 	com.dorrotec.sim3g.modulo.catalogo.api.to<BR>
 */
public class CatalogoPickListTO extends ASlickGridKey implements Comparable<CatalogoPickListTO>{
	
	private long idCatalogo;
	private long idEntidade;
	private String descricao;
	/**
	 * Read and written as a raw byte and never interpreted inside this class.
	 */
	private byte idnAtivo;
	
	public CatalogoPickListTO() {
		super();
	}

	public long getIdCatalogo() {
		return idCatalogo;
	}

	public void setIdCatalogo(long idCatalogo) {
		this.idCatalogo = idCatalogo;
	}
	
	public long getIdEntidade() {
		return idEntidade;
	}

	public void setIdEntidade(long idEntidade) {
		this.idEntidade = idEntidade;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public int compareTo(CatalogoPickListTO o) {
		return 0;
	}

	public IPrimaryKey toEntity() {
		return null;
	}

	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}
	
	/**
	 * A null tipo is not PRODUTO, so it creates a CatalogoPermissao and passes on the null tipo.
	 */
	public IPrimaryKey toEntity(ECatalogoPickListTipo tipo) {
		if(tipo == ECatalogoPickListTipo.PRODUTO) {			
			ProdutoCatalogo pc = new ProdutoCatalogo();
			return toEntity(pc, tipo);			
		}
		else {
			CatalogoPermissao cp = new CatalogoPermissao();
			return toEntity(cp, tipo);
		}
	}
	
	/**
	 * The entity must match tipo, because a non-PRODUTO tipo casts it to CatalogoPermissao and
	 * PRODUTO casts it to ProdutoCatalogo, so a mismatch throws ClassCastException. A null tipo
	 * enters the first branch, and after the catalog lookup the switch on null throws
	 * NullPointerException.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity, ECatalogoPickListTipo tipo) {
		if(tipo != ECatalogoPickListTipo.PRODUTO) {

			CatalogoPermissao cp = (CatalogoPermissao) entity;
			cp.setCatalogo(getCatalogo());

			// Each case sets exactly one link, a new object holding only the primary key
			// idEntidade, and a tipo with no case leaves every link unset.
			switch (tipo) {
				case GRUPO_PROFISSIONAL:
					GrupoUsuario gu = new GrupoUsuario();
					gu.setPK(idEntidade);
					cp.setGrupoUsuario(gu);
					break;
				case GRUPO_PARCEIRO:
					GrupoParceiro gp = new GrupoParceiro();
					gp.setPK(idEntidade);
					cp.setGrupoParceiro(gp);
					break;
				case PROFISSIONAL:
					Usuario u = new Usuario();
					u.setPK(idEntidade);
					cp.setUsuario(u);
					break;
				case PARCEIRO:
					Parceiro p = new Parceiro();
					p.setPK(idEntidade);
					cp.setParceiro(p);
					break;
				case PERFIL_ACESSO:
					PerfilAcesso pa = new PerfilAcesso();
					pa.setPK(idEntidade);
					cp.setPerfilAcesso(pa);
					break;
				default:
					break;
			}

			entity = cp;
		}		
		else {
			ProdutoCatalogo pc = (ProdutoCatalogo) entity;
			pc.setCatalogo(getCatalogo());
			
			// An idEntidade of 0 leaves the product unset, matching how getCatalogo treats a
			// catalog id of 0.
			if(idEntidade != 0) {
				Produto p = new Produto();
				p.setPK(idEntidade);
				
				pc.setProduto(p);
			}

			entity = pc;
		}
		
		return entity;
	}
	
	/**
	 * Queries the DAO on every call, with no caching, and wraps a DAOException in an unchecked
	 * RuntimeException. A catalog id of 0 skips the lookup and returns null.
	 */
	private Catalogo getCatalogo() {
		Catalogo catalogo;
		if(idCatalogo != 0) {
			try {
				catalogo = DAOFactory.getDao(Catalogo.class).findByPk(idCatalogo);
			} catch (DAOException e) {
				throw new RuntimeException(e);
			}
		}
		else {
			catalogo = null;
		}
		
		return catalogo;
	}
}
