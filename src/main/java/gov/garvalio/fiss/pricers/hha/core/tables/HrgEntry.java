/*
 * Immutable HRG table row built from JSON through the Lombok builder. It holds a code of five word
 * characters, an effective date written as yyyyMMdd, a weight of at most two integer and four
 * fraction digits at scale 4, and a threshold. Entries sort by effective date alone, so two
 * entries with different codes on the same date compare as 0, even though equals, which covers
 * every field, treats them as different.
 */
package gov.garvalio.fiss.pricers.hha.core.tables;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import gov.garvalio.fiss.pricers.common.api.serialization.BigDecimalScale;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Comparator;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.FieldNameConstants;

@Getter
@EqualsAndHashCode
@Builder
@FieldNameConstants
@JsonDeserialize(builder = HrgEntry.HrgEntryBuilder.class)
@JsonPropertyOrder({
		// Fixes the field order used when an entry is written out as JSON.
		HrgEntry.Fields.CODE,
		HrgEntry.Fields.EFFECTIVE_DATE,
		HrgEntry.Fields.WEIGHT,
		HrgEntry.Fields.THRESHOLD
})
@Immutable
public class HrgEntry implements Comparable<HrgEntry>{

	@Pattern(regexp = "\\w{5}")
	private final String code;

	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyyMMdd")
	private final LocalDate effectiveDate;

	@Digits(integer = 2, fraction = 4)
	@BigDecimalScale(scale = 4)
	private final BigDecimal weight;

	private final Integer threshold;

	@Override
	public int compareTo(@Nonnull HrgEntry o) {
		return Comparator.comparing(HrgEntry::getEffectiveDate).compare(this, o);
	}

	// An empty prefix makes Jackson call builder methods named after the fields, such as
	// code(...), matching the ones Lombok generates.
	@JsonPOJOBuilder(withPrefix = "")
	public static class HrgEntryBuilder {
		//lombok is creating this class for us!
	}
}
