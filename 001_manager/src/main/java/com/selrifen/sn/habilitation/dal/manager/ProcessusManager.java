package com.selrifen.sn.habilitation.dal.manager;

import com.selrifen.sn.utility.dto.ProcessusDTO;
import com.selrifen.sn.utility.exceptions.SelrifenException;

import java.util.List;

/**
 * Failures surface as SelrifenException; dell removes the process together with its whole subtree.
 */
public interface ProcessusManager {
	public void save(ProcessusDTO processusDTO) throws SelrifenException;

	/**
	 * Uses the first non-empty of id, label, parent id; otherwise returns every process.
	 */
	public List<ProcessusDTO> find(ProcessusDTO processusDTO)
			throws SelrifenException;

	public List<ProcessusDTO> all() throws SelrifenException;

	public void dell(ProcessusDTO processusDTO) throws SelrifenException;

}
