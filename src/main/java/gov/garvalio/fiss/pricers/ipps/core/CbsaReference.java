/*
 * Holds one CBSA record as a Lombok-generated data class: its wage index, effective date and size
 * code.
 */
package gov.garvalio.fiss.pricers.ipps.core;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Objects;

import lombok.Data;

@Data
public class CbsaReference {
  private String cbsa;
  private BigDecimal wageIndex;
  private LocalDate effectiveDate;
  private String size;

  /**
   * Returns true only when size is exactly "L". A null, lowercase or blank size gives false.
   */
  public boolean isLargeUrban() {
    return Objects.equals(size, "L");
  }
}
