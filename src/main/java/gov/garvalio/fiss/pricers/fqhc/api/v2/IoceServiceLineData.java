/*
 * Holds one input service line for an FQHC pricing request as a Lombok @Data bean, so getters,
 * setters, equals, hashCode and toString are generated. Bean Validation annotations limit each
 * field's length, range or character set. Swagger annotations describe the request schema, and
 * each cobol-declaration extension records the fixed-width field a value maps to, which is why the
 * limits follow those picture sizes. Absent strings stay null, which @Pattern and @Size accept,
 * while absent ints default to 0.
 */
package gov.garvalio.fiss.pricers.fqhc.api.v2;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;

import io.swagger.v3.oas.annotations.extensions.Extension;
import io.swagger.v3.oas.annotations.extensions.ExtensionProperty;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;

/**
 * A FQHC service line.
 */
@Schema(description = "An input service line.")
@Data
public class IoceServiceLineData {

  /**
   * The pattern must match the whole value, so "0" passes but "00" or "" fails.
   */
  @Pattern(regexp = "\\d", message = "must be one digit")
  @Schema(description = "The flag that identifies an override to a line item denial/rejection "
      + "or to allow the MAC to indicate the line item should be denied/rejected.",
      example = "0",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-LITEM-ACT-FLAG", value = "PIC X(01)")))
  private String actionFlag;

  /**
   * The upper bound is the largest nine-digit number, matching the nine-digit PIC 9(09) field, so
   * a value never needs more digits than that field holds.
   */
  @Max(999999999)
  @Min(0)
  @Schema(description = "The number of units billed.",
      example = "1",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-TOT-UNITS", value = "PIC 9(09)")))
  private int billedUnits;

  /**
   * Exactly two digits; a one-digit value such as "1" fails and must be sent as "01".
   */
  @Pattern(regexp = "\\d{2}", message = "must be two digits")
  @Schema(description = "The composite adjustment flag.",
      example = "01",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-COMP-ADJ-FLAG", value = "PIC X(02)")))
  private String compositeAdjustmentFlag;

  @BigDecimalScale
  @DecimalMax("999999999.99")
  @DecimalMin("0")
  @Digits(integer = 9, fraction = 2)
  @NotNull
  @Schema(description = "The covered charges.",
      example = "186.99",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-COV-CHARGES", value = "PIC 9(09)V99")))
  private BigDecimal coveredCharges;

  /**
   * Required; the schema gives the date format as yyyy-MM-dd, matching the eight-digit field it
   * maps to.
   */
  @NotNull
  @Schema(description = "The date of service for the claim line.",
      example = "2020-05-13",
      format = "yyyy-MM-dd",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-LINE-SRVC-DATE", value = "PIC 9(08)")))
  @StrictLocalDate
  private LocalDate dateOfService;

  @Pattern(regexp = "\\d", message = "must be one digit")
  @Schema(description = "The indicator that specifies whether the line item was denied or "
      + "rejected.",
      example = "0",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-LITEM-DENY-REJ-FLAG", value = "PIC X(01)")))
  private String denyOrRejectFlag;

  /**
   * The range 0 to 9 fits the single-digit field.
   */
  @Max(9)
  @Min(0)
  @Schema(description = "The identifier for which discounting formula was applied.",
      example = "1",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-DISCOUNT-FACT", value = "PIC 9(01)")))
  private int discountingFormula;

  /**
   * Exactly five uppercase letters or digits, so "G2564" passes while lowercase "g2564" or a
   * four-character code fails.
   */
  @Pattern(regexp = "[A-Z\\d]{5}", message = "must be five alphanumeric characters")
  @Schema(description = "The Healthcare Common Procedure Coding System (HCPCS) G code associated "
      + "with the payment revenue code.",
      example = "G2564",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-HCPCS", value = "PIC X(05)")))
  private String hcpcsCode;

  @ArraySchema(
      arraySchema = @Schema(description = "The Healthcare Common Procedure Coding System "
                                          + "(HCPCS) code modifiers.",
                            example = "[\"95\", \"99\"]"),
      uniqueItems = true)
  @Size(max = 5, min = 1)
  private List<@Pattern(regexp = "@[A-Z\\d]|[A-Z\\d]{2}",
      message = "must be two alphanumeric characters, or a '@' followed by an alphanumeric "
                + "character") String> hcpcsModifiers;

  /**
   * Allowed values run from 1 to 450.
   */
  @Max(450)
  @Min(1)
  @NotNull
  @Schema(description = "The service line number; will correspond to a payment line number in the "
      + "response.",
      example = "1")
  private int lineNumber;

  /**
   * One to four entries, and each must be one or two digits, so both "9" and "09" pass while "009"
   * or "A9" fails.
   */
  @ArraySchema(arraySchema = @Schema(description = "The flags that identify the type of payment "
                                                   + "adjustment(s) applied.",
                                     example = "[ \"09\" ]"),
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-PYMT-ADJ-FLAG", value = "PIC X(02)")),
      uniqueItems = true)
  @Size(max = 4, min = 1)
  private List<@Pattern(regexp = "\\d{1,2}", message = "must be two digits") String> paymentAdjustmentFlags;

  @Pattern(regexp = "\\d", message = "must be one digit")
  @Schema(description = "The flag that identifies the inclusion of certain ancillary services "
      + "performed as part of a visit into the APC payment rate for a significant procedure or "
      + "medical visit.",
      example = "0",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-PKG-FLAG", value = "PIC X(01)")))
  private String packageFlag;

  /**
   * One or two digits, so "1" and "10" pass but "100" fails.
   */
  @Pattern(regexp = "[0-9]{1,2}", message = "must be one to two digits")
  @Schema(description = "The indicator that identifies whether the service payment was made in "
      + "whole, in part or denied.",
      example = "10",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-PYMT-IND", value = "PIC X(02)")))
  private String paymentIndicator;

  /**
   * A single uppercase letter or digit; a lowercase letter fails.
   */
  @Pattern(regexp = "[\\dA-Z]", message = "must be one alphanumeric character")
  @Schema(description = "The payment method flag.",
      example = "5",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-PYMT-METHOD-FLAG", value = "PIC X(01)")))
  private String paymentMethodFlag;

  /**
   * Kept as a String so leading zeros survive; "0841" passes, while "841" fails because exactly
   * four digits are needed.
   */
  @Pattern(regexp = "\\d{4}", message = "must be four digits")
  @Schema(description = "The associated revenue code.",
      example = "0841",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-REVENUE-CODE", value = "PIC X(04)")))
  private String revenueCode;

  /**
   * Has the same bounds as billedUnits, matching its nine-digit field.
   */
  @Max(999999999)
  @Min(0)
  @Schema(description = "The quantitative measure of services rendered to or for the patient "
      + "corresponding to the Healthcare Common Procedure Coding System (HCPCS) code for this "
      + "line.",
      example = "1",
      extensions = @Extension(name = "cobol-declaration",
          properties = @ExtensionProperty(name = "I-COV-UNTIS", value = "PIC 9(09)")))
  private int serviceUnits;

  /**
   * One or two uppercase letters or digits, so "A" and "AZ" both pass, but "az" and "ABC" fail.
   */
  @Pattern(regexp = "[\\dA-Z]{1,2}", message = "must be two alphanumeric characters")
  @Schema(description = "The indicator that signifies whether Medicare will reimburse the service "
                        + "and how it will be reimbursed. The indicator also helps in determining "
                        + "whether policy rules (such as packaging and discounting) apply.",
          example = "AZ",
          extensions = @Extension(name = "cobol-declaration",
                                  properties = @ExtensionProperty(name = "I-SRVC-IND",
                                                                  value = "PIC X(02)")))
  private String statusIndicator;

}
