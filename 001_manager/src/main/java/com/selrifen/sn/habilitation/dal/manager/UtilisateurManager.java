/*
 * Declares the user operations over UtilisateurDTO: save, query by example, list all, change a
 * password, reset a password and delete. find and all return lists of DTOs, while save, dell and
 * reinitPassword return nothing.
 */
package com.selrifen.sn.habilitation.dal.manager;

import com.selrifen.sn.utility.dto.UtilisateurDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

import java.util.List;

/**
 * Every operation reports failure as SelrifenException; only changePWD returns a user DTO.
 */
public interface UtilisateurManager {

	public void save(UtilisateurDTO utilisateurDTO) throws SelrifenException;

	public List<UtilisateurDTO> find(final UtilisateurDTO utilisateurDTO)
			throws SelrifenException;

	public List<UtilisateurDTO> all() throws SelrifenException;

	public UtilisateurDTO changePWD(final UtilisateurDTO utilisateurDTO)
			throws SelrifenException;

	public void dell(UtilisateurDTO utilisateurDTO) throws SelrifenException;

	public void reinitPassword(UtilisateurDTO utilisateurDTO)
			throws SelrifenException;
}
