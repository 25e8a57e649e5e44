/*
 * Loads the entities of one table from a dat file by primary key. An index reader supplies the ids
 * and counts, and a dat reader supplies each record's bytes. Every record is decoded the same way:
 * skip the block header, read a header bit set, then let the table's mapper fill a new instance
 * created from the key. The list path decodes on a cached thread pool and collects results in
 * submission order, while the map path decodes on the caller's thread, and both report progress to
 * the dialog each call receives.
 */
package com.dorrotec.dao.sqlite.datconverter;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.config.DefaultPersistenceConfiguration;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.dat.reader.DatReader;
import com.dorrotec.persistence.impl.storage.dat.reader.DatReaderFactory;
import com.dorrotec.persistence.impl.storage.index.IndexReader;
import com.dorrotec.persistence.impl.util.BitSetUtil;
import com.dorrotec.util.api.helper.IProgressDialog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DatSearch<T extends IPrimaryKey> {

	private IndexReader reader;
	private String tableName;
	private DefaultPersistenceConfiguration config;
	private DatReaderFactory datFcty;

	DatSearch(Class<T> table) throws PersistenceException {
		this.tableName = table.getSimpleName();
		this.config = new DefaultPersistenceConfiguration();
		this.datFcty = config.getDatReaderFactory();
		// The index reader is resolved once per instance from a freshly built configuration, and
		// every later count, id page and entity lookup goes through it.
		this.reader = config.getIndexReaderFactory().getIndexReader(table);
	}

	public long getCount() throws PersistenceException {
		return reader.getCount();
	}

	public Set<Long> getIds(int limit, int offset) throws PersistenceException {
		return reader.readIds(limit, offset);
	}

	public List<T> getLista(IProgressDialog dialog, int limit, int offset) throws PersistenceException {
		// The id page comes from the index, so the list holds at most limit entities, starting
		// offset ids in.
		Set<Long> ids = reader.readIds(limit, offset);
		return getLista(dialog, ids);
	}

	public List<T> getLista(IProgressDialog dialog, Set<Long> ids) throws PersistenceException {
		List<T> retorno = new ArrayList<T>();
		// An empty id set returns an empty list without touching the dialog, the dat or a thread
		// pool.
		if (!ids.isEmpty()) {

			int size = ids.size();
			dialog.setProgressMax(size);

			EntityInfo entityInfo = reader.getEntityInfo();
			IMapper mapper = entityInfo.getMapper();
			short blockHeaderSize = entityInfo.getBlockHeaderSize();

			DatReader datReader = datFcty.getDatReader(entityInfo);

			ExecutorService threadpool = Executors.newCachedThreadPool();
			List<Future<T>> threadList = new ArrayList<>();
			long inicio = System.currentTimeMillis();
			int progress = 0;

			for (Long pk : ids) {

				byte[] data = datReader.getObjectBytesById(pk);

				// Ids with no bytes in the dat are skipped, so the returned list can be shorter
				// than ids.
				if (data != null) {
					threadList.add(threadpool.submit(new Converter(entityInfo, mapper, blockHeaderSize, data, pk)));
				}

				// Progress is reported every 1000 ids, skipping zero, and each report passes the
				// running count (1000, 2000, ...) rather than the step size.
				if (progress > 0 && progress % 1000 == 0) {
					dialog.progressIncrementBy(progress);
				}
				progress++;
			}

			// Futures are read in the order they were submitted, so the list follows the iteration
			// order of ids whichever thread finishes first. Any failed conversion surfaces as a
			// PersistenceException and ends the loop.
			for (int i = 0; i < threadList.size(); i++) {

				Future<T> future = threadList.get(i);

				try {

					while (!future.isDone()) {
						Thread.sleep(1);
					}

					retorno.add(future.get());

				} catch (Exception e) {
					e.printStackTrace();
					throw new PersistenceException(e);
				}
			}

			threadpool.shutdown();

			long total = System.currentTimeMillis() - inicio;

			System.out.println("DatToSqlite " + tableName + " LazyLoad levou " + total + "ms");
		}

		return retorno;
	}

	/**
	 * Decodes on the calling thread, skipping ids with no bytes in the dat, and keys each result
	 * by the id that was passed in.
	 */
	public Map<Long, T> getMap(IProgressDialog dialog, Set<Long> ids) throws PersistenceException {

		EntityInfo entityInfo = reader.getEntityInfo();
		IMapper mapper = entityInfo.getMapper();
		short blockHeaderSize = entityInfo.getBlockHeaderSize();

		DatReader datReader = datFcty.getDatReader(entityInfo);

		Map<Long, T> retorno = new HashMap<Long, T>();
		int size = ids.size();
		if (size != 0) {
			dialog.setProgressMax(size);

			long inicio = System.currentTimeMillis();

			int i = 0;

			for (Long pk : ids) {

				byte[] data = datReader.getObjectBytesById(pk);
				if (data != null) {
					retorno.put(pk, getIPrimaryKey(entityInfo, mapper, blockHeaderSize, data, pk));
				}

				// Because i is incremented before the test, the first report comes after the 500th
				// id. A console line is added at every multiple of 5000, so at i = 5000 both fire.
				if (++i > 0 && i % 500 == 0) {
					dialog.progressIncrementBy(i);
					if (i % 5000 == 0) {
						System.out.println("DatToSqlite |" + tableName + "| LazyLoad | " + i + "/" + size);
					}
				}
			}

			long total = System.currentTimeMillis() - inicio;

			System.out.println("DatToSqlite |" + tableName + "| LazyLoad levou " + total + "ms");
		}

		return retorno;
	}

	/**
	 * The first blockHeaderSize bytes are skipped before the bit set is read. The mapper's read
	 * and readOthers then share one entity reader over the rest of the stream, in that order. The
	 * result is cast unchecked to T.
	 */
	private T getIPrimaryKey(EntityInfo entityInfo, IMapper mapper, short blockHeaderSize, byte[] data, Long pk) throws PersistenceException {

		ByteArrayInputStream input = new ByteArrayInputStream(data);
		input.skip(blockHeaderSize);
		DataInputStream dataInput = new DataInputStream(input);

		BitSet headerBits = BitSetUtil.readBitSet(dataInput, entityInfo);
		DefaultEntityReader entityReader = new DefaultEntityReader(dataInput, headerBits, 0);

		IPrimaryKey ipk = mapper.createInstance(pk);
		mapper.read(entityReader, ipk);
		mapper.readOthers(entityReader, ipk);

		return (T) ipk;
	}

	/**
	 * Carries the arguments of one decode so it can run on the pool; call delegates to the
	 * enclosing instance's getIPrimaryKey.
	 */
	public class Converter implements Callable<T> {

		private EntityInfo entityInfo;
		private IMapper mapper;
		private short blockHeaderSize;
		private byte[] data;
		private Long pk;

		public Converter(EntityInfo entityInfo, IMapper mapper, short blockHeaderSize, byte[] data, Long pk) {
			this.entityInfo = entityInfo;
			this.mapper = mapper;
			this.blockHeaderSize = blockHeaderSize;
			this.data = data;
			this.pk = pk;
		}

		@Override
		public T call() throws Exception {
			return getIPrimaryKey(entityInfo, mapper, blockHeaderSize, data, pk);
		}
	}
}
