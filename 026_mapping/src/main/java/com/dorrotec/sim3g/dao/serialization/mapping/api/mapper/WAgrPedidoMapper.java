/*
 * Serializes a WAgrPedido in one fixed sequence: two dates, two bytes, a quantity, seven
 * references, a refugio percentage, and a final ProjetoAgricolaArea reference. write produces that
 * sequence and readOthers consumes all of it. read consumes nothing and returns the root
 * unchanged, so every value arrives through readOthers. References become long ids on write; on
 * read they either stay ids on a lazy root from createLazyInstance or become objects on a full
 * root from createInstance. getParentEntity names Pedido and getParentFieldIndex points at the
 * "pedido" field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;

public class WAgrPedidoMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pPK) {
		IPrimaryKey ipk = new WAgrPedido();
		ipk.setPK(pPK);
		return ipk;
	}

	@Override
	public ILazy createLazyInstance(long pPK) {
		ILazy l = new WAgrPedidoLazy();
		l.setPK(pPK);
		return l;
	}

	/**
	 * Reads no values: unlike WAgrParceiroMapper, this entity has nothing in the first read step,
	 * so the reader position is unchanged when readOthers starts.
	 */
	@Override
	public IPrimaryKey read(IEntityReader pReader, IPrimaryKey pRoot) throws PersistenceException {
		WAgrPedido root = (WAgrPedido) pRoot;

		return root;
	}

	/**
	 * Fills every field of the root. On an ILazy root, which must be a WAgrPedidoLazy for the
	 * casts to work, each of the eight references is stored as the long id read from the stream.
	 * On any other root, readObject supplies the related object for the given class.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader pReader, IPrimaryKey pRoot) throws PersistenceException {
		// The reads must match write's order exactly. Swapping the two readDate calls, for
		// example, would put dataCotacao into dataDeterminada, and because both values are dates
		// their types would not reveal the swap.
		WAgrPedido root = (WAgrPedido) pRoot;

		/* Fields */
		
		root.setDataDeterminada(pReader.readDate());
		
		root.setDataCotacao(pReader.readDate());
		
		root.setIdnLiberaCd(pReader.readByte());
		
		root.setIdnICMSEmbutido(pReader.readByte());
		
		root.setQuantidade(pReader.readBigDecimal());
		
		/* Relationships */
		
		/* Cultura */
		if (pRoot instanceof ILazy)
			((WAgrPedidoLazy) root).setCultura(pReader.readLong());
		else
			root.setCultura((Cultura) pReader.readObject(Cultura.class));
		
		/* Indexador */
		if (pRoot instanceof ILazy)
			((WAgrPedidoLazy) root).setIndexador(pReader.readLong());
		else
			root.setIndexador((Indexador) pReader.readObject(Indexador.class));
		
		/* CFOP */
		if (pRoot instanceof ILazy)
			((WAgrPedidoLazy) root).setCfop(pReader.readLong());
		else
			root.setCfop((CFOP) pReader.readObject(CFOP.class));
		
		/* Safra */
		if (pRoot instanceof ILazy)
			((WAgrPedidoLazy) root).setSafra(pReader.readLong());
		else
			root.setSafra((Safra) pReader.readObject(Safra.class));
		
		/* Parceiro */
		if (pRoot instanceof ILazy)
			((WAgrPedidoLazy) root).setIdParceiroBanco(pReader.readLong());
		else
			root.setIdParceiroBanco((Parceiro) pReader.readObject(Parceiro.class));
		
		/* CondicaoPagamento */
		if (pRoot instanceof ILazy)
			((WAgrPedidoLazy) root).setCondicaoPagtoOriginal(pReader.readLong());
		else
			root.setCondicaoPagtoOriginal((CondicaoPagamento) pReader.readObject(CondicaoPagamento.class));
		
		/* Pedido */
		if (pRoot instanceof ILazy)
			((WAgrPedidoLazy) root).setPedido(pReader.readLong());
		else
			root.setPedido((Pedido) pReader.readObject(Pedido.class));
		
		/* Fields */
		
		root.setPercRefugioAtendido(pReader.readBigDecimal());
		
		/* Relationships */
		
		/* ProjetoAgricolaArea */
		if (pRoot instanceof ILazy)
			((WAgrPedidoLazy) root).setProjetoAgricolaArea(pReader.readLong());
		else
			root.setProjetoAgricolaArea((ProjetoAgricolaArea) pReader.readObject(ProjetoAgricolaArea.class));
		
		// Returns the same instance it was given, now populated.
		return root;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Names are in stream order. Index 11 here is "pedido", which is the value
		// getParentFieldIndex returns.
		return new String[] { "dataDeterminada", "dataCotacao", "idnLiberaCd", "idnICMSEmbutido", "quantidade",
				"cultura", "indexador", "cfop", "safra", "idParceiroBanco", "condicaoPagtoOriginal", "pedido",
				"percRefugioAtendido", "projetoAgricolaArea" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "dataDeterminada", "dataCotacao", "idnLiberaCd", "idnICMSEmbutido", "quantidade",
				"cultura", "indexador", "cfop", "safra", "idParceiroBanco", "condicaoPagtoOriginal", "pedido",
				"percRefugioAtendido", "projetoAgricolaArea" };
	}

	@Override
	public void write(IEntityWriter pWriter, IPrimaryKey pRoot) throws PersistenceException {
		// Writes in the exact order readOthers reads. For each reference, a lazy root writes its
		// stored id, while a full root writes the related entity's id, or 0L when the reference is
		// null, tagged with the reference's class. For example, a full WAgrPedido with no Cultura
		// set writes 0L under Cultura.class.
		WAgrPedido root = (WAgrPedido) pRoot;

		/* Fields */
		
		pWriter.writeDate(root.getDataDeterminada());
		
		pWriter.writeDate(root.getDataCotacao());
		
		pWriter.writeByte(root.getIdnLiberaCd());
		
		pWriter.writeByte(root.getIdnICMSEmbutido());
		
		pWriter.writeBigDecimal(root.getQuantidade());
		
		/* Relationships */
		
		/* Cultura */
		if (root instanceof WAgrPedidoLazy)
			pWriter.writeLong(Cultura.class, ((WAgrPedidoLazy) root).getIdCultura());
		else
			pWriter.writeLong(Cultura.class, root.getCultura() != null ? root.getCultura().getIdCultura() : 0L);
		
		/* Indexador */
		if (root instanceof WAgrPedidoLazy)
			pWriter.writeLong(Indexador.class, ((WAgrPedidoLazy) root).getIdIndexador());
		else
			pWriter.writeLong(Indexador.class, root.getIndexador() != null ? root.getIndexador().getIdIndexador() : 0L);
		
		/* CFOP */
		if (root instanceof WAgrPedidoLazy)
			pWriter.writeLong(CFOP.class, ((WAgrPedidoLazy) root).getIdCfop());
		else
			pWriter.writeLong(CFOP.class, root.getCfop() != null ? root.getCfop().getIdCFOP() : 0L);
		
		/* Safra */
		if (root instanceof WAgrPedidoLazy)
			pWriter.writeLong(Safra.class, ((WAgrPedidoLazy) root).getIdSafra());
		else
			pWriter.writeLong(Safra.class, root.getSafra() != null ? root.getSafra().getIdSafra() : 0L);
		
		/* Parceiro */
		if (root instanceof WAgrPedidoLazy)
			pWriter.writeLong(Parceiro.class, ((WAgrPedidoLazy) root).getIdIdParceiroBanco());
		else
			pWriter.writeLong(Parceiro.class, root.getIdParceiroBanco() != null ? root.getIdParceiroBanco().getIdParceiro() : 0L);
		
		/* CondicaoPagamento */
		if (root instanceof WAgrPedidoLazy)
			pWriter.writeLong(CondicaoPagamento.class, ((WAgrPedidoLazy) root).getIdCondicaoPagtoOriginal());
		else
			pWriter.writeLong(CondicaoPagamento.class,
				root.getCondicaoPagtoOriginal() != null ? root.getCondicaoPagtoOriginal().getIdCondicaoPagamento() : 0L);
		
		/* Pedido */
		if (root instanceof WAgrPedidoLazy)
			pWriter.writeLong(Pedido.class, ((WAgrPedidoLazy) root).getIdPedido());
		else
			pWriter.writeLong(Pedido.class, root.getPedido() != null ? root.getPedido().getIdPedido() : 0L);
		
		/* Fields */
		
		pWriter.writeBigDecimal(root.getPercRefugioAtendido());
		
		/* Relationships */
		
		/* ProjetoAgricolaArea */
		if (root instanceof WAgrPedidoLazy)
			pWriter.writeLong(ProjetoAgricolaArea.class, ((WAgrPedidoLazy) root).getIdProjetoAgricolaArea());
		else
			pWriter.writeLong(ProjetoAgricolaArea.class,
				root.getProjetoAgricolaArea() != null ? root.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0L);
		
	}

	/**
	 * Returns a fixed constant that does not depend on the root or on any field value.
	 */
	@Override
	public long getSignature() {
		return 1617578335L;
	}

	@Override
	public int getParentFieldIndex() {
		// Counted from zero in getFields: 0 dataDeterminada, 1 dataCotacao, 2 idnLiberaCd, 3
		// idnICMSEmbutido, 4 quantidade, 5 cultura, 6 indexador, 7 cfop, 8 safra, 9
		// idParceiroBanco, 10 condicaoPagtoOriginal, 11 pedido. Adding or removing a field before
		// "pedido" shifts this number.
		return 11;
	}

	/**
	 * Pedido is the class of the reference at index 11, so this method and getParentFieldIndex
	 * agree.
	 */
	@Override
	public Class getParentEntity() {
			return Pedido.class;
	}
	
}
