/*
 * Tests the user manager together with the context's DaoAuthenticationProvider, checking passwords
 * and account state by actually authenticating. Users come from the inherited helper without a
 * password, so each starts with the default hash. critere builds a DTO holding only the acting
 * user and a code. It serves both as a search criterion and as the target of delete and password
 * calls. changer passes the old password in password and the new one in confirmPassword.
 */
package com.selrifen.sn.habilitation.dal.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;

import com.selrifen.sn.utility.dto.UtilisateurDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

public class UtilisateurManagerTest extends ContexteTest {

	/** SHA-1 of the default password "Selrifen". */
	private static final String HASH_DEFAUT = "7d6a2bfcc4503c6431f9256d0829b24989676566";

	/**
	 * Authenticating through it shows which password a stored user accepts and whether the user
	 * can still log in.
	 */
	@Autowired
	private DaoAuthenticationProvider authenticationProvider;

	/**
	 * On a wrong password this throws BadCredentialsException instead of returning an
	 * unauthenticated token.
	 */
	private Authentication connecter(String login, String motDePasse) {
		return authenticationProvider.authenticate(new UsernamePasswordAuthenticationToken(login, motDePasse));
	}

	private UtilisateurDTO critere(String code) {
		UtilisateurDTO dto = new UtilisateurDTO();
		dto.setUserCreation(ADMIN);
		dto.setUserId(code);
		return dto;
	}

	private UtilisateurDTO changer(String code, String ancien, String nouveau) throws Exception {
		UtilisateurDTO dto = critere(code);
		dto.setPassword(ancien);
		dto.setConfirmPassword(nouveau);
		return utilisateurManager.changePWD(dto);
	}

	private static List<String> codes(List<UtilisateurDTO> utilisateurs) {
		List<String> codes = new ArrayList<String>();
		for (UtilisateurDTO u : utilisateurs)
			codes.add(u.getUserId());
		return codes;
	}

	@Test
	public void saveCreePuisModifie() throws Exception {
		profil("USP1", "USP1", ADMIN);
		profil("USP2", "USP2", ADMIN);
		UtilisateurDTO dto = utilisateur("US", "USP1");
		// Created without a password, the user gets the default hash.
		assertEquals(HASH_DEFAUT, colonne("PASSWORD", "SYN_UTILISATEUR", "US"));
		assertEquals("INSERT", colonne("TYPEOPERATION", "SYN_UTILISATEUR", "US"));
		assertEquals("BR01", colonne("BRANCH", "SYN_UTILISATEUR", "US"));

		dto.setUserFirstName("Moussa");
		dto.setUserLastName("Ndiaye");
		dto.setUserEmail("m.ndiaye@exemple.sn");
		dto.setCodeLangue("wo");
		dto.setEnabled(false);
		// The profile list is replaced by USP2 alone.
		dto.setProfilList(Arrays.asList("USP2"));
		utilisateurManager.save(dto);
		UtilisateurDTO lu = utilisateurManager.find(critere("US")).get(0);
		assertEquals(Arrays.asList("Moussa", "Ndiaye", "m.ndiaye@exemple.sn", "wo", "BR01"),
				Arrays.asList(lu.getUserFirstName(), lu.getUserLastName(), lu.getUserEmail(), lu.getCodeLangue(), lu.getBranch().getCode()));
		assertEquals(Arrays.asList("USP2"), lu.getProfilList());
		// ENABLED is stored as the text FALSE.
		assertEquals("FALSE", colonne("ENABLED", "SYN_UTILISATEUR", "US"));
		assertEquals("UPDATE", colonne("TYPEOPERATION", "SYN_UTILISATEUR", "US"));
		// Two journal entries for US|loginUS, one for the creation and one for the update.
		assertEquals(Arrays.asList(ADMIN, ADMIN), auteursJournal("US|loginUS"));

		// A save that fails midway, here on a missing branch, leaves the stored user as it was.
		dto.setUserFirstName("Autre");
		dto.setBranch(null);
		assertThrows(SelrifenException.class, () -> utilisateurManager.save(dto));
		assertEquals("Moussa", colonne("FIRSTNAME", "SYN_UTILISATEUR", "US"));
	}

	@Test
	public void findParIdLoginOuNomsEtAllSansLesSupprimes() throws Exception {
		utilisateur("UF1");
		utilisateur("UF2");
		utilisateur("UF3");
		utilisateurManager.dell(critere("UF3"));

		UtilisateurDTO critere = critere("UF1");
		critere.setUsername("loginUF2");
		// The id wins over the login: only UF1 comes back though loginUF2 was given.
		assertEquals(Arrays.asList("UF1"), codes(utilisateurManager.find(critere)));
		critere.setUserId(null);
		// With no id, the login decides.
		assertEquals(Arrays.asList("UF2"), codes(utilisateurManager.find(critere)));
		critere.setUsername(null);
		// Names act as patterns: PrenomUF* and Nom both cover UF1 and UF2, returned in code order,
		// while the deleted UF3 is not.
		critere.setUserFirstName("PrenomUF*");
		critere.setUserLastName("Nom");
		assertEquals(Arrays.asList("UF1", "UF2"), codes(utilisateurManager.find(critere)));
		assertTrue(utilisateurManager.find(critere("UF3")).isEmpty());

		List<UtilisateurDTO> tous = utilisateurManager.all();
		assertTrue(codes(tous).containsAll(Arrays.asList(ADMIN, "UF1", "UF2")));
		assertFalse(codes(tous).contains("UF3"));
		// Users from all() come with their branch filled in.
		assertEquals("BR01", tous.get(codes(tous).indexOf("UF1")).getBranch().getCode());
	}

	@Test
	public void changePWDEnregistreLeNouveauMotDePasse() throws Exception {
		utilisateur("UC");
		// Selrifen is the default password the helper's user starts with.
		changer("UC", "Selrifen", "Nouveau1");
		assertTrue(connecter("loginUC", "Nouveau1").isAuthenticated());
		assertThrows(BadCredentialsException.class, () -> connecter("loginUC", "Selrifen"));
		// A second change starts from the password the first one stored.
		changer("UC", "Nouveau1", "Nouveau2");
		assertTrue(connecter("loginUC", "Nouveau2").isAuthenticated());
	}

	@Test
	public void changePWDRefuse() throws Exception {
		utilisateur("UCR");
		echoue("logMsgUser04", () -> changer("UCR", "Mauvais", "Nouveau1"));
		// An unchanged password is refused with the same key as a wrong old one.
		echoue("logMsgUser04", () -> changer("UCR", "Selrifen", "Selrifen"));
		echoue("logMsgUser05", () -> changer("INCONNU", "Selrifen", "Nouveau1"));
		// None of the refused changes altered the stored hash.
		assertEquals(HASH_DEFAUT, colonne("PASSWORD", "SYN_UTILISATEUR", "UCR"));
	}

	@Test
	public void dellMarqueDeleteEtCacheLUtilisateur() throws Exception {
		utilisateur("UD");
		utilisateurManager.dell(critere("UD"));
		assertEquals("DELETE", colonne("TYPEOPERATION", "SYN_UTILISATEUR", "UD"));
		assertTrue(utilisateurManager.find(critere("UD")).isEmpty());
		assertFalse(codes(utilisateurManager.all()).contains("UD"));
		// Any AuthenticationException is accepted, since a deleted user may be refused for another
		// reason than bad credentials.
		assertThrows(AuthenticationException.class, () -> connecter("loginUD", "Selrifen"));
		// An unknown code fails on delete with logMsgUser03, while the password calls use
		// logMsgUser05.
		echoue("logMsgUser03", () -> utilisateurManager.dell(critere("INCONNU")));
	}

	@Test
	public void reinitPasswordRemetLeMotDePasseParDefaut() throws Exception {
		utilisateur("UR");
		changer("UR", "Selrifen", "Nouveau1");
		// Resets to the default password, whatever password was set before.
		utilisateurManager.reinitPassword(critere("UR"));
		assertTrue(connecter("loginUR", "Selrifen").isAuthenticated());
		echoue("logMsgUser05", () -> utilisateurManager.reinitPassword(critere("INCONNU")));
	}

	@Test
	public void connexionParLeFournisseurDAuthentification() throws Exception {
		profil("UAP1", "UAP1", ADMIN);
		profil("UAP2", "UAP2", ADMIN);
		utilisateur("UA", "UAP1", "UAP2");
		List<String> autorites = new ArrayList<String>();
		for (GrantedAuthority a : connecter("loginUA", "Selrifen").getAuthorities())
			autorites.add(a.getAuthority());
		// The authorities are the profile ids, in the order they were given.
		assertEquals(Arrays.asList("UAP1", "UAP2"), autorites);
		assertThrows(BadCredentialsException.class, () -> connecter("loginUA", "Mauvais"));
	}
}
