package com.selrifen.sn.utility.dto;

/**
 * Individual delivery of a production; ProductionsDTO lists them.
 */
public class LivraisonsIndividuellesDTO extends BaseDTO {
}
