/*
 * Declares the profile operations over ProfilDTO: save, find by example, list all, and dell. Each
 * one signals failure with SelrifenException.
 */
package com.selrifen.sn.habilitation.dal.manager;

import com.selrifen.sn.utility.dto.ProfilDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

import java.util.List;

public interface ProfilManager {

	public void save(ProfilDTO profilDTO) throws SelrifenException;

	public List<ProfilDTO> find(ProfilDTO profilDTO) throws SelrifenException;

	public List<ProfilDTO> all() throws SelrifenException;

	public void dell(ProfilDTO profilDTO) throws SelrifenException;

}
