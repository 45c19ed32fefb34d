/*
 * Records one logged event: its date, description and value, with the user, operation type and
 * action inherited from BaseDTO.
 */
package com.selrifen.sn.utility.dto;

import java.util.Date;

public class JournaliserDTO extends BaseDTO {
	/**
	 * Mutable Date kept by reference, so the caller's object is shared.
	 */
	private Date dateevent;
	private String descriptionEvent;
	private String valueEvent;
	
	
	
	public Date getDateevent() {
		return dateevent;
	}
	public void setDateevent(Date dateevent) {
		this.dateevent = dateevent;
	}
	public String getDescriptionEvent() {
		return descriptionEvent;
	}
	public void setDescriptionEvent(String descriptionEvent) {
		this.descriptionEvent = descriptionEvent;
	}
	public String getValueEvent() {
		return valueEvent;
	}
	public void setValueEvent(String valueEvent) {
		this.valueEvent = valueEvent;
	}
	
	
}
