/*
 * Builds the Spring context from applicationContext.xml, takes the three managers from it, and
 * saves a parent process with one child, a profile and a user, each DTO naming ADMIN as its acting
 * user. The saves run in dependency order. The child names GESTION by id, the profile carries the
 * already saved root DTO, and the user names the profile by id. Each referenced item must
 * therefore be stored before the one pointing to it. The three all() lists are then printed and
 * the context is closed.
 */
package com.selrifen.sn.habilitation;

import com.selrifen.sn.habilitation.dal.manager.ProcessusManager;
import com.selrifen.sn.habilitation.dal.manager.ProfilManager;
import com.selrifen.sn.habilitation.dal.manager.UtilisateurManager;
import com.selrifen.sn.utility.dto.BranchEntityDTO;
import com.selrifen.sn.utility.dto.ProcessusDTO;
import com.selrifen.sn.utility.dto.ProfilDTO;
import com.selrifen.sn.utility.dto.UtilisateurDTO;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Exemple : charge le contexte et, en tant qu'utilisateur ADMIN, enregistre un processus et son
 * fils, un profil et un utilisateur, puis affiche les listes des trois managers.
 */
public class Exemple {

	public static void main(String[] args) throws Exception {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		ProcessusManager processusManager = context.getBean(ProcessusManager.class);
		ProfilManager profilManager = context.getBean(ProfilManager.class);
		UtilisateurManager utilisateurManager = context.getBean(UtilisateurManager.class);

		ProcessusDTO processus = new ProcessusDTO();
		processus.setUserCreation("ADMIN");
		processus.setId("GESTION");
		processus.setLibelle("Gestion des habilitations");
		processusManager.save(processus);
		ProcessusDTO fils = new ProcessusDTO();
		fils.setUserCreation("ADMIN");
		fils.setId("GESTION.USERS");
		fils.setLibelle("Gestion des utilisateurs");
		// The parent is given by id only, so GESTION is saved just above; ProcessusManagerTest
		// expects an unknown parent id to be dropped, leaving the process as a root.
		fils.setIdProcessusParent("GESTION");
		processusManager.save(fils);

		ProfilDTO profil = new ProfilDTO();
		profil.setUserCreation("ADMIN");
		profil.setId("SUPERVISEUR");
		profil.setLibelle("Superviseur");
		// The profile's process list holds DTOs, so the root DTO saved above is added as it is.
		profil.getProcessus().add(processus);
		profilManager.save(profil);

		UtilisateurDTO utilisateur = new UtilisateurDTO();
		utilisateur.setUserCreation("ADMIN");
		utilisateur.setUserId("U001");
		utilisateur.setUsername("adiop");
		utilisateur.setUserFirstName("Awa");
		utilisateur.setUserLastName("Diop");
		utilisateur.setEnabled(true);
		BranchEntityDTO branch = new BranchEntityDTO();
		branch.setCode("BR01");
		utilisateur.setBranch(branch);
		// A user's profiles are plain id strings, unlike the process DTOs on a profile.
		utilisateur.getProfilList().add("SUPERVISEUR");
		utilisateurManager.save(utilisateur);

		// Level and children are never set here; they come back filled in by all().
		for (ProcessusDTO p : processusManager.all())
			System.out.println("Processus " + p.getId() + " (" + p.getLibelle() + ", niveau " + p.getNiveau()
					+ ") fils : " + p.getProcessusFils().size());
		for (ProfilDTO p : profilManager.all())
			System.out.println("Profil " + p.getId() + " (" + p.getLibelle() + ") processus : " + p.getProcessus().size());
		for (UtilisateurDTO u : utilisateurManager.all())
			System.out.println("Utilisateur " + u.getUserId() + " (" + u.getUsername() + ", agence "
					+ u.getBranch().getCode() + ") profils : " + u.getProfilList());
		context.close();
	}
}
