/*
 * Maps a WAgrParceiro record to and from the storage stream. write emits the update date, then the
 * Parceiro and Usuario references as long ids, then eight BigDecimal values, and read followed by
 * readOthers consume them in that same order. read takes only the date, and readOthers takes
 * everything after it. Whether a reference comes back as a bare id or as a whole object depends on
 * whether the root was built by createInstance or by createLazyInstance. getFields and getIndexes
 * list the same eleven names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;

public class WAgrParceiroMapper implements IMapper {

	/**
	 * Builds a full entity; readOthers later fills its relationships with objects taken from the
	 * reader.
	 */
	@Override
	public IPrimaryKey createInstance(long pPK) {
		IPrimaryKey ipk = new WAgrParceiro();
		ipk.setPK(pPK);
		return ipk;
	}

	/**
	 * Builds the lazy variant; for it, readOthers stores only the long ids of Parceiro and Usuario
	 * instead of loading the related objects.
	 */
	@Override
	public ILazy createLazyInstance(long pPK) {
		ILazy l = new WAgrParceiroLazy();
		l.setPK(pPK);
		return l;
	}

	/**
	 * Consumes only the first value of the stream, the date, so the same reader must then be
	 * passed to readOthers for the rest.
	 */
	@Override
	public IPrimaryKey read(IEntityReader pReader, IPrimaryKey pRoot) throws PersistenceException {
		WAgrParceiro root = (WAgrParceiro) pRoot;

		/* Fields */
		
		root.setDataUltimaAtualizacao(pReader.readDate());
		
		return root;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader pReader, IPrimaryKey pRoot) throws PersistenceException {
		// On an ILazy root each relationship is read as a long and set through a cast to
		// WAgrParceiroLazy, so a lazy root must come from createLazyInstance; any other root gets
		// objects from readObject. The eight BigDecimal reads below must keep write's order: soja,
		// milho, sorgo, algodao, each Verao then Inverno.
		WAgrParceiro root = (WAgrParceiro) pRoot;

		/* Relationships */
		
		/* Parceiro */
		if (pRoot instanceof ILazy)
			((WAgrParceiroLazy) root).setParceiro(pReader.readLong());
		else
			root.setParceiro((Parceiro) pReader.readObject(Parceiro.class));
		
		/* Usuario */
		if (pRoot instanceof ILazy)
			((WAgrParceiroLazy) root).setUsuarioUltimaAtualizacao(pReader.readLong());
		else
			root.setUsuarioUltimaAtualizacao((Usuario) pReader.readObject(Usuario.class));
		
		/* Fields */
		
		root.setSojaVerao(pReader.readBigDecimal());
		
		root.setSojaInverno(pReader.readBigDecimal());
		
		root.setMilhoVerao(pReader.readBigDecimal());
		
		root.setMilhoInverno(pReader.readBigDecimal());
		
		root.setSorgoVerao(pReader.readBigDecimal());
		
		root.setSorgoInverno(pReader.readBigDecimal());
		
		root.setAlgodaoVerao(pReader.readBigDecimal());
		
		root.setAlgodaoInverno(pReader.readBigDecimal());
		
		return root;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		// Order follows the stream: position 0 is the date, 1 and 2 are the two references, and 3
		// to 10 are the decimals.
		return new String[] { "dataUltimaAtualizacao", "parceiro", "usuarioUltimaAtualizacao", "sojaVerao",
				"sojaInverno", "milhoVerao", "milhoInverno", "sorgoVerao", "sorgoInverno", "algodaoVerao",
				"algodaoInverno" };
	}

	@Override
	public String[] getIndexes() {
		return new String[] { "dataUltimaAtualizacao", "parceiro", "usuarioUltimaAtualizacao", "sojaVerao",
				"sojaInverno", "milhoVerao", "milhoInverno", "sorgoVerao", "sorgoInverno", "algodaoVerao",
				"algodaoInverno" };
	}

	@Override
	public void write(IEntityWriter pWriter, IPrimaryKey pRoot) throws PersistenceException {
		// A lazy root writes its stored ids directly. A full root writes the related entity's id,
		// or 0L when the reference is null, so a missing Parceiro or Usuario is stored as 0. Each
		// id is tagged with its target class.
		WAgrParceiro root = (WAgrParceiro) pRoot;

		/* Fields */
		
		pWriter.writeDate(root.getDataUltimaAtualizacao());
		
		/* Relationships */
		
		/* Parceiro */
		if (root instanceof WAgrParceiroLazy)
			pWriter.writeLong(Parceiro.class, ((WAgrParceiroLazy) root).getIdParceiro());
		else
			pWriter.writeLong(Parceiro.class, root.getParceiro() != null ? root.getParceiro().getIdParceiro() : 0L);
		
		/* Usuario */
		if (root instanceof WAgrParceiroLazy)
			pWriter.writeLong(Usuario.class, ((WAgrParceiroLazy) root).getIdUsuarioUltimaAtualizacao());
		else
			pWriter.writeLong(Usuario.class,
				root.getUsuarioUltimaAtualizacao() != null ? root.getUsuarioUltimaAtualizacao().getIdUsuario() : 0L);
		
		/* Fields */
		
		pWriter.writeBigDecimal(root.getSojaVerao());
		
		pWriter.writeBigDecimal(root.getSojaInverno());
		
		pWriter.writeBigDecimal(root.getMilhoVerao());
		
		pWriter.writeBigDecimal(root.getMilhoInverno());
		
		pWriter.writeBigDecimal(root.getSorgoVerao());
		
		pWriter.writeBigDecimal(root.getSorgoInverno());
		
		pWriter.writeBigDecimal(root.getAlgodaoVerao());
		
		pWriter.writeBigDecimal(root.getAlgodaoInverno());
		
	}

	@Override
	public long getSignature() {
		return 4196981936L;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	/**
	 * Returns null: this mapping declares no parent entity, unlike the pedido mappers, which pair
	 * a parent class with a field index.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}
	
}
