/*
 * Describes a home health claim as a bean with setters, extending the shared claim data with
 * dates, single-character indicator codes, year-to-date payment totals and exactly six revenue
 * lines. Bean Validation annotations set the rules a request must meet. The Schema annotations
 * document each field and, through the cobol-declaration extension, name the COBOL field and PIC
 * clause it corresponds to. The cascading Valid marker means nested revenue lines are checked in
 * the same validation pass as the claim. Lombok supplies the accessors, equality and the
 * no-argument constructor.
 */
package gov.garvalio.fiss.pricers.hha.api.v2;

import static lombok.AccessLevel.PRIVATE;

import gov.garvalio.fiss.pricers.common.api.ClaimData;
import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;
import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;
import gov.garvalio.fiss.pricers.common.api.validation.ValidDecimalOutputWithTwoFractionDigits;

import io.swagger.v3.oas.annotations.extensions.Extension;
import io.swagger.v3.oas.annotations.extensions.ExtensionProperty;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * Equality and hash code include the superclass fields as well as the ones declared here, so two
 * claims that differ only in inherited data are not equal. FieldDefaults makes every field
 * private, so access goes through the generated getters and setters.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@Schema(
    description = "The claim data.",
    extensions =
        @Extension(
            name = "cobol-declaration",
            properties = @ExtensionProperty(value = "<structure>", name = "HHA-INPUT-DATA")))
public class HhaClaimData extends ClaimData {

  // Optional, because Pattern accepts null, so only a supplied value is checked. The whole string
  // must be one digit: "2" passes, while "12" or "A" fail.
  @Pattern(regexp = "\\d", message = "must be one digit")
  @Schema(
      description = "The adjustment indicator.",
      example = "2",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-ADJ-IND",
          value = "PIC X")))
  String adjustmentIndicator;

  // Required. The COBOL layout splits the date into century, year, month and day pairs, so
  // 2021-06-19 maps to 20, 21, 06 and 19.
  @NotNull
  @Schema(
      description =
          "The date of the first service delivered by the HHA in an episode or a series of"
              + " continuous episodes.",
      example = "2021-06-19",
      format = "yyyy-MM-dd",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-ADMIT-DATE",
          value =
              """
                  HHA-ADMIT-CC  PIC XX
                  HHA-ADMIT-YY  PIC XX
                  HHA-ADMIT-MM  PIC XX
                  HHA-ADMIT-DD  PIC XX""")))
  @StrictLocalDate
  LocalDate admissionDate;

  // The whole string must match, using uppercase letters and digits only: "1FC11" passes, while
  // "1fc11" or a four-character code fails.
  @NotNull
  @Pattern(regexp = "[A-Z\\d]{5}", message = "must be five alphanumeric characters")
  @Schema(
      description = "The home health resource group (HHRG) input code.",
      example = "1FC11",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-HRG-INPUT-CODE",
          value = "PIC X(05)")))
  String hhrgInputCode;

  // The bounds 0 to 999 mirror the three-digit unsigned PIC 9(03). A negative count or 1000 is
  // rejected before the value reaches pricing.
  @Max(999)
  @Min(0)
  @NotNull
  @Schema(
      description = "The span of days between the first and last line item service dates.",
      example = "30",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-HRG-NO-OF-DAYS",
          value = "PIC 9(03)")))
  Integer hhrgNumberOfDays;

  // Unlike the adjustment indicator, this one is NotNull. Omitting it fails validation, even
  // though Pattern alone would accept null.
  @NotNull
  @Pattern(regexp = "\\d", message = "must be one digit")
  @Schema(
      description = "The initial payment quality reporting program (QRP) indicator.",
      example = "1",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-INIT-PAY-QRP-IND",
          value = "PIC X(01)")))
  String initialPaymentQualityReportingProgramIndicator;

  // When present, it must be exactly one uppercase letter or digit. Null is allowed, and lowercase
  // letters are rejected.
  @Pattern(regexp = "[A-Z\\d]", message = "must be alphanumeric")
  @Schema(
      description = "The indicator that the late filing penalty has been waived.",
      example = "1",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-OVERRIDE-IND",
          value = "PIC X(01)")))
  String lateFilingPenaltyWaiverIndicator;

  // Follows the same single-character rule as the waiver indicator: "B" passes, "b" or "BB" fails,
  // and null is accepted.
  @Pattern(regexp = "[A-Z\\d]", message = "must be one alphanumeric character")
  @Schema(
      description = "The low-utilization payment adjustment (LUPA) source admission indicator.",
      example = "B",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-LUPA-SRC-ADM",
          value = "PIC X")))
  String lupaSourceAdmissionIndicator;

  // This is the only date without NotNull, so a claim may omit it. Its COBOL counterpart is a
  // single eight-character field rather than the four two-character parts used by the other dates.
  @Schema(
      description =
          "The receipt date of the corresponding request for anticipated payment (RAP) for this"
              + " claim.",
      example = "2021-10-12",
      format = "yyyy-MM-dd",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-RECEIPT-DATE",
          value = "PIC X(08)")))
  @StrictLocalDate
  LocalDate noticeReceiptDate;

  // Optional single uppercase letter or digit, checked only when a value is supplied.
  @Pattern(regexp = "[A-Z\\d]", message = "must be alphanumeric")
  @Schema(
      description = "The partial episode payment (PEP) indicator.",
      example = "1",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-PEP-IND",
          value = "PIC X")))
  String partialEpisodePaymentIndicator;

  // PIC 9(09)V9(02) holds nine whole digits and two implied decimals, so the largest value the
  // layout can carry is 999999999.99. The example 66003.39 fits, with two fraction digits.
  @BigDecimalScale
  @NotNull
  @Schema(description =
    "The total amount of outlier payments that have been made for episodes ending during the"
        + " current calendar year.",
    example = "66003.39",
    extensions = @Extension(name = "cobol-declaration", properties =
      @ExtensionProperty(
          name = "HHA-PROV-OUTLIER-PAY-TOTAL",
          value = "PIC 9(09)V9(02)")))
  @ValidDecimalOutputWithTwoFractionDigits
  BigDecimal priorOutlierTotal;

  // Uses the same nine-plus-two-digit layout and required status as the outlier total. The two
  // totals are independent, and nothing here compares them.
  @BigDecimalScale
  @NotNull
  @Schema(description =
    "The total amount of Home Health PPS payments that have been made for episodes ending during"
        + " the current calendar year.",
    example = "88350.20",
    extensions = @Extension(name = "cobol-declaration", properties =
      @ExtensionProperty(
          name = "HHA-PROV-PAYMENT-TOTAL",
          value = "PIC 9(09)V9(02)")))
  @ValidDecimalOutputWithTwoFractionDigits
  BigDecimal priorPaymentTotal;

  // Size forces exactly six entries, so a list of five or seven fails. NotNull on the element type
  // rejects null entries, and Valid cascades into each RevenueLineData. uniqueItems appears only
  // in the generated schema; no annotation here rejects duplicate lines.
  @ArraySchema(
      arraySchema =
          @Schema(
              description = "The revenue data associated with this claim.",
              example =
                  """
                  [{"revenueCode":"0420","quantityOfCoveredVisits":8,"quantityOfOutlierUnits":32,"earliestLineItemDate":"2020-05-14"},\
                  {"revenueCode":"0430","quantityOfCoveredVisits":8,"quantityOfOutlierUnits":32,"earliestLineItemDate":"2020-05-14"},\
                  {"revenueCode":"0440","quantityOfCoveredVisits":8,"quantityOfOutlierUnits":32,"earliestLineItemDate":"2020-05-14"},\
                  {"revenueCode":"0550","quantityOfCoveredVisits":8,"quantityOfOutlierUnits":32,"earliestLineItemDate":"2020-05-14"},\
                  {"revenueCode":"0560","quantityOfCoveredVisits":8,"quantityOfOutlierUnits":32,"earliestLineItemDate":"2020-05-14"},\
                  {"revenueCode":"0570","quantityOfCoveredVisits":8,"quantityOfOutlierUnits":32,"earliestLineItemDate":"2020-05-14"}]"""),
          uniqueItems = true,
          extensions =
              @Extension(
                  name = "cobol-declaration",
                  properties =
                      @ExtensionProperty(value = "<structure>", name = "HHA-REVENUE-DATA")))
  @NotNull
  @Size(min = 6, max = 6)
  @Valid
  List<@NotNull RevenueLineData> revenueLines;

  // Required. It is validated independently of serviceThroughDate, because no annotation here
  // compares the two dates.
  @NotNull
  @Schema(
      description = "The start date of service.",
      example = "2021-06-19",
      format = "yyyy-MM-dd",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-SERV-FROM-DATE",
          value =
              """
                  HHA-FROM-CC  PIC XX
                  HHA-FROM-YY  PIC XX
                  HHA-FROM-MM  PIC XX
                  HHA-FROM-DD  PIC XX""")))
  @StrictLocalDate
  LocalDate serviceFromDate;

  // Required end date. The COBOL layout splits it into the same century, year, month and day pairs
  // as the admission and start dates.
  @NotNull
  @Schema(
      description = "The end date of service.",
      example = "2021-09-26",
      format = "yyyy-MM-dd",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-SERV-THRU-DATE",
          value =
              """
                  HHA-THRU-CC  PIC XX
                  HHA-THRU-YY  PIC XX
                  HHA-THRU-MM  PIC XX
                  HHA-THRU-DD  PIC XX""")))
  @StrictLocalDate
  LocalDate serviceThroughDate;

  // Must be two digits followed by one uppercase letter or digit, as in "329" or "32A". "3A9"
  // fails because the second character must be a digit, and null passes.
  @Pattern(
      regexp = "\\d{2}[A-Z0-9]",
      message = "must be two digits followed by an alphanumeric character")
  @Schema(
      description = "The type of bill.",
      example = "329",
      extensions = @Extension(name = "cobol-declaration", properties =
        @ExtensionProperty(
          name = "HHA-TOB",
          value = "PIC X(03)")))
  String typeOfBill;
}
