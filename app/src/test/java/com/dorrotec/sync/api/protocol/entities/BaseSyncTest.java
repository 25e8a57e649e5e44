/*
 * Serializes a FileInfoToExchange whose changed list begins with a null, rebuilds it with
 * BaseSync.rebuildData from offset 0 under protocol version 2.4, and checks what comes back.
 */
package com.dorrotec.sync.api.protocol.entities;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sync.api.protocol.mstp.MSTP;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * A protocol object written to bytes and read back keeps its fields.
 */
public class BaseSyncTest {

	@Test
	public void listaComElementoNuloNaoCorrompeOsCamposSeguintes() throws Exception {
		Vector alterados = new Vector();
		// The null comes first, so a misread of it would also disturb a.dat and the deleted list
		// that follow it.
		alterados.add(null);
		alterados.add(new FileInfo(Arrays.asList("dats"), "a.dat", 11L));
		Vector apagados = new Vector();
		apagados.add(new FileInfo(Arrays.asList("dats"), "b.dat", 22L));
		FileInfoToExchange troca = new FileInfoToExchange();
		troca.setFileInfoChangedList(alterados);
		troca.setFileInfoDeletedList(apagados);
		troca.setFileInfoLogsList(new Vector());

		FileInfoToExchange lida = (FileInfoToExchange) BaseSync.rebuildData(troca.toBytes(), 0, MSTP.VERSION_2_4);

		// One entry, a.dat, comes back, so the null is not rebuilt as an element; the deleted list
		// keeps b.dat and its CRC of 22.
		assertEquals(1, lida.getFileInfoChangedList().size());
		assertEquals("a.dat", ((FileInfo) lida.getFileInfoChangedList().get(0)).getFileName());
		assertEquals(1, lida.getFileInfoDeletedList().size());
		assertEquals("b.dat", ((FileInfo) lida.getFileInfoDeletedList().get(0)).getFileName());
		assertEquals(22L, ((FileInfo) lida.getFileInfoDeletedList().get(0)).getFileCrc());
	}
}
