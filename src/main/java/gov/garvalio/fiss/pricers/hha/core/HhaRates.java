package gov.garvalio.fiss.pricers.hha.core;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The rates of one calendar year, made from the constants of the year's rule pricer. Per-discipline
 * values are keyed by the first three digits of the revenue code.
 */
public record HhaRates(String calculationVersion, BigDecimal nationalPeriodRate,
		BigDecimal nationalPeriodRateNotReported, BigDecimal laborShare, Map<String, BigDecimal> perVisitRates,
		Map<String, BigDecimal> lupaAddOnFactors, BigDecimal fixedDollarLossRatio, BigDecimal lossSharingRatio) {

	/**
	 * Maps values given in the order physical therapy (042x), occupational therapy (043x),
	 * speech-language pathology (044x), skilled nursing (055x), medical social services (056x) and
	 * home health aide (057x); a null value leaves its discipline out.
	 */
	public static Map<String, BigDecimal> byDiscipline(String... values) {
		String[] groups = {"042", "043", "044", "055", "056", "057"};
		Map<String, BigDecimal> map = new HashMap<>();
		for (int i = 0; i < groups.length; i++) {
			if (values[i] != null) {
				map.put(groups[i], new BigDecimal(values[i]));
			}
		}
		return Map.copyOf(map);
	}
}
