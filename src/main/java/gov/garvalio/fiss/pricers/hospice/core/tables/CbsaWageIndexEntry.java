package gov.garvalio.fiss.pricers.hospice.core.tables;

import gov.garvalio.fiss.pricers.common.csv.BasicCbsaWageIndexEntry;

/**
 * A row of the hospice CBSA wage-index table.
 */
public class CbsaWageIndexEntry extends BasicCbsaWageIndexEntry {
}
