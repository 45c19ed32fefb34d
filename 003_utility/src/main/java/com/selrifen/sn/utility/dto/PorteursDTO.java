package com.selrifen.sn.utility.dto;

/**
 * Carrier of a centre; CentreInstructionDTO lists them.
 */
public class PorteursDTO extends BaseDTO {
}
