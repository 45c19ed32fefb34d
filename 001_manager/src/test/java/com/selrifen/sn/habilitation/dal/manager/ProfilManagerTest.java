/*
 * Tests the profile manager. It covers creating a profile, updating it and replacing its
 * processes, searching with find while deleted profiles stay hidden, and dell with its refusals.
 * Outcomes are checked through find and by reading SYN_PROFIL columns and journal authors with
 * SQL. parId turns an empty result into null, and dell deletes as a chosen actor.
 */
package com.selrifen.sn.habilitation.dal.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.selrifen.sn.utility.dto.ProcessusDTO;
import com.selrifen.sn.utility.dto.ProfilDTO;

public class ProfilManagerTest extends ContexteTest {

	private List<String> ids(List<ProfilDTO> profils) {
		List<String> ids = new ArrayList<String>();
		for (ProfilDTO p : profils)
			ids.add(p.getId());
		return ids;
	}

	/**
	 * Returns null rather than failing when nothing matches, which is how a deleted profile is
	 * checked.
	 */
	private ProfilDTO parId(String id) throws Exception {
		ProfilDTO critere = new ProfilDTO();
		critere.setId(id);
		List<ProfilDTO> trouves = profilManager.find(critere);
		return trouves.isEmpty() ? null : trouves.get(0);
	}

	/**
	 * The label Suppression becomes part of the journal value, giving for example PRD|Suppression.
	 */
	private ProfilDTO dell(String id, String acteur) throws Exception {
		ProfilDTO dto = new ProfilDTO();
		dto.setUserCreation(acteur);
		dto.setId(id);
		dto.setLibelle("Suppression");
		profilManager.dell(dto);
		return dto;
	}

	@Test
	public void saveCreePuisModifieEtRemplaceLesProcessus() throws Exception {
		ProcessusDTO p1 = processus("PS1", "Processus un", null);
		ProcessusDTO p2 = processus("PS2", "Processus deux", null);
		profil("PRS", "Creation", ADMIN, p1);
		// The first save stores INSERT, a creation date and the acting user.
		assertEquals("INSERT", colonne("TYPEOPERATION", "SYN_PROFIL", "PRS"));
		assertNotNull(colonne("DATECREATION", "SYN_PROFIL", "PRS"));
		assertEquals(ADMIN, colonne("USERCREATION", "SYN_PROFIL", "PRS"));
		assertEquals("PS1", parId("PRS").getProcessus().get(0).getId());

		// Saving the same id again updates the row to UPDATE and replaces the process list instead
		// of merging it, so PS1 is gone.
		profil("PRS", "Modification", ADMIN, p2);
		ProfilDTO modifie = parId("PRS");
		assertEquals("UPDATE", colonne("TYPEOPERATION", "SYN_PROFIL", "PRS"));
		assertEquals("Modification", modifie.getLibelle());
		assertEquals(1, modifie.getProcessus().size());
		assertEquals("PS2", modifie.getProcessus().get(0).getId());
		assertEquals("Processus deux", modifie.getProcessus().get(0).getLibelle());

		// No processes given, so the stored list is emptied.
		profil("PRS", "Vide", ADMIN);
		assertTrue(parId("PRS").getProcessus().isEmpty());
		assertEquals(Arrays.asList(ADMIN), auteursJournal("PRS|Creation"));
		assertEquals(Arrays.asList(ADMIN), auteursJournal("PRS|Modification"));
	}

	@Test
	public void findParIdPuisLibelleSansLesSupprimes() throws Exception {
		profil("PRF1", "Caissier Principal", ADMIN);
		profil("PRF2", "Guichet", ADMIN);
		profil("PRF3", "Caissier supprime", ADMIN);
		dell("PRF3", ADMIN);

		ProfilDTO critere = new ProfilDTO();
		critere.setId("PRF2");
		critere.setLibelle("caissier");
		// With both id and label set, the id decides: PRF2 does not contain caissier yet is the
		// only result.
		assertEquals(Arrays.asList("PRF2"), ids(profilManager.find(critere)));
		critere.setId(null);
		// By label alone, caissier matches Caissier Principal regardless of case, while the
		// deleted PRF3 is left out.
		assertEquals(Arrays.asList("PRF1"), ids(profilManager.find(critere)));
		assertEquals(null, parId("PRF3"));
		List<String> tous = ids(profilManager.find(new ProfilDTO()));
		assertTrue(tous.containsAll(Arrays.asList("PRF1", "PRF2")) && !tous.contains("PRF3"));
	}

	@Test
	public void allEgaleFindSansCritere() throws Exception {
		profil("PRA", "Tous", ADMIN);
		List<String> tous = ids(profilManager.all());
		assertTrue(tous.contains("PRA"));
		// all() returns the same ids in the same order as an empty-criterion find.
		assertEquals(ids(profilManager.find(new ProfilDTO())), tous);
	}

	@Test
	public void dellMarqueDeleteEtJournaliseLActeur() throws Exception {
		utilisateur("PRDEL");
		profil("PRD", "A supprimer", ADMIN);
		// The row is kept and marked DELETE, and the journal records the given actor rather than
		// ADMIN.
		dell("PRD", "PRDEL");
		assertEquals("DELETE", colonne("TYPEOPERATION", "SYN_PROFIL", "PRD"));
		assertEquals(Arrays.asList("PRDEL"), auteursJournal("PRD|Suppression"));
	}

	@Test
	public void dellRefuseUnProfilDetenuOuInconnu() throws Exception {
		profil("PRH", "Detenu", ADMIN);
		utilisateur("PRHOLD", "PRH");
		// A profile still held by a user cannot be deleted and keeps INSERT; an unknown id fails
		// with the same key.
		echoue("logMsgProfil03", () -> dell("PRH", "PRHOLD"));
		assertEquals("INSERT", colonne("TYPEOPERATION", "SYN_PROFIL", "PRH"));
		echoue("logMsgProfil03", () -> dell("INCONNU", ADMIN));
	}
}
