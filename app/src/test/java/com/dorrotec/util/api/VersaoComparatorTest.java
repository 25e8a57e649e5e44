package com.dorrotec.util.api;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The version check at start-up (129_version VersionManagerService) orders core versions with
 * this comparator.
 */
public class VersaoComparatorTest {

	@Test
	public void comparaCadaParteDaVersaoComoNumero() {
		VersaoComparator comparator = new VersaoComparator();
		assertTrue(comparator.compare("2.0", "1.10") > 0);
		assertTrue(comparator.compare("1.2.0", "1.20") < 0);
	}
}
