/*
 * Checks that serializing a map's records through MapSerializatorIterator writes their bytes
 * unchanged, and that finish, called afterwards, empties the map.
 */
package com.dorrotec.persistence.impl.storage.dat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.dorrotec.persistence.impl.storage.index.NullIndexGenerator;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Os registros ja serializados de um mapa, gravados e depois encerrados.
 */
public class MapSerializatorIteratorTest {

	@Test
	public void finishEsvaziaOMapaDepoisDeGravarOsRegistros() throws Exception {
		Map<Long, byte[]> registros = new HashMap<Long, byte[]>();
		registros.put(1L, new byte[] { 7, 8 });
		MapSerializatorIterator it = new MapSerializatorIterator(registros);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// With a NullIndexGenerator, the stream is expected to hold exactly the single stored
		// value {7, 8} and nothing else.
		Serializator.serializeIterator(it, new NullIndexGenerator(), out);
		// finish is called only after the stream is written, because the map it empties is the one
		// the iterator reads.
		it.finish();

		assertArrayEquals(new byte[] { 7, 8 }, out.toByteArray());
		assertTrue(registros.isEmpty());
	}
}
