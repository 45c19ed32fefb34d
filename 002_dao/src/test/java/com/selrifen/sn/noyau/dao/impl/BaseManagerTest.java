/*
 * Checks that BaseManager.asPattern keeps null as null and wraps text in %. It also turns * into %
 * and ? into _, unless the second argument is false.
 */
package com.selrifen.sn.noyau.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BaseManagerTest {

	@Test
	public void asPatternFaitUnMotifLike() throws Exception {
		BaseManager manager = new BaseManager();
		assertNull(manager.asPattern(null));
		assertEquals("%", manager.asPattern(""));
		assertEquals("%abc%", manager.asPattern("abc"));
		assertEquals("%ab%c_%", manager.asPattern("ab*c?"));
		assertEquals("%ab*c?%", manager.asPattern("ab*c?", false));
	}
}
