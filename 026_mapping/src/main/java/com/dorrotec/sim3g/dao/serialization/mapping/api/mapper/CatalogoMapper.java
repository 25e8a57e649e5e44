/*
 * Maps a Catalogo, which carries plain values and seven child lists, to and from the entity
 * streams. read takes the four leading strings. readOthers takes the two dates, the cover bytes,
 * the miniatura reference, the active flag and then each one-to-many list, and write emits the
 * same values in the same sequence. Each child list is found through the child's catalogo field,
 * with this entity's key as the owner. The miniatura reference is the only value that switches
 * between a raw long for CatalogoLazy and a loaded ImagemMiniatura for the full entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CatalogoLazy;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.CatalogoParceiro;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.CatalogoUsuario;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;
import com.dorrotec.sim3g.entity.api.model.Formatacao;
import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;

public class CatalogoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new Catalogo();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new CatalogoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads codigo, titulo, descricao and linkVideo in that order, matching the first four names
	 * in getFields.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Catalogo entity = (Catalogo) ipk;
		entity.setCodigo(reader.readString());
		entity.setTitulo(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setLinkVideo(reader.readString());
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Catalogo entity = (Catalogo) ipk;
		entity.setDataInicio(reader.readDate());
		entity.setDataFim(reader.readDate());
		entity.setCapa(reader.readByteArray());
		// Any ILazy here must be a CatalogoLazy, or the cast fails.
		if (ipk instanceof ILazy) {
			((CatalogoLazy) entity).setMiniatura(reader.readLong());
		} else {
			entity.setMiniatura((ImagemMiniatura) reader.readObject(ImagemMiniatura.class));
		}
		entity.setIdnAtivo(reader.readByte());
		// Each list is read with this entity as owner and catalogo as the child field that points
		// back to it; CatalogoGrupoUsuarioMapper and CatalogoParceiroMapper both list a catalogo
		// field.
		entity.setCatalogoUsuarioList(reader.readOneToManyList(ipk, CatalogoUsuario.class, "catalogo"));
		entity.setCatalogoParceiroList(reader.readOneToManyList(ipk, CatalogoParceiro.class, "catalogo"));
		entity.setCatalogoGrupoUsuarioList(reader.readOneToManyList(ipk, CatalogoGrupoUsuario.class, "catalogo"));
		entity.setConjuntoCatalogoList(reader.readOneToManyList(ipk, ConjuntoCatalogo.class, "catalogo"));
		entity.setProdutoCatalogoList(reader.readOneToManyList(ipk, ProdutoCatalogo.class, "catalogo"));
		entity.setCatalogoPermissaoList(reader.readOneToManyList(ipk, CatalogoPermissao.class, "catalogo"));
		entity.setFormatacaoList(reader.readOneToManyList(ipk, Formatacao.class, "catalogo"));
		return entity;
	}

	/**
	 * Nine stored values followed by seven list names. getIndexes repeats only the first nine, so
	 * the lists are never offered as indexes.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] { 	"codigo",
								"titulo",
								"descricao",
								"linkVideo",
								"dataInicio",
								"dataFim",
								"capa",
								"miniatura",
								"idnAtivo",
								"catalogoUsuarioList",
								"catalogoParceiroList",
								"catalogoGrupoUsuarioList",
								"conjuntoCatalogoList",
								"produtoCatalogoList",
								"catalogoPermissaoList",
								"formatacaoList" };
	}

	public String[] getIndexes() {
		return new String[] { 	"codigo",
								"titulo",
								"descricao",
								"linkVideo",
								"dataInicio",
								"dataFim",
								"capa",
								"miniatura",
								"idnAtivo" };
	}
 
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Catalogo entity = (Catalogo) ipk;
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getTitulo());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getLinkVideo());
		writer.writeDate(entity.getDataInicio());
		writer.writeDate(entity.getDataFim());
		writer.writeByteArray(entity.getCapa());
		if (entity instanceof CatalogoLazy) {
			writer.writeLong(ImagemMiniatura.class, ((CatalogoLazy) entity).getIdMiniatura());
		} else {
			// A missing miniatura is written as id 0, and one whose ImagemMiniatura has id 7
			// writes 7.
			writer.writeLong(ImagemMiniatura.class,(entity.getMiniatura()!=null)? entity.getMiniatura().getIdImagemMiniatura():0);
		}
		writer.writeByte(entity.getIdnAtivo());
		// The lists come after idnAtivo, in the same order readOthers reads them, and the owner
		// key and the catalogo field name must be the same on both sides.
		writer.writeOneToManyList(ipk, entity.getCatalogoUsuarioList(), CatalogoUsuario.class, "catalogo");
		writer.writeOneToManyList(ipk, entity.getCatalogoParceiroList(), CatalogoParceiro.class, "catalogo");
		writer.writeOneToManyList(ipk, entity.getCatalogoGrupoUsuarioList(), CatalogoGrupoUsuario.class, "catalogo");
		writer.writeOneToManyList(ipk, entity.getConjuntoCatalogoList(), ConjuntoCatalogo.class, "catalogo");
		writer.writeOneToManyList(ipk, entity.getProdutoCatalogoList(), ProdutoCatalogo.class, "catalogo");
		writer.writeOneToManyList(ipk, entity.getCatalogoPermissaoList(), CatalogoPermissao.class, "catalogo");
		writer.writeOneToManyList(ipk, entity.getFormatacaoList(), Formatacao.class, "catalogo");
	}

	public long getSignature() {
		return 1798341097L;
	}
	
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
