/*
 * Repeats 50 times that genererCode(12) gives exactly 12 digits and genererCodeAN(12) gives 12
 * ASCII letters or digits, then checks that length 0 yields "".
 */
package com.selrifen.sn.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GenererCodeAleatoireTest {

	@Test
	public void codesDeLaLongueurDemandee() {
		for (int i = 0; i < 50; i++) {
			assertTrue(GenererCodeAleatoire.genererCode(12).matches("[0-9]{12}"));
			assertTrue(GenererCodeAleatoire.genererCodeAN(12).matches("[0-9A-Za-z]{12}"));
		}
		assertEquals("", GenererCodeAleatoire.genererCode(0));
		assertEquals("", GenererCodeAleatoire.genererCodeAN(0));
	}
}
