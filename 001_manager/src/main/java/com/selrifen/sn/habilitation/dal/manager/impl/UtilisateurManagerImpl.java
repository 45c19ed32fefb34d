/*
 * Manages application user accounts through a generic DAO: it creates or updates users, searches
 * and lists them as DTOs, changes or resets passwords, marks users deleted, and serves Spring
 * Security logins. Each write method first resolves the acting user from the DTO's userCreation
 * through getUserConnected, changes the entity, saves it with saveOrUpdate and then records an
 * audit entry through journaliser. Deletion only sets typeOperation to DELETE, and every lookup
 * passes that DELETE marker to its named query. Passwords are stored as ShaPasswordEncoder hashes
 * with a null salt, so motDePasseDefaut must be injected before save, changePWD or reinitPassword
 * run. In every method except loadUserByUsername, any exception is logged and rethrown as
 * SelrifenException, the type the class-level @Transactional names for rollback.
 */
package com.selrifen.sn.habilitation.dal.manager.impl;

import com.selrifen.sn.habilitation.dal.manager.UtilisateurManager;
import com.selrifen.sn.noyau.dao.BaseDao;
import com.selrifen.sn.noyau.dao.impl.BaseManager;
import com.selrifen.sn.noyau.dao.model.BranchEntity;
import com.selrifen.sn.noyau.dao.model.Journaliser;
import com.selrifen.sn.noyau.dao.model.Profil;
import com.selrifen.sn.noyau.dao.model.Utilisateur;
import com.selrifen.sn.utility.SysEnv;
import com.selrifen.sn.utility.SysVar;
import com.selrifen.sn.utility.dto.BranchEntityDTO;
import com.selrifen.sn.utility.dto.JournaliserDTO;
import com.selrifen.sn.utility.dto.UtilisateurDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.security.authentication.encoding.ShaPasswordEncoder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.transaction.annotation.Transactional;

/**
 * Gestion des utilisateurs.
 */
@Transactional(readOnly = false, rollbackFor = SelrifenException.class)
public class UtilisateurManagerImpl extends BaseManager implements
		UtilisateurManager, UserDetailsService
{

	/**
	 * Base Dao d'utilisateur
	 */
	private BaseDao<Utilisateur, String> utilisateurDAO;

	/**
	 * Base Dao de lagence
	 */
	private BaseDao<BranchEntity, String> branchDAO;

	/**
	 * Base Dao du Profile
	 */
	private BaseDao<Profil, String> profilDAO;

	/**
	 * Base Dao de journal
	 */
	private BaseDao<Journaliser, Long> journaliserDAO;

	/**
	 * Mot de passe par defaut des nouveaux utilisateurs et des mots de passe reinitialises
	 */
	private String motDePasseDefaut;

	/**
	 * @param motDePasseDefaut
	 *            the motDePasseDefaut to set
	 */
	public void setMotDePasseDefaut(String motDePasseDefaut)
	{
		// Kept in plain form and hashed at each use: save and reinitPassword store its hash, and
		// changePWD refuses a new password whose hash equals it.
		this.motDePasseDefaut = motDePasseDefaut;
	}

	/**
	 * @param utilisateurDAO
	 *            the utilisateurDAO to set
	 */
	public void setUtilisateurDAO(BaseDao<Utilisateur, String> utilisateurDAO)
	{
		this.utilisateurDAO = utilisateurDAO;
	}

	/**
	 * @param journaliserDAO
	 *            the journaliserDAO to set
	 */
	public void setJournaliserDAO(BaseDao<Journaliser, Long> journaliserDAO)
	{
		this.journaliserDAO = journaliserDAO;
	}

	/**
	 * @param branchDAO
	 *            the branchDAO to set
	 */
	public void setBranchDAO(BaseDao<BranchEntity, String> branchDAO)
	{
		this.branchDAO = branchDAO;
	}

	/**
	 * @param profilDAO
	 *            the profilDAO to set
	 */
	public void setProfilDAO(BaseDao<Profil, String> profilDAO)
	{
		this.profilDAO = profilDAO;
	}

	/**
	 * Redefinition de la methode de chargement d'utilisateurs.
	 */
	@Override
	public UserDetails loadUserByUsername(String login) throws UsernameNotFoundException
	{
		// The cast needs Utilisateur to be the UserDetails type that Spring Security receives. The
		// query takes the login plus the DELETE marker.
		Utilisateur userDetails = (Utilisateur) utilisateurDAO
				.getNamedQuery("Utilisateur.FindByLogin")
				.setParameter("username", login)
				.setParameter("typeOperation", SysVar.TypeOperation.DELETE.name()).uniqueResult();

		// A null result means no matching login. Spring Security expects an exception here rather
		// than a null return, so the lookup is reported through UsernameNotFoundException.
		if (userDetails == null)
		{
			throw new UsernameNotFoundException(SysEnv.getMessageProperties("logMsgUser05"));
		}
		return userDetails;
	}

	/**
	 * Ajouter et modifier un utilisateur
	 * 
	 * @param utilisateurDTO
	 * @throws SelrifenException
	 */
	@Override
	public void save(UtilisateurDTO utilisateurDTO) throws SelrifenException
	{
		Utilisateur utilisateur = new Utilisateur();
		Utilisateur user = new Utilisateur();
		JournaliserDTO journalDTO = new JournaliserDTO();
		ShaPasswordEncoder cipher = new ShaPasswordEncoder();

		try
		{

			// The acting user supplies the creation and modification audit fields and the identity
			// written into the journal description.
			utilisateur = getUserConnected(utilisateurDTO.getUserCreation(), utilisateurDAO);

			// Whether userId already exists picks update or insert. An update keeps the stored
			// password and creation data, and only an insert assigns them.
			if (utilisateurDAO.exists(utilisateurDTO.getUserId()))
			{
				user = utilisateurDAO.get(utilisateurDTO.getUserId());
				user.setTypeOperation(SysVar.TypeOperation.UPDATE.name());
				// The description reads operation|message : code|first name|last name|username of
				// the acting user, not of the edited user.
				journalDTO.setDescriptionEvent(SysVar.TypeOperation.UPDATE.name()
						+ "|" + SysEnv.getMessageProperties("logMsgUser02") + " : "
						+ utilisateur.getCode() + "|" + utilisateur.getUserFirstName()
						+ "|" + utilisateur.getUserLastName() + "|"
						+ utilisateur.getUsername());
			}
			else
			{
				// The key comes from the DTO, so the caller chooses the new user's code. New
				// accounts start with the hashed default password and newUser 0. The account flags
				// set below are overwritten later from the DTO's enabled value.
				user.setCode(utilisateurDTO.getUserId());
				user.setPassword(cipher.encodePassword(motDePasseDefaut, null));
				user.setUserCreation(utilisateur);
				user.setDateCreation(SysEnv.ToDayTimeStamp());
				user.setTypeOperation(SysVar.TypeOperation.INSERT.name());
				user.setAccountNonExpired(true);
				user.setAccountNonLocked(true);
				user.setEnabled(true);
				user.setNewUser(0);
				user.setCredentialsNonExpired(true);
				journalDTO.setDescriptionEvent(SysVar.TypeOperation.INSERT.name() + "|"
						+ SysEnv.getMessageProperties("logMsgUser00") + " : "
						+ utilisateur.getCode() + "|" + utilisateur.getUserFirstName()
						+ "|" + utilisateur.getUserLastName() + "|"
						+ utilisateur.getUsername());

			}

			// From here on, both the insert and the update path apply the same fields from the
			// DTO.
			user.setDateLastModification(SysEnv.ToDayTimeStamp());
			user.setUserLastModification(utilisateur);
			user.setUserFirstName(utilisateurDTO.getUserFirstName());
			user.setUserLastName(utilisateurDTO.getUserLastName());
			user.setUsername(utilisateurDTO.getUsername());
			// The branch is loaded by code, so the DTO's branch must not be null. A null branch
			// raises NullPointerException, which the catch turns into a SelrifenException.
			user.setBranch(branchDAO.get(utilisateurDTO.getBranch().getCode()));
			// Clearing before re-adding makes the stored profiles follow profilList exactly. A
			// profile missing from the list is dropped from the user.
			user.getProfils().clear();
			for (String p : utilisateurDTO.getProfilList())
			{
				user.getProfils().add(profilDAO.get(p));
			}
			user.setUserEmail(utilisateurDTO.getUserEmail());
			// A single enabled flag drives all four Spring Security flags. Disabling a user
			// therefore also marks the account expired, locked and its credentials expired.
			user.setAccountNonExpired(utilisateurDTO.isEnabled());
			user.setAccountNonLocked(utilisateurDTO.isEnabled());
			user.setCredentialsNonExpired(utilisateurDTO.isEnabled());
			user.setEnabled(utilisateurDTO.isEnabled());
			user.setLangue(utilisateurDTO.getCodeLangue());
			utilisateurDAO.saveOrUpdate(user, utilisateurDTO.getUserId());

			// The audit value is userId|username of the edited user. It is written after the save
			// inside the same transaction, so a journal failure also rolls back the user change.
			journalDTO.setValueEvent(utilisateurDTO.getUserId() + "|" + utilisateurDTO.getUsername());
			journaliser(journalDTO, journaliserDAO);

		}
		catch (Exception e)
		{
			// Every failure is wrapped with only its message. The original exception type and
			// stack trace are not carried into the new exception.
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
	}

	/**
	 * Different mode de recherche
	 * 
	 * @param utilisateurDTO
	 * @return
	 * @throws SelrifenException
	 */
	@Override
	public List<UtilisateurDTO> find(UtilisateurDTO utilisateurDTO) throws SelrifenException
	{
		List<UtilisateurDTO> listUserDTO = new ArrayList<UtilisateurDTO>();
		List<Utilisateur> userList = null;
		
		try
		{
			/**
			 * user id
			 */
			if (StringUtils.isEmpty(utilisateurDTO.getUserId()) == false)
			{
				userList = utilisateurDAO.getNamedQuery("Utilisateur.FindById")
						.setParameter("code", utilisateurDTO.getUserId())
						.setParameter("typeOperation", SysVar.TypeOperation.DELETE.name())
						.list();
			}
			/**
			 * username
			 */
			else if (StringUtils.isEmpty(utilisateurDTO.getUsername()) == false)
			{
				userList = utilisateurDAO.getNamedQuery("Utilisateur.FindByLogin")
						.setParameter("username", utilisateurDTO.getUsername())
						.setParameter("typeOperation", SysVar.TypeOperation.DELETE.name())
						.list();
			}
			/**
			 * (userFirstName AND userLastName)
			 */
			else if (StringUtils.isEmpty(utilisateurDTO.getUserFirstName()) == false
					&& StringUtils.isEmpty(utilisateurDTO.getUserLastName()) == false)
			{
				// Both names pass through asPattern before binding. A name search needs both names
				// to be non-empty.
				userList = utilisateurDAO
						.getNamedQuery("Utilisateur.FindByWhere")
						.setParameter("userFirstName", asPattern(utilisateurDTO.getUserFirstName()))
						.setParameter("userLastName", asPattern(utilisateurDTO.getUserLastName()))
						.setParameter("typeOperation", SysVar.TypeOperation.DELETE.name())
						.list();
			}

			// A null or empty result gives an empty list, so callers never receive null.
			if (userList != null && !userList.isEmpty())
			{
				UtilisateurDTO userDTO;
				BranchEntityDTO branch;
				for (Utilisateur u : userList)
				{
					userDTO = new UtilisateurDTO();
					userDTO.setUserId(u.getCode());
					userDTO.setUsername(u.getUsername());
					userDTO.setUserFirstName(u.getUserFirstName());
					userDTO.setUserLastName(u.getUserLastName());
					userDTO.setCodeLangue(u.getLangue());
					userDTO.setUserEmail(u.getUserEmail());
					branch = new BranchEntityDTO();
					// The branch must be loaded for every user, or the NullPointerException
					// surfaces as a SelrifenException.
					branch.setCode(u.getBranch().getCode());
					branch.setNomBranch(u.getBranch().getNomBranch());
					userDTO.setBranch(branch);
					for (Profil p : u.getProfils())
					{
						// Only profile ids are copied, matching the profilList shape that save
						// reads back through profilDAO.get.
						userDTO.getProfilList().add(p.getId());
					}

					listUserDTO.add(userDTO);
				}

				return listUserDTO;
			}
			else
			{
				return listUserDTO;
			}

		}
		catch (Exception e)
		{
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
	}

	/**
	 * Liste des utilisateurs
	 * 
	 * @return
	 * @throws SelrifenException
	 */
	@Override
	public List<UtilisateurDTO> all() throws SelrifenException
	{
		List<UtilisateurDTO> listUserDTO = new ArrayList<UtilisateurDTO>();
		List<Utilisateur> userList = null;

		try
		{
			// Lists every user through the same DELETE-parameterised pattern, then converts them
			// exactly as find does.
			userList = utilisateurDAO.getNamedQuery("Utilisateur.FindByAll")
					.setParameter("typeOperation", SysVar.TypeOperation.DELETE.name())
					.list();

			if (userList != null && !userList.isEmpty())
			{
				UtilisateurDTO userDTO;
				BranchEntityDTO branch;
				for (Utilisateur u : userList)
				{
					userDTO = new UtilisateurDTO();
					userDTO.setUserId(u.getCode());
					userDTO.setUsername(u.getUsername());
					userDTO.setUserFirstName(u.getUserFirstName());
					userDTO.setUserLastName(u.getUserLastName());
					userDTO.setCodeLangue(u.getLangue());
					userDTO.setUserEmail(u.getUserEmail());
					branch = new BranchEntityDTO();
					branch.setCode(u.getBranch().getCode());
					branch.setNomBranch(u.getBranch().getNomBranch());
					userDTO.setBranch(branch);
					for (Profil p : u.getProfils())
					{
						userDTO.getProfilList().add(p.getId());
					}

					listUserDTO.add(userDTO);
				}

				return listUserDTO;
			}
			else
			{
				return listUserDTO;
			}

		}
		catch (Exception e)
		{
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
	}

	/**
	 * Changer le mot de passe d'un utilisateur
	 * 
	 * @param utilisateurDTO
	 * @throws SelrifenException
	 */
	@Override
	public UtilisateurDTO changePWD(UtilisateurDTO utilisateurDTO) throws SelrifenException
	{
		Utilisateur utilisateur = new Utilisateur();
		Utilisateur user = new Utilisateur();
		JournaliserDTO journalDTO = new JournaliserDTO();
		ShaPasswordEncoder cipher = new ShaPasswordEncoder();

		try
		{
			// The acting user is resolved before the existence check, so an unknown acting user
			// fails even when the target user exists.
			utilisateur = getUserConnected(utilisateurDTO.getUserCreation(), utilisateurDAO);

			if (utilisateurDAO.exists(utilisateurDTO.getUserId()))
			{
				user = utilisateurDAO.get(utilisateurDTO.getUserId());

				// The change is accepted only when the hash of password matches the stored hash
				// and the hash of confirmPassword differs from the hash of the default password.
				// For example, if motDePasseDefaut is "x", a confirmPassword of "x" is refused
				// even when the current password is correct. confirmPassword is the value stored
				// as the new password.
				if (cipher.encodePassword(utilisateurDTO.getPassword(), null).equals(user.getPassword())
						&& !cipher.encodePassword(utilisateurDTO.getConfirmPassword(), null)
								.equals(cipher.encodePassword(motDePasseDefaut, null)))
				{
					user.setTypeOperation(SysVar.TypeOperation.UPDATE.name());
					user.setPassword(cipher.encodePassword(
							utilisateurDTO.getConfirmPassword(), null));

					journalDTO.setDescriptionEvent(SysVar.TypeOperation.UPDATE.name() + "|"
							+ SysEnv.getMessageProperties("logMsgUser02") + " : "
							+ utilisateur.getCode() + "|"
							+ utilisateur.getUserFirstName() + "|"
							+ utilisateur.getUserLastName() + "|"
							+ utilisateur.getUsername());
					journalDTO.setValueEvent(utilisateurDTO.getUserId() + "|"
							+ utilisateurDTO.getUsername());
					utilisateurDAO.saveOrUpdate(user, user.getCode());
					journaliser(journalDTO, journaliserDAO);
				}
				else
				{
					// This exception is caught below and rewrapped. Its logMsgUser04 text survives
					// because the wrapper copies getMessage.
					throw new SelrifenException(
							SysEnv.getMessageProperties("logMsgUser04"));
				}
			}
			else
			{
				// An unknown userId ends here with logMsgUser05, the same key that
				// loadUserByUsername uses.
				throw new SelrifenException(
						SysEnv.getMessageProperties("logMsgUser05"));
			}

		}
		catch (Exception e)
		{
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}

		// The DTO is returned as received. No field is updated from the saved entity.
		return utilisateurDTO;
	}

	/**
	 * Supprimer l'utilisateur
	 * 
	 * @param utilisateurDTO
	 * @throws SelrifenException
	 */
	@Override
	public void dell(UtilisateurDTO utilisateurDTO) throws SelrifenException
	{
		Utilisateur utilisateur = new Utilisateur();
		Utilisateur user = new Utilisateur();
		JournaliserDTO journalDTO = new JournaliserDTO();

		try
		{

			utilisateur = getUserConnected(utilisateurDTO.getUserCreation(), utilisateurDAO);

			if (utilisateurDAO.exists(utilisateurDTO.getUserId()))
			{
				user = utilisateurDAO.get(utilisateurDTO.getUserId());
				// The row is kept and only flagged DELETE. Lookups pass this value to their
				// queries, and a later save with the same id overwrites the flag with UPDATE.
				user.setTypeOperation(SysVar.TypeOperation.DELETE.name());
				journalDTO.setDescriptionEvent(SysVar.TypeOperation.DELETE.name()
						+ "|" + SysEnv.getMessageProperties("logMsgUser02") + " : "
						+ utilisateur.getCode() + "|" + utilisateur.getUserFirstName()
						+ "|" + utilisateur.getUserLastName() + "|"
						+ utilisateur.getUsername());
				journalDTO.setValueEvent(utilisateurDTO.getUserId() + "|"
						+ utilisateurDTO.getUsername());
				utilisateurDAO.saveOrUpdate(user, user.getCode());
				journaliser(journalDTO, journaliserDAO);
			}
			else
			{
				// Deleting an id that does not exist raises logMsgUser03 rather than passing
				// silently.
				throw new SelrifenException(
						SysEnv.getMessageProperties("logMsgUser03"));
			}

		}
		catch (Exception e)
		{
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}

	}

	/**
	 * Reinitialiser le mot de passe de l'utilisateur
	 * 
	 * @param utilisateurDTO
	 * @throws SelrifenException
	 */
	@Override
	public void reinitPassword(UtilisateurDTO utilisateurDTO) throws SelrifenException
	{
		Utilisateur utilisateur = new Utilisateur();
		Utilisateur user = new Utilisateur();
		JournaliserDTO journalDTO = new JournaliserDTO();
		ShaPasswordEncoder cipher = new ShaPasswordEncoder();

		try
		{
			utilisateur = getUserConnected(utilisateurDTO.getUserCreation(), utilisateurDAO);

			if (utilisateurDAO.exists(utilisateurDTO.getUserId()))
			{
				user = utilisateurDAO.get(utilisateurDTO.getUserId());
				user.setTypeOperation(SysVar.TypeOperation.UPDATE.name());
				// The reset stores the default password's hash. No current password is required,
				// and newUser is left unchanged.
				user.setPassword(cipher.encodePassword(motDePasseDefaut, null));

				journalDTO.setDescriptionEvent(SysVar.TypeOperation.UPDATE.name() + "|"
						+ SysEnv.getMessageProperties("logMsgUser02") + " : "
						+ utilisateur.getCode() + "|" + utilisateur.getUserFirstName()
						+ "|" + utilisateur.getUserLastName() + "|"
						+ utilisateur.getUsername());
				journalDTO.setValueEvent(utilisateurDTO.getUserId() + "|"
						+ utilisateurDTO.getUsername());
				// The user is saved and journaled in the same transaction, so a failure in either
				// step rolls back both.
				utilisateurDAO.saveOrUpdate(user, user.getCode());
				journaliser(journalDTO, journaliserDAO);
			}
			else
			{
				throw new SelrifenException(
						SysEnv.getMessageProperties("logMsgUser05"));
			}

		}
		catch (Exception e)
		{
			log.error("Exception : " + e.getMessage());
			throw new SelrifenException(e.getMessage());
		}
	}

}
