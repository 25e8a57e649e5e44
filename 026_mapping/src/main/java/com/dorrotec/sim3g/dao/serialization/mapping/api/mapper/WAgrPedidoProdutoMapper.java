/*
 * Maps a WAgrPedidoProduto in this stream order: three references (Safra, Cultura,
 * OcorrenciaDegenerativa), a lote string, four BigDecimal values, and a final PedidoProduto
 * reference. write emits the sequence, read consumes nothing, and readOthers reads all of it back
 * in the same order. References are stored as long ids; on read they stay ids for a lazy root from
 * createLazyInstance and become objects for a full root from createInstance. PedidoProduto is
 * named as the parent entity, at position 8 of getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrPedidoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;

public class WAgrPedidoProdutoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pPK) {
		IPrimaryKey ipk = new WAgrPedidoProduto();
		ipk.setPK(pPK);
		return ipk;
	}

	/**
	 * Creates the lazy variant, whose relationships readOthers sets as long ids rather than as
	 * loaded objects.
	 */
	@Override
	public ILazy createLazyInstance(long pPK) {
		ILazy l = new WAgrPedidoProdutoLazy();
		l.setPK(pPK);
		return l;
	}

	/**
	 * Reads nothing, so the reader is untouched when readOthers begins.
	 */
	@Override
	public IPrimaryKey read(IEntityReader pReader, IPrimaryKey pRoot) throws PersistenceException {
		WAgrPedidoProduto root = (WAgrPedidoProduto) pRoot;

		return root;
	}

	/**
	 * On an ILazy root, each reference is read as a long and set through a cast to
	 * WAgrPedidoProdutoLazy; on any other root it comes through readObject. The mixed order
	 * (references, then fields, then one more reference) mirrors write and must stay in step with
	 * it.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader pReader, IPrimaryKey pRoot) throws PersistenceException {
		WAgrPedidoProduto root = (WAgrPedidoProduto) pRoot;

		/* Relationships */
		
		/* Safra */
		if (pRoot instanceof ILazy)
			((WAgrPedidoProdutoLazy) root).setSafra(pReader.readLong());
		else
			root.setSafra((Safra) pReader.readObject(Safra.class));
		
		/* Cultura */
		if (pRoot instanceof ILazy)
			((WAgrPedidoProdutoLazy) root).setCultura(pReader.readLong());
		else
			root.setCultura((Cultura) pReader.readObject(Cultura.class));
		
		/* OcorrenciaDegenerativa */
		if (pRoot instanceof ILazy)
			((WAgrPedidoProdutoLazy) root).setOcorrenciaDegenerativa(pReader.readLong());
		else
			root.setOcorrenciaDegenerativa((OcorrenciaDegenerativa) pReader.readObject(OcorrenciaDegenerativa.class));
		
		/* Fields */
		
		root.setLote(pReader.readString());
		
		// The four BigDecimal values are read in write's order: percentualAplicacao,
		// numeroAplicacao, dosagem, areaAplicacao. Because they share a type, a swap would not be
		// caught by type.
		root.setPercentualAplicacao(pReader.readBigDecimal());
		
		root.setNumeroAplicacao(pReader.readBigDecimal());
		
		root.setDosagem(pReader.readBigDecimal());
		
		root.setAreaAplicacao(pReader.readBigDecimal());
		
		/* Relationships */
		
		/* PedidoProduto */
		if (pRoot instanceof ILazy)
			((WAgrPedidoProdutoLazy) root).setPedidoProduto(pReader.readLong());
		else
			root.setPedidoProduto((PedidoProduto) pReader.readObject(PedidoProduto.class));
		
		// Returns the root that was passed in, now holding every field.
		return root;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Position 8 is "pedidoProduto", the value getParentFieldIndex returns.
		return new String[] { "safra", "cultura", "ocorrenciaDegenerativa", "lote", "percentualAplicacao",
				"numeroAplicacao", "dosagem", "areaAplicacao", "pedidoProduto" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "safra", "cultura", "ocorrenciaDegenerativa", "lote", "percentualAplicacao",
				"numeroAplicacao", "dosagem", "areaAplicacao", "pedidoProduto" };
	}

	@Override
	public void write(IEntityWriter pWriter, IPrimaryKey pRoot) throws PersistenceException {
		// For a lazy root the stored ids are written as they are. For a full root the related
		// entity's id is written, or 0L when that reference is null; for example, a product with
		// no OcorrenciaDegenerativa writes 0L under OcorrenciaDegenerativa.class.
		WAgrPedidoProduto root = (WAgrPedidoProduto) pRoot;

		/* Relationships */
		
		/* Safra */
		if (root instanceof WAgrPedidoProdutoLazy)
			pWriter.writeLong(Safra.class, ((WAgrPedidoProdutoLazy) root).getIdSafra());
		else
			pWriter.writeLong(Safra.class, root.getSafra() != null ? root.getSafra().getIdSafra() : 0L);
		
		/* Cultura */
		if (root instanceof WAgrPedidoProdutoLazy)
			pWriter.writeLong(Cultura.class, ((WAgrPedidoProdutoLazy) root).getIdCultura());
		else
			pWriter.writeLong(Cultura.class, root.getCultura() != null ? root.getCultura().getIdCultura() : 0L);
		
		/* OcorrenciaDegenerativa */
		if (root instanceof WAgrPedidoProdutoLazy)
			pWriter.writeLong(OcorrenciaDegenerativa.class, ((WAgrPedidoProdutoLazy) root).getIdOcorrenciaDegenerativa());
		else
			pWriter.writeLong(OcorrenciaDegenerativa.class,
				root.getOcorrenciaDegenerativa() != null ? root.getOcorrenciaDegenerativa().getIdOcorrenciaDegenerativa() : 0L);
		
		/* Fields */
		
		pWriter.writeString(root.getLote());
		
		// lote has just been written as a string; these four decimals follow in the order
		// readOthers expects.
		pWriter.writeBigDecimal(root.getPercentualAplicacao());
		
		pWriter.writeBigDecimal(root.getNumeroAplicacao());
		
		pWriter.writeBigDecimal(root.getDosagem());
		
		pWriter.writeBigDecimal(root.getAreaAplicacao());
		
		/* Relationships */
		
		/* PedidoProduto */
		if (root instanceof WAgrPedidoProdutoLazy)
			pWriter.writeLong(PedidoProduto.class, ((WAgrPedidoProdutoLazy) root).getIdPedidoProduto());
		else
			pWriter.writeLong(PedidoProduto.class,
				root.getPedidoProduto() != null ? root.getPedidoProduto().getIdPedidoProduto() : 0L);
		
	}

	@Override
	public long getSignature() {
		return 3565699875L;
	}

	@Override
	public int getParentFieldIndex() {
		// Counting from zero in getFields: safra 0, cultura 1, ocorrenciaDegenerativa 2, lote 3,
		// the four decimals 4 to 7, and pedidoProduto 8.
		return 8;
	}

	@Override
	public Class getParentEntity() {
			return PedidoProduto.class;
	}
	
}
