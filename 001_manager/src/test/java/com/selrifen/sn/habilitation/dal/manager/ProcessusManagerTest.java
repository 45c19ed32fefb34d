/*
 * Checks the process manager's save, find, all and dell, reading results back through find and
 * also with SQL on SYN_PROCESSUS and the journal. chercher both filters and asserts a single
 * match, so every lookup also checks the count. Each test builds its tree parent first, on its own
 * id prefix.
 */
package com.selrifen.sn.habilitation.dal.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.selrifen.sn.utility.dto.ProcessusDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

public class ProcessusManagerTest extends ContexteTest {

	/**
	 * Several fields may be set at once; findSuitLOrdreDesCriteres uses this to show which field
	 * takes precedence.
	 */
	private ProcessusDTO chercher(String id, String libelle, String parent) throws Exception {
		ProcessusDTO critere = new ProcessusDTO();
		critere.setId(id);
		critere.setLibelle(libelle);
		critere.setIdProcessusParent(parent);
		List<ProcessusDTO> trouves = processusManager.find(critere);
		assertEquals(1, trouves.size());
		return trouves.get(0);
	}

	/**
	 * Linear search by id; returns null when no process in the list matches.
	 */
	private static ProcessusDTO dansListe(List<ProcessusDTO> liste, String id) {
		for (ProcessusDTO p : liste)
			if (p.getId().equals(id))
				return p;
		return null;
	}

	@Test
	public void saveCalculeLeNiveauEtJournalise() throws Exception {
		processus("S0", "Racine", null);
		processus("S1", "Fils", "S0");
		processus("S2", "Petit-fils", "S1");
		// An unknown parent is expected to be dropped rather than rejected, so SX is stored as a
		// root.
		processus("SX", "Parent inconnu", "INCONNU");
		// Levels follow depth: S0 is a root at 0, S1 under S0 is 1, S2 under S1 is 2.
		assertEquals(0, chercher("S0", null, null).getNiveau());
		assertEquals(1, chercher("S1", null, null).getNiveau());
		assertEquals(2, chercher("S2", null, null).getNiveau());
		assertEquals(null, chercher("SX", null, null).getIdProcessusParent());
		assertEquals(0, chercher("SX", null, null).getNiveau());

		// An existing id keeps its row and takes the new label and parent.
		processus("S2", "Deplace", "S0");
		ProcessusDTO deplace = chercher("S2", null, null);
		assertEquals("Deplace", deplace.getLibelle());
		assertEquals("S0", deplace.getIdProcessusParent());
		// Moving S2 from S1 (level 2) to S0 recomputes its level as 0 + 1 = 1.
		assertEquals(1, deplace.getNiveau());
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from SYN_PROCESSUS where CODE = 'S2'", Integer.class));
		// The journal value joins id and label, and exactly one entry carries S2|Deplace.
		assertEquals(Arrays.asList(ADMIN), auteursJournal("S2|Deplace"));

		// A save that fails after storing the process, here on an unknown acting user, keeps nothing.
		ProcessusDTO sansActeur = new ProcessusDTO();
		sansActeur.setUserCreation("INCONNU");
		sansActeur.setId("SI");
		assertThrows(SelrifenException.class, () -> processusManager.save(sansActeur));
		// Counted through JDBC rather than the manager, so zero means the row written before the
		// failure was rolled back.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from SYN_PROCESSUS where CODE = 'SI'", Integer.class));
	}

	@Test
	public void findSuitLOrdreDesCriteres() throws Exception {
		processus("F0", "Racine xyzRECHERCHE", null);
		processus("F1", "Premier fils", "F0");
		processus("F2", "Second fils", "F0");

		// A matching id with a wrong label and a wrong parent still returns F0, so the id wins
		// over the other criteria.
		ProcessusDTO parId = chercher("F0", "ne correspond pas", "F1");
		assertEquals("Racine xyzRECHERCHE", parId.getLibelle());
		// Children come sorted by id, each with its label and level filled in.
		assertEquals(Arrays.asList("F1", "F2"), Arrays.asList(parId.getProcessusFils().get(0).getId(), parId.getProcessusFils().get(1).getId()));
		assertEquals("Premier fils", parId.getProcessusFils().get(0).getLibelle());
		assertEquals(1, parId.getProcessusFils().get(0).getNiveau());

		// With no id the label is matched regardless of case and on part of the text: XyzRecherche
		// finds xyzRECHERCHE, and the parent F1 is not applied.
		assertEquals("F0", chercher(null, "XyzRecherche", "F1").getId());

		ProcessusDTO critere = new ProcessusDTO();
		critere.setIdProcessusParent("F0");
		List<ProcessusDTO> fils = processusManager.find(critere);
		assertEquals(2, fils.size());
		assertEquals("F0", fils.get(0).getIdProcessusParent());
		// A parent-only search also gives each child its parent's label.
		assertEquals("Racine xyzRECHERCHE", fils.get(0).getLibelleProcessusParent());

		// An empty criterion returns every process, so processes left by other tests appear too.
		List<ProcessusDTO> tous = processusManager.find(new ProcessusDTO());
		assertTrue(dansListe(tous, "F0") != null && dansListe(tous, "F2") != null);
	}

	@Test
	public void allDonneTroisNiveauxDeDescendants() throws Exception {
		processus("A0", "Niveau 0", null);
		processus("A1", "Niveau 1", "A0");
		processus("A2", "Niveau 2", "A1");
		processus("A3", "Niveau 3", "A2");
		processus("A4", "Niveau 4", "A3");

		List<ProcessusDTO> tous = processusManager.all();
		// all() nests children three levels below each listed process: A0, then A1, A2, A3, and A3
		// comes with no children of its own even though A4 exists.
		ProcessusDTO a3 = dansListe(tous, "A0").getProcessusFils().get(0).getProcessusFils().get(0).getProcessusFils().get(0);
		assertEquals("A3", a3.getId());
		assertEquals(3, a3.getNiveau());
		assertTrue(a3.getProcessusFils().isEmpty());
		// The depth limit counts from each listed process, so starting at A1 three steps reach A4.
		assertEquals("A4", dansListe(tous, "A1").getProcessusFils().get(0).getProcessusFils().get(0).getProcessusFils().get(0).getId());
	}

	@Test
	public void dellSupprimeLeSousArbreEtJournaliseLActeur() throws Exception {
		// The acting user of the delete must exist, so it is created first.
		utilisateur("PDEL");
		processus("D0", "Reste", null);
		processus("D1", "Supprime", "D0");
		processus("D2", "Supprime aussi", "D1");
		processus("D3", "Frere", "D0");

		ProcessusDTO dto = new ProcessusDTO();
		dto.setUserCreation("PDEL");
		dto.setId("D1");
		dto.setLibelle("Suppression");
		processusManager.dell(dto);

		// Deleting D1 also removes its child D2, but not its parent D0 or its sibling D3.
		assertEquals(Arrays.asList("D0", "D3"), jdbc.queryForList("select CODE from SYN_PROCESSUS where CODE like 'D%' order by CODE", String.class));
		assertEquals(Arrays.asList("PDEL"), auteursJournal("D1|Suppression"));
	}

	@Test
	public void dellDUnIdInconnuEchoue() {
		ProcessusDTO dto = new ProcessusDTO();
		dto.setUserCreation(ADMIN);
		dto.setId("INCONNU");
		echoue("logMsgProcessus03", () -> processusManager.dell(dto));
	}
}
